// Replacement for XPopup 2.x (interfaces.OnCancelListener), written for this project.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
