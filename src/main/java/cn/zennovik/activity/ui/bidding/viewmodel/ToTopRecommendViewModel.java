/*
 * Drives the top-placement (type 3) promotion. It loads the price plans for a job category,
 * submits a placement for the job in mRecommendParams for a number of days, and pauses a placement
 * by its CompeteId. Each call is asynchronous, shows the inherited loading dialog in onBefore, and
 * closes it on any reply or failure. Results go to three separate LiveData fields, one per call,
 * so observers can react to the price list, the placement and the pause on their own. Server
 * rejections show the returned message as a toast.
 */
package cn.zennovik.activity.ui.bidding.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.PaybackBean;
import cn.zennovik.activity.data.bean.TopPromotePriceBean;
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

public class ToTopRecommendViewModel extends BiddingRecommendViewModel {

    /**
     * One LiveData for each request below. Each is set only on a successful reply, so an observer
     * gets no new value after a failure.
     */
    MutableLiveData<TopPromotePriceBean> mTopPriceLiveData = new MutableLiveData<>();
    MutableLiveData<BiddingRecommendDataBean> mTopResultLiveData = new MutableLiveData<>();
    MutableLiveData<PaybackBean> mTopPauseLiveData = new MutableLiveData<>();

    /**
     * Number of days sent as NumDays by addModifyTopRecommend. The caller sets it before
     * submitting, and it starts at 1.
     */
    public int days = 1;

    @Override
    public int getType() {
        return 3;
    }

    public MutableLiveData<TopPromotePriceBean> getTopPriceLiveData() {
        return mTopPriceLiveData;
    }

    public MutableLiveData<BiddingRecommendDataBean> getTopResultLiveData() {
        return mTopResultLiveData;
    }

    public MutableLiveData<PaybackBean> getTopPauseLiveData() {
        return mTopPauseLiveData;
    }

    /**
     * Sends the category as a POST form parameter. Its error callback shows its own network toast
     * and does not call the superclass handler, unlike pauseAccurateRecommend.
     */
    public void getTopPriceList(int jobCategory) {
        OkHttpUtils.post()
                .url(UrlHelper.GET_TOP_STICK_PLAN)
                .addParams("JobCategory", String.valueOf(jobCategory))
                .build()
                .execute(new AppJsonCallback<AppResponse<TopPromotePriceBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<TopPromotePriceBean> response, int id) {
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            getTopPriceLiveData().setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.show("请检查网络");
                    }
                });
    }

    /**
     * Sends PromoType as the literal "3" rather than getType(), so the two must be kept equal if
     * the type changes. Unlike the accurate submit, nothing is validated before sending. Each
     * value is turned into text by joining it with "", so days 7 becomes "7".
     */
    public void addModifyTopRecommend() {
        OkHttpUtils.post()
                .url(UrlHelper.GET_START_TOP_BIDDING)
                .addParams("PromoType", "3")
                .addParams("NumDays", days + "")
                .addParams("JobSN", mRecommendParams.mJobSN + "")
                .addParams("JobCategory", mRecommendParams.mJobCategory + "")
                .build()
                .execute(new AppJsonCallback<AppResponse<BiddingRecommendDataBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Closes the dialog and shows a network toast without calling the
                        // superclass handler.
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.show("请检查网络");
                    }

                    @Override
                    public void onResponse(AppResponse<BiddingRecommendDataBean> response, int id) {
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // On success this call also shows a toast before publishing the
                            // result.
                            AppToastHelper.show("推广成功");
                            getTopResultLiveData().setValue(response.getData());
                        } else {
                            // Reads the Message field directly, where the other callbacks call
                            // getMessage().
                            AppToastHelper.show(response.Message);
                        }
                    }
                });
    }

    /**
     * Pauses through its own endpoint using a lowercase type parameter. The reply is a PaybackBean
     * rather than a recommend result, and it is published to the pause LiveData.
     */
    public void pauseAccurateRecommend(int competeId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("CompeteId", competeId + "");
        OkHttpUtils.get()
                .url(UrlHelper.GET_PAUSE_TOP_BIDDING)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<PaybackBean>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<PaybackBean> response, int id) {
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                        // A success with no data body falls through to the toast branch, because
                        // there is no object to attach the id to.
                        if (response.isSuccessCode() && response.getData() != null) {
                            // The response does not carry the id, so attach it for the observer
                            response.getData().mCompeteId = competeId;
                            getTopPauseLiveData().setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // No toast here; the dialog is closed after the superclass handler runs.
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }
}
