/*
 * Opens the add-searcher screen for a result, either blank or prefilled with a ResumeSearcher
 * stored in the extras, and shows it through ResumeSearcherAddFragment built from the inherited
 * mBundle. The caller's fragment gets the result back under the request code it passed.
 */
package cn.zennovik.activity.ui.searcher.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.searcher.bean.ResumeSearcher;
import cn.zennovik.activity.ui.searcher.fragment.ResumeSearcherAddFragment;

public class ResumeSearcherAddActivity extends BaseDetailActivity {

    /**
     * Extras key for the prefilled searcher; it equals the ResumeSearcher class's canonical name,
     * so readers of the bundle must use this same field.
     */
    public static String ARGUMENT_CLASS_RESUME_SEARCHER = ResumeSearcher.class.getCanonicalName();

    /**
     * Blank variant: an empty bundle is still attached, so the searcher key is simply absent.
     */
    public static void showForResult(Fragment fragment, int requestCode){
        Intent intent = new Intent(fragment.getContext(), ResumeSearcherAddActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent,requestCode);
    }

    public static void showForResult(Fragment fragment, int requestCode, ResumeSearcher resumeSearcher){
        Intent intent = new Intent(fragment.getContext(), ResumeSearcherAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME_SEARCHER, resumeSearcher);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent,requestCode);
    }



    @Override
    public Fragment getFragment() {
        return ResumeSearcherAddFragment.newInstance(mBundle);
    }
}
