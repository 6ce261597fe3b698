/*
 * Shows the certification success page for one BusinessBean. show serializes the bean into a
 * Bundle attached to the intent, and getFragment hands mBundle to the success fragment.
 */
package cn.zennovik.activity.ui.uploadBusiness.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.uploadBusiness.BusinessBean;
import cn.zennovik.activity.ui.uploadBusiness.fragment.UploadBusinessLicenseSuccessFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 营业执照认证成功
 */
public class UploadBusinessLicenseSuccessActivity extends BaseDetailActivity{

    /**
     * This key is derived from the class name, so it has the same value as the result page's key
     * and both pages store the bean under one name.
     */
    public static final String ARGUMENT_CLASS_BUSINESS = BusinessBean.class.getCanonicalName();

    public static void show(Context context, BusinessBean bean){
        Intent intent = new Intent(context, UploadBusinessLicenseSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_BUSINESS, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return UploadBusinessLicenseSuccessFragment.newInstance(mBundle);
    }
}
