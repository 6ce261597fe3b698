/*
 * Opens the company welfare editor for a result. show() puts the welfare string into the intent
 * under ARGUMENT_STRING_WELFARE and starts the screen with the caller's request code.
 * getFragment() then hands the inherited mBundle to CompanyWelfareEditFragment.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.entInfo.fragment.CompanyWelfareEditFragment;
import cn.stzp.framework.base.BaseActivity;

/**
 * 文件描述：公司福利编辑界面
 */
public class CompanyWelfareEditActivity extends BaseDetailActivity {

    public static final String ARGUMENT_STRING_WELFARE = "welfare_list";
    public static final String ARGUMENT_STRING_RESULT_WELFARE = "welfare_list_result";

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    /**
     * The caller receives the outcome in its onActivityResult under the same requestCode. A null
     * welfareList is stored as a null extra rather than rejected.
     */
    public static void show(Activity activity, String welfareList, int requestCode) {
        Intent intent = new Intent(activity, CompanyWelfareEditActivity.class);
        intent.putExtra(ARGUMENT_STRING_WELFARE, welfareList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return CompanyWelfareEditFragment.newInstance(mBundle);
    }
}
