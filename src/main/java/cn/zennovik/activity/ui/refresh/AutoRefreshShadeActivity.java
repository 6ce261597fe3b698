/*
 * Shows a full-screen explanation overlay whose content fades in over 300 ms when the view is set
 * up. A long press on the start tip and a back press both run the same exit: fade out over 300 ms,
 * vibrate once, set RESULT_OK and finish. The caller therefore gets RESULT_OK on either exit and
 * reads it through its onActivityResult with the request code it passed to show.
 */
package cn.zennovik.activity.ui.refresh;

import android.animation.Animator;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseActivity;

/**
 * 自动刷新职位抽屉说明与开启入口
 */
public class AutoRefreshShadeActivity extends BaseActivity {


    @BindView(R.id.content_view)
    ConstraintLayout mContentView;
    @BindView(R.id.rl_start_refresh_shade_tip1)
    RelativeLayout mStartRefreshShade;

    /**
     * The result comes back to this fragment's onActivityResult under the given request code, not
     * to its host activity's.
     */
    public static void show(Fragment fragment, int request) {
        Intent intent = new Intent(fragment.getContext(), AutoRefreshShadeActivity.class);
        fragment.startActivityForResult(intent, request);
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {

        // Back does not finish at once: finish and setResult run only in onAnimationEnd, 300 ms
        // later, so a back press reports RESULT_OK just like the long press.
        mContentView.animate().alpha(0).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {
                ((Vibrator)getSystemService(Service.VIBRATOR_SERVICE)).vibrate(new long[] { 0, 200 }, -1);
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        }).start();


        // Returned while the fade is still running; the activity closes later from onAnimationEnd.
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auto_refresh_shade_activity;
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

        // Alpha is forced to 0 first so the fade-in always starts from fully transparent, whatever
        // the layout declares.
        mContentView.setAlpha(0);
        mContentView.animate().alpha(1).setDuration(300).start();

        //长按振动开始
        mStartRefreshShade.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                mContentView.animate()
                        .alpha(0)
                        .setDuration(300)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) { }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                ((Vibrator)getSystemService(Service.VIBRATOR_SERVICE)).vibrate(new long[] { 0, 200 }, -1);
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) { }

                            @Override
                            public void onAnimationRepeat(Animator animation) { }
                        }).start();
                // Returning true consumes the long press, so no click is also delivered to the tip
                // view.
                return true;
            }
        });
    }
}
