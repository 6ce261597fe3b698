/*
 * Loads and edits the data shown on a person's homepage (profile info, circle post count, common
 * friends, friend path and personal tags) and sends friend requests, publishing each result
 * through its own MutableLiveData for the observing UI. Each request method starts one
 * asynchronous HTTP call and does all its work in the callback, so results arrive after the method
 * has returned. Progress dialogs and list state go through the inherited
 * mDialogActionMutableLiveData and mRequestTypeMutableLiveData, which several methods share, so
 * overlapping calls show and dismiss the same dialog. The tag-changing methods call
 * getFriendLabels after the server answers, which refreshes the tag list. Most calls go through
 * OkHttpUtils, but applyFriend uses OkGo with hashed key parameters.
 */
package cn.zennovik.activity.ui.circle.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.FriendPathBean;
import cn.zennovik.activity.data.bean.JsonResultBean;
import cn.zennovik.activity.data.bean.MutualFriend;
import cn.zennovik.activity.ui.circle.bean.FriendLabel;
import cn.zennovik.activity.ui.circle.bean.HomepagePersonInfo;
import cn.zennovik.activity.ui.im.bean.IMAppJsonCallback;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.IMResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.EncryptUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * @Package cn.zennovik.activity.ui.circle.viewmodel
 * @Description: 个人主页viewmodel
 */
public class HomePageViewModel extends BaseListViewModel {
    //Homepage
    private MutableLiveData<HomepagePersonInfo> mHomepagePersonInfoMutableLiveData = new MutableLiveData<>();
    //个人标签
    private MutableLiveData<ArrayList<FriendLabel>> mFriendLabelMutableLiveData = new MutableLiveData<>();
    //朋友圈条数
    private MutableLiveData<Integer> mCircleCountMutableLiveData = new MutableLiveData<>();
    //取消标签
    private MutableLiveData<Boolean> mRemoveFriendLabelMutableLiveData = new MutableLiveData<>();
    //共同好友
    private MutableLiveData<MutualFriend> mMutualFriendMutableLiveData = new MutableLiveData<>();
    //好友关系路径
    private MutableLiveData<FriendPathBean> mFriendPathBeanMutableLiveData = new MutableLiveData<>();
    //修改简历状态
    private MutableLiveData<Boolean> mChangeHomePageResumeState =  new MutableLiveData<>();

    /**
     * The getters return the MutableLiveData instances themselves rather than read-only LiveData,
     * so observers can also push values into them.
     */
    public MutableLiveData<HomepagePersonInfo> getHomepagePersonInfoMutableLiveData() {
        return mHomepagePersonInfoMutableLiveData;
    }

    public MutableLiveData<ArrayList<FriendLabel>> getFriendLabelMutableLiveData() {
        return mFriendLabelMutableLiveData;
    }

    public MutableLiveData<Integer> getCircleCountMutableLiveData() {
        return mCircleCountMutableLiveData;
    }

    public MutableLiveData<Boolean> getRemoveFriendLabelMutableLiveData() {
        return mRemoveFriendLabelMutableLiveData;
    }
    public MutableLiveData<MutualFriend> getMutualFriendMutableLiveData() {
        return mMutualFriendMutableLiveData;
    }

    public MutableLiveData<FriendPathBean> getFriendPathBeanMutableLiveData() {
        return mFriendPathBeanMutableLiveData;
    }

    /**
     * 获取个人主页基本信息
     *
     * @param sn
     * @param snType
     */
    public void getHomepagePersonInfo(String sn, int snType) {
        // Uses the same endpoint as changeHomepageResumeState; the Action value "get" here
        // (against "update" there) selects a read rather than a change.
        OkHttpUtils.get().url(UrlHelper.GetHomepagePersonInfo)
                .addParams("Sn", sn)
                .addParams("SnType", String.valueOf(snType))
                .addParams("Action", "get")
                .build().execute(new AppJsonCallback<AppResponse<HomepagePersonInfo>>() {
            @Override
            public void onResponse(AppResponse<HomepagePersonInfo> response, int id) {
                // A response without a success code, or a network error, leaves the previous value
                // in place and notifies no observer.
                if (response.isSuccessCode()) {
                    mHomepagePersonInfoMutableLiveData.setValue(response.getData());
                }
            }

        });
    }

