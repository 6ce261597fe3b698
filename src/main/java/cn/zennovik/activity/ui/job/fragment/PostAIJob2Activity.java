/*
 * Hosts the second job-entry step. show starts it for a result from a fragment with the job draft
 * in its extras, and getFragment hands the activity's mBundle to a new PostAIJobStep2Fragment.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

public class PostAIJob2Activity extends BaseDetailActivity {

    /**
     * The key is the bean class's canonical name, the same string in every step activity, so a
     * draft stored under one of these keys can be read with any of them.
     */
    public static final String ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN = PostJobDetailBean.class.getCanonicalName();

    public static void show(Fragment f, int requestCode, PostJobDetailBean postJobDetailBean) {
        Intent intent = new Intent(f.getContext(), PostAIJob2Activity.class);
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
        return PostAIJobStep2Fragment.newInstance(mBundle);
    }
}
