/*
 * Sends a licence image and other edits through five network calls and reports the results through
 * LiveData. Each of the four OkGo requests sets the inherited mDialogActionMutableLiveData to SHOW
 * in onStart and to DISMISS in onSuccess or onError. uploadPic feeds the string returned by the
 * "ocr" action into a LiveData, and getBLInfo loads the current record as a BusinessBean.
 * modifyBusinessLicense and modifyEntNamer submit changes and, on a success code, call
 * getAccountInfo to refresh the stored account.
 */
package cn.zennovik.activity.ui.uploadBusiness;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.AccountInfo;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppToastHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

public class UploadBusinessLicenseViewModel extends BaseListViewModel {


    /**
     * Receives the string returned by the "ocr" upload, or an empty string when the server answers
     * with a failure code; network errors leave it unchanged.
     */
    private MutableLiveData<String> mBusinessLicenseNumberLiveData = new MutableLiveData<>();
    /**
     * This class sets it only to true, after a successful uploadv2 submission, and never posts
     * false.
     */
    private MutableLiveData<Boolean> mModifyBusinessLicenseLiveData = new MutableLiveData<>();

    /**
     * Holds the record from getBLInfo and is updated only when the response carries a success
     * code.
     */
    private MutableLiveData<BusinessBean> mBusinessBeanLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getBusinessLicenseNumberLiveData() {
        return mBusinessLicenseNumberLiveData;
    }

    /**
     * imgUrl must be a local file path, because it is wrapped in a File and sent as the multipart
     * "file" part with action "ocr".
     */
    public void uploadPic(String imgUrl) {
        File file = new File(imgUrl);
        PostRequest postRequest = OkGo.<AppResponse<String>>post(UrlHelper.UPLOADZZ)
                .params("action", "ocr")
                .params("file", file);
        postRequest.execute(new OkGoJsonCallback<AppResponse<String>>() {
            @Override
            public void onStart(Request<AppResponse<String>, ? extends Request> request) {
                super.onStart(request);
                // setValue, rather than postValue, relies on OkGo delivering these callbacks on
                // the main thread.
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
            }

            @Override
            public void onSuccess(AppResponse<String> response) {
                super.onSuccess(response);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    mBusinessLicenseNumberLiveData.setValue(response.getData());
                } else {
                    // A failure code still emits, as an empty string, so observers receive a value
                    // on every answered request, and the server message is not shown.
                    mBusinessLicenseNumberLiveData.setValue("");
                }
            }

            @Override
            public void onError(Response<AppResponse<String>> response) {
                super.onError(response);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
            }
        });
    }

    public MutableLiveData<Boolean> getModifyBusinessLicenseLiveData() {
        return mModifyBusinessLicenseLiveData;
    }

    public void modifyBusinessLicense(String imgUrl, String businessLicense) {
        File file = new File(imgUrl);
        // Uses the same endpoint as uploadPic, but with the capitalised keys "Action" and "Files"
        // and the licence number passed in.
        PostRequest postRequest = OkGo.<AppResponse<String>>post(UrlHelper.UPLOADZZ)
                .params("Action", "uploadv2")
                .params("licenseNumber", businessLicense)
                .params("Files", file);
        postRequest.execute(new OkGoJsonCallback<AppResponse<String>>() {
            @Override
            public void onStart(Request<AppResponse<String>, ? extends Request> request) {
                super.onStart(request);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
            }

            @Override
            public void onSuccess(AppResponse<String> response) {
                super.onSuccess(response);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    // The account refresh starts before the flag is set, but it runs
                    // asynchronously, so observers reacting to true cannot count on the refreshed
                    // account yet.
                    getAccountInfo();
                    mModifyBusinessLicenseLiveData.setValue(true);
                    AppToastHelper.success("提交营业执照成功，请等待审核");
                } else {
                    // On a failure code the server's message is shown as an error toast, and the
                    // flag LiveData is left untouched.
                    AppToastHelper.error(response.getMessage());
                }

            }

            @Override
            public void onError(Response<AppResponse<String>> response) {
                super.onError(response);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
            }
        });
    }

    public MutableLiveData<BusinessBean> getBusinessBeanLiveData() {
        return mBusinessBeanLiveData;
    }

    public void getBLInfo() {
        // This is a plain GET with only Action=getInfo, and the response data is parsed straight
        // into a BusinessBean.
        GetRequest<AppResponse<BusinessBean>> getRequest = OkGo.<AppResponse<BusinessBean>>get(UrlHelper.UPLOADZZ)
                .params("Action", "getInfo");
        getRequest.execute(new OkGoJsonCallback<AppResponse<BusinessBean>>() {
            @Override
            public void onStart(Request<AppResponse<BusinessBean>, ? extends Request> request) {
                super.onStart(request);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
            }

            @Override
            public void onSuccess(AppResponse<BusinessBean> response) {
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                // A failure code only closes the dialog: nothing is emitted and no toast is shown.
                if (response.isSuccessCode()) {
                    mBusinessBeanLiveData.setValue(response.getData());
                }
            }

            @Override
            public void onError(Response<AppResponse<BusinessBean>> response) {
                super.onError(response);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
            }
        });
    }

    public void modifyEntNamer(String text) {
        // Uses its own URL built from AppConfig.BASE_URL instead of UPLOADZZ, and sends EntName as
        // a query parameter.
        GetRequest<AppResponse<String>> getRequest = OkGo.<AppResponse<String>>get(AppConfig.BASE_URL + "/Ent/UpdateEntName.ashx?")
                .params("EntName", text);
        getRequest.execute(new OkGoJsonCallback<AppResponse<String>>() {
            @Override
            public void onStart(Request<AppResponse<String>, ? extends Request> request) {
                super.onStart(request);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
            }

            @Override
            public void onSuccess(AppResponse<String> response) {
                super.onSuccess(response);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    // Refreshes the stored account after the rename, and the toast is shown
                    // without waiting for that refresh to finish.
                    getAccountInfo();
                    AppToastHelper.success("企业名修改成功");
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Response<AppResponse<String>> response) {
                super.onError(response);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
            }
        });
    }

    /**
     * Uses OkHttpUtils instead of OkGo and touches no dialog LiveData, so it runs silently; only a
     * success code passes the data to AppAccountHelper.updateAccountInfo, and failures are
     * ignored.
     */
    public void getAccountInfo() {
        OkHttpUtils.get()
                .url(UrlHelper.GET_ACCOUNTINFO)
                .build()
                .execute(new AppJsonCallback<AppResponse<AccountInfo>>() {
                    @Override
                    public void onResponse(AppResponse<AccountInfo> response, int id) {
                        if (response.isSuccessCode()) {
                            AppAccountHelper.updateAccountInfo(response.getData());
                        }
                    }
                });
    }
}
