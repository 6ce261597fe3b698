// Stand-in for TUIKit's chat part (app-modified source, not available here): the extra data of a push
// notification: an action and its parameters.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class AppPush<T> {
    private String action;
    private T ext;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public T getExt() {
        return ext;
    }

    public void setExt(T ext) {
        this.ext = ext;
    }
}
