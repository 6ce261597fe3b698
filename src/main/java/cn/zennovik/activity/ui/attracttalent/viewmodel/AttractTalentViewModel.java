/*
 * Loads and changes paid job-promotion ads for a recruiting app and reports every outcome to the
 * UI through LiveData. Each public action starts one OkHttpUtils request; its callback sets a
 * result LiveData plus one of three inherited status channels: whole-page request state,
 * list-footer state, or a progress dialog. The bidding list and the job-title list share one page
 * counter, mPageMutableLiveData, so each refresh resets it and each load-more reads it. Since
 * LiveData.setValue must run on the main thread, the actions and callbacks assume main-thread
 * delivery.
 */
package cn.zennovik.activity.ui.attracttalent.viewmodel;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.PostResult;
import cn.zennovik.activity.data.bean.RechargeBean;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalent;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentAddParams;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentBalance;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentPayParams;
import cn.zennovik.activity.ui.attracttalent.bean.DefalutAdPicBean;
import cn.zennovik.activity.ui.attracttalent.bean.DemoAdBean;
import cn.zennovik.activity.ui.attracttalent.bean.PayBean;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.zennovik.activity.util.ObjectHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.MapTransformUtils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The view model extends BaseListViewModel, which supplies mRequestTypeMutableLiveData,
 * mRequestFootTypeMutableLiveData and mDialogActionMutableLiveData. List loads report through the
 * first two channels, and one-shot actions show and dismiss the dialog channel.
 */
public class AttractTalentViewModel extends BaseListViewModel {
    /**
     * Each field holds the latest result of one request type. A field is set only on success, so
     * its observers are never told about a failure.
     */
    private MutableLiveData<AttractTalentBalance> mBalanceMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<AttractTalent>> mAttractTalentsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<AttractTalent>> mMoreAttractTalentsLiveData = new MutableLiveData<>();
    /**
     * Shared page counter. getBiddingList sets it to 1 and getJobTitleList sets it to 0, and each
     * load-more reads it. Paging one list while the other is refreshed would make the load-more
     * request the wrong page.
     */
    protected MutableLiveData<Integer> mPageMutableLiveData = new MutableLiveData<>();
    /**
     * Receives the bidding job names from getAttractTalentJobSns. The public getter for it is
     * getAttractTalentJobSnsLiveData.
     */
    private MutableLiveData<ArrayList<String>> mAttractTalentLiveData = new MutableLiveData<>();
    private MutableLiveData<ListResponse<RecruitItemBean>> mJobTitleListLiveData = new MutableLiveData<>();
    private MutableLiveData<ListResponse<RecruitItemBean>> mMoreJobTitleListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<PayBean>> mPayBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<List<DefalutAdPicBean>> mDefalutAdPicLiveData = new MutableLiveData<>();
    /**
     * getDefalutAdPic does not write this field. It holds the path the server returns after
     * uploadAppPic or uploadWebPic, so both uploads report to the same observer.
     */
    private MutableLiveData<String> mAdPicPathLiveData = new MutableLiveData<>();
    private MutableLiveData<List<DemoAdBean>> mDemoAdLiveData = new MutableLiveData<>();
    /**
     * The published value carries no data. Observers should treat any emission as a successful
     * web-side purchase.
     */
    private MutableLiveData<String> mBuyAllPortLiveData = new MutableLiveData<>();
    private MutableLiveData<RechargeBean> mBuyAllPortForAppLiveData = new MutableLiveData<>();
    /**
     * The open, close and refund status fields are public and also have getters. They are only
     * ever set to true, so each emission marks a success.
     */
    public MutableLiveData<Boolean> mOpenAttractTalentStateLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mCloseAttractTalentStateLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mRefundStateAttractTalentStateLiveData = new MutableLiveData<>();
    /**
     * Holds the caller-supplied display text for the new promotion period. It is set only after
     * the server accepts the change.
     */
    private MutableLiveData<String> mUpdateStartEndTimeLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mUpdateRenewLiveData = new MutableLiveData<>();
    private MutableLiveData<RechargeBean> mUpdateRenewForAppLiveData = new MutableLiveData<>();

    // 余额信息
    public MutableLiveData<AttractTalentBalance> getBalanceMutableLiveData() {
        return mBalanceMutableLiveData;
    }

    // 竞价职位列表信息
    public MutableLiveData<List<AttractTalent>> getAttractTalentsLiveData() {
        return mAttractTalentsLiveData;
    }

