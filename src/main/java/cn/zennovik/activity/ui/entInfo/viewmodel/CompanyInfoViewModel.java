/*
 * Backs the company-profile screens. Most public methods here send one HTTP request through
 * OkHttpUtils or OkGo and report the result by setting a LiveData field of this class, alongside
 * inherited request-type, footer-type, page and dialog LiveData. Profile edits all post
 * Action=Change to one endpoint, with a Step number (1 base info, 2 industry, 3 welfare, 4
 * contacts, 5 introduction) and the changed fields as a JSON string in EntInfo. The explore-shop
 * video flow runs in order: getUploadAuthAndUpload fetches credentials, uploadVideoViaAli pushes
 * the file through a reused VOD upload client and publishes state codes, then
 * saveCompanyExploreInfo posts the metadata. The history list pages ten rows at a time, and its
 * first-page load resets the shared page counter that load-more reads and advances.
 */
package cn.zennovik.activity.ui.entInfo.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.RequestHelper;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.CompanyField;
import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.zennovik.activity.ui.entInfo.bean.AccountVipState;
import cn.zennovik.activity.ui.entInfo.bean.AccountVipStateModifyHistory;
import cn.zennovik.activity.ui.entInfo.bean.CompanyExploreShopInfo;
import cn.zennovik.activity.ui.entInfo.bean.CompanyExploreUploadAuthInfo;
import cn.zennovik.activity.ui.entInfo.bean.CompanyInfoGoldTag;
import cn.zennovik.activity.ui.entInfo.bean.CompanyInfoPic;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseListViewModel supplies mRequestTypeMutableLiveData, mRequestFootTypeMutableLiveData,
 * mPageMutableLiveData and mDialogActionMutableLiveData. The callbacks below set these fields but
 * this class does not declare them.
 */
public class CompanyInfoViewModel extends BaseListViewModel {
    /**
     * Holds the last gold-tag set fetched by getCompanyInfoGoldTag. It stays unset until a request
     * succeeds, because failures publish nothing.
     */
    private MutableLiveData<CompanyInfoGoldTag> mCompanyInfoGoldTagLiveData = new MutableLiveData<>();

    public MutableLiveData<CompanyInfoGoldTag> getCompanyInfoGoldTagLiveData() {
        return mCompanyInfoGoldTagLiveData;
    }

    /**
     * Set to true after modifyCompanyInfoGoldTag succeeds and never set to false, so observers
     * react only to a successful replace.
     */
    private MutableLiveData<Boolean> mCompanyInfoModifyStateLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> getCompanyInfoModifyStateLiveData() {
        return mCompanyInfoModifyStateLiveData;
    }

