/*
 * Drives the auto-refresh screens. It fetches the price list and current settings, validates and
 * saves the settings, starts a payment, pages through the refresh history and loads the job list.
 * Each request reports its progress through the inherited LiveData for request type, dialog
 * action, footer type and page number, and its result through the LiveData declared here. The UI
 * fills the public mAutoRefreshParamBean before calling updateAutoRefresh. loadMoreRefreshHistory
 * builds on the page number that loadRefreshHistory sets, so the first load must run before any
 * load-more.
 */
package cn.zennovik.activity.ui.refresh.viewmodel;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.refresh.bean.AutoRefreshDetailBean;
import cn.zennovik.activity.ui.refresh.bean.AutoRefreshItemBean;
import cn.zennovik.activity.ui.refresh.bean.AutoRefreshParamBean;
import cn.zennovik.activity.ui.refresh.bean.RefreshHistoryData;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.util.aliplay.AliPayChargeUtil;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Each network method is fire-and-forget: results arrive later through the OkHttp callback and are
 * published only by setting LiveData values.
 */
public class AutoRefreshViewModel extends BaseListViewModel {

    /**
     * Holds the price list returned by the GetPriceList action; it is set only on a successful
     * response.
     */
    private MutableLiveData<List<AutoRefreshItemBean>> mAutoRefreshLiveData = new MutableLiveData<>();
    /**
     * Carries the Alipay result, true on success and false on failure; only onAliPay writes it, so
     * the WeChat path never updates it.
     */
    private MutableLiveData<Boolean> mAlipayLiveData = new MutableLiveData<>();
    /**
     * Holds the current settings returned by the GetDetail action.
     */
    private MutableLiveData<AutoRefreshDetailBean> mAutoRefreshDetailLiveData = new MutableLiveData<>();
    /**
     * This is a public, mutable parameter holder that the UI writes directly; updateAutoRefresh
     * reads every field from it when validating and building the request.
     */
    public AutoRefreshParamBean mAutoRefreshParamBean = new AutoRefreshParamBean();
    /**
     * Receives the first page of refresh history from loadRefreshHistory.
     */
    private MutableLiveData<List<RefreshHistoryData>> mRefreshHistoryListLiveData = new MutableLiveData<>();
    /**
     * Receives each later page from loadMoreRefreshHistory, kept apart from the first page so
     * observers can tell a reload from a next page.
     */
    private MutableLiveData<List<RefreshHistoryData>> mMoreRefreshHistoryListLiveData = new MutableLiveData<>();
    /**
     * Public and also returned by getRefreshJobListLiveData; it is set only when the job list
     * request returns a non-empty list.
     */
    public MutableLiveData<ArrayList<HomeSearchJobEntity>> refreshJobListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<AutoRefreshItemBean>> getAutoRefreshLiveData() {
        return mAutoRefreshLiveData;
    }

    public MutableLiveData<Boolean> getAlipayLiveData() {
        return mAlipayLiveData;
    }

    public MutableLiveData<AutoRefreshDetailBean> getAutoRefreshDetailLiveData() {
        return mAutoRefreshDetailLiveData;
    }

    public MutableLiveData<List<RefreshHistoryData>> getRefreshHistoryListLiveData() {
        return mRefreshHistoryListLiveData;
    }

    public MutableLiveData<List<RefreshHistoryData>> getMoreRefreshHistoryListLiveData() {
        return mMoreRefreshHistoryListLiveData;
    }

