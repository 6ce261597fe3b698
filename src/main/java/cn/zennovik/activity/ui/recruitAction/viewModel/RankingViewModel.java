/*
 * Loads the points ranking for a list screen, moving the inherited request-state LiveData through
 * loading, success, empty and error while posting the Ranking to its own LiveData. A caller calls
 * getRankingListData and observes both LiveData; the ranking is posted only together with the
 * success state.
 */
package cn.zennovik.activity.ui.recruitAction.viewModel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.ApiJsonCallback;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.recruitAction.bean.Ranking;
import cn.stzp.framework.base.ResultBean;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * description ： 积分排行榜viewModel
 * <p>
 */
public class RankingViewModel extends BaseListViewModel {


    public MutableLiveData<Ranking> getRankingMutableLiveData() {
        return mRankingMutableLiveData;
    }

    private MutableLiveData<Ranking> mRankingMutableLiveData = new MutableLiveData<>();


    /**
     * Sends the Rank action to the recruit-efficiency endpoint. onStart moves the state to loading
     * before any response arrives.
     */
    public void getRankingListData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Action", "Rank");
        OkGo.<ResultBean<Ranking>>get(UrlHelper.GET_RECRUIT_EFFICIENCY_ACTION)
                .params(httpParams)
                .execute(new ApiJsonCallback<ResultBean<Ranking>>() {
                    @Override
                    public void onStart(Request<ResultBean<Ranking>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(Response<ResultBean<Ranking>> response) {
                        // A non-empty rank list sets success, then posts the data. An empty list
                        // and a non-success body both end as empty rather than error, and leave
                        // the earlier Ranking in place. Error is set only from onError.
                        if (response.body().isSuccess()) {
                            if (!response.body().getData().getRankList().isEmpty()) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mRankingMutableLiveData.setValue(response.body().getData());
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        }
                    }

                    @Override
                    public void onError(Response<ResultBean<Ranking>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }
                });

    }
}
