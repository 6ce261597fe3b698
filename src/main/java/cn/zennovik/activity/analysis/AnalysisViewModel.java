/*
 * Fetches the tags for the given job category ids with a form POST and publishes them through
 * mResumeTagLiveData. The inherited request-state LiveData tracks the loading, empty, success and
 * network-error states for the list screen.
 */
package cn.zennovik.activity.analysis;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class AnalysisViewModel extends BaseListViewModel {

    /**
     * Holds the latest tag list. An empty reply stores an empty list rather than null, so
     * observers can iterate it without a null check.
     */
    public MutableLiveData<ArrayList<AnalysisTag>> mResumeTagLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<AnalysisTag>> getResumeTagLiveData() {
        return mResumeTagLiveData;
    }

    public void getResumeTag(String categoryIds) {
        Map<String, String> map = new HashMap<>();
        map.put("CategoryIds",categoryIds);
        OkHttpUtils.post().url(AppConfig.BASE_URL + "/api/GetJobCategoryTagsByIds.ashx")
                .params(map)
                .build().execute(new AppJsonCallback<AppResponse<ArrayList<AnalysisTag>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Set before the request goes out, so the screen shows its loading state first.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<ArrayList<AnalysisTag>> response, int id) {
                // Data and state are published only for a success code, and the list is set before
                // the state so observers of the state find the data already in place.
                if (response.isSuccessCode()) {
                    if (AppCollectionHelper.isEmpty(response.getData())) {
                        mResumeTagLiveData.setValue(new ArrayList<>());
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    } else {
                        mResumeTagLiveData.setValue(response.getData());
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    }
                    // The whole list arrives in one response, so the footer is set to hide the
                    // load-more view on both the empty and the filled path.
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }
}
