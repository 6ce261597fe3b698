/*
 * Opens a detail page built on the app's own BaseDetailActivity, with getFragment returning a new
 * CaptureCardFragment for its content. show launches it from any Context.
 */
package cn.zennovik.activity.ui.qrcode;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.qrcode.fragment.CaptureCardFragment;

/**
 * 面签ID 扫描二维码界面
 */
public class CaptureCardActivity extends BaseDetailActivity {
    public static void show(Context context) {
        Intent intent = new Intent(context , CaptureCardActivity.class);
        context.startActivity(intent);
    }
    @Override
    public Fragment getFragment() {
        return CaptureCardFragment.newInstance();
    }
}
