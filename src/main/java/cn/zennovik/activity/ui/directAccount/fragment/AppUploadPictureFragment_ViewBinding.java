/*
 * Binds the upload-picture fragment's two text views and one image view to its fields by id when
 * constructed, and clears them again in unbind(). Each lookup is required, so a missing id or a
 * view of another type stops binding with an exception.
 */
package cn.zennovik.activity.ui.directAccount.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class AppUploadPictureFragment_ViewBinding implements Unbinder {
  private AppUploadPictureFragment target;

  public AppUploadPictureFragment_ViewBinding(AppUploadPictureFragment target, View source) {
    this.target = target;

    target.mLLActionSelectPicture = Utils.findRequiredViewAsType(source, R.id.ll_action_select_picture, "field 'mLLActionSelectPicture'", TextView.class);
    target.mLLActionUploadPicture = Utils.findRequiredViewAsType(source, R.id.ll_action_upload_picture, "field 'mLLActionUploadPicture'", TextView.class);
    target.mIvUploadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_upload_photo, "field 'mIvUploadPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppUploadPictureFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionSelectPicture = null;
    target.mLLActionUploadPicture = null;
    target.mIvUploadPhoto = null;
  }
}
