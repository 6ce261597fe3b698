package cn.stzp.framework.widget.tip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.zennovik.activity.R;

/**
 * Loading indicator shown over a screen while a request runs (a spinner and "加载中..."); the
 * framework bases show and dismiss it as the view model's DialogAction asks.
 */
public class AppLoadingDialog2 extends Dialog {

    public AppLoadingDialog2(Context context) {
        super(context, R.style.FwDialog_Loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_dialog_loading);
    }
}
