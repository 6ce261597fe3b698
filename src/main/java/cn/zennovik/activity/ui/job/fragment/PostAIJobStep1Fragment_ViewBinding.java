/*
 * Assigns the Next button and the name and category labels of a PostAIJobStep1Fragment from its
 * layout by id, and clears the same three fields in unbind.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class PostAIJobStep1Fragment_ViewBinding implements Unbinder {
  private PostAIJobStep1Fragment target;

  @UiThread
  public PostAIJobStep1Fragment_ViewBinding(PostAIJobStep1Fragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when its id is missing or the view is not of
    // the given type.
    target.mLLActionNext = Utils.findRequiredViewAsType(source, R.id.ll_action_next, "field 'mLLActionNext'", RoundTextView.class);
    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
    target.mTvJobCategory = Utils.findRequiredViewAsType(source, R.id.tv_job_category, "field 'mTvJobCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostAIJobStep1Fragment target = this.target;
    // Because target is cleared first, a repeated unbind throws instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionNext = null;
    target.mTvJobName = null;
    target.mTvJobCategory = null;
  }
}
