/*
 * Hosts the certification result page for one BusinessBean. show serializes the bean into a Bundle
 * and attaches it to the intent's extras, and getFragment passes mBundle on to the result
 * fragment.
 */
package cn.zennovik.activity.ui.uploadBusiness.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.uploadBusiness.BusinessBean;
import cn.zennovik.activity.ui.uploadBusiness.fragment.UploadBusinessLicenserResultFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 营业执照认证结果
 */
public class UploadBusinessLicenseResultActivity extends BaseDetailActivity {
    /**
     * The key is the bean's fully qualified class name, so it has the same value as the success
     * page's key; putSerializable accepts the bean because BusinessBean is Serializable.
     */
    public static final String ARGUMENT_CLASS_BUSINESS = BusinessBean.class.getCanonicalName();

    public static void show(Context context, BusinessBean bean) {
        Intent intent = new Intent(context, UploadBusinessLicenseResultActivity.class);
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
        return UploadBusinessLicenserResultFragment.newInstance(mBundle);
    }
}
