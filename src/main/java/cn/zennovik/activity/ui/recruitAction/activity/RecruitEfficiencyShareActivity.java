/*
 * Shows a share page for one RecruitEfficiency record. show stores the record in the extras, and
 * getFragment hands the inherited mBundle to RecruitEfficiencyShareFragment. The status bar uses
 * the FULLDARK style.
 */
package cn.zennovik.activity.ui.recruitAction.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.recruitAction.bean.RecruitEfficiency;
import cn.zennovik.activity.ui.recruitAction.fragment.RecruitEfficiencyShareFragment;
import cn.stzp.framework.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;

public class RecruitEfficiencyShareActivity extends BaseDetailActivity {

    /**
     * Extras key for the record; putSerializable requires the RecruitEfficiency object to be
     * Serializable.
     */
    public static final String ARGUMENT_CLASS_RECRUIT_EFFICIENCY = "recruit_efficiency";

    public static void show(Context context, RecruitEfficiency data) {
        Intent intent = new Intent(context, RecruitEfficiencyShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RECRUIT_EFFICIENCY, data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return RecruitEfficiencyShareFragment.newInstance(mBundle);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result that reaches this activity is passed on to the Umeng share API, which needs
        // it to complete share flows that return from another app.
        UMShareAPI.get(RecruitEfficiencyShareActivity.this).onActivityResult(requestCode, resultCode, data);
    }

}
