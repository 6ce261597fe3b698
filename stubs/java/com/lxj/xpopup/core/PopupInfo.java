// Replacement for XPopup 2.x (core.PopupInfo), written for this project.
package com.lxj.xpopup.core;

/** The options a popup is shown with, set through XPopup.Builder. */
public class PopupInfo {
    /** The back key closes the popup. */
    public Boolean isDismissOnBackPressed = true;
    /** A tap on the dimmed area outside the content closes the popup. */
    public Boolean isDismissOnTouchOutside = true;
}
