/*
 * Sends the three feedback requests (type list, submit and history list) as POSTs to one handler
 * path, choosing the operation by an Action query value. Results reach the fragments through
 * LiveData. The two list loads report progress through the inherited request-state LiveData:
 * loading, success, empty, error and network error. The submit instead drives a progress dialog
 * through the inherited dialog-action LiveData. A successful submit both sets mFeedbackLiveData
 * and posts a global event, so the history list can reload. LiveData.setValue must be called on
 * the main thread, so these callbacks are expected to run there.
 */
package cn.zennovik.activity.ui.personal.feedback;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.FeedbackItemData;
import cn.zennovik.activity.data.bean.FeedbackTypeData;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

public class FeedbackViewModel extends BaseListViewModel {
    /**
     * A success signal only: the value set is always an empty string, and observers react to the
     * change, not the content.
     */
    private MutableLiveData<String> mFeedbackLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<FeedbackItemData>> mFeedbackListLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<FeedbackTypeData>> mFeedbackTypeListLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<FeedbackTypeData>> getFeedbackTypeListLiveData() {
        return mFeedbackTypeListLiveData;
    }

    public MutableLiveData<String> getFeedbackLiveData() {
        return mFeedbackLiveData;
    }

    public MutableLiveData<ArrayList<FeedbackItemData>> getFeedbackListLiveData() {
        return mFeedbackListLiveData;
    }

    public void getFeedbackTypeList() {
        // The URL is BASE_URL plus "/Ent/Handle.ashx?Action=get_feedback_type"; the other two
        // requests differ only in the Action value.
        String tempUrl = AppConfig.BASE_URL + "/";
        String url = tempUrl + "Ent/Handle.ashx?" + "Action=get_feedback_type";
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<FeedbackTypeData>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Set before the call goes out, so the page shows a loading state until
                        // one of the two outcomes replaces it.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<FeedbackTypeData>> response, int id) {
                        // A success code with an empty list is treated as a failure: the state
                        // becomes TYPE_ERROR, the server message is toasted, and no tags are
                        // published.
                        if (response.isSuccessCode() && !AppCollectionHelper.isEmpty(response.getData())) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mFeedbackTypeListLiveData.setValue(response.getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    public void feedback(String categoryCode, String content) {
        String tempUrl = AppConfig.BASE_URL + "/";
        String url = tempUrl + "Ent/Handle.ashx?" + "Action=jw_feedback";
        OkHttpUtils.post()
                .url(url)
                .addParams("Content", content)
                .addParams("CategoryCode", categoryCode)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The dialog is shown before sending and dismissed in both the error and
                        // the response paths.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        // A transport failure shows the app's generic network error text, since
                        // there is no server message to show.
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // Both signals are sent: the global event reaches the history list,
                            // and the LiveData reaches the submit page.
                            LiveEventBus.get("feed_back_success").post("");
                            mFeedbackLiveData.setValue("");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    public void getFeedbackList() {
        String tempUrl = AppConfig.BASE_URL + "/";
        String url = tempUrl + "Ent/Handle.ashx?" + "Action=get_feedback_list";
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<FeedbackItemData>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<FeedbackItemData>> response, int id) {
                        // Unlike the type list, an empty history is a normal outcome: TYPE_EMPTY
                        // is set and the list LiveData keeps its previous value.
                        if (response.isSuccessCode()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mFeedbackListLiveData.setValue(response.getData());
                            }
                        } else {
                            // A failed code marks the request TYPE_ERROR and shows the server's
                            // message.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }
}
