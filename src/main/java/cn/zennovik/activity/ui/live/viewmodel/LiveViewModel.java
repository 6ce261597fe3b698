/*
 * Wraps the live-streaming server calls as MutableLiveData results that screens observe. Each
 * public action sends one request through one of two HTTP clients: OkHttpUtils with
 * AppJsonCallback (onBefore, onResponse, onError) or OkGo with OkGoJsonCallback or ApiJsonCallback
 * (onStart, onSuccess, onError). Every callback publishes its payload and also drives state fields
 * inherited from BaseListViewModel: the page counter, the whole-page request state, the
 * list-footer state, and a show/dismiss signal for a progress dialog. Each "more" call reads the
 * page counter that the matching first-page call resets to 1, so the first-page call must run
 * before it. Several requests write the same LiveData, so whichever response arrives last decides
 * what observers see.
 */
package cn.zennovik.activity.ui.live.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.ApiJsonCallback;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.RechargeBean;
import cn.zennovik.activity.ui.live.data.LiveCoverItemData;
import cn.zennovik.activity.ui.live.data.LiveCreateLiveRequest;
import cn.zennovik.activity.ui.live.data.LiveEmpAudienceData;
import cn.zennovik.activity.ui.live.data.LiveJobData;
import cn.zennovik.activity.ui.live.data.LiveListItemData;
import cn.zennovik.activity.ui.live.data.LiveProductItemData;
import cn.zennovik.activity.ui.live.data.TIMLiveRoomDetail;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.ui.tim.data.TIMLiveRoomChatMsg;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.ApiResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one MutableLiveData per kind of result. Each getter returns that same mutable instance
 * rather than a read-only LiveData, so observers can also write to it.
 */
public class LiveViewModel extends BaseListViewModel {

    /**
     * First page of the live list, written only by getLiveList; later pages go to
     * mMoreLiveListLiveData instead.
     */
    private MutableLiveData<List<LiveListItemData>> mLiveListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<LiveListItemData>> getLiveListLiveData() {
        return mLiveListLiveData;
    }


    /**
     * Zero-pads a clock component to two digits for the time labels: 5 becomes "05" and 12 stays
     * "12". Values from 0 to 9 get a leading zero and larger values are printed unchanged.
     */
    public static String getFull0(int hour) {
        if (hour > 9) {
            return String.valueOf(hour);
        } else {
            return "0" + hour;
        }
    }

    /**
     * 时、分数据
     */
    public ArrayList<DataInfo> getHourMinDataList(Calendar calendar) {
        //如果是倒计时大于3天，小于3天则显示当天剩余时间段
        int hour = calendar.get(Calendar.HOUR_OF_DAY);//时
        // Only the hour and minute of the chosen time matter here; the date part enters only
        // through the countdown below.
        int min = calendar.get(Calendar.MINUTE);//分
        // Each slot is a DataInfo whose two arguments both hold the same label, such as "15：30",
        // written with a full-width colon.
        ArrayList<DataInfo> list = new ArrayList<>();
        // Milliseconds from now until the chosen time. A chosen time in the past gives a negative
        // value, which also takes the restricted branch below.
        long countDown = calendar.getTimeInMillis() - System.currentTimeMillis();
        // 259200000 ms is 3 × 24 × 3600 × 1000, which is three days. Under that, only slots later
        // than the chosen hour and minute are offered; at three days or more, the whole day is
        // offered.
        if (countDown < 259200000) { //倒计时小于3天

            // Walks the 24 hours and emits up to two slots per hour, ":00" and ":30". For a chosen
            // time of 14:20 this gives 14：30, then 15：00 through 23：30, which is 19 entries. For
            // 14:45 it starts at 15：00 and gives 18 entries.
            for (int i = 0; i < 24; i++) {
                // Hours after the chosen hour get both slots; hours before it get none.
                if (i > hour) {
                    String hourStr = getFull0(i) + "：00";
                    String minStr = getFull0(i) + "：30";
                    list.add(new DataInfo(hourStr, hourStr));
                    list.add(new DataInfo(minStr, minStr));
                } else if (i == hour) {  //相等
                    // Within the chosen hour, the ":00" slot is always dropped. The ":30" slot is
                    // kept only while the minute is below 30, so a chosen time of exactly 14:30
                    // yields nothing for hour 14.
                    if (min < 30) {
                        //所选时间的分低于30分时只保留半点
                        String minStr = getFull0(i) + "：30";
                        list.add(new DataInfo(minStr, minStr));
                    }
                }
            }
        } else {
            // Three days or more ahead: all 48 half-hour slots, from 00：00 to 23：30.
            for (int i = 0; i < 24; i++) {
                String hourStr = getFull0(i) + "：00";
                String minStr = getFull0(i) + "：30";
                list.add(new DataInfo(hourStr, hourStr));
                list.add(new DataInfo(minStr, minStr));
            }
        }
        return list;
    }


