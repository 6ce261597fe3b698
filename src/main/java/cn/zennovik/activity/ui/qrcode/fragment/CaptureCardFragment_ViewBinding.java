/*
 * Butter Knife binding for CaptureCardFragment. The constructor finds the required iv_qr_image
 * view in the given root and assigns it to imageView, and unbind clears that field once, throwing
 * IllegalStateException on any later call.
 */
package cn.zennovik.activity.ui.qrcode.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class CaptureCardFragment_ViewBinding implements Unbinder {
    private CaptureCardFragment target;

    public CaptureCardFragment_ViewBinding(CaptureCardFragment target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_qr_image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CaptureCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
