/*
 * Loads the weekly recruitment efficiency report and its behavior analysis from the statistics
 * endpoint into two LiveData. getRecruitEfficiencyData sets no cache mode and toasts when the
 * request fails. getSuggestData reads OkGo's cache first and only calls the network when no cached
 * entry exists.
 */
package cn.zennovik.activity.ui.recruitAction.viewModel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.ApiJsonCallback;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.recruitAction.bean.BehaviorAnalysis;
import cn.zennovik.activity.ui.recruitAction.bean.RecruitEfficiency;
import cn.stzp.framework.base.ResultBean;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppToastHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * description ： 每周招聘效能周报viewModel
 * <p>
 */
public class RecruitEfficiencyWeekReportViewModel extends BaseViewModel {

    /**
     * Posted by getRecruitEfficiencyData whatever isSuccess says, so observers may receive the
     * data of a body that reported failure.
     */
    private MutableLiveData<RecruitEfficiency> mRecruitEfficiencyMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<RecruitEfficiency> getRecruitEfficiencyMutableLiveData() {
        return mRecruitEfficiencyMutableLiveData;
    }

    /**
     * Posted from cache or network, but only when the body reports success.
     */
    private MutableLiveData<BehaviorAnalysis> mBehaviorAnalysisMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<BehaviorAnalysis> getBehaviorAnalysisMutableLiveData() {
        return mBehaviorAnalysisMutableLiveData;
    }

    //获取招聘效能数据
    public void getRecruitEfficiencyData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Action", "Stat");
        // Sends the Stat action. A failed request shows the check-network toast without touching
        // the LiveData.
        OkGo.<ResultBean<RecruitEfficiency>>get(UrlHelper.GET_STATISTICS)
                .params(httpParams)
                .execute(new ApiJsonCallback<ResultBean<RecruitEfficiency>>() {
                    @Override
                    public void onError(Response<ResultBean<RecruitEfficiency>> response) {
                        super.onError(response);
                        AppToastHelper.show("请求失败,请检查网络");
                    }

                    @Override
                    public void onSuccess(Response<ResultBean<RecruitEfficiency>> response) {
                        if (response.body().isSuccess()) {
                            mRecruitEfficiencyMutableLiveData.setValue(response.body().getData());
                        } else {
                            mRecruitEfficiencyMutableLiveData.setValue(response.body().getData());
                        }

                    }

                });

    }

    //获取行为分析数据,没有缓存时才请求网络
    public void getSuggestData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Action", "Suggest");
        OkGo.<ResultBean<BehaviorAnalysis>>get(UrlHelper.GET_STATISTICS)
                .cacheTime(36000L)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .params(httpParams)
                .execute(new ApiJsonCallback<ResultBean<BehaviorAnalysis>>() {
                    @Override
                    public void onCacheSuccess(Response<ResultBean<BehaviorAnalysis>> response) {
                        super.onCacheSuccess(response);
                        if (response.body().isSuccess()) {
                            mBehaviorAnalysisMutableLiveData.setValue(response.body().getData());
                        }
                    }

                    @Override
                    public void onSuccess(Response<ResultBean<BehaviorAnalysis>> response) {
                        // A non-success network body is ignored, leaving any earlier analysis in
                        // place.
                        if (response.body().isSuccess()) {
                            mBehaviorAnalysisMutableLiveData.setValue(response.body().getData());
                        }

                    }

                });

    }


}