    /**
     * Receives each additional page of the live list. Observers are expected to append it to what
     * mLiveListLiveData delivered.
     */
    private MutableLiveData<List<LiveListItemData>> mMoreLiveListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<LiveListItemData>> getMoreLiveListLiveData() {
        return mMoreLiveListLiveData;
    }

    /**
     * Loads page 1 of the live list with a fixed page size of 10. The page-size rule in onResponse
     * depends on that number of 10.
     */
    public void getLiveList() {
        // Resets the shared page counter, so a later getMoreLiveList asks for page 2. That reset
        // is also what gives the counter a value before getMoreLiveList reads it.
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        params.put("PageIndex", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("PageSize", "10");
        ((GetBuilder) OkHttpUtils.get().url(TIMApi.GET_LIVE_LIST)).params(params).build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<LiveListItemData>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<LiveListItemData>> appResponse, int i) {
                        if (appResponse.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(appResponse.getData())) {
                                // A full page has more than 9 items, which means 10 here, so more
                                // pages may follow and the footer is left alone. A shorter page is
                                // the last one, so the footer switches to no-more.
                                if (appResponse.getData().size() > 9) {
                                    mLiveListLiveData.setValue(appResponse.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mLiveListLiveData.setValue(appResponse.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // Success with a null or empty list is reported as the empty
                                // state, and the list LiveData keeps its previous value.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            // A server-side failure code and a transport error in onError both end
                            // in the same error state.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }
                });
    }

    /**
     * Requests the page after the stored counter. It needs the counter already set, which
     * getLiveList does; unboxing a null counter for the "+ 1" would throw a NullPointerException.
     */
    public void getMoreLiveList() {
        Map<String, String> params = new HashMap<>();
        params.put("PageSize", "10");
        // The request asks for counter + 1, but the counter itself moves only when a full page
        // comes back. Example: counter 2, request page 3, 10 items arrive, counter becomes 3; if
        // only 4 items arrive, the counter stays 2 and the footer becomes no-more.
        params.put("PageIndex", String.valueOf(mPageMutableLiveData.getValue() + 1));
        ((GetBuilder) OkHttpUtils.get().url(TIMApi.GET_LIVE_LIST)).params(params).build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<LiveListItemData>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<LiveListItemData>> appResponse, int i) {
                        if (appResponse.isSuccessCode()) {
                            // A null data list is replaced by an empty one, so observers of the
                            // more-list get an empty list instead of null and the footer goes to
                            // no-more.
                            ArrayList<LiveListItemData> data = appResponse.getData() != null ? appResponse.getData() : new ArrayList<>();
                            if (data.size() > 9) {
                                // Advancing the counter before posting means a new load-more
                                // triggered by an observer already asks for the following page.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreLiveListLiveData.setValue(data);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreLiveListLiveData.setValue(data);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // The server rejecting the call gives the footer error state. A
                            // transport failure in onError gives the separate network-error footer
                            // state, so the footer can tell the two apart.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.printStackTrace();
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Cover images for a live room. Set only on a successful, non-empty response.
     */
    private MutableLiveData<List<LiveCoverItemData>> mLiveCoverListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<LiveCoverItemData>> getLiveCoverListLiveData() {
        return mLiveCoverListLiveData;
    }

    public void getLiveCoverList() {
        OkHttpUtils.get().url(TIMApi.GET_LIVE_COVER_LIST).build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<LiveCoverItemData>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<LiveCoverItemData>> appResponse, int i) {
                        // Nothing is posted when the call fails, returns an empty list, or hits a
                        // transport error. Observers keep whatever they had and get no loading or
                        // error state.
                        if (appResponse.isSuccessCode() && !AppCollectionHelper.isEmpty(appResponse.getData())) {
                            mLiveCoverListLiveData.setValue(appResponse.getData());
                        }
                    }
                });
    }

    /**
     * Job list shared by getLiveJobList and getLiveJobList1, which call the same endpoint but
     * report results differently.
     */
    private MutableLiveData<List<LiveJobData>> mLiveJobListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<LiveJobData>> getLiveJobListLiveData() {
        return mLiveJobListLiveData;
    }

    /*
    获取直播职位列表，失败或为空时返回空列表
    * */
    public void getLiveJobList(String liveId) {
        // Quiet variant of the job load. It touches no request state, and on a failure code or an
        // empty result it posts an empty list, so observers of a completed call never see null.
        // Only onResponse is overridden, so a transport error posts nothing from this method.
        OkHttpUtils.get()
                .addParams("liveId", String.valueOf(liveId))
                .url(TIMApi.GET_LIVE_JOB_LIST).build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<LiveJobData>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<LiveJobData>> appResponse, int i) {
                        if (appResponse.isSuccessCode() && !AppCollectionHelper.isEmpty(appResponse.getData())) {
                            mLiveJobListLiveData.setValue(appResponse.getData());
                        } else {
                            mLiveJobListLiveData.setValue(new ArrayList<>());
                        }
                    }
                });
    }

