/*
 * Butter Knife binding for UploadEntLogoFragment: the constructor fills the fragment's three
 * @BindView fields from the inflated view, and unbind clears them.
 */
package cn.zennovik.activity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class UploadEntLogoFragment_ViewBinding implements Unbinder {
  private UploadEntLogoFragment target;

  public UploadEntLogoFragment_ViewBinding(UploadEntLogoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.mIvEntLogo = Utils.findRequiredViewAsType(source, R.id.iv_ent_logo, "field 'mIvEntLogo'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadEntLogoFragment target = this.target;
    // unbind can run only once, since a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEntLogo = null;
    target.mIvDelete = null;
    target.mTvTip = null;
  }
}
