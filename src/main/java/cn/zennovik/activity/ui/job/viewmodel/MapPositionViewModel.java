/*
 * Backs a map location picker and a list of saved company addresses. searchByCity publishes a city
 * geocoding result. searchKeyWord and searchNearBy send the same nearby place search around a
 * point and turn each usable place into a TIMLocation; they differ only in which LiveData receives
 * the list. getAddressList loads saved addresses from the address endpoint, where addAddress and
 * deleteAddress also post their edits. After a successful edit, addAddress signals through mAction
 * while deleteAddress reloads the list itself. No failure path here sets any LiveData; only the
 * two edits show the server message as a toast when the response code fails.
 */
package cn.zennovik.activity.ui.job.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.analysis.AnalysisTag;
import cn.zennovik.activity.ui.job.activity.TianDiTuCity;
import cn.zennovik.activity.ui.job.bean.Address;
import cn.zennovik.activity.ui.tim.data.TIMLocation;
import cn.zennovik.activity.ui.tim.data.TXMapPoi;
import cn.stzp.framework.base.LiveData;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.ApiListResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class MapPositionViewModel extends BaseListViewModel {
    private MutableLiveData<List<TIMLocation>> mNearByPoiListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<TIMLocation>> mKeywordPoiListLiveData = new MutableLiveData<>();

    /**
     * Public and also returned by getLatLngLiveData; only a successful searchByCity writes it.
     */
    public MutableLiveData<TianDiTuCity> mLatLngLiveData = new MutableLiveData<>();

    /**
     * Uses the framework LiveData type. It is filled by getAddressList, including the reload that
     * follows a successful deleteAddress.
     */
    public LiveData<ArrayList<Address>> mAddressLiveData = new LiveData<>();

    /**
     * Only a successful addAddress writes this, always with true, so observers see it only as a
     * success signal.
     */
    public MutableLiveData<Boolean> mAction = new MutableLiveData<>();

    public MutableLiveData<List<TIMLocation>> getNearByPoiListLiveData() {
        return mNearByPoiListLiveData;
    }

    public MutableLiveData<List<TIMLocation>> getKeywordPoiListLiveData() {
        return mKeywordPoiListLiveData;
    }

    public MutableLiveData<TianDiTuCity> getLatLngLiveData() {
        return mLatLngLiveData;
    }

    /**
     * The city string sits under keyWord in a small JSON object, and the whole object is
     * URL-encoded as the ds value. A failed code or a network error leaves mLatLngLiveData
     * unchanged.
     */
    public void searchByCity(String cityStr) {
        OkHttpUtils.get()
                .url(AppConfig.TIANDITU_URL + "/geocoder?ds=" + Uri.encode("{\"keyWord\":" + cityStr + "}") + "&tk=YOUR_TIANDITU_KEY")
                .build()
                .execute(new AppJsonCallback<AppResponse<TianDiTuCity>>() {
                    @Override
                    public void onResponse(AppResponse<TianDiTuCity> response, int id) {
                        if (response.isSuccessCode()) {
                            mLatLngLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * 前端直接调用腾讯地图API,关键字搜索地址
     */
    public void searchKeyWord(String keyWord, final double lat, final double lng) {

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(AppConfig.TENCENT_MAP_URL + "/ws/place/v1/search?key=YOUR_TENCENT_MAP_KEY&boundary=nearby("+lat + "," + lng + ",1000,1)");
        // A null or empty keyword leaves the keyword parameter out, so the request searches around
        // the point alone.
        if (AppTextHelper.isNoEmpty(keyWord)){
            getBuilder.addParams("keyword",keyWord);
        }
        getBuilder.build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<TXMapPoi>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);

                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<TXMapPoi>> response, int id) {

                        if (response.isSuccessCode()) {
                            final ArrayList<TXMapPoi> txMapPois = response.getData();

                            List<TIMLocation> retList = new ArrayList<>();
                            // A null or empty result publishes an empty list, so observers do not
                            // keep the previous list. A non-empty result whose entries are all
                            // filtered out publishes an empty list.
                            if (!AppCollectionHelper.isEmpty(txMapPois)) {
                                for (int i = 0; i < txMapPois.size(); i++) {
                                    TXMapPoi txMapPoi = txMapPois.get(i);
                                    // A place needs both a location and a non-empty address, since
                                    // these supply the coordinates and address text. For example,
                                    // three results where one lacks a location give two entries.
                                    if (txMapPoi.location != null && !AppTextHelper.isEmpty(txMapPoi.address)) {
                                        TIMLocation timLocation = new TIMLocation();
                                        timLocation.setAddress(txMapPoi.address);
                                        timLocation.setLat(txMapPoi.location.lat);
                                        timLocation.setLng(txMapPoi.location.lng);
                                        // The city comes from ad_info and the name from title, so
                                        // each entry carries its place name and full address
                                        // separately.
                                        timLocation.setCity(txMapPoi.ad_info.city);
                                        timLocation.setName(txMapPoi.title);
                                        retList.add(timLocation);
                                    }

                                }
                            }
                            // Reached only on a success code; a failed code or a network error
                            // leaves the previous keyword list in place.
                            mKeywordPoiListLiveData.setValue(retList);

                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }


    /**
     * 前端直接调用腾讯地图API,地图选址，加载周边的位置
     */
    public void searchNearBy(String keyWord, final double lat, final double lng) {

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(AppConfig.TENCENT_MAP_URL + "/ws/place/v1/search?key=YOUR_TENCENT_MAP_KEY&boundary=nearby("+lat + "," + lng + ",1000,1)");
        if (AppTextHelper.isNoEmpty(keyWord)){
            getBuilder.addParams("keyword",keyWord);
        }
        getBuilder.build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<TXMapPoi>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);

                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<TXMapPoi>> response, int id) {

                        if (response.isSuccessCode()) {
                            final ArrayList<TXMapPoi> txMapPois = response.getData();

                            List<TIMLocation> retList = new ArrayList<>();
                            if (!AppCollectionHelper.isEmpty(txMapPois)) {
                                for (int i = 0; i < txMapPois.size(); i++) {
                                    TXMapPoi txMapPoi = txMapPois.get(i);
                                    if (txMapPoi.location != null && !AppTextHelper.isEmpty(txMapPoi.address)) {
                                        TIMLocation timLocation = new TIMLocation();
                                        timLocation.setAddress(txMapPoi.address);
                                        timLocation.setLat(txMapPoi.location.lat);
                                        timLocation.setLng(txMapPoi.location.lng);
                                        timLocation.setCity(txMapPoi.ad_info.city);
                                        timLocation.setName(txMapPoi.title);
                                        retList.add(timLocation);
                                    }

                                }
                            }
                            // A failed code skips this, so the previous nearby list stays
                            // published.
                            mNearByPoiListLiveData.setValue(retList);

                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    public LiveData<ArrayList<Address>> getAddressLiveData() {
        return mAddressLiveData;
    }

    /**
     * Reads with action getaddress. The response wraps the list in an ApiListResponse, so the
     * inner getData call returns the address list that is published.
     */
    public void getAddressList() {

        Map<String, String> params = new HashMap<>();
        params.put("action", "getaddress");

        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Ent/AddressManage.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ApiListResponse<Address>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ApiListResponse<Address>> response, int id) {
                        if (response.isSuccessCode()) {
                            // Only a success code reaches this; on a failed code or network error
                            // the list keeps its old value.
                            mAddressLiveData.setValue(response.getData().getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                });
    }

    public MutableLiveData<Boolean> getAction() {
        return mAction;
    }

    /**
     * Posts an edit with a fixed AddressId of 0, plus the city code, address and sub-detail. Any
     * exception thrown while reading the address or building the request is caught, and the method
     * then returns with no request, toast or signal.
     */
    public void addAddress(Address address) {

        try{

            Map<String, String> params = new HashMap<>();
            params.put("action", "edit");
            params.put("AddressId", "0");
            params.put("WorkCityCode", address.getAddressCode());
            params.put("Address", address.getAddress());
            params.put("SubDetail", address.getSubDetail());
            OkHttpUtils.post()
                    .url(AppConfig.BASE_URL + "/Ent/AddressManage.ashx")
                    .params(params)
                    .build()
                    .execute(new AppJsonCallback<AppResponse<ArrayList<AnalysisTag>>>() {
                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                        }

                        @Override
                        public void onResponse(AppResponse response, int id) {
                            if (response.isSuccessCode()) {
                                AppToastHelper.success("新增地址成功");
                                // Only success sets mAction; unlike deleteAddress, this does not
                                // reload the address list.
                                mAction.setValue(true);
                            } else {
                                AppToastHelper.error(response.getMessage());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }
                    });
        }catch (Exception e){

        }



    }

    /**
     * Sends action del with the id under the lowercase key id. On success it calls getAddressList,
     * so observers of mAddressLiveData get the refreshed list only after that second request
     * completes.
     */
    public void deleteAddress(String id) {

        Map<String, String> params = new HashMap<>();
        params.put("action", "del");
        params.put("id", id);
        OkHttpUtils.post()
                .url(AppConfig.BASE_URL + "/Ent/AddressManage.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<AnalysisTag>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse response, int id) {

                        if (response.isSuccessCode()) {
                            AppToastHelper.success("删除地址成功");
                            // The reload runs only after the delete succeeds; a failed code shows
                            // the server message and keeps the current list.
                            getAddressList();
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }
}
