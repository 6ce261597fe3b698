/*
 * Manages sub-accounts for the current enterprise: it lists them, creates, edits, deletes and
 * enables or disables them, unbinds WeChat, and reads and writes each one's permissions. Most
 * calls follow one pattern: wrap a request bean in an RSABean, serialize it with Gson, encrypt it
 * with RSAHelper.rsaEnt, and POST the result as the single "data" form field. WeChat unbinding is
 * the exception and sends plain GET query parameters. Results reach the UI through LiveData. The
 * list load drives the inherited request and footer state. The single-account operations drive the
 * inherited dialog action, showing it on start and dismissing it on both success and error. One
 * Boolean LiveData is shared by modify, delete, change-state and unbind, so an observer only
 * learns that some change succeeded and should reload.
 */
package cn.zennovik.activity.ui.directAccount.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.RSABean;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccount;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccountAuth;
import cn.zennovik.activity.ui.directAccount.bean.RequestDirectAccountAuth;
import cn.zennovik.activity.ui.directAccount.bean.RequestDirectAccountChangeState;
import cn.zennovik.activity.ui.directAccount.bean.RequestDirectAccountDelete;
import cn.zennovik.activity.ui.directAccount.bean.RequestDirectAccounts;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.ApiListResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.RSAHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * List-screen view model; the loading, empty, error and footer states come from BaseListViewModel
 * rather than fields declared here.
 */
public class DirectAccountViewModel extends BaseListViewModel {


    /**
     * Updated only when the server returns a non-empty list; an empty result changes the request
     * state instead and leaves the last list in place.
     */
    private MutableLiveData<List<DirectAccount>> mDirectAccountsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<DirectAccount>> mMoreDirectAccountsLiveData = new MutableLiveData<>();
    /**
     * Holds the server's extMsg string after a successful create, not the created account.
     */
    private MutableLiveData<String> mDirectAccountAddState = new MutableLiveData<>();
    /**
     * Always set to true, never false, by four different operations; observers should treat it as
     * "something changed, refresh".
     */
    private MutableLiveData<Boolean> mDirectAccountModifyState = new MutableLiveData<>();
    /**
     * Set only on a successful permission fetch; a failed fetch leaves the previous value.
     */
    private MutableLiveData<DirectAccountAuth> mDirectAccountAuthLiveData = new MutableLiveData<>();



    public MutableLiveData<List<DirectAccount>> getDirectAccountsLiveData() {
        return mDirectAccountsLiveData;
    }

    public MutableLiveData<List<DirectAccount>> getMoreDirectAccountsLiveData() {
        return mMoreDirectAccountsLiveData;
    }

    public MutableLiveData<String> getDirectAccountAddState() {
        return mDirectAccountAddState;
    }

    public MutableLiveData<Boolean> getDirectAccountModifyState() {
        return mDirectAccountModifyState;
    }

