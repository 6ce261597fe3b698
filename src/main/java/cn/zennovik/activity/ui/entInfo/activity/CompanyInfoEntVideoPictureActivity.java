/*
 * Screen that offers two entries for a company's media, one opening CompanyPicEditActivity and one
 * opening CompanyInfoExploreShopActivity. It also has a back arrow and a title that shows
 * CompanyPicVideoNotificationDialog in an XPopup. Views come from the @BindView fields, and
 * initView only attaches click listeners, so the fields must be bound before it runs.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.BaseActivity;

import com.lxj.xpopup.XPopup;

/**
 * 企业的图片和视频
 */
public class CompanyInfoEntVideoPictureActivity extends BaseActivity {

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.ll_jump_pic)
    ConstraintLayout mLLJumpPic;
    @BindView(R.id.ll_jump_video)
    ConstraintLayout mLLJumpVideo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Starts this screen with an explicit intent and no extras; context is expected to be an
     * Activity, since the intent carries no new-task flag.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, CompanyInfoEntVideoPictureActivity.class));
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    /**
     * Left empty; the title view is handled in initView through its click listener.
     */
    @Override
    protected void initTitle() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.company_info_video_pic_help_fragment;
    }

    @Override
    protected void initView() {
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap and passed to XPopup as a custom popup, so no
                // dialog state carries over between taps.
                CompanyPicVideoNotificationDialog companyPicVideoNotificationDialog = new CompanyPicVideoNotificationDialog(mActivity);
                new XPopup.Builder(mActivity)
                        .asCustom(companyPicVideoNotificationDialog)
                        .show();
            }
        });
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLLJumpPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompanyPicEditActivity.show(mActivity);
            }
        });
        mLLJumpVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompanyInfoExploreShopActivity.show(mActivity);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
