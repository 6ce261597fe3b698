/*
 * Shows the activity instruction page: a scrolling body under a title bar whose colour follows the
 * scroll. initTitle and initData are empty, so the page loads no data. initView wires the views:
 * the back arrow and the iv_4 image both close the page, and each scroll event recolours the title
 * bar through AppColorHelper.
 */
package cn.zennovik.activity.ui.recruitAction.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseTitleActivity;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.utils.AppColorHelper;
import cn.stzp.framework.view.AppScrollView;

/**
 * 活动说明
 *
 */
public class RecruitActionInstructionActivity extends BaseTitleActivity {

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.scroll_view)
    AppScrollView mScrollView;
    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;
    @BindView(R.id.iv_4)
    ImageView mIv4;

    public static void show(Context context) {
        Intent intent = new Intent(context, RecruitActionInstructionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_action_instruction;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mScrollView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(AppScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Math.abs makes the distance non-negative, so y = -30 and y = 30 both give 30.0F.
                float scrolly = Math.abs(y) * 1.0F;
                // The helper gets the title bar, the distance, the bar's height and two colour
                // resources, transparent and the app primary colour; getHeight is read on every
                // event, so it is 0 until the bar has been laid out.
                AppColorHelper.handleTitleBarColorEvaluate(RecruitActionInstructionActivity.this,
                        mRvActivityTitle, scrolly, mRvActivityTitle.getHeight(), R.color.transparent, R.color.app_primary_color);
            }
        });

        // iv_4 closes the page the same way the back arrow does.
        mIv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }
}
