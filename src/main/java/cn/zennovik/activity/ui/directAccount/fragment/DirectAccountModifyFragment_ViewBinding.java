/*
 * Binds the twelve view fields of DirectAccountModifyFragment to views in an inflated layout and
 * clears them again. The constructor looks up each id in the source view and casts it to the
 * field's type; a missing id or wrong type fails at once with a message naming the field. unbind
 * must be called at most once, because it nulls the stored target and a second call throws.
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

public class DirectAccountModifyFragment_ViewBinding implements Unbinder {
  private DirectAccountModifyFragment target;

  /**
   * Assigns every bound field of the fragment in one pass; the quoted field names appear only in
   * the error raised when a required view is absent or of another type.
   */
  public DirectAccountModifyFragment_ViewBinding(DirectAccountModifyFragment target, View source) {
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
    target.mLLUserWeChat = Utils.findRequiredViewAsType(source, R.id.ll_user_wechat, "field 'mLLUserWeChat'", AppSettingView.class);
  }

  @Override
  public void unbind() {
    DirectAccountModifyFragment target = this.target;
    // Guards against a second unbind: target is set to null just below, so any repeated call ends
    // here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mLLUserWeChat = null;
  }
}
