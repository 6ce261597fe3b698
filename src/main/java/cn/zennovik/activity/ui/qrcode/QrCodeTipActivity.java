/*
 * Opens a detail page built on the framework's BaseDetailActivity, with getFragment returning a
 * new QrCodeTipFragment for its content. show launches it from any Context.
 */
package cn.zennovik.activity.ui.qrcode;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.qrcode.fragment.QrCodeTipFragment;
import cn.stzp.framework.base.BaseDetailActivity;

/**
 * 数字面签ID 二维码样例
 */
public class QrCodeTipActivity extends BaseDetailActivity {
    public static void show(Context context) {
        Intent intent = new Intent(context, QrCodeTipActivity.class);
        context.startActivity(intent);
    }
    @Override
    public Fragment getFragment() {
        return QrCodeTipFragment.newInstance();
    }
}
