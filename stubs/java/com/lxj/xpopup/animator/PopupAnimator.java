// Replacement for XPopup 2.x (animator.PopupAnimator), written for this project.
package com.lxj.xpopup.animator;

import android.view.View;

/**
 * Animates a popup's content in and out. A popup whose getPopupAnimator() returns one runs
 * initAnimator and animateShow when shown, and animateDismiss when dismissed.
 */
public abstract class PopupAnimator {
    public View targetView;

    public PopupAnimator() {
    }

    public PopupAnimator(View target) {
        this.targetView = target;
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
