/*
 * Looks up the twelve views of the add-direct-account layout in source by id and stores each in
 * the matching DirectAccountAddFragment field. unbind() then nulls them all, so the fragment keeps
 * no view references after its view is gone. Every lookup is required: an absent id or a view of
 * another type throws, with the field named in the message.
 */
package cn.zennovik.activity.ui.directAccount.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppSettingView;

import com.flyco.roundview.RoundTextView;

public class DirectAccountAddFragment_ViewBinding implements Unbinder {
  private DirectAccountAddFragment target;

  /**
   * Each call passes the field's name for the failure message, and the class given in each call
   * matches that field's declared type in the fragment.
   */
  public DirectAccountAddFragment_ViewBinding(DirectAccountAddFragment target, View source) {
    this.target = target;

    target.mLLUserAvatar = Utils.findRequiredViewAsType(source, R.id.ll_user_avatar, "field 'mLLUserAvatar'", ConstraintLayout.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mTvUserAvatarValue = Utils.findRequiredViewAsType(source, R.id.tv_user_avatar_value, "field 'mTvUserAvatarValue'", TextView.class);
    target.mLLUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'mLLUserName'", AppSettingView.class);
    target.mLLSubAccountName = Utils.findRequiredViewAsType(source, R.id.ll_sub_account_name, "field 'mLLSubAccountName'", AppSettingView.class);
    target.mLLUserPassword = Utils.findRequiredViewAsType(source, R.id.ll_user_password, "field 'mLLUserPassword'", AppSettingView.class);
    target.mLLUserConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ll_user_confirm_password, "field 'mLLUserConfirmPassword'", AppSettingView.class);
    target.mLLUserJob = Utils.findRequiredViewAsType(source, R.id.ll_user_job, "field 'mLLUserJob'", AppSettingView.class);
    target.mLLUserPhone = Utils.findRequiredViewAsType(source, R.id.ll_user_phone, "field 'mLLUserPhone'", AppSettingView.class);
    target.mLLUserOfficePhone = Utils.findRequiredViewAsType(source, R.id.ll_user_office_phone, "field 'mLLUserOfficePhone'", AppSettingView.class);
    target.mLLUserEmail = Utils.findRequiredViewAsType(source, R.id.ll_user_email, "field 'mLLUserEmail'", AppSettingView.class);
    target.mLLActionAddDirectAccount = Utils.findRequiredViewAsType(source, R.id.ll_action_add_direct_account, "field 'mLLActionAddDirectAccount'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    DirectAccountAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind() hits the check above and throws
    // instead of nulling twice.
    this.target = null;

    // Nulls the same twelve fields that the constructor assigns; any field added there needs a
    // matching line here.
    target.mLLUserAvatar = null;
    target.mIvUserAvatar = null;
    target.mTvUserAvatarValue = null;
    target.mLLUserName = null;
    target.mLLSubAccountName = null;
    target.mLLUserPassword = null;
    target.mLLUserConfirmPassword = null;
    target.mLLUserJob = null;
    target.mLLUserPhone = null;
    target.mLLUserOfficePhone = null;
    target.mLLUserEmail = null;
    target.mLLActionAddDirectAccount = null;
  }
}
