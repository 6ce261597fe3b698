/*
 * Backs the recruit activity screen: it loads the daily task list, claims a task reward and loads
 * the points ranking, all by GET requests to one endpoint selected by the Action parameter. Two
 * LiveData hold the daily list. The first is fed by getRecruitEfficiencyActionData, with the
 * inherited request-state LiveData tracking loading, success and error; the second is fed by
 * getRecruitEfficiencyActionData2, which closes the dialog. changeOpTaskStatus shows the dialog
 * and, on success, calls getRecruitEfficiencyActionData2, so the refreshed list arrives before the
 * dialog is dismissed. Ranking results go to a third LiveData without any state change.
 */
package cn.zennovik.activity.ui.recruitAction.viewModel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.ApiJsonCallback;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.recruitAction.bean.Ranking;
import cn.zennovik.activity.ui.recruitAction.bean.RecruitAction;
import cn.stzp.framework.base.ResultBean;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppToastHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * description ： 招聘活动模块viewModel
 * <p>
 */
public class RecruitActionViewModel extends BaseListViewModel {

    /**
     * Daily task list from the first fetch, written only when the body reports success.
     */
    private MutableLiveData<RecruitAction> mEfficiencyActionMutableLiveData = new MutableLiveData<>();


    public MutableLiveData<RecruitAction> getEfficiencyActionMutableLiveData() {
        return mEfficiencyActionMutableLiveData;
    }

    public MutableLiveData<RecruitAction> getEfficiencyActionMutableLiveData2() {
        return mEfficiencyActionMutableLiveData2;
    }

    /**
     * Daily task list reloaded after a reward claim, or by any other caller of
     * getRecruitEfficiencyActionData2.
     */
    private MutableLiveData<RecruitAction> mEfficiencyActionMutableLiveData2 = new MutableLiveData<>();

    /**
     * Ranking posted by getRankingListData. It keeps its previous value when the request fails or
     * the list is empty.
     */
    private MutableLiveData<Ranking> mRankingMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Ranking> getRankingMutableLiveData() {
        return mRankingMutableLiveData;
    }

    //获取招聘活动任务数据
    public void getRecruitEfficiencyActionData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Action", "GetDailyList");
        OkGo.<ResultBean<RecruitAction>>get(UrlHelper.GET_RECRUIT_EFFICIENCY_ACTION)
                .params(httpParams)
                .execute(new ApiJsonCallback<ResultBean<RecruitAction>>() {
                    // Loading is set at start so the screen can show its loading state before
                    // either outcome.
                    @Override
                    public void onStart(Request<ResultBean<RecruitAction>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Response<ResultBean<RecruitAction>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }

                    @Override
                    public void onSuccess(Response<ResultBean<RecruitAction>> response) {
                        // SUCCESS is set only when isSuccess is true. A server-side failure
                        // ends in the error state, and the task LiveData keeps its earlier value.
                        if (response.body().isSuccess()) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mEfficiencyActionMutableLiveData.setValue(response.body().getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }
                });


    }

    //获取招聘活动任务数据2
    public void getRecruitEfficiencyActionData2() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Action", "GetDailyList");
        // There is no onStart, so this fetch never opens the dialog; it only closes it on every
        // outcome, which ends the dialog opened by changeOpTaskStatus. The tag lets OkGo cancel
        // the request by this view model.
        OkGo.<ResultBean<RecruitAction>>get(UrlHelper.GET_RECRUIT_EFFICIENCY_ACTION)
                .tag(this)
                .params(httpParams)
                .execute(new ApiJsonCallback<ResultBean<RecruitAction>>() {

                    @Override
                    public void onError(Response<ResultBean<RecruitAction>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onSuccess(Response<ResultBean<RecruitAction>> response) {
                        // Both branches dismiss the dialog. The non-success branch also shows the
                        // generic retry toast and keeps the earlier list.
                        if (response.body().isSuccess()) {
                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                            mEfficiencyActionMutableLiveData2.setValue(response.body().getData());
                        } else {
                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                            AppToastHelper.show("未知错误,请稍后重试");
                        }
                    }
                });
    }

    //领取奖励并上传服务器
    public void changeOpTaskStatus(int id) {
        // Marks task id with TaskStatus 4. Unlike the novice view model's version, a failed
        // request here also shows a retry toast, and a non-success body shows the duplicate-claim
        // toast after closing the dialog.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Action", "OpTaskStatus");
        httpParams.put("Id", id);
        httpParams.put("TaskStatus", 4);
        OkGo.<ResultBean<Object>>get(UrlHelper.GET_RECRUIT_EFFICIENCY_ACTION)
                .params(httpParams)
                .execute(new ApiJsonCallback<ResultBean<Object>>() {
                    @Override
                    public void onStart(Request<ResultBean<Object>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Response<ResultBean<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.show("未知错误,请重试");
                    }

                    @Override
                    public void onSuccess(Response<ResultBean<Object>> response) {
                        // The dialog stays open on success; the chained refresh dismisses it when
                        // its own response or error arrives.
                        if (response.body().isSuccess()) {
                            getRecruitEfficiencyActionData2();
                        } else {
                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                            AppToastHelper.show("无法重复领取奖励");
                        }
                    }
                });
    }

    //获取积分排行榜数据
    public void getRankingListData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Action", "Rank");
        OkGo.<ResultBean<Ranking>>get(UrlHelper.GET_RECRUIT_EFFICIENCY_ACTION)
                .params(httpParams)
                .execute(new ApiJsonCallback<ResultBean<Ranking>>() {

                    @Override
                    public void onSuccess(Response<ResultBean<Ranking>> response) {
                        // Only a successful body with a non-empty rank list is posted. Other
                        // results and errors are dropped silently, with no dialog, state or toast.
                        if (response.body().isSuccess() && !response.body().getData().getRankList().isEmpty()) {
                            mRankingMutableLiveData.setValue(response.body().getData());
                        }
                    }
                });

    }
}
