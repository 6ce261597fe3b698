/*
 * Fetches the newbie task list and claims task rewards through the recruit-efficiency endpoint,
 * publishing results to LiveData that the UI observes. Three fetch methods send the same
 * GetNewbieList request, but each writes its own LiveData, so an observer only sees the result of
 * the call it pairs with. getNoviceTaskActionData shows and hides the inherited loading dialog,
 * getNoviceTaskActionData2 is silent and tagged, and updateNoviceTaskActionData runs after a
 * successful claim. changeOpTaskStatus leaves the dialog open on success so the follow-up refresh
 * can close it. OkGo delivers these callbacks on the main thread, which setValue requires.
 */
package cn.zennovik.activity.ui.recruitAction.viewModel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.recruitAction.bean.NoviceTaskAction;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppToastHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * description ： 菜鸟行动viewModel
 * <p>
 */
public class NoviceTaskActionViewModel extends BaseListViewModel {

    /**
     * Receives task data from getNoviceTaskActionData only. It keeps its earlier value when the
     * request fails or the server code is not successful.
     */
    private MutableLiveData<NoviceTaskAction> mNoviceTaskActionMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<NoviceTaskAction> getNoviceTaskActionMutableLiveData() {
        return mNoviceTaskActionMutableLiveData;
    }

    /**
     * Shows the dialog in onStart and dismisses it in both onError and onSuccess, so every
     * finished request closes it before the result or a toast is posted.
     */
    public void getNoviceTaskActionData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Action", "GetNewbieList");
        OkGo.<AppResponse<NoviceTaskAction>>get(UrlHelper.GET_RECRUIT_EFFICIENCY_ACTION)
                .params(httpParams)
                .execute(new OkGoJsonCallback<AppResponse<NoviceTaskAction>>() {

                    @Override
                    public void onStart(Request<AppResponse<NoviceTaskAction>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Response<AppResponse<NoviceTaskAction>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onSuccess(AppResponse<NoviceTaskAction> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // A response that parsed but carries a non-success code shows the generic
                        // retry toast and leaves the earlier LiveData value unchanged.
                        if (response.isSuccessCode()) {
                            mNoviceTaskActionMutableLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show("未知错误,请稍后重试");
                        }

                    }
                });


    }

    /**
     * Fed only by getNoviceTaskActionData2, so its writes never reach observers of the first
     * LiveData.
     */
    private MutableLiveData<NoviceTaskAction> mNoviceTaskActionMutableLiveData2 = new MutableLiveData<>();

    public MutableLiveData<NoviceTaskAction> getNoviceTaskActionMutableLiveData2() {
        return mNoviceTaskActionMutableLiveData2;
    }

    public void getNoviceTaskActionData2() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Action", "GetNewbieList");
        // Tagged with this view model so OkGo can cancel it by tag. It touches no dialog state,
        // and a failed request only runs the base callback.
        OkGo.<AppResponse<NoviceTaskAction>>get(UrlHelper.GET_RECRUIT_EFFICIENCY_ACTION)
                .tag(this)
                .params(httpParams)
                .execute(new OkGoJsonCallback<AppResponse<NoviceTaskAction>>() {

                    @Override
                    public void onSuccess(AppResponse<NoviceTaskAction> response) {
                        super.onSuccess(response);
                        if (response.isSuccessCode()) {
                            mNoviceTaskActionMutableLiveData2.setValue(response.getData());
                        } else {
                            AppToastHelper.show("未知错误,请稍后重试");
                        }

                    }
                });

    }

    /**
     * Sends OpTaskStatus for task id with TaskStatus fixed at 4. On success the dialog stays
     * visible while updateNoviceTaskActionData reloads the list; its onStart shows the dialog
     * again and its onSuccess or onError closes it. A non-success code closes the dialog and shows
     * the duplicate-claim toast.
     */
    public void changeOpTaskStatus(int id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Action", "OpTaskStatus");
        httpParams.put("Id", id);
        httpParams.put("TaskStatus", 4);
        OkGo.<AppResponse<Object>>get(UrlHelper.GET_RECRUIT_EFFICIENCY_ACTION)
                .params(httpParams)
                .execute(new OkGoJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onStart(Request<AppResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onSuccess(AppResponse<Object> response) {
                        super.onSuccess(response);
                        if (response.isSuccessCode()) {
                            updateNoviceTaskActionData();
                        } else {
                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                            AppToastHelper.show("无法重复领取奖励");
                        }

                    }
                });

    }

    /**
     * Holds the list reloaded after a successful claim, separate from the two fetch LiveData so
     * the UI can react to the post-claim update alone.
     */
    private MutableLiveData<NoviceTaskAction> mNoviceTaskActionMutableLiveData3 = new MutableLiveData<>();

    public MutableLiveData<NoviceTaskAction> getNoviceTaskActionMutableLiveData3() {
        return mNoviceTaskActionMutableLiveData3;
    }

    /**
     * Same request and dialog handling as getNoviceTaskActionData, but it posts to the third
     * LiveData. Being public, it can also be called directly for a reload.
     */
    public void updateNoviceTaskActionData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Action", "GetNewbieList");
        OkGo.<AppResponse<NoviceTaskAction>>get(UrlHelper.GET_RECRUIT_EFFICIENCY_ACTION)
                .params(httpParams)
                .execute(new OkGoJsonCallback<AppResponse<NoviceTaskAction>>() {

                    @Override
                    public void onStart(Request<AppResponse<NoviceTaskAction>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Response<AppResponse<NoviceTaskAction>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onSuccess(AppResponse<NoviceTaskAction> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mNoviceTaskActionMutableLiveData3.setValue(response.getData());
                        } else {
                            AppToastHelper.show("未知错误,请稍后重试");
                        }

                    }
                });
    }
}
