/*
 * Wraps an AppBaseConfirmDialog set to a single button labelled 确定. setContent must be called
 * before show(). No listener is set here, so what the button does is left to AppBaseConfirmDialog.
 */
package com.view.Dialogbox;

import android.content.Context;

import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

/**
 * Tip box: a text and one "确定" button that closes it.
 */
public class Dialogbox_tips {
    private final AppBaseConfirmDialog mDialog;

    private Dialogbox_tips(Context context) {
        mDialog = new AppBaseConfirmDialog(context).btnNum(1).btnText("确定");
    }

    public static Dialogbox_tips newInstance(Context context) {
        return new Dialogbox_tips(context);
    }

    public Dialogbox_tips setContent(String content) {
        mDialog.content(content);
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
