/*
 * Full-screen two-step tip overlay. The content fades in over 300 ms while the second tip starts
 * at alpha 0. Tapping the first tip fades it out, removes it, then fades in the second tip.
 * Tapping the second tip fades the whole content out and finishes the activity. The back-press
 * hook returns CANCEL, and the only closing path shown is the second tap.
 */
package cn.zennovik.activity.ui.personal.activity;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.utils.UIHelper;

/**
 * 自动刷新和招聘效用说明页
 */
public class AutoRefreshAndRecruitUtilShadeActivity extends BaseActivity {
    @BindView(R.id.content_view)
    FrameLayout mContentView;
    @BindView(R.id.ll_tip1)
    ConstraintLayout mLLTip1;
    @BindView(R.id.ll_tip2)
    ConstraintLayout mLLtip2;

    @Override
    protected int getLayoutId() {
        return R.layout.auto_refresh_and_recruit_util_shade_activity;
    }

    /**
     * Starts the overlay from a fragment, using the fragment's context; no extras are passed.
     */
    public static void show(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), AutoRefreshAndRecruitUtilShadeActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }

    @Override
    protected void initTitle() {
        // Pads the top of the content by the status bar height, so the tips start below the status
        // bar under the FULL style returned above.
        mContentView.setPadding(0, UIHelper.getStatusBarHeight(this), 0, 0);
    }

    @Override
    protected void initView() {
        mContentView.setAlpha(0);
        mContentView.animate()
                .alpha(1)
                .setDuration(300)
                .start();
        // Alpha 0 only makes the second tip transparent; it stays in the layout, unlike the first
        // tip, which is set to GONE after its fade.
        mLLtip2.setAlpha(0);
        mLLTip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLLTip1.animate()
                        .alpha(0)
                        .setDuration(300)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // GONE after the fade, so the first tip stops taking space and
                                // touches once it is invisible.
                                mLLTip1.setVisibility(View.GONE);
                                // The second tip's fade starts only when the first tip's fade has
                                // ended, so the two never show at once.
                                mLLtip2.animate()
                                        .alpha(1)
                                        .setDuration(300)
                                        .start();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .start();
            }
        });
        mLLtip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContentView.animate()
                        .alpha(0)
                        .setDuration(300)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Finishing waits for the 300 ms fade-out to end, so the overlay
                                // disappears smoothly before the activity closes.
                                finish();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .start();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Returns CANCEL from the back-press hook of AppTurnBackHelper instead of allowing the
        // default back behaviour.
        return AppTurnBackHelper.BackPress.CANCEL;
    }
}
