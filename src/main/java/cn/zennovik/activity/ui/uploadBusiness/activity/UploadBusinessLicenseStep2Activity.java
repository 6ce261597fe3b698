/*
 * Opens the photo upload step for a license image. show stores the picture path as a string extra
 * and starts the activity, and getFragment hands mBundle to the step-two fragment.
 */
package cn.zennovik.activity.ui.uploadBusiness.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.uploadBusiness.fragment.UploadBusinessLicenseStep2Fragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 上传营业执照照片
 */
public class UploadBusinessLicenseStep2Activity extends BaseDetailActivity{
    /**
     * Same key text as step three's picture path key, so the path sits under one name in both
     * steps; a null picPath is stored as null.
     */
    public static final String ARGUMENT_STRING_PIC_PATH = "pic_path";

    public static void show(Context context, String picPath) {
        Intent intent = new Intent(context, UploadBusinessLicenseStep2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_PIC_PATH, picPath);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return UploadBusinessLicenseStep2Fragment.newInstance(mBundle);
    }
}
