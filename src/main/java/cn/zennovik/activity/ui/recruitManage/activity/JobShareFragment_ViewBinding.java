/*
 * Looks up four views in the given root view and stores them on a JobShareFragment's fields, then
 * clears those fields on unbind so the fragment no longer holds them. The constructor must run
 * before the fields are used, and unbind may run only once.
 */
package cn.zennovik.activity.ui.recruitManage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class JobShareFragment_ViewBinding implements Unbinder {
  private JobShareFragment target;

  public JobShareFragment_ViewBinding(JobShareFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes the call throw, and
    // the message names the field.
    target.mRvPosterContainer = Utils.findRequiredViewAsType(source, R.id.rv_poster_container, "field 'mRvPosterContainer'", RecyclerView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_share_weixin, "field 'mTvWeixin'", TextView.class);
    target.mTvWeixinCircle = Utils.findRequiredViewAsType(source, R.id.tv_share_weixin_circle, "field 'mTvWeixinCircle'", TextView.class);
  }

  @Override
  public void unbind() {
    JobShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.mRvPosterContainer = null;
    target.mIvBg = null;
    target.mTvWeixin = null;
    target.mTvWeixinCircle = null;
  }
}
