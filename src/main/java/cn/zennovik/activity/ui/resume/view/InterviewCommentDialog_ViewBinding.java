/*
 * ButterKnife Unbinder for InterviewCommentDialog: it fills the dialog's four bound view fields
 * and attaches click listeners that call onViewClick. unbind then undoes all of that. Each
 * clickable view is kept in its own field so unbind can detach its listener. The lookups throw if
 * an id is absent from the inflated layout, so the layout and the dialog's annotations must stay
 * in step.
 */
package cn.zennovik.activity.ui.resume.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AwesomeCheckView;

public class InterviewCommentDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private InterviewCommentDialog target;

  private View view2131362941;

  private View view2131363542;

  private View view2131363541;

  private View view2131365141;

  @UiThread
  public InterviewCommentDialog_ViewBinding(InterviewCommentDialog target) {
    // Uses the dialog window's decor view as the lookup root, which works only once the dialog's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewCommentDialog_ViewBinding(final InterviewCommentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, rather than leaving the field null.
    target.mTvInterViewCommentDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_interview_comment_dialog_content, "field 'mTvInterViewCommentDialogContent'", TextView.class);
    target.mGroupInterviewPannelData = Utils.findRequiredViewAsType(source, R.id.group_interview_pannel_data, "field 'mGroupInterviewPannelData'", Group.class);
    target.mCvResultCheckView = Utils.findRequiredViewAsType(source, R.id.cv_result_check_view, "field 'mCvResultCheckView'", AwesomeCheckView.class);
    target.mGroupInterviewPanelResult = Utils.findRequiredViewAsType(source, R.id.group_interview_panel_result, "field 'mGroupInterviewPanelResult'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_interview_comment_dialog_close, "method 'onViewClick'");
    view2131362941 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the first,
    // so a quick double tap does not send two ratings or two dismissals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the tapped view on, letting onViewClick switch on its id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interview_cmm_dialog_good, "method 'onViewClick'");
    view2131363542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interview_cmm_dialog_bad, "method 'onViewClick'");
    view2131363541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_interview_cmm_resumt_submit, "method 'onViewClick'");
    view2131365141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewCommentDialog target = this.target;
    // unbind may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the dialog's references to its views, and removing each listener
    // below stops taps from reaching an unbound dialog.
    target.mTvInterViewCommentDialogContent = null;
    target.mGroupInterviewPannelData = null;
    target.mCvResultCheckView = null;
    target.mGroupInterviewPanelResult = null;

    view2131362941.setOnClickListener(null);
    view2131362941 = null;
    view2131363542.setOnClickListener(null);
    view2131363542 = null;
    view2131363541.setOnClickListener(null);
    view2131363541 = null;
    view2131365141.setOnClickListener(null);
    view2131365141 = null;
  }
}
