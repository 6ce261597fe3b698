// Replacement for XPopup 2.x (core.CenterPopupView), written for this project.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/** A popup whose content sits in the centre of the screen, at most 80% of its width. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    int getContentGravity() {
        return Gravity.CENTER;
    }

    @Override
    int getDefaultContentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
