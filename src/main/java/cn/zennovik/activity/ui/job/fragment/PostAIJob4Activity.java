/*
 * Hosts the fourth job-entry step. show starts it for a result with the job draft serialized into
 * the extras, and getFragment builds PostAIJobStep4Fragment from the activity's mBundle.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

public class PostAIJob4Activity extends BaseDetailActivity {

    /**
     * Equal to the key used by the other step activities, since every one of them derives it from
     * PostJobDetailBean's canonical name.
     */
    public static final String ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN = PostJobDetailBean.class.getCanonicalName();

    public static void show(Fragment f, int requestCode, PostJobDetailBean postJobDetailBean) {
        Intent intent = new Intent(f.getContext(), PostAIJob4Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN, postJobDetailBean);
        intent.putExtras(bundle);
        f.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return PostAIJobStep4Fragment.newInstance(mBundle);
    }
}
