/*
 * Loads, adds and deletes remarks attached to a resume identified by jwsn, all by form POSTs to
 * the one RESUME_REMARK endpoint, whose action parameter picks get, add or del. Results reach the
 * screen through three LiveData fields plus the request-state and dialog LiveData inherited from
 * BaseListViewModel. Adding is a two-step chain: addResumeRemark posts the remark and, on a
 * success code, calls getResumeRemarkListData2 to reload the first page, which closes the dialog
 * and signals success. Add and delete both post true on the CHANGE_INTERVIEW_STATE LiveEventBus
 * key for any observers of it.
 */
package cn.zennovik.activity.ui.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.resume.data.ResumeRemark;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class RemarkViewModel extends BaseListViewModel {
    /**
     * Set to true after a delete returns a success code; nothing here ever sets it to false, so
     * observers only ever receive true.
     */
    MutableLiveData<Boolean> mDeleteResumeRemarkMutableLiveData = new MutableLiveData<>();
    /**
     * Set to true only by getResumeRemarkListData2, once the reload after an add returns a
     * non-empty list.
     */
    MutableLiveData<Boolean> mAddResumeRemarkMutableLiveData = new MutableLiveData<>();
    /**
     * Latest first-page remark list from either load method; an empty response leaves the previous
     * list in place.
     */
    MutableLiveData<ArrayList<ResumeRemark>> mResumeRemarkListMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getDeleteResumeRemarkMutableLiveData() {
        return mDeleteResumeRemarkMutableLiveData;
    }

    public MutableLiveData<Boolean> getAddResumeRemarkMutableLiveData() {
        return mAddResumeRemarkMutableLiveData;
    }

    public MutableLiveData<ArrayList<ResumeRemark>> getResumeRemarkListMutableLiveData() {
        return mResumeRemarkListMutableLiveData;
    }

    /**
     * 获取备注列表（第一页），请求时更新加载状态
     */
    public void getResumeRemarkListData(String jwsn) {
        // Only page 1 is ever requested, and action=get selects listing on the shared endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("jwsn", jwsn);
        params.put("action", "get");
        params.put("page", "1");
        OkHttpUtils.post().params(params).url(UrlHelper.RESUME_REMARK).build().execute(new AppJsonCallback<AppResponse<ArrayList<ResumeRemark>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // This first load reports progress through the request state rather than the
                // dialog.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<ArrayList<ResumeRemark>> response, int id) {
                // TYPE_SUCCESS is set for any delivered response, before and regardless of the
                // data check, so an empty remark list still ends in the success state.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                if (!AppCollectionHelper.isEmpty(response.getData())) {
                    mResumeRemarkListMutableLiveData.setValue(response.getData());
                }
            }
        });
    }

    /**
     * 删除简历备注，成功时通知删除结果并广播面试状态变化
     */
    public void deleteResumeRemark(int id) {
        // Inside the callbacks below, id names the callback's request id and shadows this remark
        // id, which is read only here.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("action", "del");
        PostFormBuilder formPost = OkHttpUtils.post().url(UrlHelper.RESUME_REMARK);
        formPost.params(params).build().execute(new AppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                // Dismissed before the code check so the dialog closes whether or not the delete
                // succeeded; a failure code shows nothing further.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    mDeleteResumeRemarkMutableLiveData.setValue(true);
                    AppToastHelper.success("删除备注成功");
                    // Posted only after a success code, after the delete flag and the toast.
                    LiveEventBus.get("CHANGE_INTERVIEW_STATE").post(true);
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
     * 添加备注，响应后重新请求备注列表并广播面试状态变化
     */
    public void addResumeRemark(String jwsn, String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mycontent", content);
        params.put("action", "add");
        params.put("jwSn", jwsn);
        PostFormBuilder formPost = OkHttpUtils.post().url(UrlHelper.RESUME_REMARK);
        formPost.params(params).build().execute(new AppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                // The dialog shown in onBefore stays open through this reload and is dismissed by
                // getResumeRemarkListData2. The reload and broadcast run only for a success code.
                if (!response.isSuccessCode()) {
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    AppToastHelper.error(response.getMessage());
                    return;
                }
                getResumeRemarkListData2(jwsn);
                // The reload started on the line above is asynchronous, so this broadcast reaches
                // observers before the reloaded list arrives.
                LiveEventBus.get("CHANGE_INTERVIEW_STATE").post(true);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    /**
     * 获取备注列表（新增备注后），结束时关闭弹层
     */
    public void getResumeRemarkListData2(String jwsn) {
        HashMap<String, String> params = new HashMap<>();
        params.put("jwsn", jwsn);
        params.put("action", "get");
        params.put("page", "1");
        OkHttpUtils.post().params(params).url(UrlHelper.RESUME_REMARK).build().execute(new AppJsonCallback<AppResponse<ArrayList<ResumeRemark>>>() {
            @Override
            public void onBefore(Request request, int id) {
                // No dialog is shown here, because the one opened by addResumeRemark is still
                // visible.
                super.onBefore(request, id);
            }

            @Override
            public void onResponse(AppResponse<ArrayList<ResumeRemark>> response, int id) {
                // Closes that dialog for every delivered response, whether or not the list is
                // empty.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (!AppCollectionHelper.isEmpty(response.getData())) {
                    // Toast, list and add flag fire only for a non-empty list, in this order, so
                    // observers of the add flag find the list already updated.
                    AppToastHelper.success("添加备注成功");
                    mResumeRemarkListMutableLiveData.setValue(response.getData());
                    mAddResumeRemarkMutableLiveData.setValue(true);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failed reload also closes the dialog left open by addResumeRemark.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }
}
