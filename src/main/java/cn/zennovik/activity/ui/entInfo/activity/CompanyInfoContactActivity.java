/*
 * Opens the company contact screen for a CompanyInfoBean, optionally with an animation-tip flag,
 * and hosts CompanyInfoContactFragment built from mBundle under a transparent dark status bar.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.zennovik.activity.ui.entInfo.fragment.CompanyInfoContactFragment;

public class CompanyInfoContactActivity extends BaseDetailActivity {

    /**
     * Boolean extra key; only the three-argument show writes it.
     */
    public static final String ARGUMENT_BOOLEAN_ANIMATION_TIP = "animation_tip";

    /**
     * Omits the animation-tip extra altogether, so anything reading it falls back to its own
     * default.
     */
    public static void show(Context context, CompanyInfoBean bean) {
        Intent intent = new Intent(context, CompanyInfoContactActivity.class);
        intent.putExtra("KEY_COMPANY_INFO", bean);
        context.startActivity(intent);
    }

    /**
     * Writes the bean and the flag into one intent.
     */
    public static void show(Context context, CompanyInfoBean bean, boolean animationTip) {
        Intent intent = new Intent(context, CompanyInfoContactActivity.class);
        intent.putExtra("KEY_COMPANY_INFO", bean);
        intent.putExtra(ARGUMENT_BOOLEAN_ANIMATION_TIP, animationTip);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return CompanyInfoContactFragment.newInstance(mBundle);
    }
}