    /**
     * Sends a GET with Action=GetPriceList, moves the page state from LOADING to SUCCESS, ERROR or
     * NET_ERROR, and shows a toast on both a server error and a network error.
     */
    public void getAutoRefreshData() {
        OkHttpUtils.get()
                .url(UrlHelper.AUTOREFRESHBYCOUNT)
                .addParams("Action", "GetPriceList")
                .build()
                .execute(new AppJsonCallback<AppResponse<List<AutoRefreshItemBean>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        AppToastHelper.show(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<List<AutoRefreshItemBean>> response, int id) {
                        // A non-success code still delivers a response, so the server's own
                        // Message is shown instead of the generic network text.
                        if (response.isSuccessCode()) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mAutoRefreshLiveData.setValue(response.Data);
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.show(response.Message);
                        }
                    }
                });
    }

    /**
     * Starts payment type 2 with the amount as its decimal string, for example 50 becomes "50".
     * The listener is cleared, so no result reaches mAlipayLiveData from this path.
     */
    public void onWXPay(FragmentActivity activity, int recharge) {
        AliPayChargeUtil aliPayChargeUtil = new AliPayChargeUtil();
        aliPayChargeUtil.toPayOnAutoRefresh(activity, String.valueOf(recharge), 2);
        aliPayChargeUtil.setPayListener(null);
    }

    /**
     * Starts payment type 1 and maps the listener's success and failure onto true and false in
     * mAlipayLiveData; the Float passed to onSuccess is not used.
     */
    public void onAliPay(FragmentActivity activity, int recharge) {
        AliPayChargeUtil aliPayChargeUtil = new AliPayChargeUtil();
        aliPayChargeUtil.toPayOnAutoRefresh(activity, String.valueOf(recharge), 1);
        aliPayChargeUtil.setPayListener(new AliPayChargeUtil.payListener() {
            @Override
            public void onSuccess(Float bl) {
                mAlipayLiveData.setValue(true);
            }

            @Override
            public void onFailure() {
                mAlipayLiveData.setValue(false);
            }
        });
    }

    /**
     * Sends a GET with Action=GetDetail; unlike getAutoRefreshData, a network error sets only
     * NET_ERROR and shows no toast.
     */
    public void getAutoRefreshDetail() {
        OkHttpUtils.get()
                .url(UrlHelper.AUTOREFRESHBYCOUNT)
                .addParams("Action", "GetDetail")
                .build()
                .execute(new AppJsonCallback<AppResponse<AutoRefreshDetailBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<AutoRefreshDetailBean> response, int id) {
                        if (response.isSuccessCode()) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mAutoRefreshDetailLiveData.setValue(response.Data);
                        } else {
                            AppToastHelper.show(response.Message);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }
                });
    }

    /**
     * Validation runs only when mIsStartReset is true; otherwise the request goes out with
     * whatever values the bean holds. The checks run in order and the first failure shows a toast
     * and returns. Example: count 3, start time set, interval 20 stops at the interval check
     * because 20 < 30.
     */
    public void updateAutoRefresh() {
        if (mAutoRefreshParamBean.mIsStartReset) {
            // The refresh count must be at least 1.
            if (mAutoRefreshParamBean.mResetNum < 1) {
                AppToastHelper.show("请输入刷新次数");
                return;
            }
            if (AppTextHelper.isEmpty(mAutoRefreshParamBean.mStartTime)) {
                AppToastHelper.error("请输入开始时间");
                return;
            }
            // The interval is compared in minutes against a floor of 30, matching the message
            // shown.
            if (mAutoRefreshParamBean.mIntervalTime < 30) {
                AppToastHelper.error("间隔时间不能小于30分钟");
                return;
            }
            // A job list is required only when not every job is refreshed.
            if (!mAutoRefreshParamBean.mIsRefreshAllJob && TextUtils.isEmpty(mAutoRefreshParamBean.mJobSnList)) {
                AppToastHelper.error("请重新选择职位");
                return;
            }
            // A start date is required only for a non-daily schedule.
            if (mAutoRefreshParamBean.mIsStartReset && !mAutoRefreshParamBean.mIsDailyRefresh && TextUtils.isEmpty(mAutoRefreshParamBean.mStartDate)) {
                AppToastHelper.error("请选择刷新日期");
                return;
            }
        }
        // Every field is sent as a query string. String.valueOf on a null String field yields the
        // text "null", which applies to JobSnList, StartDate and EndDate; StartTime is passed as
        // it stands.
        OkHttpUtils.get().url(UrlHelper.AUTOREFRESHBYCOUNT)
                .addParams("Action", "Update")
                .addParams("ResetNum", String.valueOf(mAutoRefreshParamBean.mResetNum))
                .addParams("TimeInterval", String.valueOf(mAutoRefreshParamBean.mIntervalTime))
                .addParams("StartTime", mAutoRefreshParamBean.mStartTime)
                .addParams("IsStartReset", String.valueOf(mAutoRefreshParamBean.mIsStartReset))
                .addParams("IsDailyRefresh", String.valueOf(mAutoRefreshParamBean.mIsDailyRefresh))
                .addParams("IsRefreshAllJob", String.valueOf(mAutoRefreshParamBean.mIsRefreshAllJob))
                .addParams("JobSnList", String.valueOf(mAutoRefreshParamBean.mJobSnList))
                .addParams("StartDate", String.valueOf(mAutoRefreshParamBean.mStartDate))
                .addParams("EndDate", String.valueOf(mAutoRefreshParamBean.mEndDate))
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // A save shows a blocking dialog rather than changing the page's request
                        // state, and both callbacks dismiss it.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("设置保存成功");
                        } else {
                            // Code 1 means the interval was rejected. Any other failure code is
                            // reported as auto-refresh not yet purchased.
                            if (response.Code == 1) {
                                AppToastHelper.error("保存失败\n刷新时间间隔不能小于30分钟");
                            } else {
                                AppToastHelper.show("还未购买过自动刷新，无法进行操作");
                            }
                        }
                    }
                });
    }

    /**
     * Always starts over at page 1 with 10 rows per page. It resets the shared page number first,
     * so the "page" parameter is read back as "1".
     */
    public void loadRefreshHistory() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pagecount", "10");
        mPageMutableLiveData.setValue(1);
        params.put("page", String.valueOf(mPageMutableLiveData.getValue()));

        PostFormBuilder builder = OkHttpUtils.post().url(UrlHelper.REFRESH_HISTORY);
        builder.params(params).build().execute(new AppJsonCallback<AppResponse<ListResponse<RefreshHistoryData>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<ListResponse<RefreshHistoryData>> response, int id) {
                if (response.isSuccessCode()) {
                    ArrayList<RefreshHistoryData> datas = response.getData().getDatas();
                    if (!AppCollectionHelper.isEmpty(datas)) {
                        // A page of more than 9 rows, that is a full page of 10, means more may
                        // follow. A shorter page also sets the footer to no-more-and-hidden.
                        // Example: 7 rows are shown and the footer is hidden.
                        if (datas.size() > 9) {
                            mRefreshHistoryListLiveData.setValue(datas);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mRefreshHistoryListLiveData.setValue(datas);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                        }
                    } else {
                        // A null or empty list sets the EMPTY state, and the history LiveData is
                        // left unchanged.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                AppToastHelper.error("请检查网络");
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * Requests the page after the stored one but commits the increment only when a full page comes
     * back. Example: stored page 1 requests page 2. With 10 rows the stored page becomes 2; with 4
     * rows it stays 1 and the footer shows no more.
     */
    public void loadMoreRefreshHistory() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pagecount", "10");
        params.put("page", String.valueOf(mPageMutableLiveData.getValue() + 1));

        PostFormBuilder builder = OkHttpUtils.post().url(UrlHelper.REFRESH_HISTORY);
        builder.params(params).build().execute(new AppJsonCallback<AppResponse<ListResponse<RefreshHistoryData>>>() {
            @Override
            public void onResponse(AppResponse<ListResponse<RefreshHistoryData>> response, int id) {
                if (response.isSuccessCode()) {
                    ArrayList<RefreshHistoryData> datas = response.getData().getDatas();
                    // A null list is replaced by an empty one, so the size check is safe and
                    // observers receive a list rather than null.
                    if (datas == null) {
                        datas = new ArrayList<>();
                    }
                    // This uses the same full-page rule as loadRefreshHistory, but only the footer
                    // state changes here; the page state is left as it was.
                    if (datas.size() > 9) {
                        mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        mMoreRefreshHistoryListLiveData.setValue(datas);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        mMoreRefreshHistoryListLiveData.setValue(datas);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the footer shows the failure, so rows already loaded stay visible.
                e.printStackTrace();
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
        });
    }

    public MutableLiveData<ArrayList<HomeSearchJobEntity>> getRefreshJobListLiveData() {
        return refreshJobListLiveData;
    }

    /**
     * Asks for the logged-in account's jobs, with the account's EntSN and lx=0 as query
     * parameters.
     */
    public void getRefreshJobList() {
        OkHttpUtils.get()
                .url(UrlHelper.SELECTJOBJSON)
                .addParams("EntSN", String.valueOf(AppAccountHelper.getAccountInfo().getEntSN()))
                .addParams("lx", "0")
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<HomeSearchJobEntity>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<HomeSearchJobEntity>> response, int id) {
                        // SUCCESS is set before the response code is checked, so an empty list or
                        // a failure code then overwrites it with EMPTY or ERROR.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        if (response.isSuccessCode()) {
                            ListResponse<HomeSearchJobEntity> listData = response.getData();
                            if (!AppCollectionHelper.isEmpty(listData.getDatas())) {
                                listData.getDatas();
                                // Only a non-empty list is published; an empty result leaves the
                                // previous list in place.
                                refreshJobListLiveData.setValue(listData.getDatas());
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike the other callbacks, this one defers to the base callback before
                        // setting NET_ERROR.
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }
}
