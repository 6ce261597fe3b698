/*
 * Connects JobShareFragment3 to its layout. Construction finds the two share buttons, the logo
 * image and the job-info text by id and writes them into the fragment, and unbind sets them back
 * to null.
 */
package cn.zennovik.activity.ui.recruitManage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class JobShareFragment3_ViewBinding implements Unbinder {
  private JobShareFragment3 target;

  public JobShareFragment3_ViewBinding(JobShareFragment3 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the message names the field.
    target.mTvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_share_weixin, "field 'mTvWeixin'", TextView.class);
    target.mTvWeixinCircle = Utils.findRequiredViewAsType(source, R.id.tv_share_weixin_circle, "field 'mTvWeixinCircle'", TextView.class);
    target.mIvEntLogo = Utils.findRequiredViewAsType(source, R.id.iv_ent_logo, "field 'mIvEntLogo'", ImageView.class);
    target.mTvJobInfo = Utils.findRequiredViewAsType(source, R.id.tv_job_info, "field 'mTvJobInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    JobShareFragment3 target = this.target;
    // A repeated unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWeixin = null;
    target.mTvWeixinCircle = null;
    target.mIvEntLogo = null;
    target.mTvJobInfo = null;
  }
}
