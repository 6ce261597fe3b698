/*
 * Holds the state and requests shared by the bidding promotion screens; each subclass picks the
 * promotion kind through getType(). Network methods fill their own MutableLiveData channels and
 * drive loading state inherited from BaseCommonViewModel: request type, footer type, page counter
 * and dialog action. The editable form lives in AccurateRecommendParams, which is filled from a
 * detail response or a job choice and checked by judge() before a save. The job helpers read the
 * public mJobList, which getRecommendJob never assigns; it only publishes to
 * mRecommendJobLiveData, so a caller must copy that result into mJobList before parseJobParams or
 * getSelectedJob can find anything.
 */
package cn.zennovik.activity.ui.bidding.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.BidDetailBean;
import cn.zennovik.activity.data.bean.LocalBean;
import cn.zennovik.activity.ui.bidding.bean.BiddingRechargeBean;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendDataBean;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendJobBean;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendListResponse;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseCommonViewModel;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public abstract class BiddingRecommendViewModel extends BaseCommonViewModel {

    /**
     * Values a subclass returns from getType(); they are sent to the server as the promotion kind.
     */
    protected final static int RECOMMEND_TYPE_BIDDING_ACCURATE = 1;
    protected final static int RECOMMEND_TYPE_BIDDING_INTELLIGENT = 2;
    protected final static int RECOMMEND_TYPE_BIDDING_TOTOP = 3;

    public abstract int getType();

    /**
     * Each channel is written only from the matching request callback below and exposed through a
     * getter so the screen can observe it.
     */
    private MutableLiveData<BiddingRecommendListResponse> mRecommendDatasLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<BiddingRecommendJobBean>> mRecommendJobLiveData = new MutableLiveData<>();
    private MutableLiveData<BidDetailBean> mRecommendDetailLiveData = new MutableLiveData<>();
    private MutableLiveData<List<LocalBean>> mRecommendLocaleLiveData = new MutableLiveData<>();
    /**
     * Written only by subclasses, such as the save, start and pause calls in the accurate view
     * model.
     */
    private MutableLiveData<BiddingRecommendDataBean> mRecommendResultLiveData = new MutableLiveData<>();
    private MutableLiveData<List<BiddingRechargeBean>> mRechargeLiveData = new MutableLiveData<>();

    public MutableLiveData<BiddingRecommendListResponse> getRecommendDatasLiveData() {
        return mRecommendDatasLiveData;
    }

    public MutableLiveData<ArrayList<BiddingRecommendJobBean>> getRecommendJobLiveData() {
        return mRecommendJobLiveData;
    }

    public MutableLiveData<BidDetailBean> getRecommendDetailLiveData() {
        return mRecommendDetailLiveData;
    }

    public MutableLiveData<List<LocalBean>> getRecommendLocaleLiveData() {
        return mRecommendLocaleLiveData;
    }

    public MutableLiveData<BiddingRecommendDataBean> getRecommendResultLiveData() {
        return mRecommendResultLiveData;
    }

    public MutableLiveData<List<BiddingRechargeBean>> getRechargeLiveData() {
        return mRechargeLiveData;
    }

    /**
     * A single form object for the life of the view model; it is never reassigned here, so the
     * null check in getJobParam always passes unless a caller replaces it.
     */
    public AccurateRecommendParams mRecommendParams = new AccurateRecommendParams();
    public ArrayList<BiddingRecommendJobBean> mJobList = new ArrayList<>();

    /**
     * An inner, non-static class, so each instance belongs to one view model.
     */
    public class AccurateRecommendParams {
        /**
         * A value of -1 disables the spent-versus-budget check in judge(); the default of 0 lets
         * any positive budget pass that check.
         */
        public float mDaySpent;
        public int mJobSN;
        public int mJobCategory;
        public String mJobName;
        /**
         * Sent unchanged as CityList, and must be non-empty for judge() to pass.
         */
        public String mCityList;
        public float mPayPerClick;
        public float mDailyBudget;

        public void setJob(int jobSN, int jobCategory, String jobName) {
            this.mJobSN = jobSN;
            this.mJobCategory = jobCategory;
            this.mJobName = jobName;
        }

        /**
         * Loads spending, city, price and budget from a bid detail but leaves the job fields
         * untouched, so setJob or the other overload is needed to complete the form.
         */
        public void set(BidDetailBean jobBean) {
            mDaySpent = jobBean.SpentToday;
            mCityList = jobBean.City;
            mPayPerClick = jobBean.PayPerClick;
            mDailyBudget = jobBean.Budget;
        }

        /**
         * Copies only the job SN and category; mJobName keeps its old value, so getJobParam may
         * pair the new SN with a stale name.
         */
        public void set(BiddingRecommendDataBean intelligentRecommendBean) {
            mJobSN = intelligentRecommendBean.getJobSN();
            mJobCategory = intelligentRecommendBean.getJobCategory();
        }

        /**
         * Checks run in a fixed order, and only the first failing check shows a toast before
         * returning false. Zero tests use exact equality, so any nonzero value, even a negative
         * one, passes them.
         */
        public boolean judge() {
            if (AppTextHelper.isEmpty(mCityList)) {
                AppToastHelper.show("请先选择地区");
                return false;
            }
            // A zero SN or category counts as "no job chosen", since the int fields start at 0.
            if (mJobCategory == 0 || mJobSN == 0) {
                AppToastHelper.show("请完善信息");
                return false;
            }
            if (mPayPerClick == 0) {
                AppToastHelper.show("请设置每次点击的金额");
                return false;
            }
            if (mDailyBudget == 0) {
                AppToastHelper.show("请设置每天预计的金额");
                return false;
            }
            // Example: a budget of 50 with 60 already spent today fails here, while a spent value
            // of -1 skips the test.
            if (mDaySpent != -1 && mDailyBudget < mDaySpent) {
                AppToastHelper.show("今日花费已达预算，请提高预算");
                return false;
            }
            return true;
        }
    }

    /**
     * With first set to true, it resets to the first page and shows full-screen loading; with
     * false, it fetches the page after the last one that came back full.
     */
    public void getRecommendList(final boolean first) {
        if (first) {
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            mPageMutableLiveData.setValue(0);
        }
        Map<String, String> params = new HashMap<>();
        // The stored page counts pages already loaded, so the request asks for the next one: 0
        // becomes page "1".
        params.put("page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params.put("pagecount", "10");
        params.put("Lx", String.valueOf(getType()));
        OkHttpUtils.get().url(UrlHelper.GET_BIDDING_LIST).params(params).build()
                .execute(new AppJsonCallback<AppResponse<BiddingRecommendListResponse>>() {
                    @Override
                    public void onBefore(Request request, int i) {
                        super.onBefore(request, i);
                    }

                    @Override
                    public void onResponse(AppResponse<BiddingRecommendListResponse> response, int i) {
                        if (response.isSuccessCode()) {
                            // Marks the payload so observers know whether to append the page or
                            // replace the list.
                            response.getData().isMore = !first;
                            // A zero count still reports success and publishes the empty payload,
                            // leaving the footer unchanged.
                            if (response.getData().getCount() == 0) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                getRecommendDatasLiveData().setValue(response.getData());
                            } else {
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                // A page of 10 (more than 9 items) means more may follow, so the
                                // counter advances. For example, first load: page 0, request "1",
                                // 10 items, counter becomes 1, next request "2"; a page of 7 items
                                // stops paging with NO_MORE and leaves the counter alone.
                                if (response.getData().getDatas().size() > 9) {
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                    mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                    getRecommendDatasLiveData().setValue(response.getData());
                                } else {
                                    getRecommendDatasLiveData().setValue(response.getData());
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            }
                        } else {
                            // Code 1 is turned into a placeholder payload with isVipError set and
                            // the server message attached, so the screen can show that message
                            // over an empty state.
                            if (response.Code == 1) {
                                BiddingRecommendListResponse biddingRecommendListResponse = new BiddingRecommendListResponse();
                                biddingRecommendListResponse.isVipError = true;
                                biddingRecommendListResponse.errorMsg = response.Message;
                                getRecommendDatasLiveData().setValue(biddingRecommendListResponse);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                // Any other failure code only marks the footer, leaving the main
                                // request state unchanged.
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        // A transport failure sets the full-screen state even when loading a later
                        // page.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Shows full-screen loading before the request, but success sets no SUCCESS state here; only
     * the detail LiveData is updated.
     */
    public void getRecommendDetail(final int competeId) {
        Map<String, String> params = new HashMap<>();
        params.put("device", "1");
        params.put("competeid", String.valueOf(competeId));
        params.put("type", String.valueOf(getType()));
        OkHttpUtils.get().url(UrlHelper.GET_BID_DETAIL).params(params).build()
                .execute(new AppJsonCallback<AppResponse<BidDetailBean>>() {
                    @Override
                    public void onBefore(Request request, int i) {
                        super.onBefore(request, i);
                        getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<BidDetailBean> response, int i) {
                        if (response.isSuccessCode()) {
                            // Stamps the requested id onto the returned bean so later start or
                            // pause calls can use it without a separate lookup.
                            response.getData().mCompeteId = competeId;
                            getRecommendDetailLiveData().setValue(response.getData());
                        } else {
                            getRequestTypeMutableLiveData().setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        getRequestTypeMutableLiveData().setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Loads the selectable promotion cities; unlike the list and detail calls, it sends no
     * promotion type.
     */
    public void getRecommendCity() {
        OkHttpUtils.get().url(UrlHelper.GET_BID_PROMOCITY).build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<LocalBean>>>() {
                    @Override
                    public void onBefore(Request request, int i) {
                        super.onBefore(request, i);
                        getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<LocalBean>> response, int i) {
                        if (response.isSuccessCode()) {
                            getRequestTypeMutableLiveData().setValue(RequestType.TYPE_SUCCESS);
                            // SUCCESS is set before the list is published, so an observer of the
                            // list sees the loading state already cleared.
                            getRecommendLocaleLiveData().setValue(response.getData().getDatas());
                        } else {
                            getRequestTypeMutableLiveData().setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        getRequestTypeMutableLiveData().setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Fetches recharge options for the app channel from AppConfig, using a blocking dialog instead
     * of the full-screen state.
     */
    public void getRechargeList() {
        OkHttpUtils.get()
                .addParams("Action", "GetList")
                .addParams("channel", AppConfig.getAppChannel())
                .url(UrlHelper.GET_RECHARGE).build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<BiddingRechargeBean>>>() {
                    @Override
                    public void onBefore(Request request, int i) {
                        super.onBefore(request, i);
                        getDialogActionMutableLiveData().setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<BiddingRechargeBean>> response, int i) {
                        getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            getRechargeLiveData().setValue(response.getData().getDatas());
                        } else {
                            AppToastHelper.show(response.Message);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                        // Shows the exception's message directly as a toast.
                        AppToastHelper.show(e.getMessage());
                    }
                });
    }

    /**
     * Guards against overlapping job-list requests and is cleared in both the response and error
     * callbacks.
     */
    private boolean isJobLoading = false;

    public void getRecommendJob(boolean isShowLoading) {
        // The dialog is shown before the guard, so a repeated call while a request is in flight
        // still shows it; the in-flight request's callback then dismisses it.
        if (isShowLoading) {
            getDialogActionMutableLiveData().setValue(DialogAction.SHOW);
        }
        if (isJobLoading) {
            return;
        }
        isJobLoading = true;
        Map<String, String> params = new HashMap<>();
        params.put("Lx", String.valueOf(getType()));
        OkHttpUtils.get().url(UrlHelper.GET_BIDDING_JOB_LIST).params(params).build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<BiddingRecommendJobBean>>>() {
                    @Override
                    public void onBefore(Request request, int i) {
                        super.onBefore(request, i);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<BiddingRecommendJobBean>> response, int i) {
                        // A non-success code clears the flag and closes the dialog but publishes
                        // nothing and shows no message.
                        isJobLoading = false;
                        getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            getRecommendJobLiveData().setValue(response.getData().getDatas());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        isJobLoading = false;
                        getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Builds picker entries from mJobList with the job SN as a string id and the job name as the
     * label; a null or empty list gives an empty result, not null.
     */
    public ArrayList<DataInfo> parseJobParams() {
        ArrayList<DataInfo> returnList = new ArrayList<>();
        if (mJobList != null && mJobList.size() > 0) {
            for (int index = 0; index < mJobList.size(); index++) {
                BiddingRecommendJobBean dataBean = mJobList.get(index);
                DataInfo dataInfo = new DataInfo();
                dataInfo.setId(String.valueOf(dataBean.getJobSn()));
                dataInfo.setName(dataBean.getJobName());
                returnList.add(dataInfo);
            }
        }
        return returnList;
    }

    /**
     * Linear scan that returns the first job whose SN matches, or null when none does or the list
     * is empty.
     */
    public BiddingRecommendJobBean getSelectedJob(int mJobSN) {
        for (int index = 0; index < mJobList.size(); index++) {
            BiddingRecommendJobBean recommendJobBean = mJobList.get(index);
            if (recommendJobBean.getJobSn() == mJobSN) {
                return recommendJobBean;
            }
        }
        return null;
    }

    /**
     * Describes the current form job for a picker; with no job chosen, the id is "0" and the name
     * is whatever mJobName holds, possibly null.
     */
    public DataInfo getJobParam() {
        DataInfo dataInfo = new DataInfo();
        if (mRecommendParams != null) {
            dataInfo.setId(String.valueOf(mRecommendParams.mJobSN));
            dataInfo.setName(mRecommendParams.mJobName);
        }
        return dataInfo;
    }

}
