/*
 * Opens a detail screen whose single fragment is a ResumeRemarkFragment, built from the activity's
 * mBundle. show sends a ResumeDetailBean and starts the screen for a result, so the outcome comes
 * back to the launching fragment's onActivityResult with the given request code.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;
import cn.zennovik.activity.ui.resume.fragment.ResumeRemarkFragment;

public class ResumeRemarkActivity extends BaseDetailActivity {
    public static final String ARGUMENT_STRING_RESUME_REMARK = "resume_remark";
    /**
     * The key is the bean class's canonical name, so the receiving side must read the bean with
     * this same constant.
     */
    public static final String ARGUMENT_CLASS_RESUMEDETAILBEAN = ResumeDetailBean.class.getCanonicalName();

    @Override
    public Fragment getFragment() {
        return ResumeRemarkFragment.newInstance(mBundle);
    }

    public static void show(Fragment fragment, int requestCode, ResumeDetailBean resumeDetailBean){
        Intent intent = new Intent(fragment.getContext(),ResumeRemarkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUMEDETAILBEAN,resumeDetailBean);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent,requestCode);
    }

}
