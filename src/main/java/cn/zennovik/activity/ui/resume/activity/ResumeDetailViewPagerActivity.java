/*
 * Opens a paged resume detail viewer from a fragment, behind the same login and VIP review checks
 * used for the single detail screen. The resume list does not travel in the intent: it is stored
 * in AppConfig before the start, while the bundle carries only the start position, the request
 * params and the page index. getFragment hands mBundle to ResumeDetailViewpagerFragment. Activity
 * results are passed on to the share SDK after the base handling.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.data.bean.AccountState;
import cn.zennovik.activity.ui.resume.data.SearchResume;
import cn.zennovik.activity.ui.resume.fragment.ResumeDetailViewpagerFragment;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.EntRequestParams;

import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class ResumeDetailViewPagerActivity extends BaseDetailActivity {
    public static final String ARGUMENT_LIST_SEARCHRESUMES = "SEARCHRESUMES";
    public static final String ARGUMENT_INT_POSITION = "POSITION";
    public static final String ARGUMENT_INT_PAGEINDEX = "PAGEINDEX";
    /**
     * Key derived from EntRequestParams' canonical name; the params are stored as a Serializable
     * under it.
     */
    public static final String ARGUMENT_CLASS_ENTREQUESTPARAMS = EntRequestParams.class.getCanonicalName();



    public static void show(Fragment fragment, ArrayList<SearchResume> searchResumes, int position, EntRequestParams entRequestParams, int pageIndex) {


        // Nothing happens when the login check returns false.
        if (AppAccountHelper.login(fragment.getContext(), true)) {

            // Same three-part check as ResumeDetailActivity: only a VIP with review turned on and
            // an account not in the CONTENT state is sent to the notice screen.
            if (AppAccountHelper.isVipNew() && AppAccountHelper.getAccountInfo().isOpenRegisterVerify() &&
                    AppAccountHelper.getAccountInfo().getAccountState().getState() != AccountState.STATE.CONTENT) {

                // 开启注册审核且账号状态未通过的 VIP 没有查看简历详情权限
                AppVipOtherViewActivity.show(fragment.getContext());

            } else {
                // The list goes through AppConfig instead of the intent, and it is stored before
                // startActivity so it is already set when the new screen opens.
                AppConfig.setSearchResumes(searchResumes);

                Intent intent = new Intent(fragment.getContext(), ResumeDetailViewPagerActivity.class);
                Bundle bundle = new Bundle();
                // Index into the list stored above that marks where paging starts.
                bundle.putInt(ARGUMENT_INT_POSITION, position);
                bundle.putSerializable(ARGUMENT_CLASS_ENTREQUESTPARAMS, entRequestParams);
                bundle.putInt(ARGUMENT_INT_PAGEINDEX, pageIndex);
                intent.putExtras(bundle);
                // Started without a request code, so no result comes back to the fragment.
                fragment.startActivity(intent);
            }
        }

    }


    @Override
    public Fragment getFragment() {
        return ResumeDetailViewpagerFragment.newInstance(mBundle);
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share operations started from the pager receive their
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
