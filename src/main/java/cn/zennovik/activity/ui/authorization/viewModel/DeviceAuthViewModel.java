/*
 * Loads, pages, deletes and renames authorized devices through one list endpoint, choosing the
 * operation with the "Action" parameter. A first-page load resets the shared page counter from
 * BaseListViewModel. The load-more call reads that counter, which it advances only after a full
 * page. Results reach the UI through the inherited request-type, footer-type and dialog LiveData
 * plus this class's own data and event LiveData. Delete and modify show a dialog before sending
 * and dismiss it on every outcome.
 */
package cn.zennovik.activity.ui.authorization.viewModel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.data.RequestHelper;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.DeviceAuth;
import cn.zennovik.activity.data.bean.JsonResultBean;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

public class DeviceAuthViewModel extends BaseListViewModel {

    /**
     * Receives the first page's data, including when the list is empty.
     */
    MutableLiveData<DeviceAuth> mRequestDeviceAuthMutableLiveData = new MutableLiveData<>();
    /**
     * Receives each additional page so the observer can append it to the rows already shown.
     */
    MutableLiveData<DeviceAuth> mRequestMoreDeviceAuthMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<DeviceAuth> getRequestDeviceAuthMutableLiveData() {
        return mRequestDeviceAuthMutableLiveData;
    }

    public MutableLiveData<DeviceAuth> getRequestMoreDeviceAuthMutableLiveData() {
        return mRequestMoreDeviceAuthMutableLiveData;
    }

    /**
     * Carries true or false after the server answers a rename; nothing is posted when the request
     * itself fails.
     */
    private MutableLiveData<Boolean> mModifyAuthDeviceEvent = new MutableLiveData<>();

    public MutableLiveData<Boolean> getModifyAuthDeviceEvent() {
        return mModifyAuthDeviceEvent;
    }

    /**
     * Carries true or false after the server answers a delete; nothing is posted on a network
     * error.
     */
    private MutableLiveData<Boolean> mDeleteAuthDeviceEvent = new MutableLiveData<>();

    public MutableLiveData<Boolean> getDeleteAuthDeviceEvent() {
        return mDeleteAuthDeviceEvent;
    }

    public void getDeviceAuthListData() {
        // Resetting to 1 before building the request means the "page" parameter is always "1" and
        // later load-more calls start from here.
        mPageMutableLiveData.setValue(1);
        OkHttpUtils.get()
                .addParams("Action", "List")
                .addParams("page", String.valueOf(mPageMutableLiveData.getValue()))
                .url(UrlHelper.DEVICE_AUTH_LIST)
                .build()
                .execute(new AppJsonCallback<JsonResultBean<DeviceAuth>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(JsonResultBean<DeviceAuth> response, int id) {
                        if (RequestHelper.isSuccessStatusCode(response)) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                // Ten or more rows is treated as a full page that may have a
                                // successor; for example, 7 rows sets the footer to no-more and
                                // hides it.
                                if (response.getData().getDatas().size() > 9) {
                                    mRequestDeviceAuthMutableLiveData.setValue(response.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mRequestDeviceAuthMutableLiveData.setValue(response.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                                }
                            } else {
                                // The empty data is still published so the observer can clear old
                                // rows alongside the empty state.
                                mRequestDeviceAuthMutableLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure on the first page keeps the main state at success and
                        // reports the error only in the footer.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                    }
                });
    }

    /**
     * Must follow getDeviceAuthListData, because getValue() + 1 unboxes the page counter and
     * throws if it was never set.
     */
    public void getMoreDeviceAuthListData() {
        OkHttpUtils.get()
                .addParams("Action", "List")
                .addParams("page", String.valueOf(mPageMutableLiveData.getValue() + 1))
                .url(UrlHelper.DEVICE_AUTH_LIST)
                .build()
                .execute(new AppJsonCallback<AppResponse<DeviceAuth>>() {
                    @Override
                    public void onResponse(AppResponse<DeviceAuth> response, int id) {
                        if (response.isSuccessCode()) {
                            if (response.getData().getDatas().size() > 9) {
                                // With the counter at 1 and 10 rows returned for page 2, the
                                // counter becomes 2 and the next call asks for page 3.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mRequestMoreDeviceAuthMutableLiveData.setValue(response.getData());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                // A short page leaves the counter unchanged, so another load-more
                                // call would request the same page again.
                                mRequestMoreDeviceAuthMutableLiveData.setValue(response.getData());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                    }
                });
    }

    public void deleteAuthDevice(String id) {
        // The callback's int id parameter shadows the method's String id inside the callbacks;
        // only the String is sent to the server.
        OkHttpUtils.get()
                .addParams("Action", "Delete")
                .addParams("Id", id)
                .url(UrlHelper.DEVICE_AUTH_LIST)
                .build()
                .execute(new AppJsonCallback<JsonResultBean<DeviceAuth>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shown before sending; every later branch dismisses it, so the dialog
                        // can't stay open.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(JsonResultBean<DeviceAuth> response, int id) {
                        if (RequestHelper.isSuccessStatusCode(response)) {
                            mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                            mDeleteAuthDeviceEvent.setValue(true);
                        } else {
                            mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                            mDeleteAuthDeviceEvent.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Only the dialog is dismissed here; mDeleteAuthDeviceEvent gets no value,
                        // so observers hear nothing about a failed network call.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }

    public void modifyAuthDevice(String id, String remark) {
        OkHttpUtils.get()
                .addParams("Action", "Remark")
                .addParams("Id", String.valueOf(id))
                .addParams("Remark", remark)
                .url(UrlHelper.DEVICE_AUTH_LIST)
                .build()
                .execute(new AppJsonCallback<JsonResultBean<DeviceAuth>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(JsonResultBean<DeviceAuth> response, int id) {
                        if (RequestHelper.isSuccessStatusCode(response)) {
                            mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                            // Dismissing before the event lets the observer react, for example by
                            // reloading, after the dialog is gone.
                            mModifyAuthDeviceEvent.setValue(true);
                        } else {
                            mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                            mModifyAuthDeviceEvent.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // As with delete, a network failure posts no value to
                        // mModifyAuthDeviceEvent.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }
}
