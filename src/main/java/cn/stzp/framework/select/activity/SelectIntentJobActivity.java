/*
 * Binds the tree picker to the full-time job categories and uses each category's uid, as text, for
 * its code. Only one job is picked, so the first tap on a leaf finishes the screen. Subclasses
 * that raise maxCount or swap the roots reuse the same launch helper, initial ids and result keys.
 */
package cn.stzp.framework.select.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.select.bean.JobCategory;

/**
 * Picks one job of the full-time category tree (industry, profession, job). Takes the id picked
 * before and returns the job's id and name under {@link #ARGUMENT_SELECT_JOB_TYPE} and
 * {@link #ARGUMENT_SELECT_JOB_NAME} (comma-separated when several may be picked).
 */
public class SelectIntentJobActivity extends SelectTreeActivity<JobCategory> {
    public static final String ARGUMENT_SELECT_JOB_TYPE = "select_job_type";
    public static final String ARGUMENT_SELECT_JOB_NAME = "select_job_name";
    /** Limit of the pickers that take several jobs. */
    static final int MULTI_JOB_COUNT = 3;

    public static void show(Fragment fragment, int requestCode, String jobType) {
        start(fragment, SelectIntentJobActivity.class, requestCode, jobType);
    }

    /**
     * Shared launcher: each subclass passes its own class, so the right picker opens, and the
     * previous ids travel under the key that initialCodes reads back.
     */
    static void start(Fragment fragment, Class<?> activity, int requestCode, String jobType) {
        Intent intent = new Intent(fragment.requireContext(), activity).putExtra(ARGUMENT_SELECT_JOB_TYPE, jobType);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    List<JobCategory> roots() {
        return AppDataProvider.getInstance().getJobCategorys();
    }

    @Override
    List<JobCategory> children(JobCategory node) {
        return node.getSub();
    }

    @Override
    String code(JobCategory node) {
        // Codes are compared as strings, so an id passed in must match this text exactly; for
        // example, uid 7 matches only "7".
        return String.valueOf(node.getUid());
    }

    @Override
    String name(JobCategory node) {
        return node.getName();
    }

    @Override
    String titleText() {
        return "选择职位类别";
    }

    @Override
    int maxCount() {
        // A limit of 1 hides the confirm button and makes the first picked leaf end the screen.
        return 1;
    }

    @Override
    String limitText() {
        return "最多选择%d个职位类别";
    }

    @Override
    String initialCodes() {
        // This is null when the caller passed no ids; the picker then opens on the first root.
        return getIntent().getStringExtra(ARGUMENT_SELECT_JOB_TYPE);
    }

    @Override
    void deliver(List<JobCategory> picked) {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (JobCategory category : picked) {
            ids.add(String.valueOf(category.getUid()));
            names.add(category.getName());
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(ARGUMENT_SELECT_JOB_TYPE, join(ids))
                .putExtra(ARGUMENT_SELECT_JOB_NAME, join(names)));
    }
}
