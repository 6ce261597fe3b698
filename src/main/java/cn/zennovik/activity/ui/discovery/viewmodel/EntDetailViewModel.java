/*
 * Loads an enterprise's media, details, video themes and jobs, and publishes each result through
 * its own LiveData. It also drives the inherited page, request-state, footer-state and
 * error-message LiveData that the screen observes. Most loaders wrap a request bean in an RSABean,
 * serialize it to JSON, encrypt it with RSAHelper.rsaEnt and POST it as a single "data" form field
 * via OkGo; getEntDetail and getEntAccountPostJobs use plain GET queries via OkHttpUtils instead.
 * Video paging takes two steps: getEntVideos resets the page to 1 and loads it, then each
 * getMoreEntVideos asks for the next page and advances the counter only when items come back.
 * Every loader writes the same request-state LiveData, so if several run at once it shows
 * whichever callback finished last.
 */
package cn.zennovik.activity.ui.discovery.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.RSABean;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.discovery.bean.EntDetailBean;
import cn.zennovik.activity.ui.discovery.bean.EntJobList;
import cn.zennovik.activity.ui.discovery.bean.EntMediasRequest;
import cn.zennovik.activity.ui.discovery.bean.EntVideoDetail;
import cn.zennovik.activity.ui.discovery.bean.EntVideoDetailRequest;
import cn.zennovik.activity.ui.discovery.bean.EntVideoItem;
import cn.zennovik.activity.ui.discovery.bean.EntVideoTheme;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.ApiListResponse;
import cn.stzp.framework.base.model.ApiResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppNetHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.RSAHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 企业动态详情VM
 */

public class EntDetailViewModel extends BaseListViewModel {

    /**
     * Picture entries as strings. Set only when getEntPics receives a non-empty list.
     */
    private MutableLiveData<ArrayList<String>> mEntPicLiveData;

    /**
     * First page of videos, replaced on each getEntVideos call.
     */
    private MutableLiveData<ArrayList<EntVideoItem>> mEntVideoLiveData;
    /**
     * Holds only the items of the most recent extra page, not the pages before it.
     */
    private MutableLiveData<ArrayList<EntVideoItem>> mMoreEntVideoLiveData;
    MutableLiveData<EntVideoDetail> mEntVideoDetailLiveData;
    MutableLiveData<EntDetailBean> mEntDetailLiveData;
    public MutableLiveData<EntVideoTheme> mEntVideoThemeLiveData;
    public MutableLiveData<EntJobList> mEntJobListLiveData;

