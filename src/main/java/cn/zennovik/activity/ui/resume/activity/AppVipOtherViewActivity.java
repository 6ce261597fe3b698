/*
 * A screen hosting the VIP container view, which closes when its back icon or the container
 * reports a click. initData also refreshes the account state, at most once every three minutes. It
 * does so only for a logged-in account that has register verification enabled. A successful
 * response is saved into the account info and then posted on the "vip_state" LiveEventBus channel.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.AccountInfo;
import cn.zennovik.activity.data.bean.AccountState;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.view.AppVipContainerPageView;
import cn.stzp.framework.AppConfigHelper;
import cn.stzp.framework.base.BaseViewModelActivity;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseViewModel;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhy.http.okhttp.OkHttpUtils;

public class AppVipOtherViewActivity extends BaseViewModelActivity<BaseViewModel> {
    public static void show(Context context){
        context.startActivity(new Intent(context,AppVipOtherViewActivity.class));
    }
    /**
     * Both views are assigned by AppVipOtherViewActivity_ViewBinding, so they are usable only
     * after binding.
     */
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;
    @BindView(R.id.app_vip_container_pageview)
    AppVipContainerPageView mAppVipContainerView;
    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mAppVipContainerView.setObservable(false);
        // Any click the container reports closes this screen.
        mAppVipContainerView.setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Refresh the account state at most once every three minutes
        long last = AppConfigHelper.getValue("state_last_request_time",0L);
        long now = System.currentTimeMillis();
        // 3*60*1000 is 180000 ms. With last = 1000000, now = 1179999 gives a gap of 179999, and
        // the refresh is skipped. Now = 1180000 proceeds. The default of 0 lets the first ever
        // call through.
        if (now -last < 3*60*1000)return;
        if (AppAccountHelper.isLogin()&& AppAccountHelper.getAccountInfo().isOpenRegisterVerify()){
            // The time is stored before the request goes out. A failed or unsuccessful response
            // therefore still blocks the next try for three minutes, and screens opened in that
            // window send no duplicate requests.
            AppConfigHelper.setValue("state_last_request_time",now);
            OkHttpUtils.get().url(UrlHelper.GET_ACCOUNT_STATE).build().execute(new AppJsonCallback<AppResponse<AccountState>>() {
                @Override
                public void onResponse(AppResponse<AccountState> response, int id) {
                    // Only a success code changes anything; any other response leaves the stored
                    // account info as it was.
                    if (response.isSuccessCode()){
                        AccountState accountState = response.getData();
                        AccountInfo accountInfo = AppAccountHelper.getAccountInfo();
                        accountInfo.setAccountState(accountState);
                        // The state is persisted before it is posted, so a subscriber reading
                        // AppAccountHelper on receipt already sees the new state.
                        AppAccountHelper.updateAccountInfo(accountInfo);
                        LiveEventBus.get("vip_state").post(accountState);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_vip_other_activity;
    }
}
