/*
 * Butter Knife binding for the sort fragment: the constructor looks up the required RoundTextView
 * by id and assigns it to the fragment's field, and unbind clears that field and the held target.
 */
package cn.zennovik.activity.ui.home.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class HomeSearchJobSortFragment_ViewBinding implements Unbinder {
  private HomeSearchJobSortFragment target;

  public HomeSearchJobSortFragment_ViewBinding(HomeSearchJobSortFragment target, View source) {
    this.target = target;

    target.mLLActionJumpRecruitManage = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_recruit_manage, "field 'mLLActionJumpRecruitManage'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    HomeSearchJobSortFragment target = this.target;
    // A second unbind call fails fast because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionJumpRecruitManage = null;
  }
}
