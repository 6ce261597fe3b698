/*
 * Host screen for the job detail fragment, started with one RecruitItemBean from either a Context
 * or a Fragment.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.job.fragment.JobDetailFragment;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.stzp.framework.base.BaseActivity;

public class JobDetailActivity extends BaseDetailActivity {
    /**
     * Key built from RecruitItemBean's canonical class name.
     */
    public static final String ARGUMENT_CLASS_RECRUITITEMBEAN = RecruitItemBean.class.getCanonicalName();

    /**
     * Both show variants wrap the bean in a Bundle under the same key, so the fragment reads it
     * the same way whichever one started the screen. putSerializable requires RecruitItemBean to
     * be Serializable.
     */
    public static void show(Context context, RecruitItemBean bean) {
        Intent intent = new Intent(context, JobDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RECRUITITEMBEAN, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts through the fragment without asking for a result.
     */
    public static void show(Fragment fragment, RecruitItemBean bean) {
        Intent intent = new Intent(fragment.getContext(), JobDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RECRUITITEMBEAN, bean);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        // The fragment receives mBundle from the base class.
        return JobDetailFragment.newInstance(mBundle);
    }
}