    /**
     * 获取好友朋友圈条数
     */
    public void getCircleCount(String sn, int snType) {
        // IsMy is fixed at "0" and the person is passed as MsgSn/MsgSnType, so this counts another
        // person's posts rather than the current user's.
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_COUNT)
                .addParams("MsgSn", sn)
                .addParams("MsgSnType", String.valueOf(snType))
                .addParams("IsMy", "0")
                .build().execute(new AppJsonCallback<AppResponse<Integer>>() {
            @Override
            public void onResponse(AppResponse<Integer> response, int id) {
                if (response.isSuccessCode()) {
                    mCircleCountMutableLiveData.setValue(response.getData());
                } else {
                    // A failure code publishes 0, so the UI shows a zero count instead of a stale
                    // one; a network error goes to the empty onError below and publishes nothing.
                    mCircleCountMutableLiveData.setValue(0);

                }
            }

            // Overriding onError without calling super drops whatever default error handling the
            // base callback has.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 获取共同好友
     */
    public void getMutualFriend(String friendSn, int friendSnType) {
        // The parameter names here are camelCase (friendSn) rather than the Sn/SnType used by the
        // other endpoints, because each endpoint expects its own names.
        OkHttpUtils.get().url(UrlHelper.GetCommonFriends)
                .addParams("friendSn", friendSn)
                .addParams("friendSnType", String.valueOf(friendSnType))
                .build()
                .execute(new AppJsonCallback<AppResponse<MutualFriend>>() {
                    @Override
                    public void onResponse(AppResponse<MutualFriend> response, int id) {
                        if (response.isSuccessCode()) {
                            mMutualFriendMutableLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * 好友路径
     */
    public void getFriendPath(int friendSn, int friendSnType) {
        OkHttpUtils.get().url(UrlHelper.GETFRIENDPATH)
                .addParams("friendSn", String.valueOf(friendSn))
                .addParams("friendSnType", String.valueOf(friendSnType))
                .build()
                .execute(new AppJsonCallback<AppResponse<FriendPathBean>>() {
                    @Override
                    public void onResponse(AppResponse<FriendPathBean> response, int id) {
                        // The data is published without checking the success code, so a failed
                        // response can push a null or partial FriendPathBean to observers.
                        mFriendPathBeanMutableLiveData.setValue(response.getData());
                    }
                });
    }

    /**
     * 获取个人标签
     */
    public void getFriendLabels(String sn, int snType) {
        // Shows the shared dialog for the whole request and sets mRequestTypeMutableLiveData so a
        // list screen can switch between content and empty views.
        OkHttpUtils.get().url(UrlHelper.GET_TAGS_BY_PERSON)
                .addParams("Sn", sn)
                .addParams("SnType", String.valueOf(snType))
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<FriendLabel>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Showing the dialog in onBefore, after super, means it appears only once
                        // the request is actually built and about to be sent.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // The dialog must be dismissed on both the error path and the response
                        // path; missing either one leaves it on screen.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<FriendLabel>> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // With a success code but an empty list, only TYPE_EMPTY is published
                            // and the label LiveData keeps its previous list. For example, after
                            // the last tag is removed, observers of the labels still hold the old
                            // list unless they react to TYPE_EMPTY.
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                // TYPE_SUCCESS is set before the list, so an observer of the
                                // request type sees success just before the new labels arrive.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mFriendLabelMutableLiveData.setValue(response.getData().getDatas());
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        }
                    }
                });
    }

    /**
     * 获取个人标签
     */
    public void getFriendLabels2(int sn, int snType) {
        // Same request and result handling as getFriendLabels, but with an int Sn and no dialog or
        // error handling. It suits silent refreshes where a spinner is not wanted.
        OkHttpUtils.get().url(UrlHelper.GET_TAGS_BY_PERSON)
                .addParams("Sn", String.valueOf(sn))
                .addParams("SnType", String.valueOf(snType))
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<FriendLabel>>>() {

                    @Override
                    public void onResponse(AppResponse<ListResponse<FriendLabel>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mFriendLabelMutableLiveData.setValue(response.getData().getDatas());
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        }
                    }
                });
    }

    /**
     * 好友头像标签 取消关注
     */
    public void removeFriendLabel(String tag) {

        // Sends only the tag, not a person, and publishes true on success. Failure and network
        // errors publish nothing, so observers never receive false from this call.
        OkHttpUtils.get().url(UrlHelper.REMOVE_TAG)
                .addParams("Tag", tag)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            mRemoveFriendLabelMutableLiveData.setValue(true);
                        }
                    }

                });
    }
    public void addLikeForFriendLabel(final String tag, final String sn, final int snType) {
        // Sends a POST to ADD_TAG, while addFriendLabel sends a GET to the same URL; the response
        // is read as JsonResultBean, not AppResponse.
        OkHttpUtils.post().url(UrlHelper.ADD_TAG)
                .addParams("Tag", tag)
                .addParams("Sn", String.valueOf(sn))
                .addParams("SnType", String.valueOf(snType))
                .build()
                .execute(new AppJsonCallback<JsonResultBean<Object>>() {
                    @Override
                    public void onResponse(JsonResultBean<Object> bean, int id) {
                        // Refreshes the tags on any parsed response, success or not, through
                        // getFriendLabels, which also shows and dismisses the shared dialog.
                        getFriendLabels(sn, snType);
                    }

                    // Network errors are silently ignored, so the tag list is not refreshed and
                    // the user gets no feedback.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    public void cancelForFriendLabel(final String tag, final String sn, final int snType) {
        // Mirrors addLikeForFriendLabel against REMOVE_TAG_RELATION, refreshing the tags whatever
        // the server answers and ignoring network errors.
        OkHttpUtils.get().url(UrlHelper.REMOVE_TAG_RELATION)
                .addParams("Tag", tag)
                .addParams("Sn", String.valueOf(sn))
                .addParams("SnType", String.valueOf(snType))
                .build()
                .execute(new AppJsonCallback<JsonResultBean<Object>>() {
                    @Override
                    public void onResponse(JsonResultBean<Object> bean, int id) {
                        getFriendLabels(sn, snType);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * 添加标签
     */
    public void addFriendLabel(final String sn, final int snType,final String tag){
        // Unlike addLikeForFriendLabel, this variant checks the success code and tells the user
        // the outcome with a toast.
        OkHttpUtils.get().url(UrlHelper.ADD_TAG)
                .addParams("Sn", String.valueOf(sn))
                .addParams("SnType", String.valueOf(snType))
                .addParams("Tag",tag)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        // The dialog is dismissed before the follow-up getFriendLabels shows it
                        // again, so a successful add briefly closes and reopens the spinner.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.show("添加成功");
                            // The tags are refreshed only on success; a failure leaves the current
                            // list in place.
                            getFriendLabels(sn,snType);
                        }else {
                            AppToastHelper.show("添加失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }
    public MutableLiveData<Boolean> getChangeHomePageResumeState() {
        return mChangeHomePageResumeState;
    }

    /**
     * 用于修改简历状态
     * @param sn
     * @param snType
     * @param isShow
     */
    public void changeHomepageResumeState(int sn,int snType,int isShow) {
        // Reuses the homepage info endpoint with Action "update" and the IsShow flag passed as a
        // number.
        OkHttpUtils.get().url(UrlHelper.GetHomepagePersonInfo)
                .addParams("Sn", String.valueOf(sn))
                .addParams("SnType", String.valueOf(snType))
                .addParams("IsShow", String.valueOf(isShow))
                .addParams("Action", "update")
                .build().execute(new AppJsonCallback<AppResponse<HomepagePersonInfo>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<HomepagePersonInfo> response, int id) {
                // The response body is ignored and no LiveData besides the dialog changes, so
                // callers learn of success only by fetching the homepage info again.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    /**
     * 申请好友
     */
    public void applyFriend(String to, String remark) {
        // The two key strings are built from the current IM user id, so Key1 and Key2 differ for
        // each account and must be rebuilt for each call rather than cached.
        String tempKey1 = AppAccountHelper.getIMID() + "YOUR_IM_SALT";
        String tempKey2 = "YOUR_IM_COMP_KEY" + tempKey1;
        // Key1 is characters 8 to 15 of the MD5 output, a fixed 8-character slice of the hash.
        String key1 = EncryptUtil.encryptByMD5(tempKey2).substring(8, 16);
        // Key2 chains Key1 with the IM server time. Because of this, the pair depends on the
        // current server time from AppConfig, and an old pair cannot be reused once that time has
        // moved on.
        String key2 = EncryptUtil.encryptByMD5(key1 + AppConfig.getIMServerTime()).substring(8, 16);
        HashMap<String, String> params = new HashMap<>();
        // The same CompKey constant that went into the key hash is also sent in plain form, which
        // lets the receiving side redo the hash from the sent values and the account.
        params.put("CompKey", "YOUR_IM_COMP_KEY");
        params.put("UserId", AppAccountHelper.getIMID());
        params.put("Key1", key1);
        params.put("Key2", key2);

        // Device is fixed at "1" and sent along with this device's token from AppConfig.
        params.put("Device", "1");
        params.put("DeviceId", AppConfig.getAppDeviceToken());
        params.put("To", to);
        params.put("Remark", remark);

        // Uses OkGo instead of OkHttpUtils, so the lifecycle hooks are onStart/onSuccess/onError
        // instead of onBefore/onResponse/onError.
        OkGo.<IMResponse<Object>>get(UrlHelper.IM_APPLY_FRIEND)
                .params(params).execute(new IMAppJsonCallback<IMResponse<Object>>() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<IMResponse<Object>, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onSuccess(IMResponse<Object> response) {
                super.onSuccess(response);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                // A parsed IM response can still report failure; the server's own message is then
                // shown as the toast.
                if (response.isSuccess()) {
                    AppToastHelper.show("好友申请已发送，请等待对方确认");
                } else {
                    AppToastHelper.show(response.getMessage());
                }


            }

            @Override
            public void onError(Response<IMResponse<Object>> response) {
                // super.onError runs first, then the dialog is dismissed so a failed request does
                // not leave the spinner up.
                super.onError(response);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }
}
