/*
 * Shows a fixed layout whose only action is the back arrow, which finishes the activity, under a
 * full dark status bar.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.BaseActivity;

public class CompanyInfoPicHelpActivity  extends BaseActivity {
    /**
     * 显示页面
     *
     * @param context 上下文
     */
    public static void show(Context context) {
        // Plain launch with no extras and no result expected.
        context.startActivity(new Intent(context, CompanyInfoPicHelpActivity.class));
    }

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The back arrow closes the page; the title and data hooks above are left empty, so
        // nothing else on the page is set up.
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.company_info_pic_help_fragment;
    }

}
