package cn.stzp.framework.widget.tip.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cn.zennovik.activity.R;

/**
 * Dialog with a title, one text field and cancel/confirm buttons; {@code content} prefills the
 * field and {@link #getContentText()} reads what was typed.
 */
public class AppBaseEditDialog extends BaseAlertDialog<AppBaseEditDialog> {
    private EditText mEditText;
    private String mHint;

    public AppBaseEditDialog(Context context) {
        super(context);
        mIsEditMode = true;
    }

    public AppBaseEditDialog hint(String hint) {
        mHint = hint;
        return this;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.fw_dialog_edit, null);
        mTvTitle = view.findViewById(R.id.fw_dialog_title);
        mEditText = view.findViewById(R.id.fw_dialog_edit);
        mTvBtnLeft = view.findViewById(R.id.fw_dialog_btn_left);
        mTvBtnRight = view.findViewById(R.id.fw_dialog_btn_right);
        mVBtnDivider = view.findViewById(R.id.fw_dialog_btn_divider);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        mEditText.setHint(mHint);
        if (mContent != null) {
            mEditText.setText(mContent);
            mEditText.setSelection(mEditText.length());
        }
    }

    /** The typed text; "" before the dialog was first shown. */
    public String getContentText() {
        return mEditText == null ? "" : mEditText.getText().toString();
    }
}