    // 更多竞价职位列表信息
    public MutableLiveData<List<AttractTalent>> getMoreAttractTalentsLiveData() {
        return mMoreAttractTalentsLiveData;
    }

    // 获取账号余额信息
    public void getBalance() {
        // One-shot fetch with no loading state. It updates the balance only when the call succeeds
        // and the data passes ObjectHelper.isValidate, so the screen keeps the old balance on
        // every other outcome.
        OkHttpUtils
                .get()
                .url(UrlHelper.GET_CHECK_BLANCE)
                .build()
                .execute(new AppJsonCallback<AppResponse<AttractTalentBalance>>() {
                    @Override
                    public void onResponse(AppResponse<AttractTalentBalance> response, int id) {
                        if (response.isSuccessCode() && ObjectHelper.isValidate(response.Data)) {
                            mBalanceMutableLiveData.setValue(response.Data);
                        }
                    }

                    // A failure is handed only to the base callback. No status LiveData changes,
                    // so the UI gets no failure signal for the balance.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    // 竞价职位列表刷新
    public void getBiddingList(Map<String, String> params) {
        // Setting the counter to 1 before the request makes getMoreBiddingList ask for page 2
        // next. This call writes LiveData directly, so it must run on the main thread.
        mPageMutableLiveData.setValue(1);
        // The caller's map is changed in place. Any Sex, Page or PageSize value it already held is
        // overwritten before the request is sent.
        params.put("Sex", "-1");
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        // The load-more threshold below is "more than 9 items", not this page size. With 200 per
        // page, a refresh that returns 12 items still leaves load-more enabled.
        params.put("PageSize", "200");

        OkHttpUtils
                .get()
                .url(UrlHelper.GET_ADSETTING_LIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<List<AttractTalent>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shows the full-page loading state. Each path in onResponse and onError
                        // then replaces it.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<List<AttractTalent>> response, int id) {
                        if (response.isSuccessCode()) {
                            List<AttractTalent> attractTalents = response.getData();
                            // Both null and empty data count as empty here. In that case only the
                            // page state changes, and the list LiveData keeps its previous value.
                            if (!AppCollectionHelper.isEmpty(attractTalents)) {
                                // More than 9 items resets the footer to SUCCESS, so load-more
                                // stays possible. With 9 or fewer items the footer is also marked
                                // NO_MORE.
                                if (attractTalents.size() > 9) {
                                    mAttractTalentsLiveData.setValue(attractTalents);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);

                                } else {
                                    mAttractTalentsLiveData.setValue(attractTalents);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // An empty first page sets only the page state. The footer is left
                                // as it was.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            // The server returned a failure code. The list LiveData is not
                            // updated, so the previous list stays.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        e.printStackTrace();
                        // A transport failure is kept apart from a server failure code. This lets
                        // the page show a network-error view that is distinct from TYPE_ERROR.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    // 竞价职位列表加载更多
    public void getMoreBiddingList(Map<String, String> params) {
        // This method needs mPageMutableLiveData to hold a value from a prior refresh. Otherwise
        // getValue() returns null, and unboxing it for the "+ 1" throws.
        params.put("Sex", "-1");
        // The counter is not changed here, only when a full page comes back. Example: after a
        // refresh the counter is 1, so this requests Page 2, and it becomes 2 only if more than 9
        // items arrive.
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params.put("PageSize", "200");

        OkHttpUtils
                .get()
                .url(UrlHelper.GET_ADSETTING_LIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<List<AttractTalent>>>() {
                    @Override
                    public void onResponse(AppResponse<List<AttractTalent>> response, int id) {
                        if (response.isSuccessCode()) {
                            List<AttractTalent> attractTalents = response.getData();
                            // Only null ends paging at once. An empty list reaches the size check,
                            // is published as an empty batch, and sets the footer to NO_MORE.
                            if (attractTalents == null) {
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                return;
                            }
                            // Same rule as the refresh: more than 9 items means more may follow.
                            // Only then does the counter advance, so the next call asks for the
                            // following page.
                            if (attractTalents.size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreAttractTalentsLiveData.setValue(attractTalents);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);

                            } else {
                                // A short batch is still appended. The counter stays on the last
                                // full page, and the NO_MORE footer stops more load-more calls.
                                mMoreAttractTalentsLiveData.setValue(attractTalents);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // Load-more failures touch only the footer. The list already shown
                            // stays in place, and the user can retry from the footer.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Network failures go to the footer for the same reason, so the page state
                        // stays at success.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    // 竞价职位职位名称信息
    public MutableLiveData<ArrayList<String>> getAttractTalentJobSnsLiveData() {
        return mAttractTalentLiveData;
    }

    //招聘职位列表
    public MutableLiveData<ListResponse<RecruitItemBean>> getJobTitleListLiveData() {
        return mJobTitleListLiveData;
    }

    //招聘职位列表 加载更多
    public MutableLiveData<ListResponse<RecruitItemBean>> getMoreJobTitleListLiveData() {
        return mMoreJobTitleListLiveData;
    }

    /**
     * 招聘职位列表
     */
    public void getJobTitleList() {
        // Resetting to 0 makes getJobTitleListData request page 1, because it always sends the
        // counter plus one.
        mPageMutableLiveData.setValue(0);
        getJobTitleListData(mJobTitleListLiveData, true);
    }

    /**
     * 招聘职位列表 加载更多
     */
    public void getMoreJobTitleList() {
        // Reuses the current counter without resetting it. It relies on a prior getJobTitleList
        // having set the counter to a non-null value.
        getJobTitleListData(mMoreJobTitleListLiveData, false);
    }

    //职位数据 列表
    public void getJobTitleListData(final MutableLiveData<ListResponse<RecruitItemBean>> mLiveData, final boolean isFirst) {
        // Refresh and load-more build the same query and differ only in the page number. The fixed
        // lx, offset and state values are sent as they stand.
        Map<String, String> params = new HashMap<>();
        params.put("lx", "0");
        params.put("offset", "0");
        params.put("state", "1");
        // Example: after getJobTitleList the counter is 0, so page=1 is sent. If 12 rows come back
        // the counter becomes 1, and the next getMoreJobTitleList sends page=2.
        params.put("page", String.valueOf(mPageMutableLiveData.getValue() + 1));

        GetBuilder builder = OkHttpUtils
                .get()
                .url(UrlHelper.POS_LIST_OPS);
        builder.params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<RecruitItemBean>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only the first load shows the full-page loading state. A load-more keeps
                        // the list on screen and signals only through the footer.
                        if (isFirst) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                        }
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<RecruitItemBean>> response, int id) {
                        // isFirst routes each failure to the right channel. A failed refresh sets
                        // the page state, and a failed load-more sets the footer.
                        if (!response.isSuccessCode()) {
                            if (isFirst) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            } else {
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                            }
                            return;
                        }
                        // Both channels are set to success before the rows are checked, and the
                        // branches below may override them. Even a load-more resets the page state
                        // to TYPE_SUCCESS here.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        // This assumes a successful response always carries a non-null
                        // ListResponse. Dereferencing getData() on a null result would throw
                        // inside the callback.
                        if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                            // More than 9 rows advances the counter, and the footer stays SUCCESS
                            // from above. With 9 or fewer, the rows are still published but the
                            // footer becomes NO_MORE and the counter stays.
                            if (response.getData().getDatas().size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mLiveData.setValue(response.getData());
                            } else {
                                mLiveData.setValue(response.getData());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // Empty rows on a refresh show the empty page. On a load-more they
                            // only end paging, so rows already loaded stay visible.
                            if (isFirst) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Network failures are routed by isFirst in the same way as server
                        // failures.
                        if (isFirst) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        } else {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                        }

                    }
                });
    }


    // 竞价职位职位名称列表
    public void getAttractTalentJobSns() {
        // Chained loader: when the job-name request succeeds, it publishes the names and then
        // refreshes the job-title list. On failure nothing is published and the job-title list is
        // not loaded.
        OkHttpUtils.get()
                .url(UrlHelper.GET_ATTRACTTALENT_JOBSNS)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<String>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<String>> response, int id) {
                        if (response.isSuccessCode()) {
                            mAttractTalentLiveData.setValue(response.getData());
                            // Because the list refresh starts only after the names are set,
                            // observers of the job-title list can count on the names already being
                            // available.
                            getJobTitleList();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure only reaches the base callback. No status channel changes and no
                        // toast is shown.
                        super.onError(call, e, id);
                    }
                });
    }

    // 支付数量与价格信息
    public MutableLiveData<List<PayBean>> getPayBeanLiveData() {
        return mPayBeanLiveData;
    }

    /**
     * Loads the count and price options for the given showType under the full-page status channel.
     */
    public void getPayInfo(String showType) {
        OkHttpUtils
                .get()
                .addParams("showType", showType)
                .url(UrlHelper.GET_PAYCOUNTANDPRICE)
                .build()
                .execute(new AppJsonCallback<AppResponse<List<PayBean>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<List<PayBean>> response, int id) {
                        if (response.isSuccessCode()) {
                            // An empty option list is reported as TYPE_NET_ERROR, not TYPE_EMPTY.
                            // The page then shows the network-error state even though the call
                            // succeeded.
                            if (!AppCollectionHelper.isEmpty(response.getData())) {
                                mPayBeanLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                // Example: a success code with an empty list lands here, and
                                // mPayBeanLiveData keeps its earlier value.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            // A server failure both sets the error page and shows the server's
                            // message as a toast.
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    // 默认飘窗图片
    public MutableLiveData<List<DefalutAdPicBean>> getDefalutAdPicLiveData() {
        return mDefalutAdPicLiveData;
    }


    /**
     * Shows the progress dialog for the call. It is dismissed on both success and error, so the
     * dialog never stays open after a reply.
     */
    public void getDefalutAdPic() {
        OkHttpUtils.get()
                .url(UrlHelper.GET_SEL_APP_LOGO)
                .build()
                .execute(new AppJsonCallback<AppResponse<List<DefalutAdPicBean>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<List<DefalutAdPicBean>> response, int id) {
                        // The dialog is dismissed before the data is checked. An empty or failed
                        // reply still closes it and simply publishes nothing.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        // Only a success code with a non-empty list is published, so observers
                        // never receive an empty picture list.
                        if (response.isSuccessCode() && !AppCollectionHelper.isEmpty(response.Data)) {
                            mDefalutAdPicLiveData.setValue(response.Data);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }


    //APP飘窗图片上传
    public MutableLiveData<String> getAdPicPathLiveData() {
        return mAdPicPathLiveData;
    }

    /**
     * Uploads a local image as the app-side ad picture under the "AppAdLogo" action. On success it
     * publishes the server's returned path to mAdPicPathLiveData.
     */
    public void uploadAppPic(String path) {

        // The file is added only if it exists, keyed by its path. For a missing path the request
        // is still sent, with an empty file map under "Files".
        Map<String, File> filess = new HashMap<>();
        File file = new File(path);
        if (file.exists()) {
            filess.put(path, file);
        }

        // This request parses into PostResult, not AppResponse, so success is judged below by
        // getCode() == 0 and not by isSuccessCode.
        OkHttpUtils
                .post()
                .addParams("Action", "AppAdLogo")
                .files("Files", filess)
                .url(UrlHelper.CHECK_PICTURE)
                .build()
                .execute(new AppJsonCallback<PostResult>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Dismissal and the toast wait 500 ms. new Handler() binds to the Looper
                        // of the thread running the callback, so this needs a thread with a
                        // Looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                                AppToastHelper.show("上传失败，请重新选择照片！");
                            }
                        },500);
                    }

                    // result is final so that the delayed Runnable can read it after this method
                    // returns.
                    @Override
                    public void onResponse(final PostResult result, int id) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                                // On a zero code, the server's message field carries the uploaded
                                // picture's path, and that path is published as the new ad
                                // picture.
                                if (result.getCode() == 0) {
                                    mAdPicPathLiveData.setValue(result.getMessage());
                                    AppToastHelper.show("上传成功");
                                } else {
                                    AppToastHelper.show("网络异常");
                                }
                            }
                        },500);
                    }
                });
    }

    //网站飘窗图片上传
    public void uploadWebPic(String path) {

        // Same upload as uploadAppPic but under the "EntAdLogo" action. It dismisses and toasts at
        // once with no 500 ms delay, and it publishes to the same path LiveData.
        Map<String, File> filess = new HashMap<>();
        File file = new File(path);
        if (file.exists()) {
            filess.put(path, file);
        }

        // The file map is built the same way, so a missing file is again sent as an empty "Files"
        // part.
        OkHttpUtils
                .post()
                .addParams("Action", "EntAdLogo")
                .files("Files", filess)
                .url(UrlHelper.CHECK_PICTURE)
                .build()
                .execute(new AppJsonCallback<PostResult>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the dialog closes and a retry toast asks the user to pick the
                        // photo again. The path LiveData is left unchanged.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.show("上传失败，请重新选择照片！");
                    }

                    @Override
                    public void onResponse(PostResult result, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (result.getCode() == 0) {
                            // As in the app upload, the message field of a zero-code PostResult is
                            // taken as the stored picture path.
                            mAdPicPathLiveData.setValue(result.getMessage());
                            AppToastHelper.show("上传成功");
                        } else {
                            AppToastHelper.show("网络异常");
                        }
                    }
                });
    }

