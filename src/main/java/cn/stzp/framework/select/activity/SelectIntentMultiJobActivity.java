package cn.stzp.framework.select.activity;

import androidx.fragment.app.Fragment;

/**
 * Picks up to three jobs of the full-time category tree; returns their ids and names,
 * comma-separated, under the keys of {@link SelectIntentJobActivity}.
 */
public class SelectIntentMultiJobActivity extends SelectIntentJobActivity {

    public static void show(Fragment fragment, int requestCode, String jobTypes) {
        start(fragment, SelectIntentMultiJobActivity.class, requestCode, jobTypes);
    }

    @Override
    int maxCount() {
        return MULTI_JOB_COUNT;
    }
}
