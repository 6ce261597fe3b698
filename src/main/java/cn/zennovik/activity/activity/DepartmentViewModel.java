/*
 * Wraps the department endpoint at UrlHelper.MGDEPT. One call lists departments and three change
 * them. Each is a GET whose Action parameter (Get, Add, Edit, Del) picks the operation. Results
 * reach the screen only through LiveData: the list load reports progress through the inherited
 * request-state LiveData and publishes the list separately. Add, edit and delete show and hide the
 * inherited dialog LiveData and publish a Boolean outcome on their own LiveData. Every callback
 * writes with setValue, which LiveData accepts only on the main thread, so the HTTP callbacks must
 * arrive there.
 */
package cn.zennovik.activity.activity;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.Department;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.ApiListResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

public class DepartmentViewModel extends BaseListViewModel {

    /**
     * 部门列表返回livedata
     */
    MutableLiveData<ArrayList<Department>> mDepartInfoLiveData = new MutableLiveData<>();
    /**
     * Hands out the mutable holder itself, so observers could also write to it. It receives a
     * value only when a load succeeds with a non-empty list.
     */
    public MutableLiveData<ArrayList<Department>> getDepartInfoLiveData() {
        return mDepartInfoLiveData;
    }
    /**
     * 获取部门列表接口
     */
    public void getDepartmentList() {
        // Loads the full list. The state order is LOADING in onBefore, then exactly one of
        // SUCCESS, EMPTY, ERROR (the server code is not success) or NET_ERROR (from onError). On
        // EMPTY the list LiveData is not touched, so an observer holding an earlier list keeps it;
        // a screen that must clear its list has to do so when it sees EMPTY.
        OkHttpUtils.get()
                .url(UrlHelper.MGDEPT)
                .addParams("Action", "Get")
                .build()
                .execute(new AppJsonCallback<AppResponse<ApiListResponse<Department>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ApiListResponse<Department>> response, int id) {
                        if (response.isSuccessCode()) {
                            // A success reply must carry the data wrapper, since getData() is read
                            // directly. The inner list is then tested with
                            // AppCollectionHelper.isEmpty to choose between SUCCESS and EMPTY.
                            if(!AppCollectionHelper.isEmpty(response.getData().getData())) {
                                // The state is set before the list, so a state observer sees
                                // SUCCESS one step before the list observer fires with the new
                                // data.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mDepartInfoLiveData.setValue(response.getData().getData());
                            }else{
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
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
    /**
     * 添加部门操作livedata
     */
    MutableLiveData<Boolean> mAddActionResultLiveData = new MutableLiveData<>();
    /**
     * Emits true after a successful add and false after a rejected or failed one. A value is set
     * on every outcome, and LiveData notifies even when it equals the last one, so repeated adds
     * with the same result still reach observers.
     */
    public MutableLiveData<Boolean> getAddActionResultLiveData() {
        return mAddActionResultLiveData;
    }
    /**
     * 添加部门接口
     * @param name 名称
     * @param px 排序
     */
    public void addDepartment(String name, String px) {
        // Sends DeptName and Px as query parameters exactly as given, with no checks here; Px is
        // the ordering value, passed as text. The loading dialog is shown in onBefore and
        // dismissed in every later branch, so it does not stay up after a response or an error.
        OkHttpUtils.get()
                .url(UrlHelper.MGDEPT)
                .addParams("Action", "Add")
                .addParams("DeptName", name)
                .addParams("Px", px)
                .build()
                .execute(new AppJsonCallback<AppResponse<ApiListResponse<Department>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        //加载动画的显隐
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }
                    @Override
                    public void onResponse(AppResponse<ApiListResponse<Department>> response, int id) {
                        // A success toasts a fixed message after setting true. A server rejection
                        // toasts the server's text from getMessage() before setting false.
                        if (response.isSuccessCode()) {
                            //加载动画的显隐
                            mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                            mAddActionResultLiveData.setValue(true);
                            AppToastHelper.success("添加部门成功");
                        } else {
                            //加载动画的显隐
                            mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                            AppToastHelper.error(response.getMessage());
                            mAddActionResultLiveData.setValue(false);
                        }
                    }

                    // A transport failure gives no toast here, only the dismiss and a false
                    // result, so any message must come from the observer.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //加载动画的显隐
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        mAddActionResultLiveData.setValue(false);
                    }
                });
    }
    /**
     * 修改部门操作livedata
     */
    MutableLiveData<Boolean> mModifyActionResultLiveData = new MutableLiveData<>();
    /**
     * Same contract as the add result: true on success, false on rejection or failure.
     */
    public MutableLiveData<Boolean> getModifyActionResultLiveData() {
        return mModifyActionResultLiveData;
    }
    /**
     * 修改部门接口
     * @param id 部门id
     * @param departName 部门名称
     * @param px 排序
     */
    public void modifyDepartment(String id, String departName, String px) {
        // Same flow as addDepartment, with the department Id added so the server edits that record
        // using the new DeptName and Px.
        OkHttpUtils.get()
                .url(UrlHelper.MGDEPT)
                .addParams("Action", "Edit")
                .addParams("Id", id)
                .addParams("DeptName", departName)
                .addParams("Px", px)
                .build()
                .execute(new AppJsonCallback<AppResponse<ApiListResponse<Department>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        //加载动画的显隐
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }
                    @Override
                    public void onResponse(AppResponse<ApiListResponse<Department>> response, int id) {
                        if (response.isSuccessCode()) {
                            //加载动画的显隐
                            mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                            mModifyActionResultLiveData.setValue(true);
                            AppToastHelper.success("修改部门成功");
                        } else {
                            //加载动画的显隐
                            mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                            AppToastHelper.error(response.getMessage());
                            mModifyActionResultLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //加载动画的显隐
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        mModifyActionResultLiveData.setValue(false);
                    }
                });
    }
    /**
     * 删除部门操作livedata
     */
    MutableLiveData<Boolean> mDeleteActionResultLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> getDeleteActionResultLiveData() {
        return mDeleteActionResultLiveData;
    }
    /**
     * 删除部门接口
     * @param id
     */
    public void deleteDepartment(String id) {
        // Sends the single id under the key Ids. The request shape and dialog handling match add
        // and edit, and the outcome goes to the delete result LiveData.
        OkHttpUtils.get()
                .url(UrlHelper.MGDEPT)
                .addParams("Action", "Del")
                .addParams("Ids", id)
                .build()
                .execute(new AppJsonCallback<AppResponse<ApiListResponse<Department>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        //加载动画的显隐
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }
                    @Override
                    public void onResponse(AppResponse<ApiListResponse<Department>> response, int id) {
                        if (response.isSuccessCode()) {
                            //加载动画的显隐
                            mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                            mDeleteActionResultLiveData.setValue(true);
                            AppToastHelper.success("删除部门成功");
                        } else {
                            //加载动画的显隐
                            mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                            AppToastHelper.error(response.getMessage());
                            mDeleteActionResultLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //加载动画的显隐
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        // As with add and edit, a network failure only dismisses the dialog and
                        // reports false.
                        mDeleteActionResultLiveData.setValue(false);
                    }
                });
    }
}
