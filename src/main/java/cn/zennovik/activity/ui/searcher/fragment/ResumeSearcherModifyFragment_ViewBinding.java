/*
 * Binds the thirteen form views of the modify fragment's layout into its fields, and releases them
 * again. The constructor looks up each view by id in source, checks its type and stores it in the
 * fragment, whose initView, initData and click handlers read these fields. unbind forgets the
 * fragment and sets every field to null. It can run only once, and a second call throws.
 */
package cn.zennovik.activity.ui.searcher.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.SeamlessFLowItemLayout;
import cn.stzp.framework.view.SeamlessRangeSeekBarLayout;
import cn.stzp.framework.view.SeamlessSelectItemLayout;

public class ResumeSearcherModifyFragment_ViewBinding implements Unbinder {
  private ResumeSearcherModifyFragment target;

  @UiThread
  public ResumeSearcherModifyFragment_ViewBinding(ResumeSearcherModifyFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted string names the field in the message.
    target.mEditSearchKeyword = Utils.findRequiredViewAsType(source, R.id.edit_search_keyword, "field 'mEditSearchKeyword'", EditText.class);
    target.mLLJobKind = Utils.findRequiredViewAsType(source, R.id.ll_job_kind, "field 'mLLJobKind'", SeamlessFLowItemLayout.class);
    target.mLLJobIntent = Utils.findRequiredViewAsType(source, R.id.ll_job_intent, "field 'mLLJobIntent'", SeamlessSelectItemLayout.class);
    target.mLLJobLocation = Utils.findRequiredViewAsType(source, R.id.ll_job_location, "field 'mLLJobLocation'", SeamlessSelectItemLayout.class);
    target.mLLSalary = Utils.findRequiredViewAsType(source, R.id.ll_salary, "field 'mLLSalary'", SeamlessRangeSeekBarLayout.class);
    target.mLLWorkAge = Utils.findRequiredViewAsType(source, R.id.ll_work_age, "field 'mLLWorkAge'", SeamlessRangeSeekBarLayout.class);
    target.mLLSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mLLSex'", SeamlessFLowItemLayout.class);
    target.mLLAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'mLLAge'", SeamlessRangeSeekBarLayout.class);
    target.mLLQualification = Utils.findRequiredViewAsType(source, R.id.ll_qualification, "field 'mLLQualification'", SeamlessRangeSeekBarLayout.class);
    target.mLLMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'mLLMore'", LinearLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mLLMoreContent = Utils.findRequiredViewAsType(source, R.id.ll_more_content, "field 'mLLMoreContent'", LinearLayout.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the method clear this.target first and still reach the
    // fragment to null its fields.
    ResumeSearcherModifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment no longer holds its views, and any code that touches these
    // fields gets null.
    target.mEditSearchKeyword = null;
    target.mLLJobKind = null;
    target.mLLJobIntent = null;
    target.mLLJobLocation = null;
    target.mLLSalary = null;
    target.mLLWorkAge = null;
    target.mLLSex = null;
    target.mLLAge = null;
    target.mLLQualification = null;
    target.mLLMore = null;
    target.mTvMore = null;
    target.mLLMoreContent = null;
    target.mIvMore = null;
  }
}
