/*
 * ButterKnife Unbinder for InterviewCommentRewardDialog: it fills mTvCmmRewardAmount and wires the
 * confirm button to onViewClicked through a debouncing listener. unbind clears both again.
 */
package cn.zennovik.activity.ui.resume.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class InterviewCommentRewardDialog_ViewBinding implements Unbinder {
  private InterviewCommentRewardDialog target;

  private View view2131362078;

  @UiThread
  public InterviewCommentRewardDialog_ViewBinding(InterviewCommentRewardDialog target) {
    // Looks views up under the dialog window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewCommentRewardDialog_ViewBinding(final InterviewCommentRewardDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, so the layout must keep this
    // view.
    target.mTvCmmRewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_cmm_reward_amount, "field 'mTvCmmRewardAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reward_know, "method 'onViewClicked'");
    view2131362078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewCommentRewardDialog target = this.target;
    // Bindings can be released once; calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCmmRewardAmount = null;

    // The button is kept in a field only so its listener can be removed here.
    view2131362078.setOnClickListener(null);
    view2131362078 = null;
  }
}
