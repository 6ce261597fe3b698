/*
 * Backs the VIP screens with three network flows built on OkHttpUtils. The member-right request
 * publishes a VipInfo. The use-history requests publish a first page or a next page of records,
 * using a page counter shared with the base list view model. Each flow reports its progress
 * through the base class's request-type or foot-type LiveData, and the fragments turn these into
 * loading, empty, error and load-more states. getUseHistory must run before getMoreUseHistory,
 * because getUseHistory sets the page counter that getMoreUseHistory reads.
 */
package cn.zennovik.activity.ui.vip;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.vip.data.VipUseHistoryData;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class VipViewModel extends BaseListViewModel {

    /**
     * Carries only the first page of a history query; observers replace their list with it.
     */
    private MutableLiveData<List<VipUseHistoryData>> mUseHistoryLiveData =
            new MutableLiveData<>();

    /**
     * Carries only later pages; observers append it to what they already show.
     */
    private MutableLiveData<List<VipUseHistoryData>> mMoreUseHistoryLiveData =
            new MutableLiveData<>();

    public MutableLiveData<List<VipUseHistoryData>> getUseHistoryLiveData() {
        return mUseHistoryLiveData;
    }

    public MutableLiveData<List<VipUseHistoryData>> getMoreUseHistoryLiveData() {
        return mMoreUseHistoryLiveData;
    }

    public void getUseHistory(String category) {
        // Resetting the page to 1 before building the request makes a refresh always send page=1,
        // and it gives getMoreUseHistory a starting point.
        mPageMutableLiveData.setValue(1);
        OkHttpUtils.get().url(UrlHelper.GET_VIP_USED_HISTORY)
                .addParams("Category", category)
                .addParams("page", String.valueOf(mPageMutableLiveData.getValue()))
                .addParams("pagecount", "10")
                .build().execute(new AppJsonCallback<AppResponse<ListResponse<VipUseHistoryData>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<ListResponse<VipUseHistoryData>> response, int id) {
                if (response.isSuccessCode()) {
                    // An empty or missing first page sets the request type to EMPTY and does not
                    // publish anything on the history LiveData.
                    if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                        mUseHistoryLiveData.setValue(response.getData().getDatas());
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        // Page size is 10. For example, a first page with 4 records sets the foot
                        // to no-more-and-hidden, while a page with 10 records sets it to SUCCESS
                        // so that loading more stays possible.
                        if (response.getData().getDatas().size() < 10) {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                        } else {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                        }
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    public void getMoreUseHistory(String category) {
        // This requests the stored page plus one, but the counter is only increased after a full
        // page comes back. After page 1, this asks for page 2; after a short page 2, the counter
        // stays at 1.
        OkHttpUtils.get().url(UrlHelper.GET_VIP_USED_HISTORY)
                .addParams("Category", category)
                .addParams("page", String.valueOf(mPageMutableLiveData.getValue() + 1))
                .addParams("pagecount", "10")
                .build().execute(new AppJsonCallback<AppResponse<ListResponse<VipUseHistoryData>>>() {
            @Override
            public void onResponse(AppResponse<ListResponse<VipUseHistoryData>> response, int id) {
                if (response.isSuccessCode()) {
                    List<VipUseHistoryData> list = response.getData().getDatas();
                    // More than 9 records means a full page of 10. For example, 10 records raise
                    // the counter from 1 to 2, publish the list and leave loading more enabled.
                    if (list != null && list.size() > 9) {
                        mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        mMoreUseHistoryLiveData.setValue(list);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        // A short page is still published when it is non-null, so its last records
                        // are shown. The foot then switches to NO_MORE and the page counter is not
                        // increased.
                        if (list != null) {
                            mMoreUseHistoryLiveData.setValue(list);
                        }
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * Holds the latest member-right result; it is set only when the response succeeds and has a
     * non-empty right list.
     */
    public MutableLiveData<VipInfo> mVipInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<VipInfo> getVipInfoLiveData() {
        return mVipInfoLiveData;
    }

    /**
     * Replaces the LiveData object itself. Observers already attached to the previous object stay
     * on it and will not see values set on the new one.
     */
    public void setVipInfoLiveData(MutableLiveData<VipInfo> vipInfoLiveData) {
        mVipInfoLiveData = vipInfoLiveData;
    }

    public void getVipInfo(String type) {
        // The Type parameter is passed through as given; for example, VipUtilsFragment sends 2.
        String url = AppConfig.BASE_URL + "/Ent/ZhiPinMember/GetMemberRight.ashx";
        Map<String, String> params = new HashMap<>();
        params.put("Type", type);
        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<VipInfo>>() {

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
                    public void onResponse(AppResponse<VipInfo> response, int id) {
                        // The dialog is dismissed before the response is checked, so it closes on
                        // success, on an empty result and on an error code alike.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            if (response.getData() != null) {
                                // Only a successful response whose data is non-null and has a
                                // non-empty right list is published. Both a missing body and an
                                // empty list are reported as EMPTY.
                                if (!AppCollectionHelper.isEmpty(response.getData().getRightList())) {
                                    mVipInfoLiveData.setValue(response.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }

                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }
                });
    }
}
