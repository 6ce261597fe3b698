/*
 * Backs the chat-area screens with calls to the app's IM server through OkGo. Each result goes to
 * its own LiveData, and page and footer states go to the shared ones inherited from
 * BaseListViewModel. Quick messages take two steps: getQuickMessages writes the server list into
 * ObjectBox, and the query subscription opened by bindQuickMessages pushes every change of that
 * cache to the screen. Edits to quick messages only signal success, so the shown list changes only
 * after getQuickMessages runs again. The report list is paged, while the interest, recommend and
 * job lists share one success and error path.
 */
package cn.zennovik.activity.ui.tim.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.im.bean.IMAppJsonCallback;
import cn.zennovik.activity.ui.im.bean.IMChatAutoReplyMessage;
import cn.zennovik.activity.ui.im.bean.IMEntAutoResponseData;
import cn.zennovik.activity.ui.im.dao.IMQuickMessageEntity;
import cn.zennovik.activity.ui.im.dao.IMQuickMessageEntity_;
import cn.zennovik.activity.ui.report.AppReport;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.ui.tim.data.TIMInterestMsg;
import cn.zennovik.activity.ui.tim.data.TIMOther;
import cn.zennovik.activity.ui.tim.data.TIMResumeRecommendMsg;
import cn.zennovik.activity.ui.tim.data.TIMSendJobMsg;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.objectbox.Box;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.reactive.DataSubscriptionList;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat area's lists and settings kept on the IM server: quick messages (cached in ObjectBox for the chat's
 * picker), auto-reply greetings, the company's auto response, reports, the interest / recommend / other lists and
 * the jobs a chat can send.
 */
public class TIMViewModel extends BaseListViewModel {
    /** At most this many quick messages per account. */
    public static final int MAX_QUICK_MESSAGES = 10;

    /**
     * Fed only by the ObjectBox observer, never straight from the network.
     */
    private final MutableLiveData<ArrayList<IMQuickMessageEntity>> mIMQuickMessagesLiveData = new MutableLiveData<>();
    /**
     * Only true is ever posted, once per successful add, edit, delete or pin; failures toast
     * instead.
     */
    private final MutableLiveData<Boolean> mQuickMessageModifyStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<IMChatAutoReplyMessage> mAutoReplyMessagesLiveData = new MutableLiveData<>();
    private final MutableLiveData<IMEntAutoResponseData> mEntAutoResponseLiveData = new MutableLiveData<>();
    /**
     * Holds the server's message text after a report is accepted.
     */
    private final MutableLiveData<String> mReportResultLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<AppReport>> mAppReportsLiveData = new MutableLiveData<>();
    /**
     * Later report pages only, kept apart from the first page's data.
     */
    private final MutableLiveData<ArrayList<AppReport>> mMoreAppReportsLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<TIMInterestMsg>> mTIMInterestListLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<TIMResumeRecommendMsg>> mTIMRecommendListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<TIMOther>> mTIMOtherLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<TIMSendJobMsg>> mIMChatJobsLiveData = new MutableLiveData<>();

    /**
     * Holds the cache subscription from bindQuickMessages until onCleared cancels it.
     */
    private final DataSubscriptionList mSubscriptionList = new DataSubscriptionList();
    /**
     * One-based page of the report list; it moves forward before a request and back when that
     * request fails.
     */
    private int mReportPage = 1;

    /**
     * Every quick message call goes to this one path, told apart by the Action parameter.
     */
    private static final String QUICK = TIMApi.IM_QUICK_MESSAGE;

    // ---------------------------------------------------------------- quick messages

    public MutableLiveData<ArrayList<IMQuickMessageEntity>> getIMQuickeMessagesLiveData() {
        return mIMQuickMessagesLiveData;
    }

    public MutableLiveData<Boolean> getQuickMessageModifyStateLiveData() {
        return mQuickMessageModifyStateLiveData;
    }

    private Box<IMQuickMessageEntity> quickBox() {
        // One box of quick messages for all accounts; rows are told apart by accountId.
        return ObjectBox.get().boxFor(IMQuickMessageEntity.class);
    }

