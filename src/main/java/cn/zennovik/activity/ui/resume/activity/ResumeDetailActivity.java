/*
 * Opens the resume detail screen hosting ResumeDetailNewFragment, but only after a login check and
 * a VIP review check pass. show puts ResumeDetailRequestParams in the extras as a Serializable
 * under a key equal to that class's canonical name, and getFragment hands mBundle to the fragment.
 * Activity results are passed on to the share SDK after the base handling.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.data.bean.AccountState;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.fragment.ResumeDetailNewFragment;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;

public class ResumeDetailActivity extends BaseDetailActivity {

    /**
     * Key derived from the class's canonical name, so it stays the same wherever it is used,
     * including ResumeDetailOneActivity.
     */
    public static final String ARGUMENT_CLASS_RESUME_DETAIL_REQUEST_PARAMS = ResumeDetailRequestParams.class.getCanonicalName();

    public static void show(Context context, ResumeDetailRequestParams resumeDetailRequestParams) {

        // Nothing happens when the login check returns false.
        if (AppAccountHelper.login(context, true)) {
            // All three must hold to divert to the VIP notice screen; a non-VIP account, review
            // turned off, or an account in the CONTENT state opens the detail screen.
            if (AppAccountHelper.isVipNew() && AppAccountHelper.getAccountInfo().isOpenRegisterVerify() &&
                    AppAccountHelper.getAccountInfo().getAccountState().getState() != AccountState.STATE.CONTENT) {
                // 开启注册审核且账号状态未通过的 VIP 没有查看简历详情权限
                AppVipOtherViewActivity.show(context);
            } else {
                Intent intent = new Intent(context, ResumeDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ARGUMENT_CLASS_RESUME_DETAIL_REQUEST_PARAMS, resumeDetailRequestParams);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }

    }


    @Override
    public Fragment getFragment() {
        return ResumeDetailNewFragment.newInstance(mBundle);
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so share operations started from the detail fragment
        // receive their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
