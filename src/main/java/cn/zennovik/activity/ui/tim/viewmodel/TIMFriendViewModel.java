/*
 * Loads the current IM user's blacklist from the IM SDK into a local ObjectBox store, and pages
 * through a server log of friend notices over HTTP. Results reach the UI only through LiveData:
 * the list and footer states inherited from BaseListViewModel report loading, success, empty and
 * error, while notice pages go to two separate LiveData, one for the first page and one for each
 * later page. The page counter in mPageMutableLiveData is shared between the two notice methods.
 * getIMFriendNoticeLogs resets it to 1, and getMoreIMFriendNoticeLogs reads it and advances it
 * only after a full page, so the first-page call has to run before any load-more call.
 */
package cn.zennovik.activity.ui.tim.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.im.bean.IMAppJsonCallback;
import cn.zennovik.activity.ui.im.bean.IMFriendNotice;
import cn.zennovik.activity.ui.im.dao.IMFriendGroupEntity;
import cn.zennovik.activity.ui.im.dao.IMMessageBoxEntity;
import cn.zennovik.activity.ui.im.dao.IMUnReadMessageEntity;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.ui.tim.data.TIMFriendEntity;
import cn.zennovik.activity.ui.tim.data.TIMFriendGroupEntity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;

import io.objectbox.Box;
import io.objectbox.reactive.DataSubscriptionList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseListViewModel to reuse its page counter and its request and footer state LiveData,
 * which the methods below set.
 */
public class TIMFriendViewModel extends BaseListViewModel {
    //聊天好友列表(黑名单好友)
    MutableLiveData<List<TIMFriendGroupEntity>> mIMFriendsLiveData = new MutableLiveData<>();
    //好友消息盒子
    MutableLiveData<IMMessageBoxEntity> mIMMessageBoxEntityLiveData = new MutableLiveData<>();
    /**
     * First page of friend notices, replaced only when getIMFriendNoticeLogs gets a success code
     * with a non-empty list.
     */
    MutableLiveData<List<IMFriendNotice>> mIMFriendNoticesLiveData = new MutableLiveData<>();
    /**
     * Holds only the page from the latest load-more call, not the running list, so joining pages
     * is left to whoever observes it.
     */
    MutableLiveData<List<IMFriendNotice>> mMoreIMFriendNoticesLiveData = new MutableLiveData<>();
    //通知消息中的同意好友请求结果
    private MutableLiveData<Boolean> mArgeeFriendStateLiveData = new MutableLiveData<>();
    //通知消息中的拒绝好友请求结果
    private MutableLiveData<Boolean> mRefuseFriendStateLiveData = new MutableLiveData<>();
    //申请添加好友结果
    private MutableLiveData<Boolean> mApplyFriendStateLiveData = new MutableLiveData<>();
    //删除好友结果
    private MutableLiveData<Boolean> mDeleteFriendStateLiveData = new MutableLiveData<>();
    //添加到黑名单结果
    private MutableLiveData<Boolean> mAddBlackFriendStateLiveData = new MutableLiveData<>();
    //从黑名单中删除结果
    private MutableLiveData<Boolean> mDeleteBlackFriendStateLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> mAddFriendNoticeLogAction = new MutableLiveData<>();

    // 好友列表数据库操作类
    private Box<TIMFriendEntity> mIMFriendEntityBox;

    // 消息盒子数据库操作类
    private Box<IMMessageBoxEntity> mIMMessageBoxEntityBox;
    private Box<IMUnReadMessageEntity> mIMUnReadMessageEntityBox;

    private DataSubscriptionList mSubscriptionList;

    /**
     * Each Box is resolved once here, so the SDK and network callbacks below reuse the same
     * handles instead of looking them up on every call.
     */
    public TIMFriendViewModel() {
        super();
        mIMFriendEntityBox = ObjectBox.get().boxFor(TIMFriendEntity.class);
        mIMMessageBoxEntityBox = ObjectBox.get().boxFor(IMMessageBoxEntity.class);
        mIMUnReadMessageEntityBox = ObjectBox.get().boxFor(IMUnReadMessageEntity.class);
        mSubscriptionList = new DataSubscriptionList();
    }

