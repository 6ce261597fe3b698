/*
 * Wraps the employer-side live-room HTTP calls and reports each result through a LiveData that the
 * UI observes. Each request method starts one asynchronous call, and its callback sets the
 * matching LiveData; the getters return those same objects. Most calls go through OkHttpUtils with
 * AppJsonCallback, while the link-mic callback and the mute call go through OkGo with
 * OkGoJsonCallback. The audience-list and mute calls also drive the request-state and dialog
 * LiveData inherited from BaseListViewModel, so a screen can show loading, empty, error or a
 * progress dialog without extra wiring.
 */
package cn.zennovik.activity.ui.live.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.LiveEntAudienceData;
import cn.zennovik.activity.ui.live.data.LiveRoomProductData;
import cn.zennovik.activity.ui.live.data.TIMLiveRoomDetail;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.ui.tim.data.TIMLiveRoomEnterMsg;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.ApiResponse;
import cn.stzp.framework.base.model.AppResponse;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class TIMLiveEmpViewModel extends BaseListViewModel {

    /**
     * Holds the room counts from getTIMLiveHot; it is public and also exposed through its getter,
     * and it changes only on a success code.
     */
    public MutableLiveData<TIMLiveRoomDetail> mTIMLiveHotLiveData = new MutableLiveData<>();
    /**
     * Holds the detail from getLiveDetail; it is set only when the response has a success code.
     */
    private MutableLiveData<TIMLiveRoomDetail> mLiveDetailLiveData = new MutableLiveData<>();
    /**
     * A bare signal that carries no data: true means the enter-message request got a response.
     */
    public MutableLiveData<Boolean> mAddLiveRoomEnterMsgLiveData = new MutableLiveData<>();
    //结束直播
    public MutableLiveData<Boolean> mEndLiveRoomLiveData = new MutableLiveData<>();
    //直播观众列表
    private MutableLiveData<List<LiveEntAudienceData>> mLiveAudienceLiveData = new MutableLiveData<>();

    public MutableLiveData<TIMLiveRoomDetail> getTIMLiveHotLiveData() {
        return mTIMLiveHotLiveData;
    }

    /**
     * Sends liveId and entsn as query parameters. A non-success code or a transport error leaves
     * mTIMLiveHotLiveData unchanged, so observers keep the previous value or get none.
     */
    public void getTIMLiveHot(String liveId, final String entsn) {

        OkHttpUtils.get().url(TIMApi.GET_LIVE_EMP_DETAIL_COUNT)
                .addParams("liveId", liveId)
                .addParams("entsn",entsn)
                .build()
                .execute(new AppJsonCallback<AppResponse<TIMLiveRoomDetail>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<TIMLiveRoomDetail> response, int responseId) {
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
     * 获取直播详情
     */
    public MutableLiveData<TIMLiveRoomDetail> getLiveDetailLiveData() {
        return mLiveDetailLiveData;
    }

    public void getLiveDetail(String live_id) {

        // live_id is already a String, and String.valueOf turns a null id into the text "null"
        // instead of dropping the parameter.
        OkHttpUtils.get().addParams("liveId", String.valueOf(live_id))
                .url(TIMApi.GET_LIVE_EMP_DETAIL).build()
                .execute(new AppJsonCallback<AppResponse<TIMLiveRoomDetail>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<TIMLiveRoomDetail> response, int responseId) {
                        if (response.isSuccessCode()) {
                            mLiveDetailLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    /**
     * 聊天记录，由于数据结构复杂，
     * mAddLiveRoomEnterMsgLiveData 通知UI 层，自行处理数据展示
     */
    public MutableLiveData<Boolean> getAddLiveRoomEnterMsgLiveData() {
        return mAddLiveRoomEnterMsgLiveData;
    }

    /**
     * 发送直播间消息(新增直播间成员记录)
     */
    public void addLiveRoomEnterMsg(String room, String userId) {
        // Action 0 is always sent, so every call of this method posts the same kind of room
        // message for the given room and user.
        TIMLiveRoomEnterMsg msg = new TIMLiveRoomEnterMsg();
        msg.setRoom(room);
        msg.setUserId(userId);
        msg.setAction(0);
        // The message is serialized with Gson and posted as a raw JSON body rather than as form
        // parameters.
        String json = GsonConvert.toJson(msg);
        OkHttpUtils
                .postString()
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(TIMApi.POST_LIVE_ENT_SEND_LIVEROOM_ENTER_MESSAGE).build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onResponse(AppResponse response, int id) {
                        // Set to true for any response that reaches onResponse, without checking
                        // its success code; only failures routed to onError leave it unset.
                        mAddLiveRoomEnterMsgLiveData.setValue(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 直播结束回调
     */
    public MutableLiveData<Boolean> getEndLiveRoomLiveData() {
        return mEndLiveRoomLiveData;
    }


    /**
     * 结束直播
     */
    public void endLive(String live_id) {
        // Ends the room with a single liveId query parameter; the product list typed into the
        // callback is not read.
        Map<String, String> map = new HashMap<>();
        map.put("liveId", live_id);
        GetBuilder getBuilder = OkHttpUtils.get().url(TIMApi.POST_LIVE_EMP_END_LIVE);
        getBuilder.params(map).build().execute(new AppJsonCallback<AppResponse<ArrayList<LiveRoomProductData>>>() {
            @Override
            public void onResponse(AppResponse<ArrayList<LiveRoomProductData>> response, int id) {
                // true means a response arrived, whatever its code. false is posted only from
                // onError, so the UI can close or stay based on this flag.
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
     * 强制结束直播，页面不会销毁
     */
    public void endLive1(String live_id) {
        // Sends the same request as endLive but updates no LiveData, so nothing observing
        // mEndLiveRoomLiveData is told and the page stays open.
        Map<String, String> map = new HashMap<>();
        map.put("liveId", live_id);
        GetBuilder getBuilder = OkHttpUtils.get().url(TIMApi.POST_LIVE_EMP_END_LIVE);
        getBuilder.params(map).build().execute(new AppJsonCallback<AppResponse<ArrayList<LiveRoomProductData>>>() {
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
     * 连麦成功回调
     */
    public void linkMicSuccess(String liveId, String jwSn, String jobSn, String entSn, String jobName) {
        // liveId, jobSn and entSn must be decimal integer strings, because Integer.parseInt throws
        // an unchecked NumberFormatException that the JSONException catch below does not handle,
        // and jwSn must have at least two characters for substring(2).
        JSONObject object = new JSONObject();
        try {
            object.put("liveId", Integer.parseInt(liveId));
            // substring(2) drops the first two characters, so "ab123" is sent as "123".
            object.put("jwSn", jwSn.substring(2));
            object.put("jobSn", Integer.parseInt(jobSn));
            object.put("entSn", Integer.parseInt(entSn));
            object.put("jobName", jobName);
            // The room id is the live id with an R prefix, so liveId "15" gives roomId "R15".
            object.put("roomId",String.format("R%s",liveId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<ApiResponse<Object>>post(TIMApi.POST_LIVE_LINK_MIC_CALLBACK)
                .upJson(object.toString())
                .execute(new OkGoJsonCallback<ApiResponse<Object>>() {
                    // Only the base handling runs; no LiveData is updated for this call.
                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                        super.onSuccess(response);
                    }
                });
    }

    /**
     * 直播观众列表
     */
    public MutableLiveData<List<LiveEntAudienceData>> getLiveAudienceLiveData() {
        return mLiveAudienceLiveData;
    }

    /**
     * 获取直播房间 观众列表
     */
    public void getLiveEntAudienceList(String liveId) {
        // Drives the inherited request state: LOADING before the call, SUCCESS with data, EMPTY
        // when AppCollectionHelper reports an empty list, and ERROR on a non-success code or a
        // transport failure.
        OkHttpUtils.get()
                .url(TIMApi.GET_LIVE_ENT_AUDIENCE_LIST)
                .addParams("liveId", liveId)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<LiveEntAudienceData>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<LiveEntAudienceData>> response, int responseId) {
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData())) {
                                mLiveAudienceLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                // On EMPTY, mLiveAudienceLiveData is not cleared, so a list from
                                // an earlier call stays in place.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }
                });
    }

    /**
     * Mutes or unmutes a user's chat in a room, depending on forbidSendMsg. A progress dialog is
     * shown on start and dismissed on both success and error.
     */
    public void forbidUser(String roomId, final String userId, boolean forbidSendMsg) {
        OkGo.<ApiResponse<Object>>get(TIMApi.POST_LIVE_ENT_FORBID_MSG)
                .params("roomId", roomId)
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
                            // Other components learn about the change only through the
                            // "live_mute_user" bus event, which carries the affected userId.
                            LiveEventBus.get("live_mute_user").post(userId);
                        } else {
                            // A server-side refusal shows the server's own message, while a
                            // transport failure below shows the generic network_error string.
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

}
