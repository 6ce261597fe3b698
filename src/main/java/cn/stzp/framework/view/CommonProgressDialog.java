/*
 * Dialog with a loading style whose content layout is set in onCreate, so the content is built
 * when the dialog is first shown.
 */
package cn.stzp.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.zennovik.activity.R;

/**
 * Progress dialog (spinner and "加载中..."); back cancels it.
 */
public class CommonProgressDialog extends Dialog {

    public CommonProgressDialog(Context context) {
        super(context, R.style.FwDialog_Loading);
        // Taps outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_dialog_loading);
    }
}
