/*
 * Sends the personal center's requests and reports each outcome through its own LiveData. The
 * requests cover a contract verification code and its confirmation, job suggestions, and marking
 * new résumés read. getVerifyCode and confirmContract both go to the contract endpoint, each with
 * an Action parameter and a DES-encrypted mobile number. A confirmation therefore follows a code
 * request for the same phone. Their server failures and network errors share the inherited
 * error-message LiveData. getSuggestInfo drives the inherited page-state LiveData, and
 * setResumeRead sends its request without reporting the answer.
 */
package cn.zennovik.activity.ui.personal.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.job.bean.JobSuggest;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.EncryptUtil;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The personal center's requests: the recruitment contract (SMS code, confirmation), the
 * suggestions on the company's jobs, and marking the new résumés read.
 */
public class PersonalCenterViewModel extends BaseListViewModel {

    /** 招聘合同 */
    private static final String ENT_CONTRACT = AppConfig.BASE_URL + "/Ent/EntContract.ashx";
    /** 职位优化建议 */
    private static final String JOB_SUGGEST = AppConfig.BASE_URL + "/Ent/JobSuggest.ashx";

    /**
     * Carries the text from response.getMessage(), not a code value, so observers can display it
     * directly.
     */
    private MutableLiveData<String> mVerifyCodeLiveData = new MutableLiveData<>();
    /**
     * In this class it is only ever set to true. Failures go to the error message instead, so any
     * emitted value means the contract was confirmed.
     */
    private MutableLiveData<Boolean> mAction = new MutableLiveData<>();
    private MutableLiveData<ArrayList<JobSuggest>> mJobSuggestsLiveData = new MutableLiveData<>();

    /** The server's message each time a code was sent. */
    public MutableLiveData<String> getVerifyCodeLiveData() {
        return mVerifyCodeLiveData;
    }

    /** Set once the contract is confirmed. */
    public MutableLiveData<Boolean> getAction() {
        return mAction;
    }

    public MutableLiveData<ArrayList<JobSuggest>> getJobSuggestsLiveData() {
        return mJobSuggestsLiveData;
    }

    /**
     * 获取合同确认验证码 (the mobile goes DES-encrypted, like every mobile number sent).
     */
    public void getVerifyCode(String phone) {
        // A GET with Action=GetCode. The mobile number is encrypted before it goes into the query,
        // so the request never carries the plain number.
        OkHttpUtils.get().url(ENT_CONTRACT)
                .addParams("Action", "GetCode")
                .addParams("Mobile", EncryptUtil.encryptDES(phone))
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        // The same message field carries either the success text or the server's
                        // reason for failure; the answer code decides which LiveData receives it.
                        if (response.isSuccessCode()) {
                            mVerifyCodeLiveData.setValue(response.getMessage());
                        } else {
                            mErrorMessageLiveData.setValue(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A failed call has no server message, so a fixed network hint is shown
                        // instead.
                        mErrorMessageLiveData.setValue("请检查网络");
                    }
                });
    }

    /**
     * 确认招聘合同 of the order, with the code sent to phone.
     */
    public void confirmContract(String phone, String code, String orderId) {
        // A POST, unlike the code request. Only the mobile is encrypted, in the same way as in
        // getVerifyCode; the code and order id are sent as given.
        OkHttpUtils.post().url(ENT_CONTRACT)
                .addParams("Action", "Confirm")
                .addParams("Mobile", EncryptUtil.encryptDES(phone))
                .addParams("Code", code)
                .addParams("OrderID", orderId)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // A sticky progress dialog covers the screen while the confirmation runs.
                        // onResponse and onError both dismiss it before they report anything.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW_STICKY);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mAction.setValue(true);
                        } else {
                            mErrorMessageLiveData.setValue(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        mErrorMessageLiveData.setValue("请检查网络");
                    }
                });
    }

    /**
     * 获取职位优化建议: the page state follows the result (empty list: TYPE_EMPTY).
     */
    public void getSuggestInfo() {
        // No parameters are added; the endpoint is called as is, and its answer decides the whole
        // page state.
        OkHttpUtils.get().url(JOB_SUGGEST)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<JobSuggest>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<JobSuggest>> response, int id) {
                        // There are three outcomes: a non-success code gives TYPE_ERROR, and a
                        // null or empty list gives TYPE_EMPTY without touching the list. Otherwise
                        // the list is set before TYPE_SUCCESS, so observers of the state see the
                        // data already in place.
                        if (!response.isSuccessCode()) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        } else if (AppCollectionHelper.isEmpty(response.getData())) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        } else {
                            mJobSuggestsLiveData.setValue(response.getData());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 设置新简历已读 (the personal center's unread-résumé notice); the answer is not needed.
     */
    public void setResumeRead() {
        // onResponse is empty and onError is not overridden here, so neither success nor failure
        // is reported to any LiveData.
        OkHttpUtils.get().url(UrlHelper.GET_UNREAD_RESUME_SET_READ)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                    }
                });
    }
}
