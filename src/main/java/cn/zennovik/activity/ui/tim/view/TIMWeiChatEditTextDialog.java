/*
 * Alert dialog with a single text field for entering or editing a value, which getContentText
 * returns. The hint and inputType builders store settings that setUiBeforShow applies together
 * with any preset content, placing the cursor at the end. show asks for the soft keyboard to be
 * visible, and dismiss hides it for the field before closing.
 */
package cn.zennovik.activity.ui.tim.view;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.tip.dialog.BaseAlertDialog;

public class TIMWeiChatEditTextDialog extends BaseAlertDialog<TIMWeiChatEditTextDialog> {
    EditText mEditText;
    String mHintContent;
    int mInputType;

    public TIMWeiChatEditTextDialog(Context context) {
        super(context);
        mIsEditMode = true;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.tim_weichat_edittext_dialog, null);
        mTvTitle = inflate.findViewById(R.id.tv_title);
        mEditText = inflate.findViewById(R.id.et_content);
        mTvBtnLeft = inflate.findViewById(R.id.tv_cancel);
        mTvBtnRight = inflate.findViewById(R.id.tv_confirm);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        // An empty or null hint keeps whatever hint the layout defines.
        if (!AppTextHelper.isEmpty(mHintContent)) {
            mEditText.setHint(mHintContent);
        }
        if (mEditText != null) {
            if (mContent != null) {
                mEditText.setText(mContent);
                // The cursor goes after the preset text; for "abc" the selection is 3.
                mEditText.setSelection(mContent.length());
            }
            // Zero means no input type was given, so the layout's own input type stays in effect.
            if (mInputType != 0) {
                mEditText.setInputType(mInputType);
            }
        }
    }

    /**
     * mEditText is set only in onCreateView, so this must not be called before the view has been
     * created.
     */
    public String getContentText() {
        return mEditText.getText().toString();
    }

    public TIMWeiChatEditTextDialog hint(String hint) {
        mHintContent = hint;
        return this;
    }


    public TIMWeiChatEditTextDialog inputType(int inputType) {

        mInputType = inputType;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // The soft input mode is set on the window after showing so the keyboard opens with the
        // dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden for the field before the dialog is dismissed.
        AppSystemHelper.hideSoftKeyboard(mContext, mEditText);
        super.dismiss();
    }
}
