// Replacement for XPopup 2.x (core.BottomPopupView), written for this project.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/** A popup whose content spans the width at the bottom of the screen. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int getContentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    int getDefaultContentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