    //获取直聘账号列表
    public void getDirectAccounts() {

        RSABean<RequestDirectAccounts> rsaBean = new RSABean<>();
        RequestDirectAccounts requestDirectAccounts = new RequestDirectAccounts();

        // Paging is switched off, so the whole list comes back in one response and no load-more
        // request is made here.
        requestDirectAccounts.setIsPage(false);

        rsaBean.setRequestData(requestDirectAccounts);

        String json = GsonConvert.toJson(rsaBean);

        String rsaStr="";

        try {

            // If encryption throws, the exception is only printed and the post below still runs
            // with rsaStr at its initial value.
            rsaStr = RSAHelper.rsaEnt(json.getBytes());
        }catch (Exception e){

            e.printStackTrace();
        }

        OkGo.<ApiListResponse<DirectAccount>>post(AppConfig.getEntApiUrl("EntAccount/GetSubEntAccounts"))
                .params("data",rsaStr)
                .execute(new OkGoJsonCallback<ApiListResponse<DirectAccount>>() {

                    @Override
                    public void onStart(Request<ApiListResponse<DirectAccount>, ? extends Request> request) {
                        super.onStart(request);

                        // Puts the list screen into its loading state before any response arrives.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<DirectAccount> apiListResponse) {
                        super.onSuccess(apiListResponse);

                        if (apiListResponse.isSuccess()) {
                            ArrayList<DirectAccount> directAccounts = apiListResponse.getData();
                            // A null or empty list maps to TYPE_EMPTY and the list LiveData is not
                            // touched.
                            if (!AppCollectionHelper.isEmpty(directAccounts)) {

                                // Both branches publish the list; only lists of nine or fewer also
                                // mark the footer as having no more. For example, 10 accounts
                                // leave the footer alone, while 9 set TYPE_NO_MORE.
                                if (apiListResponse.getData().size()>9) {
                                    mDirectAccountsLiveData.setValue(directAccounts);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {

                                    mDirectAccountsLiveData.setValue(directAccounts);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);

                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {

                            // A response the server marks as unsuccessful is shown as the same
                            // network-error state as a transport failure.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<DirectAccount>> response) {
                        super.onError(response);

                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });

    }

    //直聘账号创建
    public void addDirectAccount(DirectAccount directAccount) {

        // The caller's DirectAccount is sent as is, so every field it holds goes into the
        // encrypted payload.
        RSABean<DirectAccount> rsaBean = new RSABean<>();
        rsaBean.setRequestData(directAccount);

        String json = GsonConvert.toJson(rsaBean);
        String rsaData="";

        try{
            rsaData =RSAHelper.rsaEnt(json.getBytes());

        }catch (Exception e){
            e.printStackTrace();
        }

        // Create, modify and enable/disable all post to this same endpoint; only the encrypted
        // payload tells them apart.
        OkGo.<ApiListResponse<Object>>post(AppConfig.getEntApiUrl("EntAccount/OperSubEntAccount"))
                .params("data",rsaData)
                .execute(new OkGoJsonCallback<ApiListResponse<Object>>() {

                    @Override
                    public void onStart(Request<ApiListResponse<Object>, ? extends Request> request) {
                        super.onStart(request);

                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<Object> apiListResponse) {
                        super.onSuccess(apiListResponse);

                        // Dismissed before the result is checked, so the dialog closes whether the
                        // server accepts or rejects the request.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                        if(apiListResponse.isSuccess()){

                            AppToastHelper.show("直聘账号创建成功");


                           // Only a successful create publishes to the add state; a rejection just
                           // shows the server's message.
                           mDirectAccountAddState.setValue(apiListResponse.getExtMsg());
                        }else{

                            AppToastHelper.show(apiListResponse.getMessage());

                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<Object>> response) {
                        super.onError(response);

                        // A transport error only closes the dialog here; no state LiveData is
                        // updated.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                    }
                });


    }

    //修改直聘账号信息
    public void modifyDirectAccount(DirectAccount directAccount) {

        RSABean<DirectAccount> rsaBean = new RSABean<>();

        rsaBean.setRequestData(directAccount);

        String json = GsonConvert.toJson(rsaBean);

        String rsaStr="";
        try{

            rsaStr = RSAHelper.rsaEnt(json.getBytes());
        }catch (Exception e){
            e.printStackTrace();
        }


        OkGo.<ApiListResponse<Object>>post(AppConfig.getEntApiUrl("EntAccount/OperSubEntAccount"))
                .params("data",rsaStr)
                .execute(new OkGoJsonCallback<ApiListResponse<Object>>() {

                    @Override
                    public void onStart(Request<ApiListResponse<Object>, ? extends Request> request) {
                        super.onStart(request);

                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<Object> apiListResponse) {
                        super.onSuccess(apiListResponse);

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                        // A response flagged as non-satisfied conditions is handled exactly like
                        // success, with the same toast and refresh signal.
                        if (apiListResponse.isSuccess() || apiListResponse.isNonSatisfiedConditions()) {

                            AppToastHelper.success("直聘账号修改成功");

                            mDirectAccountModifyState.setValue(true);

                            // When the logged-in user is itself a sub-account, its cached logo is
                            // replaced with the edited avatar URL so that other screens can show
                            // it without a reload.
                            if(AppAccountHelper.isSubAccount()) {
                                AppAccountHelper.getAccountInfo().setSubEntLogo(directAccount.getAvatarFullUrl());
                                // The posted object carries no data; listeners on "update_logo"
                                // react to the event itself and read the logo from the cached
                                // account info.
                                LiveEventBus.get("update_logo")
                                        .post(new Object());
                            }
                        } else {
                            AppToastHelper.error(apiListResponse.getMessage());


                        }

                    }

                    @Override
                    public void onError(Response<ApiListResponse<Object>> response) {
                        super.onError(response);

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                    }
                });

    }

    //删除直聘账号
    public void deleteDirectAccount(String subEntId) {

        // Only the id goes into the delete request; the server resolves the rest.
        RSABean<RequestDirectAccountDelete> rsaBean = new RSABean<>();

        RequestDirectAccountDelete requestDirectAccountDelete=new RequestDirectAccountDelete();

        requestDirectAccountDelete.setId(subEntId);

        rsaBean.setRequestData(requestDirectAccountDelete);

        String json = GsonConvert.toJson(rsaBean);

        String rsaStr="";

        try{

            rsaStr = RSAHelper.rsaEnt(json.getBytes());

        }catch (Exception e){

            e.printStackTrace();
        }


        OkGo.<ApiListResponse<Object>>post(AppConfig.getEntApiUrl("EntAccount/DeleteSubEntAccount"))
                .params("data",rsaStr)
                .execute(new OkGoJsonCallback<ApiListResponse<Object>>() {

                    @Override
                    public void onStart(Request<ApiListResponse<Object>, ? extends Request> request) {
                        super.onStart(request);

                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<Object> apiListResponse) {
                        super.onSuccess(apiListResponse);

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                        if(apiListResponse.isSuccess()){

                            AppToastHelper.show("直聘账号删除成功");


                            // Deletion reuses the shared modify state, so the list observer
                            // refreshes in the same way as after an edit.
                            mDirectAccountModifyState.setValue(true);


                        }else{

                            AppToastHelper.show(apiListResponse.getMessage());

                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<Object>> response) {
                        super.onError(response);

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                    }
                });


    }

    //修改直聘账号启用状态
    public void changeDirectAccountState(String subEntId, Boolean isEnable) {

        RSABean<RequestDirectAccountChangeState> rsaBean = new RSABean<>();

        RequestDirectAccountChangeState requestDirectAccountChangeState = new RequestDirectAccountChangeState();

        requestDirectAccountChangeState.setId(subEntId);
        // isEnable is a boxed Boolean, and the caller's value is passed straight into the request
        // bean.
        requestDirectAccountChangeState.setState(isEnable);

        rsaBean.setRequestData(requestDirectAccountChangeState);

        String json = GsonConvert.toJson(rsaBean);

        String rsaStr="";
        try{
            rsaStr = RSAHelper.rsaEnt(json.getBytes());
        }catch (Exception e){
            e.printStackTrace();
        }


        OkGo.<ApiListResponse<Object>>post(AppConfig.getEntApiUrl("EntAccount/OperSubEntAccount"))
                .params("data",rsaStr)
                .execute(new OkGoJsonCallback<ApiListResponse<Object>>() {

                    @Override
                    public void onStart(Request<ApiListResponse<Object>, ? extends Request> request) {
                        super.onStart(request);

                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<Object> apiListResponse) {
                        super.onSuccess(apiListResponse);

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                        if(apiListResponse.isSuccess()){

                            // Unlike the other operations, a successful state change shows no
                            // toast; the UI only gets the refresh signal.
                            mDirectAccountModifyState.setValue(true);



                        }else{

                            AppToastHelper.show(apiListResponse.getMessage());

                        }

                    }

                    @Override
                    public void onError(Response<ApiListResponse<Object>> response) {
                        super.onError(response);

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                    }
                });

    }

    //解除直聘账号微信绑定
    public void unBindWeiChat(String subEntId,String subId) {

        // This call alone sends its ids as plain GET query parameters, with no RSABean wrapping or
        // encryption, to a fixed URL from UrlHelper.
        OkGo.<AppResponse<Object>>get(UrlHelper.APP_UNBIND_WEICHAT)
                .params("EntAccountId", subEntId)
                .params("EmpId", subId)
                .execute(new OkGoJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onStart(Request<AppResponse<Object>, ? extends Request> request) {
                        super.onStart(request);

                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(AppResponse<Object> appResponse) {
                        super.onSuccess(appResponse);

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                        // AppResponse reports success through isSuccessCode, while the
                        // ApiListResponse calls above use isSuccess.
                        if(appResponse.isSuccessCode()){

                            AppToastHelper.show("解除微信绑定成功");


                            mDirectAccountModifyState.setValue(true);


                        }else{
                            AppToastHelper.show(appResponse.getMessage());

                        }

                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                    }
                });

    }

    public MutableLiveData<DirectAccountAuth> getDirectAccountAuthLiveData() {
        return mDirectAccountAuthLiveData;
    }

    //获取直聘账号权限
    public void getDirectAccountAuth(String id) {

        RSABean<RequestDirectAccountAuth> rsaBean = new RSABean<>();
        RequestDirectAccountAuth requestDdirectAccountAuth = new RequestDirectAccountAuth();

        requestDdirectAccountAuth.setId(id);
        // The enterprise serial comes from the logged-in account, so this needs a signed-in
        // session when it runs.
        requestDdirectAccountAuth.setEntSn(AppAccountHelper.getAccount().getEntSN());

        rsaBean.setRequestData(requestDdirectAccountAuth);

        String json = GsonConvert.toJson(rsaBean);

        String rsaStr="";
        try{
            rsaStr = RSAHelper.rsaEnt(json.getBytes());
        }catch (Exception e){
            e.printStackTrace();
        }


        OkGo.<AppResponse<DirectAccountAuth>>post(AppConfig.getEntApiUrl("EntAccount/GetSubEntAccountRuleById"))
                .params("data",rsaStr)
                .execute(new OkGoJsonCallback<AppResponse<DirectAccountAuth>>() {

                    @Override
                    public void onStart(Request<AppResponse<DirectAccountAuth>, ? extends Request> request) {
                        super.onStart(request);

                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);

                    }

                    @Override
                    public void onSuccess(AppResponse<DirectAccountAuth> directAccountAppResponse) {
                        super.onSuccess(directAccountAppResponse);

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);


                        // A failed permission fetch is silent: the dialog closes, but no toast is
                        // shown and no LiveData changes.
                        if(directAccountAppResponse.isSuccessCode()){

                            mDirectAccountAuthLiveData.setValue(directAccountAppResponse.getData());

                        }

                    }

                    @Override
                    public void onError(Response<AppResponse<DirectAccountAuth>> response) {
                        super.onError(response);

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });

    }

    //修改直聘账号权限
    public void modifyDirectAccountAuth(DirectAccountAuth directAccountAuth) {

        RSABean<DirectAccountAuth> rsaBean = new RSABean<>();

        rsaBean.setRequestData(directAccountAuth);

        String json = GsonConvert.toJson(rsaBean);

        String rsaStr="";
        try{
            rsaStr = RSAHelper.rsaEnt(json.getBytes());
        }catch (Exception e){
            e.printStackTrace();
        }


        // The Boolean in the response body is never read; only the response code decides which
        // toast appears.
        OkGo.<AppResponse<Boolean>>post(AppConfig.getEntApiUrl("EntAccount/OperSubEntAccountRule"))
                .params("data",rsaStr)
                .execute(new OkGoJsonCallback<AppResponse<Boolean>>() {

                    @Override
                    public void onStart(Request<AppResponse<Boolean>, ? extends Request> request) {
                        super.onStart(request);

                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(AppResponse<Boolean> apiListResponse) {
                        super.onSuccess(apiListResponse);

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                        // No LiveData is updated after saving permissions, so callers learn the
                        // outcome only from the toast.
                        if(apiListResponse.isSuccessCode()){

                            AppToastHelper.success("修改权限成功");


                        }else{
                            AppToastHelper.error(apiListResponse.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<AppResponse<Boolean>> response) {
                        super.onError(response);

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                    }
                });

    }

}
