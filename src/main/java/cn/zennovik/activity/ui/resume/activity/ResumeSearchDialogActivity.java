/*
 * Opens a keyword search screen over the current page and returns the chosen keyword as a result.
 * Both show overloads put the incoming keyword in the extras under
 * ARGUMENT_RESUME_SEARCHER_KEYWORD and start the screen for a result with no transition animation.
 * They differ only in where the result arrives: the Fragment overload sends it to the fragment,
 * and the Activity overload sends it to the activity.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.resume.fragment.ResumeSearchDialogFragment;
import cn.stzp.framework.base.BaseActivity;

public class ResumeSearchDialogActivity extends BaseDetailActivity {
    /**
     * The same key carries the starting keyword in and, as WhoSeeMeActivity reads it, the chosen
     * keyword back out.
     */
    public static final String ARGUMENT_RESUME_SEARCHER_KEYWORD = "resume_searcher_keyword";

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeSearchDialogFragment.newInstance(mBundle);
    }


    public static void show(Fragment fragment, int requestCode, String keyWord){
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_RESUME_SEARCHER_KEYWORD,keyWord);
        Intent intent = new Intent(fragment.getContext(),ResumeSearchDialogActivity.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent,requestCode);
        // Passing 0 for both animations removes the open transition, so the screen appears at once
        // over its caller.
        fragment.getActivity().overridePendingTransition(0,0);
    }

    public static void show(Activity activity, int requestCode, String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_RESUME_SEARCHER_KEYWORD,keyWord);
        Intent intent = new Intent(activity,ResumeSearchDialogActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,requestCode);
        // The animation override goes on the calling activity, because that activity runs the
        // transition.
        activity.overridePendingTransition(0,0);
    }

}