    /**
     * Has no loading state and no error handling. A failure code or a network error leaves the
     * gold-tag LiveData untouched.
     */
    public void getCompanyInfoGoldTag() {
        OkHttpUtils.get()
                .url(UrlHelper.GET_COMPANYINFO_GOLD_TAG)
                .build()
                .execute(new AppJsonCallback<AppResponse<CompanyInfoGoldTag>>() {
                    @Override
                    public void onResponse(AppResponse<CompanyInfoGoldTag> response, int id) {
                        if (response.isSuccessCode()) {
                            mCompanyInfoGoldTagLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * Sends Op=Replace, so goldTagList is the full tag list, already encoded by the caller as one
     * string, not a change set. Success sets the modify flag, a failure code toasts the server
     * message, and a network error toasts a fixed prompt to check the network.
     */
    public void modifyCompanyInfoGoldTag(String goldTagList) {
        OkHttpUtils.get()
                .url(UrlHelper.UPDATE_COMPANYINFO_GOLD_TAG)
                .addParams("Action", "GoldTag")
                .addParams("Op", "Replace")
                .addParams("TagList", goldTagList)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            mCompanyInfoModifyStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        AppToastHelper.error("请检查网络状况");
                    }
                });
    }

    private MutableLiveData<AccountVipState> mAccountVipStateLiveData = new MutableLiveData<>();
    public MutableLiveData<AccountVipState> getAccountVipStateLiveData() {
        return mAccountVipStateLiveData;
    }

    /**
     * Moves the inherited request type through LOADING, then to SUCCESS, ERROR or NET_ERROR. An
     * observer of that value can show a loading, error or content state for the VIP status.
     */
    public void getAccountVipState() {
        OkHttpUtils.get()
                .url(UrlHelper.GET_ACCOUNT_VIP_STATE)
                .build()
                .execute(new AppJsonCallback<AppResponse<AccountVipState>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<AccountVipState> response, int id) {
                        if (response.isSuccessCode()) {
                            // SUCCESS is set before the data. Because setValue notifies active
                            // observers at once, a request-type observer sees the state change
                            // before the VIP state object arrives.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mAccountVipStateLiveData.setValue(response.getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    private MutableLiveData<Boolean> mModifyAccountVipStateLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> getModifyAccountVipStateLiveData() {
        return mModifyAccountVipStateLiveData;
    }

    /**
     * key and action are sent as query parameters exactly as given. The dialog shown in onBefore
     * is dismissed in both onResponse and onError. The true flag is published only on a success
     * code, and the server's message is toasted in both outcomes.
     */
    public void modifyAccountVipState(String key, String action) {
        Map<String, String> maps = new HashMap<>();
        maps.put("key", key);
        maps.put("action", action);
        OkHttpUtils.get()
                .params(maps)
                .url(UrlHelper.MODIFY_ACCOUNT_VIP_STATE)
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mModifyAccountVipStateLiveData.setValue(true);
                            AppToastHelper.success(response.getMessage());
                        } else {
                            AppToastHelper.error(response.getMessage());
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
     * Holds only the first page of history rows. Load-more results go to a separate LiveData, so
     * observers can tell a fresh load from a later page by which one fires.
     */
    private MutableLiveData<ArrayList<AccountVipStateModifyHistory>> mAccountVipStateModifyHistorysLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<AccountVipStateModifyHistory>> getAccountVipStateModifyHistorysLiveData() {
        return mAccountVipStateModifyHistorysLiveData;
    }
    /**
     * Loads page 1 of the modification history. The counter is reset here because
     * getMoreVipStateModifyHistorys reads it to choose the next page.
     */
    public void getAccountVipStateModifyHistorys() {
        mPageMutableLiveData.setValue(1);
        Map<String, String> maps = new HashMap<>();
        // Reads the counter that was just set, so this request always asks for page=1.
        maps.put("page", String.valueOf(mPageMutableLiveData.getValue()));
        // Ten rows per page. The size > 9 tests below treat a full page of ten as a sign that more
        // pages may exist.
        maps.put("pagecount", "10");
        OkHttpUtils.get()
                .params(maps)
                .url(UrlHelper.GET_ACCOUNT_VIP_STATE_MODIFY_HISTORYS)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<AccountVipStateModifyHistory>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<AccountVipStateModifyHistory>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<AccountVipStateModifyHistory> data = response.getData();
                            // When the collection helper reports the list empty, only TYPE_EMPTY
                            // is set and no list is published.
                            if (!AppCollectionHelper.isEmpty(data)) {
                                // A full page of 10 rows publishes the list and SUCCESS and leaves
                                // the footer unchanged. A short page, for example 6 rows,
                                // publishes the same way and also sets the footer to NO_MORE.
                                if (data.size() > 9) {
                                    mAccountVipStateModifyHistorysLiveData.setValue(data);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mAccountVipStateModifyHistorysLiveData.setValue(data);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    private MutableLiveData<ArrayList<AccountVipStateModifyHistory>> mMoreAccountVipStateModifyHistorysLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<AccountVipStateModifyHistory>> getMoreAccountVipStateModifyHistorysLiveData() {
        return mMoreAccountVipStateModifyHistorysLiveData;
    }
    /**
     * Asks for the page after the counter without changing the counter first: with the counter at
     * 1 this requests page 2. It relies on getAccountVipStateModifyHistorys having set the
     * counter, because unboxing a null value here would throw.
     */
    public void getMoreVipStateModifyHistorys() {
        Map<String, String> maps = new HashMap<>();
        maps.put("page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        maps.put("pagecount", "10");
        OkHttpUtils.get()
                .params(maps)
                .url(UrlHelper.GET_ACCOUNT_VIP_STATE_MODIFY_HISTORYS)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<AccountVipStateModifyHistory>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<AccountVipStateModifyHistory>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<AccountVipStateModifyHistory> data = response.getData();
                            // Null data ends paging with NO_MORE and publishes nothing. An empty
                            // list is not null, so it falls through to the short-page branch below
                            // and is published with NO_MORE.
                            if (data == null) {
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                return;
                            }
                            // Only a full page of ten advances the counter, for example from 1 to
                            // 2, so the next load-more asks for page 3. A short page publishes its
                            // rows and sets NO_MORE but leaves the counter as it was, so another
                            // call would request that same page again.
                            if (data.size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreAccountVipStateModifyHistorysLiveData.setValue(data);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreAccountVipStateModifyHistorysLiveData.setValue(data);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Set to true once the welfare list is saved.
     */
    private MutableLiveData<Boolean> mCompanyWelfareLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> getCompanyWelfareLiveData() {
        return mCompanyWelfareLiveData;
    }
    /**
     * Step 3 of the profile edit. It wraps the welfare string as Ent_Medals inside the EntInfo
     * JSON and posts it with Action=Change, using the same endpoint as the other steps.
     */
    public void uploadCompayWelfare(String welfare) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Ent_Medals", welfare);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The arguments are written as key, value pairs. They give the same Action/EntInfo/Step
        // form that the other save steps build in a HashMap by hand.
        Map<String, String> maps = RequestHelper.getRequestMaps(
                "Action", "Change",
                "EntInfo", jsonObject.toString(),
                "Step", "3"
        );
        OkHttpUtils.post()
                .url(UrlHelper.GET_COMPANY_INFO)
                .params(maps)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        // The dialog closes before the response code is checked, so it closes for
                        // both success and failure codes.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("保存成功");
                            mCompanyWelfareLiveData.setValue(true);
                        } else {
                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * Created on the first upload and reused afterwards. deleteUploadFile uses it directly, so
     * that method must only run after uploadVideoViaAli has run at least once.
     */
    private VODUploadClient mUploadManager;
    private MutableLiveData<CompanyInfoBean> mCompanyBaseInfoLiveData = new MutableLiveData<>();
    /**
     * Receives the same CompanyInfoBean that was passed to saveCompanyBaseInfo, not data from the
     * server, once step 1 succeeds.
     */
    private MutableLiveData<CompanyInfoBean> mCompleteBaseInfoLiveData = new MutableLiveData<>();
    /**
     * Receives the bean that was passed to saveCompanyContactInfo once step 4 succeeds.
     */
    private MutableLiveData<CompanyInfoBean> mCompanyContactLiveData = new MutableLiveData<>();
    /**
     * Receives the industry list from loadCompanyField.
     */
    private MutableLiveData<List<CompanyField>> mCompanyFieldLiveData = new MutableLiveData<>();
    /**
     * Set to an empty string after step 2 succeeds. It serves only as a completion signal, and its
     * value carries no data.
     */
    private MutableLiveData<String> mCompanyFieldResultLiveData = new MutableLiveData<>();
    /**
     * Receives the saved introduction text once step 5 succeeds.
     */
    private MutableLiveData<String> mCompanyIntroduceLiveData = new MutableLiveData<>();
    private MutableLiveData<CompanyExploreShopInfo> mCompanyExploreLiveData = new MutableLiveData<>();
    /**
     * Set to an empty string as a completion signal once the explore info is saved.
     */
    private MutableLiveData<Object> mSaveCompanyExploreLiveData = new MutableLiveData<>();
    /**
     * Carries upload state codes from the VOD callbacks. Only the success state includes the video
     * id.
     */
    private MutableLiveData<CompanyExploreShopInfo.CompanyExploreUploadState> mUploadExploreLiveData = new MutableLiveData<>();

    public MutableLiveData<CompanyInfoBean> getCompanyBaseInfoLiveData() {
        return mCompanyBaseInfoLiveData;
    }

    public MutableLiveData<CompanyInfoBean> getCompleteBaseInfoLiveData() {
        return mCompleteBaseInfoLiveData;
    }

    public MutableLiveData<CompanyInfoBean> getCompanyContactLiveData() {
        return mCompanyContactLiveData;
    }

    public MutableLiveData<List<CompanyField>> getCompanyFieldLiveData() {
        return mCompanyFieldLiveData;
    }

    public MutableLiveData<String> getCompanyFieldResultLiveData() {
        return mCompanyFieldResultLiveData;
    }

    public MutableLiveData<String> getCompanyIntroduceLiveData() {
        return mCompanyIntroduceLiveData;
    }

    /**
     * Loads the industry list and then the company's base info as a chain. On success the sticky
     * dialog shown here is not dismissed; the callbacks of loadCompanyBaseInfo dismiss it, so one
     * dialog covers both requests. A failure code or a network error dismisses it and stops the
     * chain.
     */
    public void loadCompanyField() {
        OkHttpUtils.get()
                .url(UrlHelper.GET_COMPANY_FIELD)
                .addParams("Action", "Industry")
                .build()
                .execute(new AppJsonCallback<AppResponse<List<CompanyField>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<List<CompanyField>> response, int id) {
                        if (response.isSuccessCode()) {
                            // Started before the industry list is published. Its response comes in
                            // a later callback, so observers get the industries first and the base
                            // info afterwards.
                            loadCompanyBaseInfo(); //加载公司基础信息
                            mCompanyFieldLiveData.setValue(response.getData());
                        } else {
                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                            AppToastHelper.error(response.Message);
                        }
                    }
                });
    }

    /**
     * Fetches the stored profile with Action=Get and publishes it on a success code. Both outcomes
     * dismiss the dialog, and this is also the dismissal for a chain started by loadCompanyField.
     */
    public void loadCompanyBaseInfo() {
        OkHttpUtils.get()
                .url(UrlHelper.GET_COMPANY_INFO)
                .addParams("Action", "Get")
                .build()
                .execute(new AppJsonCallback<AppResponse<CompanyInfoBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
                    }

                    @Override
                    public void onResponse(AppResponse<CompanyInfoBean> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mCompanyBaseInfoLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    //保存公司基础信息第一步:更新公司基础信息
    public void saveCompanyBaseInfo(final CompanyInfoBean info) {
        // Property and employee count are the only required fields in this step. The first missing
        // one is toasted and no request is sent.
        if (AppTextHelper.isEmpty(info.Ent_Property)) {
            AppToastHelper.error("请填写企业性质");
            return;
        }
        if (AppTextHelper.isEmpty(info.Ent_Emp_Num)) {
            AppToastHelper.error("请填写员工人数");
            return;
        }
        // Android's JSONObject.put removes a key whose value is null. Unset optional fields are
        // therefore left out of EntInfo rather than sent as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Ent_Property", info.Ent_Property);
            jsonObject.put("Ent_Emp_Num", info.Ent_Emp_Num);
            jsonObject.put("Ent_Fund", info.Ent_Fund);
            jsonObject.put("Ent_Reg_Num", info.Ent_Reg_Num);
            // The date is read from the bean field Ent_Found_Date1 but is sent under the key
            // Ent_Found_Date.
            jsonObject.put("Ent_Found_Date", info.Ent_Found_Date1);
            jsonObject.put("Ent_Contact_Homepage", info.Ent_Contact_Homepage);
            jsonObject.put("Ent_Contact_Zipcode", info.Ent_Contact_Zipcode);
            jsonObject.put("SameCompany", info.SameCompany);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> maps = new HashMap<>();
        maps.put("Action", "Change");
        maps.put("Step", "1");
        maps.put("EntInfo", jsonObject.toString());

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(UrlHelper.GET_COMPANY_INFO)
                .params(maps)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            mCompleteBaseInfoLiveData.setValue(info);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    //保存公司基础信息第二步:更新所属行业
    public void saveCompanyIndustryInfo(String industry) {
        // An empty industry is rejected locally with a toast before any request is built.
        if (AppTextHelper.isEmpty(industry)) {
            AppToastHelper.error("请填写所属行业");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Ent_Industry", industry);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> maps = new HashMap<>();
        maps.put("Action", "Change");
        maps.put("Step", "2");
        maps.put("EntInfo", jsonObject.toString());

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(UrlHelper.GET_COMPANY_INFO)
                .params(maps)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("更改成功！");
                            mCompanyFieldResultLiveData.setValue("");
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }
                });
    }

    //保存公司基础信息第四步:保存联系人信息
    public void saveCompanyContactInfo(final CompanyInfoBean info) {
        // Six contact fields are required and are checked in this order, so only the first missing
        // one is reported. Fax, QQ, the second contact's fields, WeChat and the hidden and status
        // values are optional.
        if (AppTextHelper.isEmpty(info.Ent_Contact_People)) {
            AppToastHelper.error("请填写联系人姓名");
            return;
        }
        if (AppTextHelper.isEmpty(info.Ent_Contact_Title)) {
            AppToastHelper.error("请填写联系人职位");
            return;
        }
        if (AppTextHelper.isEmpty(info.Ent_Contact_Phone)) {
            AppToastHelper.error("请填写联系人电话");
            return;
        }
        if (AppTextHelper.isEmpty(info.Ent_Contact_Mobile)) {
            AppToastHelper.error("请填写手机号码");
            return;
        }
        if (AppTextHelper.isEmpty(info.Ent_Contact_Email)) {
            AppToastHelper.error("请填写电子邮箱");
            return;
        }
        if (AppTextHelper.isEmpty(info.Ent_Contact_Address)) {
            AppToastHelper.error("请填写公司地址");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Ent_Contact_People", info.Ent_Contact_People);
            jsonObject.put("Ent_Contact_Title", info.Ent_Contact_Title);
            jsonObject.put("Ent_Contact_Phone", info.Ent_Contact_Phone);
            jsonObject.put("Ent_Contact_Mobile", info.Ent_Contact_Mobile);

            jsonObject.put("Ent_Contact_Fax", info.Ent_Contact_Fax);
            jsonObject.put("Ent_Contact_Email", info.Ent_Contact_Email);
            jsonObject.put("Ent_Contact_QQ", info.Ent_Contact_QQ);
            jsonObject.put("Ent_Contact_Address", info.Ent_Contact_Address);

            jsonObject.put("Ent_Contact_Hidden", info.Ent_Contact_Hidden);
            jsonObject.put("status", info.status);
            jsonObject.put("Ent_Contact_People2", info.Ent_Contact_People2);
            jsonObject.put("Ent_Contact_Title2", info.Ent_Contact_Title2);
            jsonObject.put("Ent_Contact_Phone2", info.Ent_Contact_Phone2);
            jsonObject.put("Ent_Contact_Mobile2", info.Ent_Contact_Mobile2);
            jsonObject.put("WeChat", info.WeChat);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> maps = new HashMap<>();
        maps.put("Action", "Change");
        maps.put("Step", "4");
        maps.put("EntInfo", jsonObject.toString());

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(UrlHelper.GET_COMPANY_INFO)
                .params(maps)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("更改成功！");
                            // Publishes the caller's bean, so observers get the values as entered
                            // rather than a copy reloaded from the server.
                            mCompanyContactLiveData.setValue(info);
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }
                });
    }

    //保存公司基本信息第五步:保存公司介绍
    public void saveCompanyIntroduce(final String introduce) {
        // Needs at least 10 UTF-16 chars: a 9-character Chinese text has length 9 and is rejected.
        // A null argument would throw here, so callers must pass a non-null string.
        if (introduce.length() < 10) {
            AppToastHelper.error("至少输入10个字符");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Ent_Intro", introduce);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> maps = new HashMap<>();
        maps.put("Action", "Change");
        maps.put("Step", "5");
        maps.put("EntInfo", jsonObject.toString());

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(UrlHelper.GET_COMPANY_INFO)
                .params(maps)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("更新成功");
                            mCompanyIntroduceLiveData.setValue(introduce);
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }
                });
    }

    public MutableLiveData<CompanyExploreShopInfo> getCompanyExploreLiveData() {
        return mCompanyExploreLiveData;
    }

    public MutableLiveData<Object> getSaveCompanyExploreLiveData() {
        return mSaveCompanyExploreLiveData;
    }

    public MutableLiveData<CompanyExploreShopInfo.CompanyExploreUploadState> getUploadExploreLiveData() {
        return mUploadExploreLiveData;
    }


    /**
     * A failure code still publishes an empty CompanyExploreShopInfo, so the form opens blank. A
     * network error publishes nothing; it closes the dialog and toasts.
     */
    public void getCompanyExploreInfo() {
        OkHttpUtils.get()
                .url(UrlHelper.GET_COMPANYINFO_EXPLORE_SHOP_INFO)
                .build()
                .execute(new AppJsonCallback<AppResponse<CompanyExploreShopInfo>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<CompanyExploreShopInfo> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mCompanyExploreLiveData.setValue(response.getData());
                        } else {
                            mCompanyExploreLiveData.setValue(new CompanyExploreShopInfo());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * First half of the video upload. It asks the server for upload credentials for fileName, then
     * passes them with the local filePath to uploadVideoViaAli. On success the dialog shown here
     * stays open; within this class only an upload failure or an expired token dismisses it.
     */
    public void getUploadAuthAndUpload(final String fileName, final String filePath) {
        OkHttpUtils.post()
                .url(UrlHelper.POST_COMPANYINFO_VIDEO_UPLOAD_AUTH)
                .addParams("fileName", fileName)
                .build()
                .execute(new AppJsonCallback<AppResponse<CompanyExploreUploadAuthInfo>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<CompanyExploreUploadAuthInfo> response, int id) {
                        if (response.isSuccessCode()) {
                            // The auth, the address and the videoId all come from one response.
                            // The videoId is later echoed in the success state.
                            uploadVideoViaAli(filePath, response.getData().getUploadAuth(),
                                    response.getData().getUploadAddress(), response.getData().getVideoId());
                        } else {
                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    // Upload state codes: 1 uploading, 2 succeeded, 3 failed
    public void uploadVideoViaAli(final String filePath, final String uploadAuth, final String uploadAddress, final String videoId) {
        // The client is built once and reused. Each call re-initialises it with a fresh callback
        // bound to this call's auth, address and videoId.
        if (null == mUploadManager) {
            mUploadManager = new VODUploadClientImpl(App.getContext());
        }
        // The callbacks use postValue because, unlike setValue, it may be called from a thread
        // other than the main one.
        final VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // Only success carries the videoId, paired with state 2. This callback does not
                // dismiss the dialog.
                mUploadExploreLiveData.postValue(new CompanyExploreShopInfo.CompanyExploreUploadState(videoId, 2));
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                // Failure and token expiry both dismiss the dialog and report state 3, with no
                // video id.
                mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
                mUploadExploreLiveData.postValue(new CompanyExploreShopInfo.CompanyExploreUploadState(3));
            }

            @Override
            public void onUploadTokenExpired() {
                mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
                mUploadExploreLiveData.postValue(new CompanyExploreShopInfo.CompanyExploreUploadState(3));
            }

            @Override
            public void onUploadRetry(String code, String message) {
                // A retry reports state 1 again, so observers see the upload as still running.
                mUploadExploreLiveData.postValue(new CompanyExploreShopInfo.CompanyExploreUploadState(1));
            }

            @Override
            public void onUploadRetryResume() {

            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                mUploadExploreLiveData.postValue(new CompanyExploreShopInfo.CompanyExploreUploadState(1));
                // Gives the client the auth and address from getUploadAuthAndUpload for the file
                // that has just started. This ties the upload to those server-issued credentials.
                mUploadManager.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
            }

            @Override
            public void onUploadProgress(UploadFileInfo uploadFileInfo, long l, long l1) {

            }
        };
        // init, clearFiles, addFile and start must run in this order. Clearing first drops any
        // file queued by an earlier call, so only filePath is uploaded, with an empty VodInfo.
        mUploadManager.init(callback);
        mUploadManager.clearFiles();
        mUploadManager.addFile(filePath, new VodInfo());
        mUploadManager.start();
    }

    /**
     * Clears every file queued on the upload client. It throws if no upload has created the client
     * yet.
     */
    public void deleteUploadFile(String fileName) {
        mUploadManager.clearFiles();
    }

    /**
     * Posts the explore-shop metadata as a form through OkGo, with the id turned into a string.
     * The cover image is attached as the imgFile part only when a cover path is set; without one,
     * no file part is sent.
     */
    public void saveCompanyExploreInfo(CompanyExploreShopInfo companyExploreShopInfo) {
        HttpParams params = new HttpParams();
        params.put("id", String.valueOf(companyExploreShopInfo.getId()));
        params.put("videoId", companyExploreShopInfo.getVideoId());
        params.put("title", companyExploreShopInfo.getTitle());
        params.put("entShortName", companyExploreShopInfo.getEntShortName());
        params.put("description", companyExploreShopInfo.getDescription());
        if (!TextUtils.isEmpty(companyExploreShopInfo.getCoverFilePath())) {
            params.put("imgFile", new File(companyExploreShopInfo.getCoverFilePath()));
        }
        OkGo.<AppResponse<Object>>post(UrlHelper.POST_UPDATE_COMPANYINFO_EXPLORE_SHOP_INFO)
                .params(params)
                .execute(new OkGoJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<AppResponse<Object>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(AppResponse<Object> objectAppResponse) {
                        super.onSuccess(objectAppResponse);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // The dialog is dismissed first. Then a success code publishes the
                        // empty-string completion signal, and a failure code toasts the server
                        // message.
                        if (objectAppResponse.isSuccessCode()) {
                            mSaveCompanyExploreLiveData.setValue("");
                        } else {
                            AppToastHelper.error(objectAppResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });

    }

    public MutableLiveData<ArrayList<CompanyInfoPic>> mCompanyInfoPicsLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<CompanyInfoPic>> getCompanyInfoPicsLiveData() {
        return mCompanyInfoPicsLiveData;
    }

    /**
     * Loads the company picture list with action=getentpiclist. Any parsed response closes the
     * dialog and publishes its data; a network error closes the dialog and publishes nothing.
     */
    public void getPicList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("action", "getentpiclist");

        OkGo.<AppResponse<ArrayList<CompanyInfoPic>>>get(UrlHelper.CHECK_PICTURE)
                .params(httpParams)
                .execute(new OkGoJsonCallback<AppResponse<ArrayList<CompanyInfoPic>>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<AppResponse<ArrayList<CompanyInfoPic>>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<CompanyInfoPic>> arrayListAppResponse) {
                        super.onSuccess(arrayListAppResponse);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        mCompanyInfoPicsLiveData.setValue(arrayListAppResponse.getData());
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<CompanyInfoPic>>> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Deletes one picture by id. On a success code it reloads the whole list through getPicList; a
     * failure code or a network error stays silent.
     */
    public void delPic(String picId) {
        OkHttpUtils.get()
                .addParams("Action", "delentpic")
                .addParams("id", picId)
                .url(UrlHelper.CHECK_PICTURE)
                .build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse response, int id) {
                        if (response.isSuccessCode()) {
                            getPicList();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Uploads one local image as the Files part, in a map keyed by its path. If no file exists at
     * that path the map stays empty and the request is sent with no file part.
     */
    public void postPic(String path) {
        Map<String, File> maps = new HashMap<>();
        File file = new File(path);
        if (file.exists()) {
            maps.put(path, file);
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .addHeader("Connection", "Keep-Alive")
                .addHeader("Charset", "UTF-8")
                .addHeader("Content-Type",
                        "multipart/form-data;boundary=" + "7d4a6d158c9")
                .addParams("Action", "upentpic")
                .files("Files", maps)
                .url(UrlHelper.CHECK_PICTURE);
        postFormBuilder.build().execute(new AppJsonCallback<AppResponse>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onResponse(AppResponse response, int id) {
                // A success code refreshes the list through getPicList so the new picture appears.
                // A failure code toasts the server message, and a network error stays silent.
                if (response.isSuccessCode()) {
                    getPicList();
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
