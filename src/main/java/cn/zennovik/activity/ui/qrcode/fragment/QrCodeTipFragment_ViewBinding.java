/*
 * Butter Knife binding for QrCodeTipFragment. The constructor finds the required ll_jump_qrcode
 * view in the given root and assigns it to mLLJumpQrcode, and unbind clears that field once,
 * throwing IllegalStateException on any later call.
 */
package cn.zennovik.activity.ui.qrcode.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.flyco.roundview.RoundTextView;

public class QrCodeTipFragment_ViewBinding implements Unbinder {
    private QrCodeTipFragment target;

    public QrCodeTipFragment_ViewBinding(QrCodeTipFragment target, View source) {
        this.target = target;

        target.mLLJumpQrcode = Utils.findRequiredViewAsType(source, R.id.ll_jump_qrcode, "field 'mLLJumpQrcode'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        QrCodeTipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLJumpQrcode = null;
    }
}
