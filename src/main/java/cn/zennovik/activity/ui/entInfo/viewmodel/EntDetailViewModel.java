/*
 * Three independent requests publish to three LiveData fields for the company page. Only
 * getEntDetail drives the shared request-type state (loading, success, error, network error) and
 * the error message. The live-room and job requests never touch that state, so a failure in them
 * cannot put the page into an error state.
 */
package cn.zennovik.activity.ui.entInfo.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.discovery.bean.EntJobList;
import cn.zennovik.activity.ui.entInfo.bean.EntDetailBean;
import cn.zennovik.activity.ui.entInfo.bean.TIMLiveItem;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The public company page (EntDetailActivity): the company's details (GETENTDETAIL), its live
 * rooms (the live server's list, filtered by company) and its jobs grouped by department
 * (GETENTJOBLIST). The details drive the page state; the other two only fill their sections.
 */
public class EntDetailViewModel extends BaseListViewModel {

    /**
     * Set only on a successful detail response with non-null data.
     */
    private MutableLiveData<EntDetailBean> mEntDetailDataLiveData = new MutableLiveData<>();
    /**
     * Always receives a list, possibly empty, whether the request succeeds or fails.
     */
    private MutableLiveData<List<TIMLiveItem>> mEntLiveData = new MutableLiveData<>();
    /**
     * Holds the last successful job list. Failed responses leave its previous value in place.
     */
    private MutableLiveData<EntJobList> mEntJobListLiveData = new MutableLiveData<>();

    public MutableLiveData<EntDetailBean> getEntDetailDataLiveData() {
        return mEntDetailDataLiveData;
    }

    public MutableLiveData<List<TIMLiveItem>> getEntLiveData() {
        return mEntLiveData;
    }

    public MutableLiveData<EntJobList> getEntJobListLiveData() {
        return mEntJobListLiveData;
    }

    public void getEntDetail(String entSn) {
        OkHttpUtils.get().url(UrlHelper.GETENTDETAIL).addParams("entsn", entSn).build()
                .execute(new AppJsonCallback<AppResponse<EntDetailBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Loading is published before the request goes out, so the page can show a
                        // spinner until one of the outcomes below replaces it.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<EntDetailBean> response, int id) {
                        // A success code alone is not enough: null data is treated as an error,
                        // and the server's message is shown.
                        if (response.isSuccessCode() && response.getData() != null) {
                            mEntDetailDataLiveData.setValue(response.getData());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mErrorMessageLiveData.setValue(response.getMessage());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A transport failure is reported separately from a server-side error
                        // (TYPE_NET_ERROR rather than TYPE_ERROR) and also shows a toast.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        AppToastHelper.show(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /** The company's live rooms; any failure publishes an empty list (the page then hides the section). */
    public void getEntLiveList(String entSn) {
        Map<String, String> params = new HashMap<>();
        params.put("entSn", entSn);
        // Only the first page of ten is requested; there is no paging beyond it.
        params.put("PageIndex", "1");
        params.put("PageSize", "10");
        OkHttpUtils.get().url(TIMApi.GET_LIVE_LIST).params(params).build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<TIMLiveItem>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<TIMLiveItem>> response, int id) {
                        // Unsuccessful or empty responses become an empty list, so observers
                        // always get a value to hide or fill the section.
                        mEntLiveData.setValue(response.isSuccessCode() && response.getData() != null
                                ? response.getData() : new ArrayList<TIMLiveItem>());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mEntLiveData.setValue(new ArrayList<TIMLiveItem>());
                    }
                });
    }

    /** The jobs of the company (entAccountId "" = all its accounts) with the department names to group them. */
    public void getEntAccountPostJobs(String entSn, String entAccountId) {
        Map<String, String> params = new HashMap<>();
        params.put("entsn", entSn);
        params.put("EntAccountId", entAccountId);
        OkHttpUtils.get().url(UrlHelper.GETENTJOBLIST).params(params).build()
                .execute(new AppJsonCallback<AppResponse<EntJobList>>() {
                    @Override
                    public void onResponse(AppResponse<EntJobList> response, int id) {
                        // Unsuccessful or empty responses publish nothing; since onError is not
                        // overridden here either, a failed request leaves the job section
                        // unchanged.
                        if (response.isSuccessCode() && response.getData() != null) {
                            mEntJobListLiveData.setValue(response.getData());
                        }
                    }
                });
    }
}
