/*
 * Manages resume collection folders: listing them, creating, renaming and deleting a folder, and
 * adding a resume to one. Every mutation ends, on a success code, by calling
 * getResumeCollectGroupListData2, which reloads the folder list under the dialog and writes it to
 * mResumeCollectGroupsMutableLiveData. getResumeCollectGroupListData is the first load and reports
 * progress through the inherited request state instead of the dialog. Listing and deleting share
 * the FAVORITE_LIST_OPS URL, where a delid parameter turns the GET into a delete. Folder
 * operations are GET requests with query parameters, while adding a resume is a form POST.
 */
package cn.zennovik.activity.ui.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.resume.data.ResumeCollectGroup;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class ResumeCollectViewModel extends BaseListViewModel {

    /**
     * Holds the last non-empty folder list; an empty response changes only the request state, so
     * this keeps its previous value.
     */
    private MutableLiveData<ArrayList<ResumeCollectGroup>> mResumeCollectGroupsMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> mResumeCollectAddStateMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<ResumeCollectGroup>> getResumeCollectGroupsMutableLiveData() {
        return mResumeCollectGroupsMutableLiveData;
    }

    public MutableLiveData<Boolean> getResumeCollectAddStateMutableLiveData() {
        return mResumeCollectAddStateMutableLiveData;
    }


    /**
     * 简历收藏分组列表数据，请求时更新加载状态
     */
    public void getResumeCollectGroupListData() {
        // No parameters are sent: a plain GET on this URL returns the list, unlike
        // removeResumeCollectGroup's GET with delid.
        OkHttpUtils.get().url(UrlHelper.FAVORITE_LIST_OPS).build().execute(new AppJsonCallback<AppResponse<ListResponse<ResumeCollectGroup>>>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<ListResponse<ResumeCollectGroup>> response, int id) {
                // A non-success code changes neither the list nor the request state.
                if (response.isSuccessCode()) {
                    if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                        mResumeCollectGroupsMutableLiveData.setValue(response.getData().getDatas());
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    } else {
                        // Example: after the last folder is deleted, the reload returns an empty
                        // list, the state becomes TYPE_EMPTY and the group LiveData still holds
                        // the old folders, so TYPE_EMPTY is the only signal of the empty result.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                }
            }
        });
    }

    /**
     * 简历收藏分组列表数据（重新请求），请求期间显示弹层
     */
    public void getResumeCollectGroupListData2() {
        // Same request as getResumeCollectGroupListData, but progress is shown with the dialog;
        // every mutation method here calls this after a success code.
        OkHttpUtils.get().url(UrlHelper.FAVORITE_LIST_OPS).build().execute(new AppJsonCallback<AppResponse<ListResponse<ResumeCollectGroup>>>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<ListResponse<ResumeCollectGroup>> response, int id) {
                // Dismissed first so the dialog closes for any delivered response, including a
                // failure code.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                        mResumeCollectGroupsMutableLiveData.setValue(response.getData().getDatas());
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request closes the dialog and leaves the list and the request state
                // unchanged.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }


    /**
     * 添加简历收藏文件夹，成功后刷新分组列表
     */
    public void addResumeCollectGroup(String groupName) {
        Map<String, String> params = new HashMap<>();
        // The new folder's name is sent as the favlistname query parameter.
        params.put("favlistname", groupName);
        GetBuilder getBuilder = OkHttpUtils.get().url(UrlHelper.ADD_FAVORITE_LIST);
        getBuilder.params(params).build().execute(new AppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                if (response.isSuccessCode()) {
                    // Both branches dismiss before anything else; on success the reload then opens
                    // its own dialog in its onBefore, so the dialog is closed and shown again.
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    getResumeCollectGroupListData2();
                } else {
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    // Among the folder operations, only adding shows a toast on a failure code;
                    // rename and delete just close the dialog.
                    AppToastHelper.show("添加失败");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    /**
     * 修改简历收藏文件夹名称，成功后刷新分组列表
     */
    public void modifyResumeCollectGroup(String groupId, String groupName) {
        Map<String, String> params = new HashMap<>();
        // groupId identifies the folder to rename and favlistname carries its new name.
        params.put("id", groupId);
        params.put("favlistname", groupName);
        GetBuilder getBuilder = OkHttpUtils.get().url(UrlHelper.EDIT_FAVORITE_LIST);
        getBuilder.params(params).build().
                execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            getResumeCollectGroupListData2();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * 删除收藏文件夹，成功后刷新分组列表
     */
    public void removeResumeCollectGroup(String groupId) {
        Map<String, String> params = new HashMap<>();
        // The folder id goes as delid; without it this GET on the same URL would be a plain list
        // request.
        params.put("delid", groupId);
        GetBuilder getBuilder = OkHttpUtils.get().url(UrlHelper.FAVORITE_LIST_OPS);
        getBuilder.params(params).build().execute(new AppJsonCallback<AppResponse<Object>>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    getResumeCollectGroupListData2();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    /**
     * 添加简历收藏
     * 1、收藏分组id，jwsn，ressn
     * 2、请求成功，刷新分组列表
     */
    public void addCollectResume(String groupId, String jwsn, String ressn) {
        // Form POST carrying the folder id as favlistid plus the resume's jwsn and ressn; with no
        // onBefore override, no dialog shows until the reload starts.
        OkHttpUtils.post().url(UrlHelper.ADD_RESUME_TO_FAVORITE).
                addParams("favlistid", groupId).
                addParams("jwsn", jwsn).
                addParams("ressn", ressn).
                build().execute(new AppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onResponse(AppResponse<Object> response, int id) {

                if (response.isSuccessCode()) {
                    // The folder list is reloaded only after a success code, and the server's own
                    // message text is used for both the success and the error toast.
                    getResumeCollectGroupListData2();
                    AppToastHelper.success(response.getMessage());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

}
