/*
 * Opens a name picker for a result and hosts a PostPartJobPickNameFragment created from mBundle.
 * Callers may pass an AppBlankSpaces object from either a fragment or an activity; it is stored in
 * the Bundle as a Serializable under the class's canonical name. The simplest launcher passes no
 * extras. finish also dismisses the soft keyboard.
 */
package cn.zennovik.activity.ui.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.job.fragment.PostPartJobPickNameFragment;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.utils.AppSystemHelper;

public class PostPartJobPickNameActivity extends BaseDetailActivity {

    /**
     * The key is derived from AppBlankSpaces' fully qualified class name, so it changes if that
     * class is renamed or moved.
     */
    public static final String ARGUMENT_CLASS_APP_BLANK_SPACES = AppBlankSpaces.class.getCanonicalName();

    public static final String ARGUMENT_STRING_BLANK_SPACES_VALUE = "blank_spaces_value";

    /**
     * Sends no extras, so anything reading the AppBlankSpaces key receives nothing.
     */
    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PostPartJobPickNameActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment launcher: the result returns to this fragment's onActivityResult with requestCode.
     */
    public static void show(Fragment fragment, int requestCode, AppBlankSpaces blankSpaces) {
        Intent intent = new Intent(fragment.getContext(), PostPartJobPickNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES, blankSpaces);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Activity launcher: the result goes to the activity's onActivityResult instead.
     */
    public static void show(Activity activity, int requestCode, AppBlankSpaces blankSpaces) {
        Intent intent = new Intent(activity, PostPartJobPickNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES, blankSpaces);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }


    @Override
    public Fragment getFragment() {
        return PostPartJobPickNameFragment.newInstance(mBundle);
    }

    @Override
    public void finish() {
        super.finish();
        // getCurrentFocus() is null when no view holds focus, so the keyboard is hidden only when
        // there is a focused view to hand to hideSoftKeyboard.
        if (getCurrentFocus() != null) {
            AppSystemHelper.hideSoftKeyboard(this, getCurrentFocus());
        }
    }
}
