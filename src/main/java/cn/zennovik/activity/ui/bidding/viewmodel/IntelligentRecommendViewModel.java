/*
 * Drives the accurate (type 2) bidding promotion for a job. One method submits or updates the
 * promotion settings held in mRecommendParams, and two others start or pause an existing promotion
 * by its CompeteId. Each request is an asynchronous GET whose callback shows the inherited loading
 * dialog before sending and dismisses it on any reply or failure. Every successful reply goes to
 * the same recommend-result LiveData, so an observer cannot tell from the value alone which of the
 * three calls produced it. Server rejections surface only as a toast of the returned message.
 */
package cn.zennovik.activity.ui.bidding.viewmodel;

import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendDataBean;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class IntelligentRecommendViewModel extends BiddingRecommendViewModel {

    /**
     * Promotion type code for this view model. addModifyAccurateRecommend sends it as PromoType,
     * so changing it changes the PromoType value in every submit request.
     */
    @Override
    public int getType() {
        return 2;
    }

    /**
     * Sends nothing unless mRecommendParams.judge() returns true. Every value is converted with
     * String.valueOf, so a zero pay-per-click or budget is still sent as text rather than left
     * out.
     */
    public void addModifyAccurateRecommend() {
        if (mRecommendParams.judge()) {
            Map<String, String> params = new HashMap<>();
            params.put("PromoType", String.valueOf(getType()));
            // CityList is passed as the string held in the params; if it is null, the map holds a
            // null value for this key.
            params.put("CityList", mRecommendParams.mCityList);
            params.put("JobSN", String.valueOf(mRecommendParams.mJobSN));
            params.put("JobCategory", String.valueOf(mRecommendParams.mJobCategory));
            params.put("payperclick", String.valueOf(mRecommendParams.mPayPerClick));
            params.put("dailybudget", String.valueOf(mRecommendParams.mDailyBudget));
            OkHttpUtils.get()
                    .url(UrlHelper.GET_START_BIDDING)
                    .params(params)
                    .build()
                    .execute(new AppJsonCallback<AppResponse<BiddingRecommendDataBean>>() {
                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                            // onBefore runs before the request goes out, so the dialog stays on
                            // screen for the whole round trip.
                            getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.SHOW);
                        }

                        @Override
                        public void onResponse(AppResponse<BiddingRecommendDataBean> response, int id) {
                            // Dismissing first closes the dialog whether the server accepts or
                            // rejects the request.
                            getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                            if (response.isSuccessCode()) {
                                getRecommendResultLiveData().setValue(response.getData());
                            } else {
                                AppToastHelper.show(response.getMessage());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // No toast is shown here. Apart from closing the dialog, whatever the
                            // superclass does on error is the only response to a failed request.
                            super.onError(call, e, id);
                            getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                        }
                    });
        }
    }

    /**
     * The start and pause calls hit the same endpoint and differ only in Action, "1" here and "2"
     * in pauseAccurateRecommend. Both publish to the same result LiveData as the submit call.
     */
    public void openAccurateRecommend(int competeId) {
        Map<String, String> params = new HashMap<>();
        params.put("CompeteId", String.valueOf(competeId));
        params.put("Action", "1");
        OkHttpUtils.get()
                .url(UrlHelper.GET_BIDDING_START_PAUSE)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<BiddingRecommendDataBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<BiddingRecommendDataBean> response, int id) {
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            getRecommendResultLiveData().setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Same request and callbacks as openAccurateRecommend, except that Action is "2".
     */
    public void pauseAccurateRecommend(int competeId) {
        Map<String, String> params = new HashMap<>();
        params.put("CompeteId", String.valueOf(competeId));
        params.put("Action", "2");
        OkHttpUtils.get()
                .url(UrlHelper.GET_BIDDING_START_PAUSE)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<BiddingRecommendDataBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<BiddingRecommendDataBean> response, int id) {
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            getRecommendResultLiveData().setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }
}