    /*
    获取直播职位列表，并更新加载状态
    * */
    public void getLiveJobList1(String liveId) {
        // Page-state variant of the job load. It shows loading, success, empty or error through
        // the shared request state, and leaves the list unchanged when the result is empty.
        OkHttpUtils.get()
                .addParams("liveId", String.valueOf(liveId))
                .url(TIMApi.GET_LIVE_JOB_LIST).build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<LiveJobData>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<LiveJobData>> appResponse, int i) {
                        if (appResponse.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(appResponse.getData())) {
                                mLiveJobListLiveData.setValue(appResponse.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }
                });
    }


    /**
     * Holds the Long the server returns in the response data after creating a live room.
     */
    private MutableLiveData<Long> mCreateLiveData = new MutableLiveData<>();

    public MutableLiveData<Long> getCreateLiveData() {
        return mCreateLiveData;
    }

    /**
     * Posts the request object as a JSON body built with GsonConvert. The progress dialog is shown
     * on start and dismissed on both the success path and the error path, so it cannot stay on
     * screen after the call completes.
     */
    public void createLive(LiveCreateLiveRequest request) {
        OkGo.<ApiResponse<Long>>post(TIMApi.POST_LIVE_ADD)
                .upJson(GsonConvert.toJson(request))
                .execute(new OkGoJsonCallback<ApiResponse<Long>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<ApiResponse<Long>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Long> apiResponse) {
                        super.onSuccess(apiResponse);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // A received response still needs a success status code; otherwise the
                        // server's own message is shown as an error toast and the create LiveData
                        // is left untouched.
                        if (apiResponse.isSuccessStatusCode()) {
                            mCreateLiveData.setValue(apiResponse.getData());
                        } else {
                            AppToastHelper.error(apiResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<Long>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // Transport failures show a generic network-error string from resources
                        // rather than a server message.
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });

    }

    /**
     * Room detail written by both getLiveDetail and getLiveDetail1. The two differ only in how
     * they show progress and failure.
     */
    private MutableLiveData<TIMLiveRoomDetail> mLiveDetailLiveData = new MutableLiveData<>();

    public MutableLiveData<TIMLiveRoomDetail> getLiveDetailLiveData() {
        return mLiveDetailLiveData;
    }


    /**
     * Full-screen variant. It drives the shared request state from loading to success or error and
     * never shows a toast.
     */
    public void getLiveDetail(String liveId) {
        OkHttpUtils.get()
                .addParams("liveId", liveId)
                .url(TIMApi.GET_LIVE_EMP_DETAIL).build()
                .execute(new AppJsonCallback<AppResponse<TIMLiveRoomDetail>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<TIMLiveRoomDetail> appResponse, int i) {
                        if (appResponse.isSuccessCode()) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            // On a success code the data is posted even if it is null; no
                            // emptiness check is made here, unlike the list loads.
                            mLiveDetailLiveData.setValue(appResponse.getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }
                });
    }

    /**
     * 调用弹框
     */
    public void getLiveDetail1(long liveId) {
        // Dialog variant taking a numeric id, which it converts to a string parameter. Progress
        // shows as a dialog and failures as toasts, leaving the page request state untouched.
        OkHttpUtils.get()
                .addParams("liveId", String.valueOf(liveId))
                .url(TIMApi.GET_LIVE_EMP_DETAIL).build()
                .execute(new AppJsonCallback<AppResponse<TIMLiveRoomDetail>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }


                    @Override
                    public void onResponse(AppResponse<TIMLiveRoomDetail> appResponse, int i) {
                        // The dialog is dismissed before the result is checked, so it closes on
                        // both the success and the failure path of a received response.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (appResponse.isSuccessCode()) {
                            mLiveDetailLiveData.setValue(appResponse.getData());
                        } else {
                            AppToastHelper.error(appResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }


    /**
     * Holds the Double that the recharge endpoint returns. Set only when the call reports success.
     */
    private MutableLiveData<Double> mLiveEntRechargeLiveData = new MutableLiveData<>();

    public MutableLiveData<Double> getLiveEntRechargeLiveData() {
        return mLiveEntRechargeLiveData;
    }

    /**
     * Silent load with no loading state, dialog or toast. The onBefore and onError overrides only
     * call super, and a failure simply leaves the previous value in place.
     */
    public void getLiveEntRecharge() {
        OkHttpUtils.get().url(TIMApi.GET_LIVE_GET_ENT_RECHARGE).build()
                .execute(new AppJsonCallback<AppResponse<Double>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<Double> doubleAppResponse, int i) {
                        if (doubleAppResponse.isSuccessCode()) {
                            mLiveEntRechargeLiveData.setValue(doubleAppResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                    }
                });
    }


    /**
     * Product list shown for a live room, loaded with the page request state.
     */
    private MutableLiveData<List<LiveProductItemData>> mLiveProductLiveData = new MutableLiveData<>();

    public MutableLiveData<List<LiveProductItemData>> getLiveProductLiveData() {
        return mLiveProductLiveData;
    }

    /**
     * Same success, empty and error rule as the other page-state list loads: an empty or null list
     * sets the empty state and keeps the previous list.
     */
    public void getLiveProductList() {
        OkHttpUtils.get().url(TIMApi.GET_LIVE_PRODUCT).build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<LiveProductItemData>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<LiveProductItemData>> appResponse, int i) {
                        if (appResponse.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(appResponse.getData())) {
                                mLiveProductLiveData.setValue(appResponse.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }
                });
    }

    /**
     * Holds the RechargeBean returned by the product payment endpoint, for the caller to act on.
     */
    private MutableLiveData<RechargeBean> mLivePayLiveData = new MutableLiveData<>();

    public MutableLiveData<RechargeBean> getLivePayLiveData() {
        return mLivePayLiveData;
    }

    /*
    购买产品
    * */
    public void payProduct(final long liveId, String sign, int payType) {
        // Sends PayType, Sign and LiveId as GET query parameters through OkGo. The sign string is
        // passed through unchanged.
        OkGo.<ApiResponse<RechargeBean>>get(TIMApi.GET_LIVE_PRODUCT_PAY)
                .params("PayType", payType)
                .params("Sign", sign)
                .params("LiveId", liveId)
                .execute(new OkGoJsonCallback<ApiResponse<RechargeBean>>() {

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<ApiResponse<RechargeBean>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<RechargeBean> apiResponse) {
                        super.onSuccess(apiResponse);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (apiResponse.isSuccessStatusCode()) {
                            // Only a success status code posts the payment data. Other codes show
                            // the server message, and transport errors show the generic
                            // network-error text.
                            mLivePayLiveData.setValue(apiResponse.getData());
                        } else {
                            AppToastHelper.error(apiResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<RechargeBean>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * One audience list shared by three loads: all audience, applying guests and guests on the
     * mic. Each writes here, so the list shows whichever response was delivered last.
     */
    private MutableLiveData<List<LiveEmpAudienceData>> mLiveAudienceLiveData = new MutableLiveData<>();

    public MutableLiveData<List<LiveEmpAudienceData>> getLiveAudienceLiveData() {
        return mLiveAudienceLiveData;
    }

    /**
     * Loads every audience member for the room with the page request state. The String id is
     * passed straight through as the liveId parameter.
     */
    public void getLiveAudienceList(String liveId) {
        OkHttpUtils.get().url(TIMApi.GET_LIVE_EMP_AUDIENCE_LIST)
                .addParams("liveId", liveId)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<LiveEmpAudienceData>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<LiveEmpAudienceData>> appResponse, int i) {
                        if (appResponse.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(appResponse.getData())) {
                                // On an empty result only the state changes, so the list keeps
                                // showing the previous load's data, possibly from a different one
                                // of the three audience endpoints.
                                mLiveAudienceLiveData.setValue(appResponse.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }
                });
    }

    /**
     * 获取申请中嘉宾列表
     */
    public void getLiveAudienceApplyList(String liveId) {
        // Same flow as getLiveAudienceList against the applying-guest endpoint. It writes the
        // shared audience list and request state.
        OkHttpUtils.get().url(TIMApi.GET_LIVE_AUDIENCE_APPLY_LIST)
                .addParams("liveId", String.valueOf(liveId))
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<LiveEmpAudienceData>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<LiveEmpAudienceData>> appResponse, int i) {
                        if (appResponse.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(appResponse.getData())) {
                                mLiveAudienceLiveData.setValue(appResponse.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }
                });
    }

    /**
     * 获取连麦中嘉宾列表
     */
    public void getLiveAudienceLinkMicList(String liveId) {
        // Same flow again for guests currently on the mic. The result replaces whatever audience
        // list was last posted.
        OkHttpUtils.get().url(TIMApi.GET_LIVE_AUDIENCE_LINK_MIC_LIST)
                .addParams("liveId", String.valueOf(liveId))
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<LiveEmpAudienceData>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<LiveEmpAudienceData>> appResponse, int i) {
                        if (appResponse.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(appResponse.getData())) {
                                mLiveAudienceLiveData.setValue(appResponse.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }
                });
    }


    /**
     * Receives the job number of the last job whose explaining status the server accepted.
     */
    private MutableLiveData<Integer> mSpeakJobLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getSpeakJobLiveData() {
        return mSpeakJobLiveData;
    }


    /**
     * Builds the JSON body by hand from three ints. The explaining status value is passed through
     * unchanged.
     */
    public void speakJob(int liveId, int jobSn, int explainingStatus) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("liveId", liveId);
            jsonObject.put("jobSn", jobSn);
            jsonObject.put("explainingStatus", explainingStatus);
        } catch (JSONException e) {
            // A JSONException is only printed. Any key put before the failure stays in the object,
            // which is then still sent.
            e.printStackTrace();
        }

        OkGo.<ApiResponse<Object>>post(TIMApi.POST_LIVE_SPEAK_JOB)
                .upJson(jsonObject.toString())
                .execute(new OkGoJsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<ApiResponse<Object>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> objectApiResponse) {
                        super.onSuccess(objectApiResponse);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (objectApiResponse.isSuccessStatusCode()) {
                            // Posts the jobSn argument captured from the call rather than anything
                            // from the response, so observers learn which job the change applied
                            // to.
                            mSpeakJobLiveData.setValue(jobSn);
                        } else {
                            AppToastHelper.error(objectApiResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * @param forbidSendMsg 发送消息（禁言）
     */
    public void forbidUser(String liveId, String userId, boolean forbidSendMsg) {
        // Sends liveId, userId and the mute flag as GET query parameters through OkGo, with the
        // progress dialog shown and then dismissed.
        OkGo.<ApiResponse<Object>>get(TIMApi.POST_LIVE_EMP_FORBID_MSG)
                .params("liveId", liveId)
                .params("userId", userId)
                .params("forbidSendMsg", forbidSendMsg)
                .execute(new OkGoJsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<ApiResponse<Object>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessStatusCode()) {
                            // Success is announced on the LiveEventBus key "live_mute_user" rather
                            // than through a LiveData of this view model, so any subscriber to
                            // that key receives it. Only the userId is posted, so muting and
                            // unmuting produce the same event.
                            LiveEventBus.get("live_mute_user").post(userId);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * Holds the whole response for an invitation, so observers must check its success code
     * themselves.
     */
    private MutableLiveData<AppResponse<Object>> mInviteLiveData = new MutableLiveData<>();

    public MutableLiveData<AppResponse<Object>> getInviteLiveData() {
        return mInviteLiveData;
    }

    /**
     * 发送邀请
     */
    public void Invitation2Join(String jobsn, String jwsn, String ressn) {
        // Sends the three serial-number parameters as query strings. It uses ApiJsonCallback,
        // whose onSuccess receives the OkGo Response wrapper rather than the parsed body.
        OkGo.<AppResponse<Object>>get(UrlHelper.SEND_INVITATION)
                .params("jobsn", jobsn)
                .params("jwsn", jwsn)
                .params("ressn", ressn)
                .execute(new ApiJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<AppResponse<Object>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(Response<AppResponse<Object>> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // The body is posted without any success check, and this onSuccess does
                        // not call super.
                        mInviteLiveData.setValue(response.body());
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        // A transport error only closes the dialog: no toast is shown and nothing
                        // is posted to the invite LiveData.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * First page of chat messages for a finished live room; later pages go to
     * mMoreChatMsgListLiveData.
     */
    private MutableLiveData<List<TIMLiveRoomChatMsg>> mChatMsgListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<TIMLiveRoomChatMsg>> getChatMsgListLiveData() {
        return mChatMsgListLiveData;
    }

    /**
     * Later pages of playback chat, produced by getMoreLivePlayBackIMList.
     */
    private MutableLiveData<List<TIMLiveRoomChatMsg>> mMoreChatMsgListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<TIMLiveRoomChatMsg>> getMoreChatMsgListLiveData() {
        return mMoreChatMsgListLiveData;
    }

    /**
     * 获取已结束直播间聊天记录
     */
    public void getLivePlayBackIMList(String imGroupId) {
        // Resets the shared page counter to 1. The live list also uses this counter, so loading
        // chat pages and live-list pages in the same view model moves one counter.
        mPageMutableLiveData.setValue(1);
        // The group id is sent under the "liveId" parameter name, and the request URL is built
        // from AppConfig.BASE_LIVE_URL rather than a TIMApi constant.
        OkGo.<AppResponse<ArrayList<TIMLiveRoomChatMsg>>>get(AppConfig.BASE_LIVE_URL + "/api/GroupMsg/GetLsit")
                .params("pageIndex", String.valueOf(mPageMutableLiveData.getValue()))
                .params("liveId", imGroupId)
                .execute(new OkGoJsonCallback<AppResponse<ArrayList<TIMLiveRoomChatMsg>>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<AppResponse<ArrayList<TIMLiveRoomChatMsg>>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMLiveRoomChatMsg>> appResponse) {
                        super.onSuccess(appResponse);
                        // Posts only on a success code, with the data possibly null. Failures and
                        // transport errors are silent and leave the footer and request state
                        // alone.
                        if (appResponse.isSuccessCode()) {
                            mChatMsgListLiveData.setValue(appResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMLiveRoomChatMsg>>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Requests the page after the shared counter, so it needs getLivePlayBackIMList to have set
     * the counter first.
     */
    public void getMoreLivePlayBackIMList(String imGroupId) {
        OkGo.<AppResponse<ArrayList<TIMLiveRoomChatMsg>>>get(AppConfig.BASE_LIVE_URL + "/api/GroupMsg/GetLsit")
                .params("pageIndex", String.valueOf(mPageMutableLiveData.getValue() + 1))
                .params("liveId", imGroupId)
                .execute(new OkGoJsonCallback<AppResponse<ArrayList<TIMLiveRoomChatMsg>>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<AppResponse<ArrayList<TIMLiveRoomChatMsg>>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMLiveRoomChatMsg>> appResponse) {
                        super.onSuccess(appResponse);
                        // Unlike the live list, this checks no success code and no page size: any
                        // non-empty result advances the counter. Example: counter 1, page 2
                        // returns 5 messages, counter becomes 2, and the next call asks for page
                        // 3.
                        if (!AppCollectionHelper.isEmpty(appResponse.getData())) {
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                            mMoreChatMsgListLiveData.setValue(appResponse.getData());
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                        } else {
                            // An empty or null page switches the footer to the no-more-and-hidden
                            // state instead of plain no-more.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMLiveRoomChatMsg>>> response) {
                        // Transport errors change no footer state here, so the footer keeps
                        // whatever state it last had.
                        super.onError(response);
                    }
                });
    }

}
