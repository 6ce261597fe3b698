/*
 * Opens the modify-searcher screen for a result, passing the searcher to edit as a serializable
 * extra, and builds ResumeSearcherModifyFragment from the inherited mBundle.
 */
package cn.zennovik.activity.ui.searcher.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.searcher.bean.ResumeSearcher;
import cn.zennovik.activity.ui.searcher.fragment.ResumeSearcherModifyFragment;

public class ResumeSearcherModifyActivity extends BaseDetailActivity {

    public static String ARGUMENT_CLASS_RESUME_SEARCHER = ResumeSearcher.class.getCanonicalName();

    /**
     * The int named resultCode is what startActivityForResult receives as its request code, so the
     * calling fragment matches on this value.
     */
    public static void show(Fragment fragment, int resultCode, ResumeSearcher searcher){
        Intent intent = new Intent(fragment.getContext(), ResumeSearcherModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME_SEARCHER, searcher);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent,resultCode);
    }

    @Override
    public Fragment getFragment() {
        return ResumeSearcherModifyFragment.newInstance(mBundle);
    }
}
