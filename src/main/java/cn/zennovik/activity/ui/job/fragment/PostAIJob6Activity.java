/*
 * Hosts the sixth job-entry step. show sends the draft bean serialized in the extras and starts
 * the activity for a result, and getFragment creates PostAIJobStep6Fragment from mBundle.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

public class PostAIJob6Activity extends BaseDetailActivity {

    /**
     * Same string as in every other step activity, because each derives it from the bean class's
     * canonical name.
     */
    public static final String ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN = PostJobDetailBean.class.getCanonicalName();

    public static void show(Fragment f, int requestCode, PostJobDetailBean postJobDetailBean) {
        Intent intent = new Intent(f.getContext(), PostAIJob6Activity.class);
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
        return PostAIJobStep6Fragment.newInstance(mBundle);
    }
}