    //推广示例数据
    public MutableLiveData<List<DemoAdBean>> getDemoAdLiveData() {
        return mDemoAdLiveData;
    }

    /**
     * Loads sample promotion ads under the dialog channel, following the same rule as
     * getDefalutAdPic: dismiss first, then publish only a non-empty list.
     */
    public void getDemoAdList() {
        OkHttpUtils.get()
                .url(UrlHelper.GET_DEMO_AD)
                .build()
                .execute(new AppJsonCallback<AppResponse<List<DemoAdBean>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<List<DemoAdBean>> response, int id) {
                        // Dismissing before the check closes the dialog even when the list is
                        // empty or the code signals failure.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode() && !AppCollectionHelper.isEmpty(response.Data)) {
                            mDemoAdLiveData.setValue(response.Data);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }

    //购买全端口推广
    public MutableLiveData<String> getBuyAllPortLiveData() {
        return mBuyAllPortLiveData;
    }

    /**
     * Submits a web-side purchase of full-port promotion. Every property of the params bean
     * becomes a form field through MapTransformUtils.BeanToMap.
     */
    public void postBuyAllPort(AttractTalentAddParams params) {
        // A raw Map is used because BeanToMap's result is passed straight to params(). The field
        // names the server sees are therefore those produced by that conversion.
        Map map = MapTransformUtils.BeanToMap(params);
        OkHttpUtils.post()
                .params(map)
                .url(UrlHelper.POST_FIRST_BUY_ALL_PORT)
                .build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // Success publishes a fixed value, because observers react to the
                            // emission itself. A failure code shows the server message instead.
                            mBuyAllPortLiveData.setValue("");
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.show("网络异常");
                    }
                });
    }

    // APP端购买全端口推广
    public MutableLiveData<RechargeBean> getBuyAllPortForAppLiveData() {
        return mBuyAllPortForAppLiveData;
    }

    /**
     * App-side version of the purchase. It sends the same bean fields plus the app channel and
     * expects a RechargeBean describing the payment to carry out.
     */
    public void postBuyAllPortForApp(AttractTalentAddParams mGuideBean) {
        Map map = MapTransformUtils.BeanToMap(mGuideBean);
        // The channel comes from AppConfig and is added after conversion, so it overrides any
        // "channel" key that BeanToMap produced.
        map.put("channel", AppConfig.getAppChannel());
        OkHttpUtils.post()
                .params(map)
                .url(UrlHelper.POST_FIRST_BUY_ALL_PORT_FOR_APP)
                .build()
                .execute(new AppJsonCallback<AppResponse<RechargeBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<RechargeBean> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // A success code whose data fails ObjectHelper.isValidate publishes
                            // nothing and shows no toast. The dialog has already been dismissed,
                            // so the screen just returns to idle.
                            if (ObjectHelper.isValidate(response.Data)) {
                                RechargeBean bean = response.Data;
                                // The server reply does not carry the chosen payType, so it is
                                // copied from the request bean. Observers can then tell which
                                // payment path to launch from the bean alone.
                                bean.payType = mGuideBean.getPayType();
                                mBuyAllPortForAppLiveData.setValue(bean);
                            }
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.show("网络异常");
                    }
                });
    }


    //开启状态
    public MutableLiveData<Boolean> getOpenAttractTalentStateLiveData() {
        return mOpenAttractTalentStateLiveData;
    }

    /**
     * Turns the ad with the given AdId on. On success it shows a toast and emits true; on failure
     * it shows the server message or a network toast and emits nothing.
     */
    public void openAttractTalentAD(String AdId) {
        OkHttpUtils.get().addParams("AdId", AdId).url(UrlHelper.ATTRACT_TALENT_AD_OPEN).build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.show("更改广告状态成功");
                            // Only true is ever set, so observers treat any emission as "opened"
                            // and should reload their data.
                            mOpenAttractTalentStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.show("网络异常");
                    }
                });
    }

    //关闭状态
    public MutableLiveData<Boolean> getCloseAttractTalentStateLiveData() {
        return mCloseAttractTalentStateLiveData;
    }

    /**
     * Turns the ad off with the same flow as openAttractTalentAD, reporting success through
     * mCloseAttractTalentStateLiveData.
     */
    public void closeAttractTalentAD(String AdId) {
        OkHttpUtils.get().addParams("AdId", AdId).url(UrlHelper.ATTRACT_TALENT_AD_CLOSE).build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.show("更改广告状态成功");
                            // As with opening, success is signalled only by the emission, and the
                            // toast text is shared with open and refund.
                            mCloseAttractTalentStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.show("网络异常");
                    }
                });
    }

    //退款状态
    public MutableLiveData<Boolean> getRefundStateAttractTalentStateLiveData() {
        return mRefundStateAttractTalentStateLiveData;
    }

    /**
     * Requests a refund for the ad with the same result handling as open and close, reporting on
     * mRefundStateAttractTalentStateLiveData.
     */
    public void refundAttractTalentAD(String AdId) {
        // Unlike open and close, which send AdId as a GET query, this sends it as a POST form
        // field.
        OkHttpUtils.post().addParams("AdId", AdId).url(UrlHelper.ATTRACT_TALENT_AD_REFUND).build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.show("更改广告状态成功");
                            mRefundStateAttractTalentStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.show("网络异常");
                    }
                });
    }

    //接口(修改推广开始/结束时间)
    public MutableLiveData<String> getUpdateStartEndTimeLiveData() {
        return mUpdateStartEndTimeLiveData;
    }

    /**
     * Sends the new start and end times for promotion ID. startEndTime is not sent; it is held
     * only so it can be published after the server accepts the change.
     */
    public void getUpdateStartEndTime(String ID, String StartTime, String EndTime, final String startEndTime) {
        OkHttpUtils.post()
                .addParams("ID", ID)
                .addParams("StartTime", StartTime)
                .addParams("EndTime", EndTime)
                .url(UrlHelper.POST_UPDATE_STARTENDTIME)
                .build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.show("修改推广时间成功");
                            // Publishing the caller's startEndTime lets the screen show the new
                            // period without reloading. If the change fails, the old value stays.
                            mUpdateStartEndTimeLiveData.setValue(startEndTime);
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.show("网络异常");
                    }
                });
    }


    //接口(续费)
    public MutableLiveData<Boolean> getUpdateRenewLiveData() {
        return mUpdateRenewLiveData;
    }

    /**
     * Renews an ad from the web side. The type, pay type and count are turned into strings by
     * concatenating with "" before being sent as form fields.
     */
    public void getUpdateRenew(AttractTalentPayParams params) {
        // ConsumeType is filled from params.getType(). The form names differ from the getter
        // names, so renaming either side changes what the server receives.
        OkHttpUtils.post()
                .addParams("ID", params.getId())
                .addParams("ConsumeType", params.getType() + "")
                .addParams("PayType", params.getPayType() + "")
                .addParams("PayCount", params.getCount() + "")
                .url(UrlHelper.GET_UPDATE_RENEW)
                .build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // A web renewal needs no payment data back, so success is only a true
                            // emission. Failure shows the server message.
                            mUpdateRenewLiveData.setValue(true);
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.show("网络异常");
                    }
                });
    }

    /**
     * Emits the payment bean for an app-side renewal. It fires only when the reply passes
     * ObjectHelper.isValidate.
     */
    public MutableLiveData<RechargeBean> getUpdateRenewForAppLiveData() {
        return mUpdateRenewForAppLiveData;
    }

    /**
     * App-side renewal. It sends the same fields as getUpdateRenew plus the app channel and
     * receives a RechargeBean for starting payment.
     */
    public void getUpdateRenewForApp(AttractTalentPayParams mBean) {
        OkHttpUtils.post()
                .addParams("ID", mBean.getId())
                .addParams("ConsumeType", mBean.getType() + "")
                .addParams("PayType", mBean.getPayType() + "")
                .addParams("PayCount", mBean.getCount() + "")
                .addParams("channel", AppConfig.getAppChannel())
                .url(UrlHelper.GET_UPDATE_RENEW_FOR_APP)
                .build()
                .execute(new AppJsonCallback<AppResponse<RechargeBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<RechargeBean> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            if (ObjectHelper.isValidate(response.Data)) {
                                RechargeBean bean = response.Data;
                                // payType is copied from the request, as in postBuyAllPortForApp,
                                // so one observer path can start either payment flow from the bean
                                // alone.
                                bean.payType = mBean.getPayType();
                                mUpdateRenewForAppLiveData.setValue(bean);
                            }
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.show("网络异常");
                    }
                });
    }

}
