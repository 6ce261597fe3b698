/*
 * Butter Knife binding for AppWeixinNotificationFragment: the constructor finds the jump button
 * and the back arrow under the given root view and assigns them to the fragment's fields. It fails
 * with the field name if either id is absent or has the wrong type. unbind clears both fields and
 * drops the target.
 */
package cn.zennovik.activity.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class AppWeixinNotificationFragment_ViewBinding implements Unbinder {
  private AppWeixinNotificationFragment target;

  public AppWeixinNotificationFragment_ViewBinding(AppWeixinNotificationFragment target, View source) {
    this.target = target;

    target.mLLJumpWeixin = Utils.findRequiredViewAsType(source, R.id.ll_jump_weixin, "field 'mLLJumpWeixin'", RoundTextView.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppWeixinNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLJumpWeixin = null;
    target.mIvLeftBack = null;
  }
}
