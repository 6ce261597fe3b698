/*
 * Holds the city, category and bid chosen for a search-bidding query, checks them, and fetches the
 * bidding ranking for them from the server. The caller fills the public fields, calls judge to
 * check them, and then calls searchBiddingRanking, which reads the fields at call time. The result
 * is reported through the search-result LiveData and through the footer state inherited from the
 * list view model.
 */
package cn.zennovik.activity.ui.bidding.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.bidding.bean.BiddingSearchRankingBean;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class SearchBiddingViewModel extends BaseListViewModel {
    public String mTypeName;
    public String mType;
    public float mPay;
    public String mCity;

    MutableLiveData<BiddingSearchRankingBean> mSearchResultLiveData = new MutableLiveData<>();

    public MutableLiveData<BiddingSearchRankingBean> getSearchResultLiveData() {
        return mSearchResultLiveData;
    }

    /**
     * Checks city, then type, then bid, and stops at the first failure with a toast, so only one
     * message shows at a time. The bid check compares a float with the double 0.1. A bid of 0.05
     * fails, while 0.1 stored as a float widens to slightly above 0.1 and passes.
     */
    public boolean judge() {
        if (AppTextHelper.isEmpty(mCity)) {
            AppToastHelper.show("推广城市不能为空");
            return false;
        } else if (AppTextHelper.isEmpty(mType)) {
            AppToastHelper.show("推广类别不能为空");
            return false;
        } else if (mPay < 0.1) {
            AppToastHelper.show("出价必须大于0.1元");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Does not call judge itself, so unchecked fields are sent as they stand. mPay is formatted by
     * String.valueOf; for example, 1.5f becomes "1.5". The site code comes from AppConfig at the
     * time of the call.
     */
    public void searchBiddingRanking() {
        Map<String, String> params = new HashMap<>();
        params.put("JCity1", mCity);
        params.put("JType1", mType);
        params.put("Pays", String.valueOf(mPay));
        params.put("SiteCode", AppConfig.getSelectCitySiteCode());
        OkHttpUtils.get()
                .url(UrlHelper.GET_SEARCH_BIDDING_RANKING)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<BiddingSearchRankingBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<BiddingSearchRankingBean> response, int id) {
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mSearchResultLiveData.setValue(response.getData());
                            // A successful search yields a single result with no paging, so the
                            // footer is set to show no more items and hide itself.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                        } else {
                            AppToastHelper.show(response.getMessage());
                            // A server rejection shows the server's message and sets the plain
                            // error footer.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                        // Network failures get their own footer state and a generic network-error
                        // toast, which keeps them apart from server rejections.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                        AppToastHelper.show(App.getContext().getString(R.string.network_error));
                    }
                });
    }
}
