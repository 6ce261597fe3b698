/*
 * Hosts a RecruitManageFragment created with true inside the detail activity shell, and is opened
 * without extras. On back press it posts two LiveEventBus events, an empty string on
 * "home_job_sort" and a bare Object on "UNREAD_RESUME". Observers of those keys are notified
 * before super.onBackPressed runs.
 */
package cn.zennovik.activity.ui.recruitManage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.recruitManage.fragment.RecruitManageFragment;
import cn.stzp.framework.base.BaseActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 职位管理二级页
 */
public class RecruitManageActivity1 extends BaseDetailActivity {
    /**
     * Uses startActivity rather than startActivityForResult, so no result comes back to the
     * caller.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, RecruitManageActivity1.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return RecruitManageFragment.newInstance(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onBackPressed() {
        LiveEventBus
                .get("home_job_sort")
                .post("");

        // 查看简历页刷新接口
        LiveEventBus
                .get("UNREAD_RESUME")
                .post(new Object());

        super.onBackPressed();
    }
}
