/*
 * Builds and shows a one-field text input dialog on top of AppBaseEditDialog through chained
 * setters. The hint and text go straight to the dialog. The length limit and input type are held
 * in fields and applied to the edit field in setUiBeforShow, so they must be set before show().
 * show() wires the two buttons: the first only dismisses, and the second hands the typed text and
 * the dialog to the callback, which is responsible for dismissing.
 */
package com.view.Dialogbox;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseEditDialog;
import cn.zennovik.activity.R;

/**
 * Input box: one text field with a hint, a prefilled text, a length limit and an input type;
 * "确定" hands the text and the dialog to the callback (which closes it), "取消" closes it.
 */
public class Dialogbox_edittext {
    private final AppBaseEditDialog mDialog;
    /**
     * A value of 0 or less means no length filter is installed.
     */
    private int mMaxLength;
    /**
     * Plain text unless setInputType changes it.
     */
    private int mInputType = InputType.TYPE_CLASS_TEXT;
    private OnCallback mOnCallback;

    private Dialogbox_edittext(Context context) {
        // Anonymous subclass so the edit field, found by id in the dialog's layout, is configured
        // in setUiBeforShow from the field values at that moment rather than at construction.
        mDialog = new AppBaseEditDialog(context) {
            @Override
            public void setUiBeforShow() {
                super.setUiBeforShow();
                EditText edit = findViewById(R.id.fw_dialog_edit);
                edit.setInputType(mInputType);
                if (mMaxLength > 0) {
                    // Replaces any filters the field already had; with a limit of 5, input stops
                    // at 5 characters.
                    edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
                }
            }
        };
        // Texts are given in the order cancel, confirm, which is also the order of the listeners
        // set in show().
        mDialog.btnText("取消", "确定");
    }

    public static Dialogbox_edittext newInstance(Context context) {
        return new Dialogbox_edittext(context);
    }

    public Dialogbox_edittext setHint(String hint) {
        mDialog.hint(hint);
        return this;
    }

    public Dialogbox_edittext setText(String text) {
        mDialog.content(text);
        return this;
    }

    public Dialogbox_edittext setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        return this;
    }

    public Dialogbox_edittext setInputType(int inputType) {
        mInputType = inputType;
        return this;
    }

    public Dialogbox_edittext setOnCallback(OnCallback onCallback) {
        mOnCallback = onCallback;
        return this;
    }

    public void show() {
        mDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                mDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // With no callback, the confirm button acts like cancel.
                if (mOnCallback == null) {
                    mDialog.dismiss();
                    return;
                }
                DialogObject object = new DialogObject();
                object.text0 = mDialog.getContentText();
                object.dialog = mDialog;
                // The dialog is not dismissed here. The callback gets it in object.dialog and
                // decides whether to close it or keep it open.
                mOnCallback.callback(object);
            }
        });
        mDialog.show();
    }

    public interface OnCallback {
        void callback(DialogObject dialogObj);
    }

    /** What the callback gets: the typed text and the dialog. */
    public static class DialogObject {
        public String text0;
        public android.app.Dialog dialog;
    }
}
