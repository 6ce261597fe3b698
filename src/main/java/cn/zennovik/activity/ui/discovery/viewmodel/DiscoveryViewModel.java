/*
 * Loads two pieces of discovery-screen data over HTTP GET and publishes each through its own
 * LiveData. getDiscovers and getPolymerization send the same four query parameters to different
 * endpoints: the account token, a fixed device value, the selected city's site code and the app
 * version. Results arrive asynchronously in the callbacks, which write into the matching LiveData.
 * The two calls share no state and may run in any order.
 */
package cn.zennovik.activity.ui.discovery.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.discovery.bean.Discovery;
import cn.zennovik.activity.ui.discovery.bean.Polymerization;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 发现VM
 */

public class DiscoveryViewModel extends BaseListViewModel {
    /**
     * Stays unset until the first getDiscovers response is parsed, so observers get no callback
     * before then.
     */
    private MutableLiveData<ArrayList<Discovery>> mDiscoverysLiveData;

    public DiscoveryViewModel() {
        mDiscoverysLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ArrayList<Discovery>> getDiscoverysLiveData() {
        return mDiscoverysLiveData;
    }

    /**
     * Posts the parsed data without checking the response's success code. On a network or parse
     * error this LiveData is left unchanged, so observers only ever see responses that arrived.
     */
    public void getDiscovers() {
        HashMap params = new HashMap<>();
        params.put("token", AppAccountHelper.getAccount().getToken());
        params.put("Device", "1");
        params.put("gsitecode", AppConfig.getSelectCitySiteCode());
        params.put("v", AppConfig.VERSION_CODE);
        OkHttpUtils.get().params(params)
                .url(UrlHelper.GET_DISCOVERYS).build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<Discovery>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<Discovery>> response, int id) {
                        mDiscoverysLiveData.setValue(response.getData());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    public MutableLiveData<Polymerization> getPolymerizationState() {
        return mPolymerizationState;
    }

    /**
     * Public as well as exposed through the getter above. getPolymerization writes null here
     * whenever it has nothing valid to show.
     */
    public MutableLiveData<Polymerization> mPolymerizationState = new MutableLiveData<>();

    public void getPolymerization() {
        HashMap params = new HashMap<>();
        params.put("token", AppAccountHelper.getAccount().getToken());
        params.put("Device", "1");
        params.put("gsitecode", AppConfig.getSelectCitySiteCode());
        params.put("v", AppConfig.VERSION_CODE);
        OkHttpUtils.get().params(params).url(UrlHelper.GET_POLYMERIZATION).build()
                .execute(new AppJsonCallback<AppResponse<Polymerization>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<Polymerization> response, int id) {
                        // Both checks must pass. A success code with null data, or data with a
                        // failure code, each post null, so observers receive a value in every case
                        // and must treat null as nothing to show.
                        if (response.getData() != null && response.isSuccessCode()) {
                            mPolymerizationState.setValue(response.getData());
                        } else
                            mPolymerizationState.setValue(null);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Posting null on a failed request as well means an observer of this
                        // LiveData is notified in every outcome, including network errors.
                        mPolymerizationState.setValue(null);
                    }
                });
    }

}
