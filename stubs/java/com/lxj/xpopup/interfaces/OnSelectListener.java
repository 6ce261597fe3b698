// Replacement for XPopup 2.x (interfaces.OnSelectListener), written for this project.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
