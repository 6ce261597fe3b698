/*
 * Shows a recruit-efficiency score as a progress view bound from the layout, animating the
 * progress from its current value to the new score over one second. setData cancels any running
 * animation, sets the view's maximum to the total score, records the score in the account info and
 * starts a new animator. The ON_DESTROY handler cancels whatever animator remains, so the view
 * stops receiving updates.
 */
package cn.zennovik.activity.ui.recruitAction.viewHolder;

import android.animation.ValueAnimator;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitAction.bean.RecruitAction;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.view.RecruitEfficiencyActionView;

public class RecruitActionHeaderViewHolder extends BaseViewHolder implements LifecycleObserver {
    RecruitAction mRecruitAction;
    @BindView(R.id.recruit_efficiency_action_view)
    RecruitEfficiencyActionView mRecruitEfficiencyActionView;

    /**
     * The single animator that may be writing progress; setData replaces it on each call and
     * onDestory clears it.
     */
    private ValueAnimator mValueAnimator;

    public RecruitActionHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recruit_action_header;
    }

    @Override
    protected void initView() {

    }

    public void setData(RecruitAction action) {
        // Cancelling first keeps two animators from writing the view at once; the view keeps the
        // last value written, which becomes the next starting point.
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        this.mRecruitAction = action;
        // action must be non-null; its total score becomes the view's maximum before any new
        // progress value is written.
        mRecruitEfficiencyActionView.setMax(mRecruitAction.getTotalScore());
        // Writes the score, as a decimal string, into the shared account info through
        // setRankingSiteCode.
        AppAccountHelper.getAccountInfo().setRankingSiteCode(String.valueOf(mRecruitAction.getScore()));
        // Animates from the view's current progress: with progress 20 and a score of 60, the
        // listener receives values rising from 20 to 60 over 1000 ms.
        mValueAnimator = ValueAnimator.ofInt(mRecruitEfficiencyActionView.getProgressValue(), mRecruitAction.getScore());
        mValueAnimator.setDuration(1000);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mRecruitEfficiencyActionView.setProgressValue(value);
            }
        });
        mValueAnimator.start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
    }
}
