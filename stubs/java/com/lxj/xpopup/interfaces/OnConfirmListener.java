// Replacement for XPopup 2.x (interfaces.OnConfirmListener), written for this project.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