    public EntDetailViewModel() {
        mEntPicLiveData = new MutableLiveData<>();
        mEntVideoLiveData = new MutableLiveData<>();
        mMoreEntVideoLiveData = new MutableLiveData<>();
        mEntVideoDetailLiveData = new MutableLiveData<>();
        mEntDetailLiveData = new MutableLiveData<>();
        mEntVideoThemeLiveData = new MutableLiveData<>();
        mEntJobListLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ArrayList<String>> getEntPicLiveData() {
        return mEntPicLiveData;
    }

    public MutableLiveData<ArrayList<EntVideoItem>> getEntVideoLiveData() {
        return mEntVideoLiveData;
    }

    public MutableLiveData<ArrayList<EntVideoItem>> getMoreEntVideoLiveData() {
        return mMoreEntVideoLiveData;
    }

    public void getEntVideos(String entSn) {
        // Resetting to page 1 makes this a fresh load. getMoreEntVideos reads this value later, so
        // this method must run before it.
        mPageMutableLiveData.setValue(1);
        RSABean<EntMediasRequest> rsaBean = new RSABean<>();
        EntMediasRequest data = new EntMediasRequest();
        data.setEntSn(entSn);
        data.SiteCode = AppConfig.getSelectCitySiteCode();
        data.Ip = AppNetHelper.getIPAddress(App.getContext());
        // The page size of 10 is also the threshold in the callback: any page shorter than 10 is
        // taken as the last one.
        data.PageSize = 10;
        data.IsPage = true;
        data.PageIndex = mPageMutableLiveData.getValue();
        rsaBean.setRequestData(data);
        String dataJson = GsonConvert.toJson(rsaBean);
        // If encryption throws, the stack trace is printed and the request is still sent with this
        // initial value as the data field. The same holds for every encrypted request in this
        // class.
        String requestJson = "";
        try {
            requestJson = RSAHelper.rsaEnt(dataJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each outcome sets one request state: LOADING at start, then SUCCESS for a non-empty
        // list, EMPTY for an empty one, ERROR when the server reports failure, and NET_ERROR when
        // the request itself fails.
        OkGo.<ApiListResponse<EntVideoItem>>post(AppConfig.getEntApiUrl("Video/List"))
                .params("data", requestJson)
                .execute(new OkGoJsonCallback<ApiListResponse<EntVideoItem>>() {

                    @Override
                    public void onStart(Request<ApiListResponse<EntVideoItem>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<EntVideoItem> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (!AppCollectionHelper.isEmpty(response.getData())) {
                                mEntVideoLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                // A first page of 7 items sets the footer to NO_MORE at once. A
                                // page of exactly 10 leaves the footer as it was, so another page
                                // may still be requested.
                                if (response.getData().size() < 10) {
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {

                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<EntVideoItem>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Has no onStart override, so no LOADING state is set; the first page stays on screen while
     * the next one loads.
     */
    public void getMoreEntVideos(String entSn) {
        RSABean<EntMediasRequest> rsaBean = new RSABean<>();
        EntMediasRequest data = new EntMediasRequest();
        data.setEntSn(entSn);
        data.SiteCode = AppConfig.getSelectCitySiteCode();
        data.Ip = AppNetHelper.getIPAddress(App.getContext());
        data.PageSize = 10;
        data.IsPage = true;
        // Reads the current page plus one without storing it, so a failed or empty response leaves
        // the counter unchanged. For example, right after getEntVideos the page is 1, so this asks
        // for page 2.
        data.PageIndex = mPageMutableLiveData.getValue() + 1;
        rsaBean.setRequestData(data);
        String dataJson = GsonConvert.toJson(rsaBean);
        String requestJson = "";
        try {
            requestJson = RSAHelper.rsaEnt(dataJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiListResponse<EntVideoItem>>post(AppConfig.getEntApiUrl("Video/List"))
                .params("data", requestJson)
                .execute(new OkGoJsonCallback<ApiListResponse<EntVideoItem>>() {

                    @Override
                    public void onSuccess(ApiListResponse<EntVideoItem> response) {
                        super.onSuccess(response);
                        // When isSuccess is false nothing is posted at all, and the footer keeps
                        // whatever state it had.
                        if (response.isSuccess()) {
                            if (!AppCollectionHelper.isEmpty(response.getData())) {
                                // The counter advances only here, after items actually arrive, so
                                // it always matches the last page shown. With page 1 and a full
                                // page 2 returned, it becomes 2.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreEntVideoLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);

                                if (response.getData().size() < 10) {
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // An empty extra page means the previous page was the last full
                                // one. For example, with 20 items in total and a page size of 10,
                                // the request for page 3 comes back empty.
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<EntVideoItem>> response) {
                        super.onError(response);
                        // A failed extra page changes only the footer. Items already shown and the
                        // main request state stay as they were.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Sends only the enterprise number. Site code, IP and paging fields are left at the bean's
     * defaults.
     */
    public void getEntPics(String entSn) {
        RSABean<EntMediasRequest> rsaBean = new RSABean<>();
        EntMediasRequest data = new EntMediasRequest();
        data.setEntSn(entSn);
        rsaBean.setRequestData(data);
        String dataJson = GsonConvert.toJson(rsaBean);
        String requestJson = "";
        try {
            requestJson = RSAHelper.rsaEnt(dataJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiListResponse<String>>post(AppConfig.getEntApiUrl("Ent/EntPic"))
                .params("data", requestJson)
                .execute(new OkGoJsonCallback<ApiListResponse<String>>() {

                    @Override
                    public void onStart(Request<ApiListResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<String> response) {
                        super.onSuccess(response);
                        // Uses the same mapping as the first video page: a non-empty list is
                        // SUCCESS, an empty one is EMPTY, and a server failure is ERROR. There is
                        // no paging, so the footer is never touched.
                        if (response.isSuccess()) {
                            if (!AppCollectionHelper.isEmpty(response.getData())) {
                                mEntPicLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<String>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<EntVideoDetail> getEntVideoDetailLiveData() {
        return mEntVideoDetailLiveData;
    }

    /**
     * Loads one video's details by its ID through the same encrypt-and-POST path.
     */
    public void getVideoDetail(String id) {
        RSABean<EntVideoDetailRequest> rsaBean = new RSABean<>();
        EntVideoDetailRequest data = new EntVideoDetailRequest();
        data.setID(id);
        rsaBean.setRequestData(data);
        String dataJson = GsonConvert.toJson(rsaBean);
        String requestJson = "";
        try {
            requestJson = RSAHelper.rsaEnt(dataJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiResponse<EntVideoDetail>>post(AppConfig.getEntApiUrl("Video/Info"))
                .params("data", requestJson)
                .execute(new OkGoJsonCallback<ApiResponse<EntVideoDetail>>() {

                    @Override
                    public void onStart(Request<ApiResponse<EntVideoDetail>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<EntVideoDetail> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            // SUCCESS is set before the null check. A successful response with no
                            // data therefore reports success while the detail LiveData keeps its
                            // previous value.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            if (response.getData() != null)
                                mEntVideoDetailLiveData.setValue(response.getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<EntVideoDetail>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<EntDetailBean> getEntDetailLiveData() {
        return mEntDetailLiveData;
    }

    /**
     * Sends a plain GET with the enterprise number as the entsn query parameter, without
     * encryption, and parses the reply as an AppResponse.
     */
    public void getEntDetail(String entSn) {
        OkHttpUtils.get().url(UrlHelper.GETENTDETAIL).addParams("entsn", entSn).build()
                .execute(new AppJsonCallback<AppResponse<EntDetailBean>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<EntDetailBean> response, int id) {
                        if (response.isSuccessCode()) {
                            // The data is posted as returned, without a null check, whenever the
                            // success code is set.
                            mEntDetailLiveData.setValue(response.getData());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            // The message is posted before the ERROR state, so an observer
                            // reacting to ERROR can already read it.
                            mErrorMessageLiveData.setValue(response.getMessage());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        // Of the loaders in this class, only this one also shows a toast on
                        // network failure; the others just set NET_ERROR.
                        AppToastHelper.show(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    public MutableLiveData<EntVideoTheme> getEntVideoThemeLiveData() {
        return mEntVideoThemeLiveData;
    }

    /**
     * Takes no enterprise number; the request carries only the selected site code and the device
     * IP.
     */
    public void getEntVideoTheme() {
        RSABean<EntMediasRequest> rsaBean = new RSABean<>();
        EntMediasRequest data = new EntMediasRequest();
        data.SiteCode = AppConfig.getSelectCitySiteCode();
        data.Ip = AppNetHelper.getIPAddress(App.getContext());
        rsaBean.setRequestData(data);
        String dataJson = GsonConvert.toJson(rsaBean);
        String requestJson = "";
        try {
            requestJson = RSAHelper.rsaEnt(dataJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiResponse<EntVideoTheme>>post(AppConfig.getEntApiUrl("Video/GetExplore"))
                .params("data", requestJson)
                .execute(new OkGoJsonCallback<ApiResponse<EntVideoTheme>>() {

                    @Override
                    public void onStart(Request<ApiResponse<EntVideoTheme>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<EntVideoTheme> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            // Unlike getVideoDetail, a successful response with null data counts
                            // as ERROR here.
                            if (response.getData() != null) {
                                mEntVideoThemeLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<EntVideoTheme>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<EntJobList> getEntJobListLiveData() {
        return mEntJobListLiveData;
    }

    /**
     * Loads the jobs posted under one enterprise account, passing the enterprise number and
     * account id as GET query parameters.
     */
    public void getEntAccountPostJobs(String entsn, String entAccountid) {
        Map<String, String> params = new HashMap<>();
        params.put("entsn", entsn);
        params.put("EntAccountId", entAccountid);
        OkHttpUtils.get().url(UrlHelper.GETENTJOBLIST).params(params).build()
                .execute(new AppJsonCallback<AppResponse<EntJobList>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<EntJobList> response, int id) {
                        // SUCCESS is set for every parsed response, before the code check. A
                        // failure code therefore ends in SUCCESS with the job list left as it was.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        if (response.isSuccessCode()) {
                            mEntJobListLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This handler skips super.onError, which every other AppJsonCallback
                        // error handler in these files calls.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }
}
