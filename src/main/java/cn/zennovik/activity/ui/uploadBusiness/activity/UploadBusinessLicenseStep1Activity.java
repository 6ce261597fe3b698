/*
 * Starts step one of the license upload flow and records whether it was entered during
 * registration. The flag travels as a boolean extra, and the step-one fragment is built from
 * mBundle.
 */
package cn.zennovik.activity.ui.uploadBusiness.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.uploadBusiness.fragment.UploadBusinessLicenseStep1Fragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 认证营业执照步骤1页面
 */
public class UploadBusinessLicenseStep1Activity extends BaseDetailActivity {

    /**
     * Both show overloads always put this key, so the intent carries the flag whichever entry
     * point is used.
     */
    public static final String ARGUMENT_BOOLEAN_IS_REGISTER = "is_register";

    /**
     * Same as show(context, false); the list page's status-0 tap uses this overload.
     */
    public static void show(Context context){
        Intent intent=new Intent(context,UploadBusinessLicenseStep1Activity.class);
        intent.putExtra(ARGUMENT_BOOLEAN_IS_REGISTER, false);
        context.startActivity(intent);
    }

    public static void show(Context context,boolean isRegister){
        Intent intent=new Intent(context,UploadBusinessLicenseStep1Activity.class);
        intent.putExtra(ARGUMENT_BOOLEAN_IS_REGISTER, isRegister);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return UploadBusinessLicenseStep1Fragment.newInstance(mBundle);
    }
}
