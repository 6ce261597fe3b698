/*
 * Binds and unbinds the fragment's five view fields. The constructor looks up each id in the
 * source view and casts it to the field's type; ButterKnife's findRequiredViewAsType throws if a
 * view is missing or of another type. unbind clears the stored target and nulls those fields, so
 * the fragment stops holding its views.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.viewholder.DefaultADPicView;

public class AttractTalentSelectPicFragment_ViewBinding implements Unbinder {
  private AttractTalentSelectPicFragment target;

  public AttractTalentSelectPicFragment_ViewBinding(AttractTalentSelectPicFragment target,
      View source) {
    this.target = target;

    target.mDefaultADPicView = Utils.findRequiredViewAsType(source, R.id.default_ad_pic_view, "field 'mDefaultADPicView'", DefaultADPicView.class);
    target.mLlAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'mLlAddPic'", LinearLayout.class);
    target.mIvAdPicDemo = Utils.findRequiredViewAsType(source, R.id.iv_ad_pic_demo, "field 'mIvAdPicDemo'", ImageView.class);
    target.mClAdContent = Utils.findRequiredViewAsType(source, R.id.cl_ad_content, "field 'mClAdContent'", ConstraintLayout.class);
    target.mDefaultPicDemo = Utils.findRequiredViewAsType(source, R.id.tv_default_pic_demo, "field 'mDefaultPicDemo'", TextView.class);
  }

  @Override
  public void unbind() {
    AttractTalentSelectPicFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDefaultADPicView = null;
    target.mLlAddPic = null;
    target.mIvAdPicDemo = null;
    target.mClAdContent = null;
    target.mDefaultPicDemo = null;
  }
}
