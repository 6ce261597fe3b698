package cn.stzp.framework.select.activity;

import androidx.fragment.app.Fragment;

import java.util.List;

import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.select.bean.JobCategory;

/**
 * Picks up to three part-time jobs (group, job); returns their ids and names, comma-separated,
 * under the keys of {@link SelectIntentJobActivity}.
 */
public class SelectIntentPTMultiJobActivity extends SelectIntentMultiJobActivity {

    public static void show(Fragment fragment, int requestCode, String jobTypes) {
        start(fragment, SelectIntentPTMultiJobActivity.class, requestCode, jobTypes);
    }

    @Override
    List<JobCategory> roots() {
        return AppDataProvider.getInstance().getJobPartCategorys();
    }

    @Override
    String titleText() {
        return "选择兼职类别";
    }
}
