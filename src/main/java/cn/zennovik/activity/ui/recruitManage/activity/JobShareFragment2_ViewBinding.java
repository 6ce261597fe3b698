/*
 * Binds JobShareFragment2's views. The constructor looks up four required views by id inside the
 * source view and stores them in the fragment's fields, and unbind clears those fields so the
 * fragment keeps no view references.
 */
package cn.zennovik.activity.ui.recruitManage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.MultiplePageView;

public class JobShareFragment2_ViewBinding implements Unbinder {
  private JobShareFragment2 target;

  public JobShareFragment2_ViewBinding(JobShareFragment2 target, View source) {
    this.target = target;

    target.mMultiplePageView = Utils.findRequiredViewAsType(source, R.id.multiplepageview, "field 'mMultiplePageView'", MultiplePageView.class);
    target.mTvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_share_weixin, "field 'mTvWeixin'", TextView.class);
    target.mTvWeixinCircle = Utils.findRequiredViewAsType(source, R.id.tv_share_weixin_circle, "field 'mTvWeixinCircle'", TextView.class);
    target.mBitmap = Utils.findRequiredViewAsType(source, R.id.iv_bitmap, "field 'mBitmap'", ImageView.class);
  }

  @Override
  public void unbind() {
    JobShareFragment2 target = this.target;
    // Only the first unbind succeeds. target is cleared before the fields, so a second call finds
    // it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiplePageView = null;
    target.mTvWeixin = null;
    target.mTvWeixinCircle = null;
    target.mBitmap = null;
  }
}
