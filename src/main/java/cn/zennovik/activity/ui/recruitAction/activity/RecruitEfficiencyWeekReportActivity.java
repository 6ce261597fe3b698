/*
 * Opens the weekly recruit efficiency report, hosting a RecruitEfficiencyWeekReportFragment under
 * the full status bar style. It enters from the bottom while the caller stays in place, and it
 * leaves the same way in reverse.
 */
package cn.zennovik.activity.ui.recruitAction.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.recruitAction.fragment.RecruitEfficiencyWeekReportFragment;
import cn.stzp.framework.base.BaseActivity;

public class RecruitEfficiencyWeekReportActivity extends BaseDetailActivity {

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, RecruitEfficiencyWeekReportActivity.class);
        activity.startActivity(intent);
        // overridePendingTransition applies to the startActivity just before it, which is why show
        // takes an Activity.
        activity.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_stay);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return RecruitEfficiencyWeekReportFragment.newInstance();
    }

    @Override
    public void finish() {
        // The transition call must come right after super.finish to slide the page out at the
        // bottom.
        super.finish();
        this.overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out);
    }
}
