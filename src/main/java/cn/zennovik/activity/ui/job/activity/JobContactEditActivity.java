/*
 * Host screen for the contact-editing fragment, started for a result with the contact to edit.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.job.bean.JobContactBean;
import cn.zennovik.activity.ui.job.fragment.JobContactEditFragment;
import cn.stzp.framework.base.BaseActivity;

public class JobContactEditActivity extends BaseDetailActivity {
    /**
     * Extra key under which show stores the contact.
     */
    public static final String ARGUMENT_CLASS_CONTACT = "contact_edit";

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    public static void show(Fragment fragment, JobContactBean jobContactBean, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), JobContactEditActivity.class);
        // For this putExtra call to compile, JobContactBean must be Serializable or Parcelable.
        intent.putExtra(ARGUMENT_CLASS_CONTACT, jobContactBean);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        // The fragment gets mBundle from the base class rather than reading the intent itself.
        return JobContactEditFragment.newInstance(mBundle);
    }
}