    public MutableLiveData<List<TIMFriendGroupEntity>> getIMFriendsLiveData() {
        return mIMFriendsLiveData;
    }

    public MutableLiveData<IMMessageBoxEntity> getIMMessageBoxEntityLiveData() {
        return mIMMessageBoxEntityLiveData;
    }

    public MutableLiveData<List<IMFriendNotice>> getIMFriendNoticesLiveData() {
        return mIMFriendNoticesLiveData;
    }

    public MutableLiveData<List<IMFriendNotice>> getMoreIMFriendNoticesLiveData() {
        return mMoreIMFriendNoticesLiveData;
    }

    public MutableLiveData<Boolean> getArgeeFriendStateLiveData() {
        return mArgeeFriendStateLiveData;
    }

    public MutableLiveData<Boolean> getRefuseFriendStateLiveData() {
        return mRefuseFriendStateLiveData;
    }

    public MutableLiveData<Boolean> getApplyFriendStateLiveData() {
        return mApplyFriendStateLiveData;
    }

    public MutableLiveData<Boolean> getDeleteFriendStateLiveData() {
        return mDeleteFriendStateLiveData;
    }

    public MutableLiveData<Boolean> getAddBlackFriendStateLiveData() {
        return mAddBlackFriendStateLiveData;
    }

    public MutableLiveData<Boolean> getDeleteBlackFriendStateLiveData() {
        return mDeleteBlackFriendStateLiveData;
    }