    /** Shows the account's cached quick messages whenever the cache changes. */
    public void bindQuickMessages() {
        // The account id is read once, when binding. ObjectBox calls the observer on the main
        // thread with the current rows and again after each change to the box, and each result is
        // copied into a new list.
        quickBox().query(IMQuickMessageEntity_.accountId.equal(AppAccountHelper.getIMID())).build()
                .subscribe(mSubscriptionList).on(AndroidScheduler.mainThread())
                .observer(list -> mIMQuickMessagesLiveData.setValue(new ArrayList<>(list)));
    }

    /** Loads the list from the server into the cache (server order: pinned first). */
    public void getQuickMessages() {
        OkGo.<AppResponse<ArrayList<IMQuickMessageEntity>>>get(QUICK).params("Action", "list")
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<IMQuickMessageEntity>>>() {
                    @Override
                    public void onSuccess(AppResponse<ArrayList<IMQuickMessageEntity>> response) {
                        if (!response.isSuccessCode()) {
                            AppToastHelper.error(response.getMessage());
                            return;
                        }
                        String accountId = AppAccountHelper.getIMID();
                        Box<IMQuickMessageEntity> box = quickBox();
                        // This account's cached rows are removed first, so rows deleted on the
                        // server vanish here too; other accounts' rows stay.
                        box.query(IMQuickMessageEntity_.accountId.equal(accountId)).build().remove();
                        // A null list from the server just leaves this account's cache empty.
                        List<IMQuickMessageEntity> list = response.getData() == null ? new ArrayList<>() : response.getData();
                        for (IMQuickMessageEntity entity : list) {
                            // Id 0 makes ObjectBox give each row a new local id. The edit calls
                            // below send the value of getQuickMessageId to the server instead.
                            entity.setId(0);
                            entity.setAccountId(accountId);
                        }
                        // The removal above and this put each reach the bound observer, which is
                        // how the screen sees the new list.
                        box.put(list);
                    }
                });
    }

    public void addQuickMessage(String message) {
        modifyQuick(OkGo.<AppResponse<Object>>get(QUICK).params("Action", "add").params("content", message));
    }

    public void modifyQuickMessage(IMQuickMessageEntity entity, String message) {
        // The id sent is the server's quick message id, not the local ObjectBox id that
        // getQuickMessages resets.
        modifyQuick(OkGo.<AppResponse<Object>>get(QUICK).params("Action", "modify")
                .params("id", entity.getQuickMessageId()).params("content", message));
    }

    public void deleteQuickMessage(IMQuickMessageEntity entity) {
        modifyQuick(OkGo.<AppResponse<Object>>get(QUICK).params("Action", "delete").params("id", entity.getQuickMessageId()));
    }

    public void toTopQuickMessage(String quickMessageId) {
        modifyQuick(OkGo.<AppResponse<Object>>get(QUICK).params("Action", "top").params("id", quickMessageId));
    }

    /**
     * Shared by the four edits: success posts true, failure shows the server's message, and the
     * cache is left as it is.
     */
    private void modifyQuick(com.lzy.okgo.request.GetRequest<AppResponse<Object>> request) {
        request.execute(new IMAppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onSuccess(AppResponse<Object> response) {
                if (response.isSuccessCode()) {
                    mQuickMessageModifyStateLiveData.setValue(true);
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    // ---------------------------------------------------------------- auto reply (greetings)

    public MutableLiveData<IMChatAutoReplyMessage> getAutoReplyMessagesLiveData() {
        return mAutoReplyMessagesLiveData;
    }

    public void getAutoReplyMessageInfo() {
        OkGo.<AppResponse<IMChatAutoReplyMessage>>get(TIMApi.IM_AUTO_REPLY).params("Action", "get")
                .execute(new IMAppJsonCallback<AppResponse<IMChatAutoReplyMessage>>() {
                    @Override
                    public void onSuccess(AppResponse<IMChatAutoReplyMessage> response) {
                        // A success with no data also takes the error branch and shows the
                        // server's message.
                        if (response.isSuccessCode() && response.getData() != null) {
                            mAutoReplyMessagesLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /** Switches the greeting on ("1") or off ("0") and chooses the one with this id. */
    public void modifyAutoReplyMessageState(String state, String id) {
        // Nothing is published on success; only a failure shows a message.
        OkGo.<AppResponse<Object>>get(TIMApi.IM_AUTO_REPLY).params("Action", "state").params("state", state).params("id", id)
                .execute(new IMAppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onSuccess(AppResponse<Object> response) {
                        if (!response.isSuccessCode()) {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /** Sets the company's own greeting, then reloads. */
    public void addAutoReplyMessageInfo(String content) {
        OkGo.<AppResponse<Object>>get(TIMApi.IM_AUTO_REPLY).params("Action", "add").params("content", content)
                .execute(new IMAppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onSuccess(AppResponse<Object> response) {
                        if (response.isSuccessCode()) {
                            // Reloading pushes the saved greeting through
                            // mAutoReplyMessagesLiveData.
                            getAutoReplyMessageInfo();
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    // ---------------------------------------------------------------- company auto response

    public MutableLiveData<IMEntAutoResponseData> getEntAutoResponseLiveData() {
        return mEntAutoResponseLiveData;
    }

    public void getEntAutoResponseInfo() {
        OkGo.<AppResponse<IMEntAutoResponseData>>get(TIMApi.IM_ENT_AUTO_RESPONSE).params("Action", "get")
                .execute(new IMAppJsonCallback<AppResponse<IMEntAutoResponseData>>() {
                    @Override
                    public void onSuccess(AppResponse<IMEntAutoResponseData> response) {
                        // Failures and empty answers are silent here, and the live data keeps its
                        // last value.
                        if (response.isSuccessCode() && response.getData() != null) {
                            mEntAutoResponseLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    public void postAutoResponse(boolean isOpen, String content) {
        // Sent as POST, unlike the get call above; isOpen goes as a boolean parameter.
        OkGo.<AppResponse<Object>>post(TIMApi.IM_ENT_AUTO_RESPONSE).params("Action", "set")
                .params("isOpen", isOpen).params("content", content)
                .execute(new IMAppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onSuccess(AppResponse<Object> response) {
                        if (response.isSuccessCode()) {
                            AppToastHelper.show("保存成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    // ---------------------------------------------------------------- reports

    public MutableLiveData<String> getReportResultLiveData() {
        return mReportResultLiveData;
    }

    public MutableLiveData<ArrayList<AppReport>> getAppReportsLiveData() {
        return mAppReportsLiveData;
    }

    public MutableLiveData<ArrayList<AppReport>> getMoreAppReportsLiveData() {
        return mMoreAppReportsLiveData;
    }

    /** Reports a candidate: type (the label), reason, the candidate's jw sn, a message id (may be empty). */
    public void toReportData(String type, String content, String jwSn, String msgId) {
        // Sent as POST; the report type goes under the parameter lx.
        OkGo.<AppResponse<Object>>post(TIMApi.IM_REPORT).params("Action", "add").params("lx", type)
                .params("content", content).params("jwSn", jwSn).params("msgId", msgId)
                .execute(new IMAppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onSuccess(AppResponse<Object> response) {
                        if (response.isSuccessCode()) {
                            // The screen receives the server's message text as the result.
                            mReportResultLiveData.setValue(response.getMessage());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    public void getAppReportList() {
        // Starts over at page 1, however many pages were loaded before.
        mReportPage = 1;
        loadReports(true);
    }

    public void getMoreAppReportList() {
        // Example: if page 3 fails, loadReports moves mReportPage back to 2, and the next call
        // asks for page 3 again.
        mReportPage++;
        loadReports(false);
    }

    private void loadReports(boolean first) {
        if (first) {
            // Only the first page shows the full-page loading state; later pages use just the
            // footer.
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
        }
        OkGo.<AppResponse<ArrayList<AppReport>>>get(TIMApi.IM_REPORT).params("Action", "list")
                .params("Page", mReportPage).params("PageSize", 20)
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<AppReport>>>() {
                    @Override
                    public void onSuccess(AppResponse<ArrayList<AppReport>> response) {
                        // Null data counts as an empty page.
                        ArrayList<AppReport> list = response.getData() == null ? new ArrayList<>() : response.getData();
                        if (first) {
                            if (!response.isSuccessCode()) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                                return;
                            }
                            // An empty first page shows the empty state, yet the empty list is
                            // still posted, replacing any earlier rows.
                            mRequestTypeMutableLiveData.setValue(list.isEmpty() ? RequestType.TYPE_EMPTY : RequestType.TYPE_SUCCESS);
                            mAppReportsLiveData.setValue(list);
                        } else {
                            if (!response.isSuccessCode()) {
                                mReportPage--;
                                AppToastHelper.error(response.getMessage());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                                return;
                            }
                            mMoreAppReportsLiveData.setValue(list);
                        }
                        // A short page ends paging: 20 rows leave the footer open, while 7 rows
                        // show no more. A last page of exactly 20 rows costs one more request,
                        // which returns 0 rows.
                        mRequestFootTypeMutableLiveData.setValue(list.size() < 20 ? RequestFootType.TYPE_NO_MORE : RequestFootType.TYPE_SUCCESS);
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<AppReport>>> response) {
                        if (first) {
                            // A network failure on the first page shows the error for the whole
                            // page; on later pages it shows only in the footer, with the page
                            // moved back.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        } else {
                            mReportPage--;
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                        }
                    }
                });
    }

    // ---------------------------------------------------------------- lists

    public MutableLiveData<ArrayList<TIMInterestMsg>> getTIMInterestListLiveData() {
        return mTIMInterestListLiveData;
    }

    public void getTIMInterestList() {
        // Each list load shows the loading state first; deliver or onError then replaces it.
        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
        OkGo.<AppResponse<ArrayList<TIMInterestMsg>>>get(TIMApi.IM_INTEREST_LIST)
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<TIMInterestMsg>>>() {
                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMInterestMsg>> response) {
                        deliver(response, mTIMInterestListLiveData);
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMInterestMsg>>> response) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<ArrayList<TIMResumeRecommendMsg>> getTIMRecommendListLiveData() {
        return mTIMRecommendListLiveData;
    }

    public void getTIMRecommendList() {
        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
        OkGo.<AppResponse<ArrayList<TIMResumeRecommendMsg>>>get(TIMApi.IM_RECOMMEND_LIST)
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<TIMResumeRecommendMsg>>>() {
                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMResumeRecommendMsg>> response) {
                        deliver(response, mTIMRecommendListLiveData);
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMResumeRecommendMsg>>> response) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<ArrayList<TIMSendJobMsg>> getIMChatJobsLiveData() {
        return mIMChatJobsLiveData;
    }

    /** The company's open jobs, to send as a job card. */
    public void getIMSendJobs() {
        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
        OkGo.<AppResponse<ArrayList<TIMSendJobMsg>>>get(TIMApi.IM_SEND_JOBS)
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<TIMSendJobMsg>>>() {
                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMSendJobMsg>> response) {
                        deliver(response, mIMChatJobsLiveData);
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMSendJobMsg>>> response) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<List<TIMOther>> getTIMOtherLiveData() {
        return mTIMOtherLiveData;
    }

    public void getOtherData() {
        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
        OkGo.<AppResponse<ArrayList<TIMOther>>>get(TIMApi.IM_OTHER)
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<TIMOther>>>() {
                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMOther>> response) {
                        // Unlike deliver, a failed answer here shows the error state without a
                        // message toast.
                        if (showList(response.isSuccessCode(), response.getData())) {
                            mTIMOtherLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMOther>>> response) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Shared by the interest, recommend and job lists. Rows are posted only when present. An empty
     * success sets the empty state but leaves the live data at its previous value, and a failure
     * also shows the server's message.
     */
    private <T> void deliver(AppResponse<ArrayList<T>> response, MutableLiveData<ArrayList<T>> target) {
        if (showList(response.isSuccessCode(), response.getData())) {
            target.setValue(response.getData());
        } else if (!response.isSuccessCode()) {
            AppToastHelper.error(response.getMessage());
        }
    }

    /** Shows the page state of a list answer; true when there are rows to show. */
    private boolean showList(boolean success, List<?> list) {
        // Example: success with [] sets TYPE_EMPTY and returns false, and success with two rows
        // sets TYPE_SUCCESS and returns true. Any failure sets TYPE_ERROR, whatever the list
        // holds.
        if (!success) {
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
            return false;
        }
        boolean empty = AppCollectionHelper.isEmpty(list);
        mRequestTypeMutableLiveData.setValue(empty ? RequestType.TYPE_EMPTY : RequestType.TYPE_SUCCESS);
        return !empty;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the ObjectBox observer, so it no longer writes to the live data once the view
        // model is gone.
        mSubscriptionList.cancel();
    }
}
