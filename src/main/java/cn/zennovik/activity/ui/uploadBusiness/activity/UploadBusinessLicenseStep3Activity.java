/*
 * Opens the step that handles the license information. show puts the picture path and a number
 * into one Bundle as string extras, and getFragment passes mBundle to the step-three fragment.
 */
package cn.zennovik.activity.ui.uploadBusiness.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.uploadBusiness.fragment.UploadBusinessLicenseStep3Fragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 上传营业执照信息
 */
public class UploadBusinessLicenseStep3Activity extends BaseDetailActivity{
    /**
     * Same key text as step two's "pic_path" key.
     */
    public static final String ARGUMENT_STRING_PIC_PATH = "pic_path";
    public static final String ARGUMENT_STRING_NUMBER = "number";

    /**
     * Both values go into one Bundle that is merged into the intent extras before the start;
     * either may be null and is stored as given.
     */
    public static void show(Context context, String picPath, String number) {
        Intent intent = new Intent(context, UploadBusinessLicenseStep3Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_PIC_PATH, picPath);
        bundle.putString(ARGUMENT_STRING_NUMBER, number);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return UploadBusinessLicenseStep3Fragment.newInstance(mBundle);
    }
}
