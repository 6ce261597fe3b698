/*
 * Fetches mission, sign-in, gift-mall and company data with HTTP GET requests through OkHttpUtils,
 * and publishes each result on its own LiveData for the screens to observe. List loads report
 * progress through the inherited request-state LiveData. One-off actions (signing in, claiming a
 * reward, exchanging a gift, fetching company info) show and dismiss a dialog through the
 * inherited dialog-action LiveData. loadMissionList merges the server's task list with today's
 * local counts from the MissionLocalData records that LocalMissionHelper writes. Results are
 * posted with setValue, which LiveData allows only on the main thread.
 */
package cn.zennovik.activity.ui.mission;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.zennovik.activity.ui.mission.data.MallExchangeData;
import cn.zennovik.activity.ui.mission.data.MallListData;
import cn.zennovik.activity.ui.mission.data.MissionData;
import cn.zennovik.activity.ui.mission.data.MissionListData;
import cn.zennovik.activity.ui.mission.data.MissionLocalData;
import cn.zennovik.activity.ui.mission.data.MissionLocalData_;
import cn.zennovik.activity.ui.mission.data.SignInListData;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class MissionViewModel extends BaseListViewModel {

    /**
     * Holds the mission list after loadMissionList has applied the local counts.
     */
    private MutableLiveData<MissionListData> mMissionLiveData = new MutableLiveData<>();

    /**
     * Fed by both loadMissionSignInList and signInDate; results from signInDate carry
     * forSignInAction set to true.
     */
    private MutableLiveData<SignInListData> mMissionSignListLiveData = new MutableLiveData<>();

    /**
     * Emits the mission id passed to getMissionReward once the server accepts the claim, not any
     * server data.
     */
    private MutableLiveData<Integer> mMissionCompleteLiveData = new MutableLiveData<>();

    /**
     * Emits the gift id passed to exchangeMallProduct after a successful exchange.
     */
    private MutableLiveData<Integer> mExchangeCompleteLiveData = new MutableLiveData<>();

    private MutableLiveData<MallListData> mMallListLiveData = new MutableLiveData<>();

    private MutableLiveData<List<MallExchangeData>> mMallExchangeListLiveData = new MutableLiveData<>();

    /**
     * Company information from loadCompanyBaseInfo; only success replies are posted.
     */
    private MutableLiveData<CompanyInfoBean> mCompanyBaseInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<MissionListData> getMissionLiveData() {
        return mMissionLiveData;
    }

    public MutableLiveData<SignInListData> getMissionSignListLiveData() {
        return mMissionSignListLiveData;
    }

    public MutableLiveData<Integer> getMissionCompleteLiveData() {
        return mMissionCompleteLiveData;
    }

    public MutableLiveData<MallListData> getMallListLiveData() {
        return mMallListLiveData;
    }

    public MutableLiveData<Integer> getExchangeCompleteLiveData() {
        return mExchangeCompleteLiveData;
    }

    public MutableLiveData<List<MallExchangeData>> getMallExchangeListLiveData() {
        return mMallExchangeListLiveData;
    }

    public MutableLiveData<CompanyInfoBean> getCompanyBaseInfoLiveData() {
        return mCompanyBaseInfoLiveData;
    }

    /**
     * Requests the mission list; with no onBefore or onError override, this load never changes the
     * request state or shows a dialog.
     */
    public void loadMissionList() {
        OkHttpUtils.get().url(UrlHelper.GET_MISSION_URL)
                .addParams("action", "getlist")
                .build().execute(new AppJsonCallback<AppResponse<MissionListData>>() {
            @Override
            public void onResponse(AppResponse<MissionListData> response, int id) {
                if (response.isSuccessCode()) {
                    Box<MissionLocalData> missionBox = ObjectBox.get().boxFor(MissionLocalData.class);
                    String todayStr = MissionLocalData.DATE_FORMAT.format(new Date());
                    MissionListData data = response.getData();
                    // A successful reply with no data posts nothing, so observers keep their last
                    // value.
                    if (data == null) return;
                    // New and daily tasks are gathered into one list of the same MissionData
                    // objects that data holds, so changes made in the loop show up when data is
                    // posted.
                    List<MissionData> _list = new ArrayList<>();
                    _list.addAll(data.getNewTask());
                    _list.addAll(data.getDayTask());
                    for (int i = 0; i < _list.size(); i++) {
                        MissionData missionData = _list.get(i);
                        // Only a record dated today for the current IM id matches; older records
                        // are ignored and the task keeps the server's finishNum.
                        MissionLocalData missionLocalData = missionBox.query(MissionLocalData_.taskId.equal(missionData.getTaskId())
                                .and(MissionLocalData_.dateStr.equal(todayStr)
                                        .and(MissionLocalData_.userId.equal(AppAccountHelper.getIMID()))))
                                .build().findFirst();
                        if (missionLocalData != null) {
                            // The local count replaces the server count whenever a record for
                            // today exists.
                            missionData.setFinishNum(missionLocalData.finishNum);
                            if (missionData.getTaskStatus() == 0) {
                                // Example: a totalNum of 3 and a local count of 5 give finishNum 3
                                // and status 1; a local count of 0 leaves status 0 even when
                                // totalNum is 0, because of the > 0 check.
                                if (missionData.getFinishNum() >= missionData.getTotalNum() && missionData.getFinishNum() > 0) {
                                    missionData.setFinishNum(missionData.getTotalNum());
                                    missionData.setTaskStatus(1);
                                }
                            } else if (missionData.getTaskStatus() == 2) {
                                // With status 2 the count is forced to totalNum whatever the local
                                // count was.
                                missionData.setFinishNum(missionData.getTotalNum());
                            }
                        }
                    }
                    // response.getData() is the same object as data, now carrying the merged
                    // counts.
                    mMissionLiveData.setValue(response.getData());
                }
            }
        });
    }

    /**
     * Last successful sign-in list; once it is set, later loads skip the loading, error and
     * network-error states so the shown data stays on screen. signInDate does not update it.
     */
    private SignInListData mSignInListData;
    public void loadMissionSignInList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("action", "getsignininfo");
        // entsn and account come from getEntSN and getSubEntSN of the current account; signInDate
        // sends the same pair.
        paramsMap.put("entsn", AppAccountHelper.getAccount().getEntSN());
        paramsMap.put("account", AppAccountHelper.getAccount().getSubEntSN());
        OkHttpUtils.get().url(UrlHelper.GET_SIGNINFO)
                .params(paramsMap)
                .build().execute(new AppJsonCallback<AppResponse<SignInListData>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Shown only when no list has been cached, so a refresh over existing data does
                // not replace it with a loading view.
                if (mSignInListData == null) {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                }
            }

            @Override
            public void onResponse(AppResponse<SignInListData> response, int id) {
                if (response.isSuccessCode()) {
                    mSignInListData = response.getData();
                    mMissionSignListLiveData.setValue(response.getData());
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                } else {
                    if (mSignInListData == null) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (mSignInListData == null) {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                }
            }
        });
    }

    /**
     * Sends the sign-in action to the same URL as loadMissionSignInList, shows a success toast and
     * posts the sign-in list from the reply.
     */
    public void signInDate() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("action", "signin");
        paramsMap.put("entsn", AppAccountHelper.getAccount().getEntSN());
        paramsMap.put("account", AppAccountHelper.getAccount().getSubEntSN());
        OkHttpUtils.get().url(UrlHelper.GET_SIGNINFO)
                .params(paramsMap)
                .build().execute(new AppJsonCallback<AppResponse<SignInListData>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<SignInListData> response, int id) {
                // Dismissed before the code is checked so the dialog closes on success and on
                // failure; onError dismisses it for network failures.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    AppToastHelper.success("打卡成功");
                    SignInListData data = response.getData();
                    // Marks this result as coming from the sign-in action, since the same LiveData
                    // also carries plain loads.
                    data.forSignInAction = true;
                    mMissionSignListLiveData.setValue(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    /**
     * Claims the reward for missionId through action "finishtask"; the server message is toasted
     * on either outcome.
     */
    public void getMissionReward(int missionId) {
        OkHttpUtils.get().url(UrlHelper.GET_MISSION_URL)
                .addParams("action", "finishtask")
                .addParams("taskId", String.valueOf(missionId))
                .build().execute(new AppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    AppToastHelper.success(response.getMessage());
                    mMissionCompleteLiveData.setValue(missionId);
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    /**
     * Loads the gift list and always shows the loading state first, unlike the sign-in list, which
     * is cached.
     */
    public void loadMallProductList() {
        OkHttpUtils.get().url(UrlHelper.GET_MISSION_URL)
                .addParams("action", "getgiftlist")
                .build().execute(new AppJsonCallback<AppResponse<MallListData>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<MallListData> response, int id) {
                if (response.isSuccessCode()) {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    // The success state is set before the list is posted, the reverse of the order
                    // in loadMissionSignInList.
                    mMallListLiveData.setValue(response.getData());
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Any transport failure maps to the network-error state, while a failure reply
                // maps to the plain error state.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * Id is the gift id sent to the server; the callback captures it, and it is distinct from the
     * callback's own id argument.
     */
    public void exchangeMallProduct(int Id) {
        OkHttpUtils.get().url(UrlHelper.GET_MISSION_URL)
                .addParams("action", "giftexchange")
                .addParams("id", String.valueOf(Id))
                .build().execute(new AppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    mExchangeCompleteLiveData.setValue(Id);
                    AppToastHelper.success(response.getMessage());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    public void loadMallExchangeList() {
        OkHttpUtils.get().url(UrlHelper.GET_MISSION_URL)
                .addParams("action", "getgiftconsumelist")
                .build().execute(new AppJsonCallback<AppResponse<List<MallExchangeData>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<List<MallExchangeData>> response, int id) {
                if (response.isSuccessCode()) {
                    // A successful but empty reply shows the empty state without setting the list
                    // LiveData, so observers keep any earlier list.
                    if (AppCollectionHelper.isEmpty(response.getData())) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        mMallExchangeListLiveData.setValue(response.getData());
                    }
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    public void loadCompanyBaseInfo() {
        // The key here is "Action" with a capital A and the value "Get", unlike the lowercase
        // "action" used by the other requests.
        OkHttpUtils.get().url(UrlHelper.GET_COMPANY_INFO)
                .addParams("Action", "Get")
                .build().execute(new AppJsonCallback<AppResponse<CompanyInfoBean>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Uses SHOW_STICKY instead of SHOW; both the reply and an error dismiss it.
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
            }

            @Override
            public void onResponse(AppResponse<CompanyInfoBean> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    mCompanyBaseInfoLiveData.setValue(response.getData());
                } else {
                    // Reads the public Message field directly, where the other methods call
                    // getMessage().
                    AppToastHelper.error(response.Message);
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {
               super.onError(call, e, id);
               mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
               // Unlike the other dialog-based calls, a network failure here also shows the app's
               // network_error string as a toast.
               AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }
}
