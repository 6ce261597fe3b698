/*
 * Extends the shared bidding view model with the type-1 (accurate) promotion and three server
 * actions: save a bid from the validated form in mRecommendParams, and start or pause an existing
 * bid by its compete id. All three use the same callback pattern. A blocking dialog is shown
 * before the request and dismissed on both response and error. A successful payload goes to
 * getRecommendResultLiveData for the screen to observe, and a failed one is shown as a toast with
 * the server message.
 */
package cn.zennovik.activity.ui.bidding.viewmodel;

import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendDataBean;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Adds no state of its own, so everything it sends comes from the inherited mRecommendParams and
 * the ids passed in.
 */
public class AccurateRecommendViewModel extends BiddingRecommendViewModel {

    /**
     * The base class sends this value as Lx, type or PromoType, so every list, detail and job
     * request made through this instance is scoped to the accurate promotion.
     */
    @Override
    public int getType() {
        return RECOMMEND_TYPE_BIDDING_ACCURATE;
    }

    /**
     * Does nothing, and shows no dialog, when judge() fails, because judge() has already shown the
     * toast that explains why.
     */
    public void addModifyAccurateRecommend() {
        if (mRecommendParams.judge()) {
            Map<String, String> params = new HashMap<>();
            // Numbers go out through String.valueOf, so floats keep their decimal form; for
            // example, a mPayPerClick of 1.5f is sent as "1.5" and 20f as "20.0".
            params.put("PromoType", String.valueOf(getType()));
            params.put("CityList", mRecommendParams.mCityList);
            params.put("JobSN", String.valueOf(mRecommendParams.mJobSN));
            params.put("JobCategory", String.valueOf(mRecommendParams.mJobCategory));
            params.put("payperclick", String.valueOf(mRecommendParams.mPayPerClick));
            params.put("dailybudget", String.valueOf(mRecommendParams.mDailyBudget));
            OkHttpUtils.get().url(UrlHelper.GET_START_BIDDING).params(params).build()
                    .execute(new AppJsonCallback<AppResponse<BiddingRecommendDataBean>>() {
                        @Override
                        public void onBefore(Request request, int i) {
                            super.onBefore(request, i);
                            // Runs before the request is sent, so the dialog is already visible
                            // before any response or error callback can dismiss it.
                            getDialogActionMutableLiveData().setValue(DialogAction.SHOW);
                        }

                        @Override
                        public void onResponse(AppResponse<BiddingRecommendDataBean> response, int i) {
                            // Dismissing before the success check means a failed save or a
                            // rejected request never leaves the dialog on screen.
                            getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                            if (response.isSuccessCode()) {
                                getRecommendResultLiveData().setValue(response.getData());
                            } else {
                                // A non-success code changes no LiveData, so observers keep the
                                // previous result and the user sees only the server message.
                                AppToastHelper.show(response.getMessage());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            super.onError(call, e, i);
                            // Network or parse failures only close the dialog; the call to super
                            // lets the framework's error handling run first.
                            getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                        }
                    });
        }
    }

    /**
     * Starts a bid via the shared start/pause endpoint; the parameter is passed straight through
     * as CompeteId, with no check for zero or negative ids.
     */
    public void openAccurateRecommend(int mCompeteId) {
        Map<String, String> params = new HashMap<>();
        params.put("CompeteId", String.valueOf(mCompeteId));
        // Action "1" is what tells this endpoint to start; pauseAccurateRecommend sends "2" to the
        // same URL.
        params.put("Action", "1");
        OkHttpUtils.get().url(UrlHelper.GET_BIDDING_START_PAUSE).params(params).build()
                .execute(new AppJsonCallback<AppResponse<BiddingRecommendDataBean>>() {
                    @Override
                    public void onBefore(Request request, int i) {
                        super.onBefore(request, i);
                        getDialogActionMutableLiveData().setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<BiddingRecommendDataBean> response, int i) {
                        getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            getRecommendResultLiveData().setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Identical to openAccurateRecommend except for the Action value, and it publishes to the same
     * result LiveData, so an observer cannot tell from the channel alone which action produced a
     * value.
     */
    public void pauseAccurateRecommend(int mCompeteId) {
        Map<String, String> params = new HashMap<>();
        params.put("CompeteId", String.valueOf(mCompeteId));
        params.put("Action", "2");
        OkHttpUtils.get().url(UrlHelper.GET_BIDDING_START_PAUSE).params(params).build()
                .execute(new AppJsonCallback<AppResponse<BiddingRecommendDataBean>>() {
                    @Override
                    public void onBefore(Request request, int i) {
                        super.onBefore(request, i);
                        getDialogActionMutableLiveData().setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<BiddingRecommendDataBean> response, int i) {
                        getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            getRecommendResultLiveData().setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                    }
                });
    }
}
