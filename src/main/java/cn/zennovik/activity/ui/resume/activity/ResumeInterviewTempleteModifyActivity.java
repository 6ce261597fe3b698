/*
 * Wraps ResumeInterviewTempleteModifyFragment in a detail screen that is started for a result and
 * is given the index of the template to edit.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.stzp.framework.base.BaseActivity;

public class ResumeInterviewTempleteModifyActivity extends BaseDetailActivity {
    public static final String ARGUMENT_INT_POSITION = "position";

    public static void show(Fragment fragment, int requestCode, int position) {
        Intent intent = new Intent(fragment.getContext(), ResumeInterviewTempleteModifyActivity.class);
        Bundle bundle = new Bundle();
        // The int is boxed and stored as a Serializable; the fragment reads it back with getInt
        // under the same key.
        bundle.putSerializable(ARGUMENT_INT_POSITION, position);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInterviewTempleteModifyFragment.newInstance(mBundle);
    }

    /**
     * Reports RESULT_OK with an empty intent on every finish, including back, so the calling
     * fragment's onActivityResult always sees success and receives no data.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent());
        super.finish();
    }
}
