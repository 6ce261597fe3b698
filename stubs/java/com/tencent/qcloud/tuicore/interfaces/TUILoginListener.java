// Stand-in for TUIKit's core (app-modified source, not available here): login state events of the IM account.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUILoginListener {
    /** The account logged in on another device. */
    public void onKickedOffline() {
    }

    /** The login signature expired; a new login is needed. */
    public void onUserSigExpired() {
    }
}
