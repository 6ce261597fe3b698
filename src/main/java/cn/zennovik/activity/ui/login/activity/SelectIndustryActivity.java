/*
 * Hosts the industry picker screen. show puts the current industry code into a bundle and starts
 * this activity for a result from the calling fragment. getFragment passes the inherited mBundle
 * to SelectIndustryFragment.
 */
package cn.zennovik.activity.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.login.fragment.SelectIndustryFragment;
import cn.stzp.framework.base.BaseActivity;

public class SelectIndustryActivity extends BaseDetailActivity {

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return SelectIndustryFragment.newInstance(this.mBundle);
    }

    /**
     * Extra keys for the industry code and name; show writes only the code key.
     */
    public static final String ARGUMENT_STRING_INDUSTRY_CODE = "industry_code";
    public static final String ARGUMENT_STRING_INDUSTRY_NAME = "industry_name";

    /**
     * The result comes back to the given fragment under requestCode. A null industryCode is stored
     * as a null extra rather than left out.
     */
    public static void show(Fragment fragment, int requestCode, String industryCode) {
        Intent intent = new Intent(fragment.getContext(), SelectIndustryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_INDUSTRY_CODE, industryCode);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }


}
