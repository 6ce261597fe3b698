/*
 * Runs the network requests behind a live room screen and hands each result to the UI through its
 * own LiveData. Each request method builds an OkHttpUtils GET or an OkGo request, and its callback
 * writes the outcome into the matching LiveData. Two calls also drive the dialog LiveData
 * inherited from the base class, showing it when the request starts and hiding it when the reply
 * comes back. getTIMLiveEntDetail starts getTIMLiveHot after a successful detail load, so on that
 * path the count data always follows the detail. LiveData.setValue may only be called on the main
 * thread, so every callback here must be delivered there.
 */
package cn.zennovik.activity.ui.live2.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.LiveRoomProductData;
import cn.zennovik.activity.ui.live.data.TIMLiveDisCountProduct;
import cn.zennovik.activity.ui.live.data.TIMLiveRoomDetail;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.ApiResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.base.viewmodel.BaseViewModel.DialogAction;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class TIMLiveEntViewModel extends BaseListViewModel {
    /**
     * Never set to null by this class: a failure code or an empty result posts an empty list
     * instead.
     */
    private MutableLiveData<List<TIMLiveDisCountProduct>> mTIMLiveDisCountProductLiveData = new MutableLiveData<>();
    /**
     * Holds the result of the last getDisCountProduct call: true only for a success code, false
     * for a failure code or a transport error.
     */
    private MutableLiveData<Boolean> mActionDisCountProductLiveData = new MutableLiveData<>();
    /**
     * Changes only when getTIMLiveEntDetail gets a success code, so a failed request leaves the
     * earlier detail in place.
     */
    private MutableLiveData<TIMLiveRoomDetail> mTIMLiveDetailLiveData = new MutableLiveData<>();

    public MutableLiveData<List<TIMLiveDisCountProduct>> getTIMLiveDisCountProductLiveData() {
        return mTIMLiveDisCountProductLiveData;
    }

    /**
     * Loads the discount products for one room by its id. Observers get a list, or an empty list,
     * whenever a response arrives.
     */
    public void getTIMLiveRoomDisCountProductList(String liveId) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId);
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(TIMApi.GET_TIM_LIVE_PRODUCT_DISCOUNT_LIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<TIMLiveDisCountProduct>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<TIMLiveDisCountProduct>> response, int id) {
                        // Both checks are needed: a success code with no items also takes the else
                        // branch. Observers then see a fresh empty list rather than the response's
                        // own data.
                        if (response.isSuccessCode() && !AppCollectionHelper.isEmpty(response.getData())) {
                            mTIMLiveDisCountProductLiveData.setValue(response.getData());
                        } else {
                            mTIMLiveDisCountProductLiveData.setValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport error posts nothing, so observers keep whatever list they
                        // last received.
                        super.onError(call, e, id);
                        e.printStackTrace();
                    }
                });
    }

    public MutableLiveData<Boolean> getActionDisCountProductLiveData() {
        return mActionDisCountProductLiveData;
    }

    /**
     * The dialog is shown in onBefore and dismissed in both onResponse and onError, so it closes
     * on either path. A success code posts true; a failure code or a transport error posts false.
     */
    public void getDisCountProduct(int activityId) {
        // activityId goes out as a query parameter. The response is typed as a room detail, but
        // only its success code is read.
        OkHttpUtils.get().addParams("activityId", String.valueOf(activityId))
                .url(TIMApi.GET_LIVE_ENT_GET_DISCOUNT_PRODUCT)
                .build()
                .execute(new AppJsonCallback<AppResponse<TIMLiveRoomDetail>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Set before the request is sent, so the dialog stays up for the whole
                        // round trip.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<TIMLiveRoomDetail> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mActionDisCountProductLiveData.setValue(true);
                        } else {
                            mActionDisCountProductLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        mActionDisCountProductLiveData.setValue(false);
                    }
                });
    }

    public MutableLiveData<TIMLiveRoomDetail> getTIMLiveDetailLiveData() {
        return mTIMLiveDetailLiveData;
    }

    /**
     * Fetches the room detail. On a success code it publishes the data and then requests the hot
     * data for the same room, so on this path the second request is only made after a successful
     * first one.
     */
    public void getTIMLiveEntDetail(String liveId) {
        // String.valueOf on a String argument returns it unchanged. A null liveId is sent as the
        // text "null".
        OkHttpUtils.get().addParams("liveId", String.valueOf(liveId))
                .url(TIMApi.GET_LIVE_ENT_DETAIL)
                .build()
                .execute(new AppJsonCallback<AppResponse<TIMLiveRoomDetail>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<TIMLiveRoomDetail> response, int id) {
                        // A failure code leaves both the detail and the hot LiveData untouched and
                        // skips the follow-up request.
                        if(response.isSuccessCode()){
                            mTIMLiveDetailLiveData.setValue(response.getData());
                            getTIMLiveHot(liveId);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    /**
     * Sends a GET with the room id to the link-mic callback endpoint. The reply only reaches the
     * base callback and nothing is published, so callers get no result.
     */
    public void linkMicSuccess(String liveId){
        OkGo.<ApiResponse<Object>>get(TIMApi.POST_LIVE_ENT_LINK_MIC_CALLBACK)
                .params("liveId", liveId).execute(new OkGoJsonCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(ApiResponse<Object> response) {
                super.onSuccess(response);
            }
        });
    }

    /**
     * Public as well as exposed by its getter. Within this class only getTIMLiveHot writes it, and
     * only on a success code.
     */
    public MutableLiveData<TIMLiveRoomDetail> mTIMLiveHotLiveData = new MutableLiveData<>();

    public MutableLiveData<TIMLiveRoomDetail> getTIMLiveHotLiveData() {
        return mTIMLiveHotLiveData;
    }

    /**
     * Loads the room's count data, which is typed as a room detail, and publishes it on a success
     * code. A failure code or a transport error leaves the earlier value in place.
     */
    public void getTIMLiveHot(String liveId) {
        OkHttpUtils.get().url(TIMApi.GET_LIVE_ENT_DETAIL_COUNT).addParams("liveId", liveId)
                .build()
                .execute(new AppJsonCallback<AppResponse<TIMLiveRoomDetail>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<TIMLiveRoomDetail> response, int id) {
                        if (response.isSuccessCode()) {
                            mTIMLiveHotLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    /**
     * Set to true by endLive for any parsed response and to false on a transport error.
     */
    public MutableLiveData<Boolean> mEndLiveRoomLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getEndLiveRoomLiveData() {
        return mEndLiveRoomLiveData;
    }

    /**
     * Ends the live room. onResponse posts true without checking the success code, so any parsed
     * response reads as ended; only a transport error posts false.
     */
    public void endLive(String liveId) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId);
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(TIMApi.POST_LIVE_ENT_END_LIVE)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<LiveRoomProductData>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<LiveRoomProductData>> response, int id) {
                        mEndLiveRoomLiveData.setValue(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        e.printStackTrace();
                        mEndLiveRoomLiveData.setValue(false);
                    }
                });
    }

    /**
     * Sends the same end-live request as endLive but publishes nothing on either path. A transport
     * error only prints its stack trace.
     */
    public void endLive1(String liveId) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId);
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(TIMApi.POST_LIVE_ENT_END_LIVE)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<LiveRoomProductData>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<LiveRoomProductData>> response, int id) {
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Carries the activityId whose explaining status the server accepted.
     */
    private MutableLiveData<Integer> mSpeakJobLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getSpeakJobLiveData() {
        return mSpeakJobLiveData;
    }

    /**
     * Posts activityId and explainingStatus as a JSON body, with the shared dialog shown for the
     * round trip. On a success status it publishes the activityId; otherwise it toasts the
     * server's message. A transport error toasts the network_error string instead.
     */
    public void speackProduct(final int activityId, int explainingStatus) {
        JSONObject jsonObject = new JSONObject();
        // Both keys are non-null literals and both values are ints, so put has nothing here that
        // would make it throw.
        try {
            jsonObject.put("activityId", activityId);
            jsonObject.put("explainingStatus", explainingStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<ApiResponse<Object>>post(TIMApi.POST_LIVE_SPEAK_PRODUCT).upJson(jsonObject.toString()).execute(new OkGoJsonCallback<ApiResponse<Object>>() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<ApiResponse<Object>, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onSuccess(ApiResponse<Object> response) {
                super.onSuccess(response);
                // Dismissed before the branch, so the dialog closes on both the success path and
                // the message path.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessStatusCode()) {
                    mSpeakJobLiveData.setValue(activityId);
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
     * Set to true after any parsed response to the enter-message request; this class never sets it
     * to false.
     */
    public MutableLiveData<Boolean> mAddLiveRoomEnterMsgLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getAddLiveRoomEnterMsgLiveData() {
        return mAddLiveRoomEnterMsgLiveData;
    }

    /**
     * Sends the room-enter message request for this room. A transport error only prints its stack
     * trace, so observers see no change.
     */
    public void addLiveRoomEnterMsg(String liveId) {
        OkHttpUtils.get().url(TIMApi.POST_LIVE_ENT_SEND_LIVEROOM_ENTER_MESSAGE)
                .addParams("liveId", liveId)
                .build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onResponse(AppResponse response, int id) {
                        mAddLiveRoomEnterMsgLiveData.setValue(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        e.printStackTrace();
                    }
                });
    }
}
