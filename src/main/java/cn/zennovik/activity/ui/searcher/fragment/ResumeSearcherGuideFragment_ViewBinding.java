/*
 * Looks up the two views that ResumeSearcherGuideFragment needs in its inflated layout by id,
 * assigns them to the fragment's fields, and sets them back to null on unbind.
 */
package cn.zennovik.activity.ui.searcher.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class ResumeSearcherGuideFragment_ViewBinding implements Unbinder {
  private ResumeSearcherGuideFragment target;

  public ResumeSearcherGuideFragment_ViewBinding(ResumeSearcherGuideFragment target, View source) {
    this.target = target;

    // Butterknife's required lookup throws if the id is missing or the view has a different type.
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", RoundTextView.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResumeSearcherGuideFragment target = this.target;
    // A second unbind reaches this check because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSetting = null;
    target.mIvLeftBack = null;
  }
}
