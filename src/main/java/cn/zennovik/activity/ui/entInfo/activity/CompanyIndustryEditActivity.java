/*
 * Opens the company industry edit screen for a given CompanyInfoBean and hosts
 * CompanyIndustryEditFragment, built from mBundle, under a transparent dark status bar.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.zennovik.activity.ui.entInfo.fragment.CompanyIndustryEditFragment;

public class CompanyIndustryEditActivity extends BaseDetailActivity {

    /**
     * Unlike the base-info launcher, there is no overload without a bean; the bean is added under
     * KEY_COMPANY_INFO.
     */
    public static void show(Context context, CompanyInfoBean bean) {
        Intent intent = new Intent(context,
                CompanyIndustryEditActivity.class);
        intent.putExtra("KEY_COMPANY_INFO", bean);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return CompanyIndustryEditFragment.newInstance(mBundle);
    }
}