    /**
     * 获取好友列表
     * 腾讯黑名单好友
     */
    public void getIMFriends() {
        // The callbacks settle the request type to TYPE_SUCCESS only when entries were stored, and
        // to TYPE_EMPTY both for an SDK error and for an empty list, so the screen shows the same
        // state for either case.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int i, String s) {
                // The error code and message are not used; only the empty state is reported.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                //先移除所有好友
                mIMFriendEntityBox.removeAll();
                // The Box has already been cleared at this point, so an empty blacklist also wipes
                // every stored row; the store is replaced in full, never merged.
                if (!AppCollectionHelper.isEmpty(v2TIMFriendInfos)) {
                    List<TIMFriendEntity> tIMFriendEntities = new ArrayList<>();
                    TIMFriendEntity tIMFriendEntity;
                    for (V2TIMFriendInfo iMFriendInfo : v2TIMFriendInfos) {
                        tIMFriendEntity = new TIMFriendEntity();
                        // Each row stores the logged-in IM account id next to the listed user's
                        // id.
                        tIMFriendEntity.setAccountId(AppAccountHelper.getIMID());
                        tIMFriendEntity.setFriendId(iMFriendInfo.getUserID());
                        // Nickname and avatar are read from the profile object attached to each
                        // returned friend info.
                        tIMFriendEntity.setUsername(iMFriendInfo.getUserProfile().getNickName());
                        tIMFriendEntity.setAvatar(iMFriendInfo.getUserProfile().getFaceUrl());
                        // Every row gets the BLACK_FRIEND group id, since the list fetched above
                        // is the blacklist.
                        tIMFriendEntity.setGroupid(IMFriendGroupEntity.TYPE.BLACK_FRIEND.getId());
                        tIMFriendEntities.add(tIMFriendEntity);
                    }
                    // All rows are written in one put call rather than one call per entry.
                    mIMFriendEntityBox.put(tIMFriendEntities);

                    // Success is signalled only after the put returns, so an observer that reads
                    // the Box on TYPE_SUCCESS sees the new rows.
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);

                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                }
            }
        });
    }

    /**
     * 获取好友通知日志
     */
    public void getIMFriendNoticeLogs(List<FriendApplicationBean> friendApplications){
        // Resets the shared page counter so that a following load-more asks for page 2.
        mPageMutableLiveData.setValue(1);
        Map<String,String> params = new HashMap<>();
        params.put("userId", AppAccountHelper.getIMID());
        // Reads back the value just set, so this request always asks for page 1.
        params.put("Page",String.valueOf(mPageMutableLiveData.getValue()));
        // The page size of 10 is what the size checks of more than 9 below depend on; changing one
        // without the other breaks the end-of-list detection.
        params.put("Pagecount", "10");
        params.put("device","1");
        OkGo.<AppResponse<ArrayList<IMFriendNotice>>>get(TIMApi.ARGUMENT_URL_GET_FRIEND_NOTIFY_LOG)
                .params(params)
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<IMFriendNotice>>>() {
                    @Override
                    public void onStart(Request<AppResponse<ArrayList<IMFriendNotice>>, ? extends Request> request) {
                        super.onStart(request);
                        // Only the first-page load shows the full loading state; the load-more
                        // path never touches it.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<IMFriendNotice>> arrayListAppResponse) {
                        super.onSuccess(arrayListAppResponse);
                        // A failed server code ends in TYPE_ERROR here, while a transport failure
                        // goes through onError and ends in TYPE_NET_ERROR.
                        if (arrayListAppResponse.isSuccessCode()){

                            ArrayList<IMFriendNotice> friendNotices=arrayListAppResponse.getData();
                            if(!AppCollectionHelper.isEmpty(friendNotices)){
                                // More than 9 items means a full page of 10, so more may follow
                                // and the footer is left for load-more; 7 items, for example, take
                                // the else branch and set TYPE_NO_MORE.
                                if(friendNotices.size()>9){
                                    mIMFriendNoticesLiveData.setValue(friendNotices);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                }else{
                                    mIMFriendNoticesLiveData.setValue(friendNotices);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }

                            }else{
                                // An empty log is still shown as content when the caller passes
                                // friend applications already synced through the IM SDK; only when
                                // both are empty does the screen show TYPE_EMPTY.
                                if(!AppCollectionHelper.isEmpty(friendApplications)){
                                    //已通过腾讯同步到好友申请
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                }else{
                                    //没有好友申请通知
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                                }

                            }

                        }else{
                            //获取消息列表失败
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<IMFriendNotice>>> response) {
                        super.onError(response);
                        // A transport failure on the first page is reported on the main list
                        // state, not the footer.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);

                    }
                });

    }

    /**
     * Asks for the page after the current counter without changing it first; the counter moves
     * only once a full page arrives, so a failed request leaves it where it was and the same page
     * is asked for again.
     */
    public void getMoreIMFriendNoticeLogs(){
        Map<String,String> params = new HashMap<>();
        params.put("userId", AppAccountHelper.getIMID());
        // With the counter at 3, for example, this requests page 4.
        params.put("Page",String.valueOf(mPageMutableLiveData.getValue()+1));
        params.put("Pagecount", "10");
        params.put("device","1");
        OkGo.<AppResponse<ArrayList<IMFriendNotice>>>get(TIMApi.ARGUMENT_URL_GET_FRIEND_NOTIFY_LOG)
                .params(params)
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<IMFriendNotice>>>() {
                    @Override
                    public void onStart(Request<AppResponse<ArrayList<IMFriendNotice>>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<IMFriendNotice>> arrayListAppResponse) {
                        super.onSuccess(arrayListAppResponse);
                        // Load-more outcomes only change the footer state, so the list already on
                        // screen keeps its state whatever happens here.
                        if(arrayListAppResponse.isSuccessCode()){
                            //满一页时页码加一，继续分页
                            if(arrayListAppResponse.getData().size()>9){
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue()+1);
                                mMoreIMFriendNoticesLiveData.setValue(arrayListAppResponse.getData());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);

                            }else{
                                //数据小于10,不再分页
                                mMoreIMFriendNoticesLiveData.setValue(arrayListAppResponse.getData());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }

                        }else{
                            //加载更多失败
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<IMFriendNotice>>> response) {
                        // The network-error footer is set without touching the page counter.
                        super.onError(response);
                        //加载更多失败，网络问题
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });

    }

    public MutableLiveData<Boolean> getAddFriendNoticeLogAction(){
        return mAddFriendNoticeLogAction;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mSubscriptionList != null) {
            mSubscriptionList.cancel();
        }
    }
}
