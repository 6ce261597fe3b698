/*
 * Hosts the fifth job-entry step. show starts it for a result from a fragment, carrying the draft
 * bean in the extras, and getFragment wraps mBundle in a new PostAIJobStep5Fragment.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

public class PostAIJob5Activity extends BaseDetailActivity {

    public static final String ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN = PostJobDetailBean.class.getCanonicalName();

    public static void show(Fragment f, int requestCode, PostJobDetailBean postJobDetailBean) {
        Intent intent = new Intent(f.getContext(), PostAIJob5Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN, postJobDetailBean);
        intent.putExtras(bundle);
        // The request code comes back in the calling fragment's onActivityResult, which lets it
        // tell this step's result apart.
        f.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return PostAIJobStep5Fragment.newInstance(mBundle);
    }
}
