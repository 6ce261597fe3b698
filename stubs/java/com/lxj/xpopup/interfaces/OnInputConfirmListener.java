// Replacement for XPopup 2.x (interfaces.OnInputConfirmListener), written for this project.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
