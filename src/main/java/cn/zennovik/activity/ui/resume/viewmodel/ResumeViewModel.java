/*
 * Loads and changes job-seeker résumé data for the signed-in enterprise account over HTTP, through
 * both OkGo and OkHttpUtils, and hands each result to the UI through its own MutableLiveData.
 * Screen state is shared through inherited LiveData: a request type for the whole page, a footer
 * type for load-more, a dialog action for a progress dialog, and a page counter. First-page
 * loaders reset that counter to 1 and load-more calls ask for the page after it, so a first-page
 * call must come before any load-more. Résumé search results are checked against local ObjectBox
 * records on a worker thread, then published on the UI thread.
 */
package cn.zennovik.activity.ui.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.component.AppLocation;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.dao.ResumeReadEntity;
import cn.zennovik.activity.dao.ResumeReadEntity_;
import cn.zennovik.activity.dao.ResumeSearcherEntity;
import cn.zennovik.activity.dao.ResumeSearcherEntity_;
import cn.zennovik.activity.data.ApiJsonCallback;
import cn.zennovik.activity.data.RSABean;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.IMCountInfo;
import cn.zennovik.activity.ui.resume.data.FavoriteBean;
import cn.zennovik.activity.ui.resume.data.InvitedRecordBean;
import cn.zennovik.activity.ui.resume.data.NearEmpBean;
import cn.zennovik.activity.ui.resume.data.PositionBean;
import cn.zennovik.activity.ui.resume.data.RecommendResumeDataBean;
import cn.zennovik.activity.ui.resume.data.RecommendResumeRequest;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.data.ResumeFavorite;
import cn.zennovik.activity.ui.resume.data.ResumeHistoryAction;
import cn.zennovik.activity.ui.resume.data.ResumeLinkBean;
import cn.zennovik.activity.ui.resume.data.ResumeReadRequestBean;
import cn.zennovik.activity.ui.resume.data.ResumeTagsBean;
import cn.zennovik.activity.ui.resume.data.SearchResume;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.util.KeyValueMap;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.SearcherDataProvider;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.ApiListResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseCommonViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppExecutor;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.RSAHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Every request method returns at once and reports only through LiveData, so observers must be
 * attached to the matching getter to see a result. Callbacks call setValue directly, which relies
 * on OkGo and OkHttpUtils delivering their callbacks on the main thread, as LiveData.setValue
 * requires. The inherited counter, request-type, footer-type and dialog LiveData are shared by all
 * loaders, so two lists driven by one instance move the same page counter.
 */
public class ResumeViewModel extends BaseCommonViewModel {

    //求职者详情
    private MutableLiveData<AppResponse<ResumeDetailBean>> mResumeDetailBeanMutableLiveData;
    //联系方式
    private MutableLiveData<AppResponse<ResumeLinkBean>> mResumeLinkBeanMutableLiveData;
    //求职者标签
    private MutableLiveData<ListResponse<ResumeTagsBean>> mResumeTagsMutableLiveData;
    //求职者备注
    private MutableLiveData<ResumeHistoryAction> mResumeHistoryLiveData;
    //收藏夹列表
    private MutableLiveData<List<ResumeFavorite>> mResumeFavoriteMutableLiveData;
    //收藏求职者
    private MutableLiveData<Boolean> mCollectMutableLiveData;
    //取消收藏求职者
    private MutableLiveData<Boolean> mDelCollectMutableLiveData;
    //人才库——批量删除简历
    private MutableLiveData<Boolean> mDelCollectsMutableLiveData;
    //人才库——批量移动移动
    private MutableLiveData<Boolean> mEditCollectsMutableLiveData;
    //职位列表
    private MutableLiveData<ArrayList<PositionBean>> mPositionBeanLiveData;
    //邀约加入
    private MutableLiveData<AppResponse<Object>> mInviteLiveData;
    //删除邀约记录
    private MutableLiveData<Boolean> mDelInvitedRecordMutableLiveData;
    //所有职位
    KeyValueMap mTotalPositionMap;
    /**
     * Receives the job-name to job-SN map built by getTotalPositionList. The field above it,
     * mTotalPositionMap, is the cache that method checks: when it is non-null it is republished
     * here and no request is made.
     */
    private MutableLiveData<KeyValueMap> mTotalPositionBeanMutableLiveData;
    //附近的人才列表
    private MutableLiveData<ListResponse<NearEmpBean>> mNearEmpBeanLiveData;
    /**
     * Kept apart from mNearEmpBeanLiveData so that an observer can tell a fresh first page from a
     * following page of the same list.
     */
    private MutableLiveData<ListResponse<NearEmpBean>> mNearEmpBeanMoreLiveData;
    //订阅的人才列表
    private MutableLiveData<ListResponse<SearchResume>> mInterestedResumeBeanLiveData;
    /**
     * Load-more counterpart of mInterestedResumeBeanLiveData, filled only by
     * getMoreInterestedResumeListData.
     */
    private MutableLiveData<ListResponse<SearchResume>> mInterestedResumeBeanMoreLiveData;
    //应聘、加入、匹配到的eg:订阅的人才列表,推荐人才列表
    private MutableLiveData<ArrayList<RecommendResumeDataBean>> mRecommendBeanNewLiveData;
    /**
     * Receives pages after the first from getMoreRecommendListDataNew; the first page goes to
     * mRecommendBeanNewLiveData.
     */
    private MutableLiveData<ArrayList<RecommendResumeDataBean>> mRecommendBeanMoreNewLiveData;
    //邀约加入历史
    private MutableLiveData<ListResponse<InvitedRecordBean>> mInvitedRecordBeanLiveData;
    /**
     * Load-more counterpart of mInvitedRecordBeanLiveData, filled only by
     * getMoreInvitedRecordListData.
     */
    private MutableLiveData<ListResponse<InvitedRecordBean>> mInvitedRecordBeanMoreLiveData;
    //（查看）求职者的主动收藏的人才列表（人才库）
    private MutableLiveData<ListResponse<FavoriteBean>> mFavoriteBeanLiveData;
    /**
     * Load-more counterpart of mFavoriteBeanLiveData, filled only by getMoreFavoriteListData.
     */
    private MutableLiveData<ListResponse<FavoriteBean>> mFavoriteBeanMoreLiveData;
    //搜索人才列表
    private MutableLiveData<ListResponse<SearchResume>> mSearchResumeBeanLiveData;
    /**
     * Unlike the other load-more LiveData, this one carries the bare list rather than the
     * ListResponse wrapper, because getMoreSearchResumeListData publishes only getDatas().
     */
    private MutableLiveData<List<SearchResume>> mMoreSearchResumeBeanLiveData;
    //聊天相关
    private MutableLiveData<IMCountInfo> mIMCountLiveData;
    /**
     * Public, and also returned by getTodayImCountLiveData; it holds the integer from the
     * today-count endpoint.
     */
    public MutableLiveData<Integer> mTodayImCountLiveData;
    //添加订阅成功
    public MutableLiveData<Boolean> mAction;

    //embox 搜索记录
    private Box<ResumeSearcherEntity> mResumeSearcherEntityBox;
    //embox 查阅记录
    private Box<ResumeReadEntity> mReadEntityBox;

    /**
     * Every LiveData starts with no value, so observers get nothing until a loader publishes. The
     * two ObjectBox boxes are taken once here, so ObjectBox.get() must already return an open
     * store when the view model is created.
     */
    public ResumeViewModel() {
        //求职者详情
        mResumeDetailBeanMutableLiveData = new MutableLiveData<>();
        //联系方式
        mResumeLinkBeanMutableLiveData = new MutableLiveData<>();
        //求职者标签
        mResumeTagsMutableLiveData = new MutableLiveData<>();
        //求职者备注
        mResumeHistoryLiveData = new MutableLiveData<>();
        //收藏夹列表
        mResumeFavoriteMutableLiveData = new MutableLiveData<>();
        //收藏求职者
        mCollectMutableLiveData = new MutableLiveData<>();
        //取消收藏求职者
        mDelCollectMutableLiveData = new MutableLiveData<>();
        //人才库——批量删除简历
        mDelCollectsMutableLiveData = new MutableLiveData<>();
        //人才库——批量移动移动
        mEditCollectsMutableLiveData = new MutableLiveData<>();
        //职位列表
        mPositionBeanLiveData = new MutableLiveData<>();
        //邀约加入
        mInviteLiveData = new MutableLiveData<>();
        //删除邀约记录
        mDelInvitedRecordMutableLiveData = new MutableLiveData<>();
        //所有职位列表
        mTotalPositionBeanMutableLiveData = new MutableLiveData<>();
        //附近的人才列表
        mNearEmpBeanLiveData = new MutableLiveData<>();
        mNearEmpBeanMoreLiveData = new MutableLiveData<>();
        //订阅的人才列表
        mInterestedResumeBeanLiveData = new MutableLiveData<>();
        mInterestedResumeBeanMoreLiveData = new MutableLiveData<>();
        //应聘、加入、匹配到的
        mRecommendBeanNewLiveData = new MutableLiveData<>();
        mRecommendBeanMoreNewLiveData = new MutableLiveData<>();
        //邀约加入历史
        mInvitedRecordBeanLiveData = new MutableLiveData<>();
        mInvitedRecordBeanMoreLiveData = new MutableLiveData<>();
        //（查看）求职者的主动收藏的人才列表（人才库）
        mFavoriteBeanLiveData = new MutableLiveData<>();
        mFavoriteBeanMoreLiveData = new MutableLiveData<>();
        //搜索人才列表
        mSearchResumeBeanLiveData = new MutableLiveData<>();
        mMoreSearchResumeBeanLiveData = new MutableLiveData<>();
        //聊天相关
        mIMCountLiveData = new MutableLiveData<>();
        mTodayImCountLiveData = new MutableLiveData<>();
        //添加订阅成功
        mAction = new MutableLiveData<>();
        //embox 搜索记录
        mResumeSearcherEntityBox = ObjectBox.get().boxFor(ResumeSearcherEntity.class);
        //embox 查阅记录
        mReadEntityBox = ObjectBox.get().boxFor(ResumeReadEntity.class);
    }

    //求职者详情
    public MutableLiveData<AppResponse<ResumeDetailBean>> getResumeDetailBeanMutableLiveData() {
        return mResumeDetailBeanMutableLiveData;
    }

    //加载求职者详情信息
    public void getResumeDetailData(ResumeDetailRequestParams params) {

        // Asks for one résumé by the jwsn/ressn pair with NotChangeVData set to "1".
        // getResumeDetailData2 makes the same request with that parameter empty and an
        // OkGoJsonCallback.
        OkGo.<AppResponse<ResumeDetailBean>>get(UrlHelper.SHOWRESUME)
                .params("jwsn", params.getJwSn())
                .params("ressn", params.getResSn())
                .params("NotChangeVData", "1")
                .execute(new ApiJsonCallback<AppResponse<ResumeDetailBean>>() {
                    @Override
                    public void onStart(Request<AppResponse<ResumeDetailBean>, ? extends Request> request) {
                        super.onStart(request);
                        // Moves the page into its loading state before any reply, so the screen
                        // can show progress while the request is in flight.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(Response<AppResponse<ResumeDetailBean>> response) {
                        AppResponse<ResumeDetailBean> res = response.body();
                        // The body is published in both branches, so an observer can read the
                        // server message even when the code is not a success. Only the request
                        // type differs: SUCCESS versus EMPTY.
                        if (response.body().isSuccessCode()) {
                            mResumeDetailBeanMutableLiveData.setValue(res);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            // In this method the request type changes before the data is set.
                            // getResumeDetailData2 does the reverse, so observers of the two
                            // LiveData see the updates in a different order.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            mResumeDetailBeanMutableLiveData.setValue(res);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ResumeDetailBean>> response) {
                        super.onError(response);
                        // On a network or parse failure no body is published, so the detail
                        // LiveData keeps whatever value it held before.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                });
    }

    //加载求职者详情信息
    public void getResumeDetailData2(ResumeDetailRequestParams params) {

        // Same endpoint and identifiers as getResumeDetailData, but NotChangeVData is sent as an
        // empty string instead of "1".
        OkGo.<AppResponse<ResumeDetailBean>>get(UrlHelper.SHOWRESUME)
                .params("jwsn", params.getJwSn())
                .params("ressn", params.getResSn())
                .params("NotChangeVData", "")
                .execute(new OkGoJsonCallback<AppResponse<ResumeDetailBean>>() {
                    @Override
                    public void onStart(Request<AppResponse<ResumeDetailBean>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(Response<AppResponse<ResumeDetailBean>> response) {
                        AppResponse<ResumeDetailBean> res = response.body();
                        if (response.body().isSuccessCode()) {
                            mResumeDetailBeanMutableLiveData.setValue(res);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mResumeDetailBeanMutableLiveData.setValue(res);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ResumeDetailBean>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                });
    }

    //联系方式
    public MutableLiveData<AppResponse<ResumeLinkBean>> getResumeLinkBeanMutableLiveData() {
        return mResumeLinkBeanMutableLiveData;
    }

    //获取联系方式
    public void showLinkWays(String jwSn, String resSn) {
        // The dialog is raised before the request is built. Both onSuccess and onError dismiss it,
        // so it closes on every completion path.
        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);

        OkGo.<AppResponse<ResumeLinkBean>>get(UrlHelper.SHOW_SUME_LINK)
                .params("jwsn", jwSn)
                .params("ressn", resSn)
                .execute(new ApiJsonCallback<AppResponse<ResumeLinkBean>>() {
                    @Override
                    public void onSuccess(Response<AppResponse<ResumeLinkBean>> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // The whole AppResponse is passed on without checking its code, leaving
                        // success handling and any message to the observer.
                        mResumeLinkBeanMutableLiveData.setValue(response.body());
                    }

                    @Override
                    public void onError(Response<AppResponse<ResumeLinkBean>> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        super.onError(response);
                    }
                });
    }

    //求职者标签
    public MutableLiveData<ListResponse<ResumeTagsBean>> getResumeTagsMutableLiveData() {
        return mResumeTagsMutableLiveData;
    }

    //加载求职者标签
    public void getTagsData(String sn) {

        // SnType is fixed at "0" alongside the Sn identifier. Only the inner ListResponse is
        // published, and only on a success code, so failures leave the tags LiveData untouched.
        OkGo.<AppResponse<ListResponse<ResumeTagsBean>>>get(UrlHelper.GET_TAGS_BY_PERSON)
                .params("Sn", sn)
                .params("SnType", "0")
                .execute(new ApiJsonCallback<AppResponse<ListResponse<ResumeTagsBean>>>() {
                    @Override
                    public void onSuccess(Response<AppResponse<ListResponse<ResumeTagsBean>>> response) {
                        AppResponse<ListResponse<ResumeTagsBean>> res = response.body();
                        if (res.isSuccessCode()) {
                            mResumeTagsMutableLiveData.setValue(res.Data);
                        }
                    }
                });
    }

    //求职者备注
    public MutableLiveData<ResumeHistoryAction> getResumeHistoryLiveData() {
        return mResumeHistoryLiveData;
    }

    public void getHistoryAction(String jwSn) {
        // The remark endpoint is a literal path on AppConfig.BASE_URL. This OkGoJsonCallback
        // overload receives the AppResponse itself rather than the OkGo Response.
        OkGo.<AppResponse<ResumeHistoryAction>>get(AppConfig.BASE_URL + "/Ent/GetResumeRemark.ashx")
                .params("jwsn", jwSn)
                .execute(new OkGoJsonCallback<AppResponse<ResumeHistoryAction>>() {
                    @Override
                    public void onSuccess(AppResponse<ResumeHistoryAction> response) {
                        super.onSuccess(response);
                        // Non-success codes and network errors publish nothing, so the history
                        // LiveData changes only after a success code.
                        if (response.isSuccessCode()) {
                            mResumeHistoryLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    //收藏夹列表
    public MutableLiveData<List<ResumeFavorite>> getResumeFavoriteMutableLiveData() {
        return mResumeFavoriteMutableLiveData;
    }

    //获取收藏简历列表
    public void getFavoriteList() {
        // The dialog is shown before the request. onSuccess dismisses it as its first step, so the
        // dialog is already closed even if reading the body later throws.
        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);

        OkGo.<AppResponse<ListResponse<ResumeFavorite>>>get(UrlHelper.FAVORITE_LIST_OPS)
                .execute(new ApiJsonCallback<AppResponse<ListResponse<ResumeFavorite>>>() {
                    @Override
                    public void onSuccess(Response<AppResponse<ListResponse<ResumeFavorite>>> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppResponse<ListResponse<ResumeFavorite>> res = response.body();
                        if (res.isSuccessCode()) {
                            // Observers must handle null here. It is published both for an empty
                            // list and for a non-success code, so the two cases look the same
                            // downstream.
                            if (!AppCollectionHelper.isEmpty(res.Data.getDatas())) {
                                mResumeFavoriteMutableLiveData.setValue(res.Data.getDatas());
                            } else {
                                mResumeFavoriteMutableLiveData.setValue(null);
                            }
                        } else {
                            mResumeFavoriteMutableLiveData.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ListResponse<ResumeFavorite>>> response) {
                        super.onError(response);
                        // After a network failure nothing is published, so the only signal an
                        // observer gets is the dialog closing.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    //收藏求职者
    public MutableLiveData<Boolean> getCollectMutableLiveData() {
        return mCollectMutableLiveData;
    }

    //收藏人才
    public void collectResume(String favoriteListId, String jwSn, String resSn) {

        // Sent as a POST, unlike the removals, which use GET on FAVORITE_OPS. favlistid selects
        // the target list, and the résumé is named by jwsn and ressn.
        OkGo.<AppResponse<Object>>post(UrlHelper.ADD_RESUME_TO_FAVORITE)
                .params("favlistid", favoriteListId)
                .params("jwsn", jwSn)
                .params("ressn", resSn)
                .execute(new ApiJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onStart(Request<AppResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog is raised in onStart rather than before execute, so it
                        // appears when OkGo begins the request.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(Response<AppResponse<Object>> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppResponse<Object> res = response.body();
                        // Only a success code posts true; a failure posts nothing. The server
                        // message is toasted in either case when it is non-empty.
                        if (res.isSuccessCode()) {
                            mCollectMutableLiveData.setValue(true);
                        }
                        if (!AppTextHelper.isEmpty(res.Message)) {
                            AppToastHelper.show(res.Message);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    //取消收藏求职者
    public MutableLiveData<Boolean> getDelCollectMutableLiveData() {
        return mDelCollectMutableLiveData;
    }

    //取消收藏人才
    public void delCollectResume(String resSn) {
        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);

        // A single removal sends delResSn to FAVORITE_OPS. The batch removal sends delSN to the
        // same endpoint, and getFavoriteListData reads pages from it with its own parameters.
        OkGo.<AppResponse<Object>>get(UrlHelper.FAVORITE_OPS)
                .params("delResSn", resSn)
                .execute(new ApiJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<AppResponse<Object>> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppResponse<Object> res = response.body();
                        if (res.isSuccessCode()) {
                            mDelCollectMutableLiveData.setValue(true);
                        }
                        if (!AppTextHelper.isEmpty(res.Message)) {
                            AppToastHelper.show(res.Message);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }


    //人才库——批量删除简历
    public MutableLiveData<Boolean> getDelCollectsMutableLiveData() {
        return mDelCollectsMutableLiveData;
    }

    //批量取消收藏人才
    public void delCollectResumes(String sn) {

        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);

        OkGo.<AppResponse<Object>>get(UrlHelper.FAVORITE_OPS)
                .params("delSN", sn)
                .execute(new ApiJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<AppResponse<Object>> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppResponse<Object> res = response.body();
                        // false is posted only when the failure carries a non-empty message. A
                        // failure with an empty message posts nothing, so the observer hears no
                        // result for that call.
                        if (res.isSuccessCode()) {
                            mDelCollectsMutableLiveData.setValue(true);
                        } else {
                            if (!AppTextHelper.isEmpty(res.Message)) {
                                mDelCollectsMutableLiveData.setValue(false);
                                AppToastHelper.show(res.Message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    //人才库——批量移动移动
    public MutableLiveData<Boolean> getEditCollectsMutableLiveData() {
        return mEditCollectsMutableLiveData;
    }

    //批量移动人才
    public void editCollectResumes(String title, String sn) {
        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);

        // The title argument is sent as favlistid, the same parameter collectResume fills from
        // favoriteListId. Callers must therefore pass the value that parameter expects.
        OkGo.<AppResponse<Object>>get(UrlHelper.MOVEFAVORS)
                .params("sn", sn)
                .params("favlistid", title)
                .execute(new ApiJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<AppResponse<Object>> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppResponse<Object> res = response.body();
                        // The result rules match delCollectResumes: true on success, and false
                        // plus a toast only when a failure has a message.
                        if (res.isSuccessCode()) {
                            mEditCollectsMutableLiveData.setValue(true);
                        } else {
                            if (!AppTextHelper.isEmpty(res.Message)) {
                                mEditCollectsMutableLiveData.setValue(false);
                                AppToastHelper.show(res.Message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    //职位列表
    public MutableLiveData<ArrayList<PositionBean>> getPositionBeanLiveData() {
        return mPositionBeanLiveData;
    }

    //获取该企业下的职位列表
    public void PositionList() {

        // The entity SN comes from the stored account info, and lx is "0". getTotalPositionList
        // calls the same SELECTJOBJSON endpoint with lx "1". getAccountInfo() must be non-null,
        // since getEntSN is called on it.
        OkGo.<AppResponse<ListResponse<PositionBean>>>get(UrlHelper.SELECTJOBJSON)
                .params("EntSN", String.valueOf(AppAccountHelper.getAccountInfo().getEntSN()))
                .params("lx", "0")
                .execute(new OkGoJsonCallback<AppResponse<ListResponse<PositionBean>>>() {
                    @Override
                    public void onStart(Request<AppResponse<ListResponse<PositionBean>>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(AppResponse<ListResponse<PositionBean>> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // On success the raw position list is published. On failure the server
                            // message is toasted and the LiveData keeps its old value.
                            mPositionBeanLiveData.setValue(response.getData().getDatas());
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ListResponse<PositionBean>>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    //邀约求职者加入
    public MutableLiveData<AppResponse<Object>> getInviteLiveData() {
        return mInviteLiveData;
    }

    /**
     * Sends one invitation, naming the job by jobsn and the seeker by jwsn/ressn. The full
     * response, success or not, goes to mInviteLiveData, so the observer decides how to report it.
     */
    public void Invitation2Join(String jobSn, String jwSn, String resSn) {

        OkGo.<AppResponse<Object>>get(UrlHelper.SEND_INVITATION)
                .params("jobsn", jobSn)
                .params("jwsn", jwSn)
                .params("ressn", resSn)
                .execute(new ApiJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onStart(Request<AppResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(Response<AppResponse<Object>> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        mInviteLiveData.setValue(response.body());
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    //删除邀约记录
    public MutableLiveData<Boolean> getDelInvitedRecordMutableLiveData() {
        return mDelInvitedRecordMutableLiveData;
    }

    /**
     * Deletes a record by its id through INVITATION_OPS, the same endpoint
     * getInvitedRecordListData pages through; the delid parameter tells the two uses apart.
     */
    public void deleteInvitedRecord(String id) {
        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);

        OkGo.<AppResponse<Object>>get(UrlHelper.INVITATION_OPS)
                .params("delid", id)
                .execute(new ApiJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<AppResponse<Object>> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppResponse<Object> res = response.body();
                        // Unlike the favourite removals, both outcomes here post a Boolean and
                        // show a toast. An observer therefore always receives true or false once
                        // the server replies.
                        if (res.isSuccessCode()) {
                            mDelInvitedRecordMutableLiveData.setValue(true);
                            AppToastHelper.show("删除成功");
                        } else {
                            mDelInvitedRecordMutableLiveData.setValue(false);
                            // Concatenating with an empty string hands AppToastHelper.show a
                            // String built from Message.
                            AppToastHelper.show(res.Message + "");
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    //所有职位列表
    public MutableLiveData<KeyValueMap> getTotalPositionBeanMutableLiveData() {
        return mTotalPositionBeanMutableLiveData;
    }

    //获取全部职位列表
    public void getTotalPositionList() {
        //缓存职位列表
        if (mTotalPositionMap != null) {
            // A non-null mTotalPositionMap short-circuits the method: the cached map is
            // republished at once and no network call is made.
            mTotalPositionBeanMutableLiveData.setValue(mTotalPositionMap);
            return;
        }

        // lx is "1" here, against "0" in PositionList. No dialog is shown for this call, and a
        // failure publishes nothing.
        OkGo.<AppResponse<ListResponse<PositionBean>>>get(UrlHelper.SELECTJOBJSON)
                .params("EntSN", String.valueOf(AppAccountHelper.getAccountInfo().getEntSN()))
                .params("lx", "1")
                .execute(new ApiJsonCallback<AppResponse<ListResponse<PositionBean>>>() {
                    @Override
                    public void onSuccess(Response<AppResponse<ListResponse<PositionBean>>> response) {
                        AppResponse<ListResponse<PositionBean>> res = response.body();
                        if (res.isSuccessCode()) {
                            KeyValueMap map = new KeyValueMap();
                            // The "全部" entry maps to an empty SN and is added before the loop, so
                            // it is present even with no positions. With zero positions the
                            // published map holds only that entry.
                            map.put("全部", "");
                            if (!AppCollectionHelper.isEmpty(res.Data.getDatas())) {
                                for (PositionBean bean : res.Data.getDatas()) {
                                    map.put(bean.Job_Name, bean.Job_SN);
                                }
                            }
                            mTotalPositionBeanMutableLiveData.setValue(map);
                        }
                    }
                });
    }

    //附近的人才列表
    public MutableLiveData<ListResponse<NearEmpBean>> getNearEmpBeanLiveData() {
        return mNearEmpBeanLiveData;
    }

    public MutableLiveData<ListResponse<NearEmpBean>> getNearEmpBeanMoreLiveData() {
        return mNearEmpBeanMoreLiveData;
    }

    //更新用户地理位置
    public void updateUserLocation(AppLocation location) {
        try {
            // Both callbacks are empty, and the surrounding try catches anything thrown while
            // building or queueing the request, so the caller never learns the outcome. A null
            // location fails inside the try and is caught there too.
            OkHttpUtils.get().url(UrlHelper.UPDATE_LOCATION)
                    .addParams("lng", String.valueOf(location.getLongitude()))
                    .addParams("lat", String.valueOf(location.getLatitude()))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                        }
                    });
        } catch (Exception e) {

        }

    }

    /**
     * 获取求职者列表
     *
     * @param location    当前地理位置
     * @param jobCategory 求职类型
     */
    public void getNearbyListData(AppLocation location, String jobCategory) {
        // Resets the shared counter before the page parameter is read from it. This call therefore
        // always asks for page 1 with 10 rows, and getMoreNearbyListData later reads the same
        // counter.
        mPageMutableLiveData.setValue(1);
        // The site code comes from the city currently selected in AppConfig, not from the location
        // argument.
        String cityId = AppConfig.getSelectCitySiteCode();

        Map<String, String> params = new HashMap<>();
        params.put("JobCategory", jobCategory);
        params.put("sitecode", cityId);
        params.put("lat", String.valueOf(location.getLatitude()));
        params.put("lng", String.valueOf(location.getLongitude()));
        params.put("page", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("Pagecount", "10");

        OkGo.<AppResponse<ListResponse<NearEmpBean>>>get(UrlHelper.NEAR_JOB)
                .params(params)
                .execute(new LoadListCallback<AppResponse<ListResponse<NearEmpBean>>>() {
                    @Override
                    protected void onSuccessBean(AppResponse<ListResponse<NearEmpBean>> response) {
                        // Successful bodies go to setOldListData with the first-page LiveData. The
                        // load-more variant differs only in the page number, setOldMoreListData
                        // and the "more" LiveData.
                        setOldListData(response, mNearEmpBeanLiveData);
                    }
                });
    }

    /**
     * 获取更多求职者列表
     *
     * @param location    当前地理位置
     * @param jobCategory 求职类型
     */
    public void getMoreNearbyListData(AppLocation location, String jobCategory) {
        String cityId = AppConfig.getSelectCitySiteCode();
        Map<String, String> params = new HashMap<>();
        params.put("JobCategory", jobCategory);
        params.put("sitecode", cityId);
        params.put("lat", String.valueOf(location.getLatitude()));
        params.put("lng", String.valueOf(location.getLongitude()));
        // Asks for the page after the shared counter but does not change the counter itself. With
        // the counter at 1 after getNearbyListData, this requests page 2.
        params.put("page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params.put("Pagecount", "10");

        OkGo.<AppResponse<ListResponse<NearEmpBean>>>get(UrlHelper.NEAR_JOB)
                .params(params)
                .execute(new LoadMoreListCallback<AppResponse<ListResponse<NearEmpBean>>>() {
                    @Override
                    protected void onSuccessBean(AppResponse<ListResponse<NearEmpBean>> response) {
                        setOldMoreListData(response, mNearEmpBeanMoreLiveData);
                    }
                });
    }

    //订阅的人才列表
    public MutableLiveData<ListResponse<SearchResume>> getInterestedResumeBeanLiveData() {
        return mInterestedResumeBeanLiveData;
    }

    public MutableLiveData<ListResponse<SearchResume>> getInterestedResumeBeanMoreLiveData() {
        return mInterestedResumeBeanMoreLiveData;
    }

    /**
     * The city, job category and favorId go out as WorkCity1, JobCategory and Favor. The counter
     * is reset to 1 and sent with 10 rows per page.
     */
    public void getInterestedResumeListData(String city1, String jobCat, String favorId) {
        Map<String, String> params = new HashMap<>();
        params.put("WorkCity1", city1);
        params.put("JobCategory", jobCat);
        params.put("Favor", favorId);
        mPageMutableLiveData.setValue(1);
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("Pagecount", "10");

        OkGo.<AppResponse<ListResponse<SearchResume>>>get(UrlHelper.SEARCH_JW)
                .params(params)
                .execute(new LoadListCallback<AppResponse<ListResponse<SearchResume>>>() {
                    @Override
                    protected void onSuccessBean(AppResponse<ListResponse<SearchResume>> response) {
                        setOldListData(response, mInterestedResumeBeanLiveData);
                    }
                });
    }

    /**
     * The caller supplies the page instead of the shared counter supplying it. The counter is set
     * to page and page + 1 is requested, so page 2 stores 2 and asks for 3.
     */
    public void getMoreInterestedResumeListData(int page, String city1, String jobCat, String favorId) {
        Map<String, String> params = new HashMap<>();
        params.put("WorkCity1", city1);
        params.put("JobCategory", jobCat);
        params.put("Favor", favorId);
        mPageMutableLiveData.setValue(page);
        params.put("page", String.valueOf(page + 1));
        params.put("Pagecount", "10");

        OkGo.<AppResponse<ListResponse<SearchResume>>>get(UrlHelper.SEARCH_JW)
                .params(params)
                .execute(new LoadMoreListCallback<AppResponse<ListResponse<SearchResume>>>() {
                    @Override
                    protected void onSuccessBean(AppResponse<ListResponse<SearchResume>> response) {
                        setOldMoreListData(response, mInterestedResumeBeanMoreLiveData);
                    }
                });
    }

    //应聘、加入、匹配到的
    public MutableLiveData<ArrayList<RecommendResumeDataBean>> getRecommendBeanNewLiveData() {
        return mRecommendBeanNewLiveData;
    }

    public MutableLiveData<ArrayList<RecommendResumeDataBean>> getRecommendBeanMoreNewLiveData() {
        return mRecommendBeanMoreNewLiveData;
    }

    /**
     * The caller's request object is changed in place: PageIndex is taken from the counter just
     * reset to 1, and PageSize is set to 10.
     */
    public void getRecommendListDataNew(RecommendResumeRequest request) {

        mPageMutableLiveData.setValue(1);
        RSABean<RecommendResumeRequest> data = new RSABean<>();
        request.PageIndex = mPageMutableLiveData.getValue();
        request.PageSize = 10;
        data.setRequestData(request);
        // The request is wrapped in RSABean, turned into JSON by Gson and passed through
        // RSAHelper.rsaEnt. The result is posted as the single data form field to
        // RecommendJw/RecommendJw.
        String json = GsonConvert.toJson(data);
        String cookieData2;
        try {
            // json.getBytes() uses the platform default charset. If rsaEnt throws, the stack trace
            // is printed and an empty data field is still posted.
            cookieData2 = RSAHelper.rsaEnt(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            cookieData2 = "";
        }

        OkHttpUtils.post()
                .url(AppConfig.getEntApiUrl("RecommendJw/RecommendJw"))
                .addParams("data", cookieData2)
                .build()
                .execute(new AppJsonCallback<ApiListResponse<RecommendResumeDataBean>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(ApiListResponse<RecommendResumeDataBean> response, int id) {
                        // A success reply has three outcomes. A full page (more than 9 of the 10
                        // requested) leaves the footer alone. 1 to 9 rows also set the footer to
                        // TYPE_NO_MORE. An empty or null list gives TYPE_EMPTY. For example, 10
                        // rows keep load-more open and 7 rows close it.
                        if (response.isSuccess()) {
                            if (!AppCollectionHelper.isEmpty(response.getData())) {
                                if (response.getData().size() > 9) {
                                    mRecommendBeanNewLiveData.setValue(response.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mRecommendBeanNewLiveData.setValue(response.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // The null or empty list is still published, so the observer can
                                // clear what it showed before.
                                mRecommendBeanNewLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            // A reply without success leaves the list LiveData unchanged and only
                            // moves the page to TYPE_ERROR.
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

    public void getMoreRecommendListDataNew(RecommendResumeRequest request) {

        RSABean<RecommendResumeRequest> data = new RSABean<>();
        // Asks for counter + 1 without moving the counter first. The counter is advanced only in
        // onResponse after a success reply, so a failed load-more asks for the same page again on
        // the next call.
        request.PageIndex = mPageMutableLiveData.getValue() + 1;
        request.PageSize = 10;
        data.setRequestData(request);
        String json = GsonConvert.toJson(data);
        String cookieData2;
        try {
            cookieData2 = RSAHelper.rsaEnt(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            cookieData2 = "";
        }

        OkHttpUtils.post()
                .url(AppConfig.getEntApiUrl("RecommendJw/RecommendJw"))
                .addParams("data", cookieData2)
                .build()
                .execute(new AppJsonCallback<ApiListResponse<RecommendResumeDataBean>>() {

                    @Override
                    public void onResponse(ApiListResponse<RecommendResumeDataBean> response, int id) {
                        if (response.isSuccess()) {
                            // The counter advances before the rows are checked, so even an empty
                            // successful page moves it on: counter 1 with an empty page 2 becomes
                            // 2.
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                            if (!AppCollectionHelper.isEmpty(response.getData())) {
                                // The threshold is the same as on the first page. More than 9 rows
                                // sets the footer to TYPE_SUCCESS. Fewer rows also set the page
                                // state to TYPE_SUCCESS and close the footer with TYPE_NO_MORE.
                                // Zero rows only close the footer.
                                if (response.getData().size() > 9) {
                                    mRecommendBeanMoreNewLiveData.setValue(response.getData());
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                } else {
                                    mRecommendBeanMoreNewLiveData.setValue(response.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // A failed load-more reports through the page-level request type, not
                            // the footer, and so does a network error below.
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

    //应聘、加入、匹配到: 查阅
    public void readRecommendJw(int id) {
        // Marks one recommendation as read. The id becomes a one-element RecommendIds array
        // stamped with AppTimeHelper.getNowString(), and is sent through the same RSABean, Gson
        // and rsaEnt path as the list calls, to RecommendJw/EntReadRecommendJw.
        RSABean<ResumeReadRequestBean> data = new RSABean<>();
        ResumeReadRequestBean bean = new ResumeReadRequestBean();
        bean.ReadDate = AppTimeHelper.getNowString();
        bean.RecommendIds = new int[]{id};
        data.setRequestData(bean);
        String json = GsonConvert.toJson(data);
        String cookieData2;
        try {
            cookieData2 = RSAHelper.rsaEnt(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            cookieData2 = "";
        }

        OkHttpUtils.post()
                .url(AppConfig.getEntApiUrl("RecommendJw/EntReadRecommendJw"))
                .addParams("data", cookieData2)
                .build()
                .execute(new AppJsonCallback<ApiListResponse<RecommendResumeDataBean>>() {
                    @Override
                    public void onResponse(ApiListResponse<RecommendResumeDataBean> response, int id) {
                        response.isSuccess();
                    }
                });
    }

    //邀约求职者加入历史
    public MutableLiveData<ListResponse<InvitedRecordBean>> getInvitedRecordBeanLiveData() {
        return mInvitedRecordBeanLiveData;
    }

    public MutableLiveData<ListResponse<InvitedRecordBean>> getInvitedRecordBeanMoreLiveData() {
        return mInvitedRecordBeanMoreLiveData;
    }

    /**
     * The filters are renamed on the way out: eduLow becomes Expr, eduHigth becomes learn, salary
     * becomes Salary_Range and isToPhoto becomes HasPhoto. eduLow must be non-null because equals
     * is called on it.
     */
    public void getInvitedRecordListData(String state, String jobSn, String sex, String eduLow, String eduHigth, String salary, String isToPhoto) {
        Map<String, String> params = new HashMap<>();
        params.put("resumeState", state);
        params.put("Jobsn", jobSn);
        params.put("sex", sex);
        params.put("Expr", eduLow);
        params.put("learn", eduHigth);
        params.put("Salary_Range", salary);
        params.put("HasPhoto", isToPhoto);

        // When eduLow is "0", Expr_More "0" is sent as well; any other value leaves that key out.
        if (eduLow.equals("0")) {
            params.put("Expr_More", "0");
        }
        // The counter is reset to 1 and sent with 10 rows, as in the other first-page loaders.
        mPageMutableLiveData.setValue(1);
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("Pagecount", "10");

        OkGo.<AppResponse<ListResponse<InvitedRecordBean>>>get(UrlHelper.INVITATION_OPS)
                .params(params)
                .execute(new LoadListCallback<AppResponse<ListResponse<InvitedRecordBean>>>() {
                    @Override
                    protected void onSuccessBean(AppResponse<ListResponse<InvitedRecordBean>> response) {
                        setOldListData(response, mInvitedRecordBeanLiveData);
                    }
                });
    }

    /**
     * Uses the same filter mapping and Expr_More rule as getInvitedRecordListData. The counter is
     * set to the caller's page and page + 1 is requested, so page 1 asks for page 2.
     */
    public void getMoreInvitedRecordListData(int page, String state, String jobSn, String sex, String eduLow, String eduHigth, String salary, String isToPhoto) {
        Map<String, String> params = new HashMap<>();
        params.put("resumeState", state);
        params.put("Jobsn", jobSn);
        params.put("sex", sex);
        params.put("Expr", eduLow);
        params.put("learn", eduHigth);
        params.put("Salary_Range", salary);
        params.put("HasPhoto", isToPhoto);

        if (eduLow.equals("0")) {
            params.put("Expr_More", "0");
        }
        mPageMutableLiveData.setValue(page);
        params.put("page", String.valueOf(page + 1));
        params.put("Pagecount", "10");

        OkGo.<AppResponse<ListResponse<InvitedRecordBean>>>get(UrlHelper.INVITATION_OPS)
                .params(params)
                .execute(new LoadMoreListCallback<AppResponse<ListResponse<InvitedRecordBean>>>() {
                    @Override
                    protected void onSuccessBean(AppResponse<ListResponse<InvitedRecordBean>> response) {
                        setOldMoreListData(response, mInvitedRecordBeanMoreLiveData);
                    }
                });
    }


    //（查看）求职者的主动收藏的人才列表（人才库）
    public MutableLiveData<ListResponse<FavoriteBean>> getFavoriteBeanLiveData() {
        return mFavoriteBeanLiveData;
    }

    public MutableLiveData<ListResponse<FavoriteBean>> getFavoriteBeanMoreLiveData() {
        return mFavoriteBeanMoreLiveData;
    }

    /**
     * The parameters are renamed on the way out: eduLow becomes expr, eduHigth becomes
     * Salary_Range, obj becomes learn and city2 becomes keyword. id goes out unchanged.
     */
    public void getFavoriteListData(String id, String sex, String eduLow, String eduHigth, String obj, String city2) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("sex", sex);
        params.put("expr", eduLow);
        params.put("Salary_Range", eduHigth);
        params.put("learn", obj);
        params.put("keyword", city2);

        mPageMutableLiveData.setValue(1);
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("Pagecount", "10");

        OkGo.<AppResponse<ListResponse<FavoriteBean>>>get(UrlHelper.FAVORITE_OPS)
                .params(params)
                .execute(new LoadListCallback<AppResponse<ListResponse<FavoriteBean>>>() {
                    @Override
                    protected void onSuccessBean(AppResponse<ListResponse<FavoriteBean>> response) {
                        setOldListData(response, mFavoriteBeanLiveData);
                    }
                });
    }

    /**
     * Load-more with the same mapping. A caller page of 3 is stored in the counter and page 4 is
     * requested.
     */
    public void getMoreFavoriteListData(int page, String id, String sex, String eduLow, String eduHigth, String obj, String city2) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("sex", sex);
        params.put("expr", eduLow);
        params.put("Salary_Range", eduHigth);
        params.put("learn", obj);
        params.put("keyword", city2);

        mPageMutableLiveData.setValue(page);
        params.put("page", String.valueOf(page + 1));
        params.put("Pagecount", "10");

        OkGo.<AppResponse<ListResponse<FavoriteBean>>>get(UrlHelper.FAVORITE_OPS)
                .params(params)
                .execute(new LoadMoreListCallback<AppResponse<ListResponse<FavoriteBean>>>() {
                    @Override
                    protected void onSuccessBean(AppResponse<ListResponse<FavoriteBean>> response) {
                        setOldMoreListData(response, mFavoriteBeanMoreLiveData);
                    }
                });
    }

    /**
     * 记录打电话统计
     */
    public void postCallStatistical(String jwSn) {
        // Logs a call against jwSn with the account token, the selected site code and Device "1".
        // The reply is not acted on. getAccount() must be non-null because its token is read while
        // building the request.
        OkHttpUtils.get()
                .url(UrlHelper.POST_CALL_STATISTICAL)
                .addParams("token", AppAccountHelper.getAccount().getToken())
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .addParams("JwSn", jwSn)
                .addParams("Device", "1")
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {

                    }
                });
    }

    //搜索人才列表
    public MutableLiveData<ListResponse<SearchResume>> getSearchResumeBeanLiveData() {
        return mSearchResumeBeanLiveData;
    }

    public MutableLiveData<List<SearchResume>> getMoreSearchResumeBeanLiveData() {
        return mMoreSearchResumeBeanLiveData;
    }

    /**
     * Builds the full search query from EntRequestParams. The counter is reset to 1 and pages hold
     * 20 rows, twice the size of the other lists. getJobKind, getSalaryLow and getSalaryHigh must
     * be non-null, since equals is called on them.
     */
    public void getSearchResumeListData(EntRequestParams entRequestParams) {

        Map<String, String> params = new HashMap<>();
        mPageMutableLiveData.setValue(1);
        params.put("keyword", entRequestParams.getKeyWord());
        params.put("JobCategory", entRequestParams.getJobCategorys());
        params.put("WorkCity1", entRequestParams.getWorkCity1());
        params.put("WorkCityMatch", entRequestParams.getWorkCityMatch());
        params.put("Jw_Action", entRequestParams.getJwAction());
        // A job kind equal to SearcherDataProvider's default job type is replaced by the
        // provider's default job type value before sending. Any other kind goes out unchanged.
        if (entRequestParams.getJobKind().equals(SearcherDataProvider.getDefaultJobType())) {
            params.put("JobKind", SearcherDataProvider.getDefaultJobTypeValue());
        } else {
            params.put("JobKind", entRequestParams.getJobKind());
        }
        /*不限或者自定义薪资为0-1000*/
        if (entRequestParams.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) &&
                (entRequestParams.getSalaryHigh().equals(SearcherDataProvider.getMaxSalary()))) {
            // Facetalk is "1" only when the range runs from the provider's minimum salary to its
            // maximum. Any other range sends "0".
            params.put("Facetalk", "1");
        } else {
            params.put("Facetalk", "0");
        }
        // A minimum-to-minimum range is sent with Salary_High "1000", so min..min becomes
        // min..1000. Every other range, including min..max, goes out as given.
        if (entRequestParams.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && entRequestParams.getSalaryHigh().equals(SearcherDataProvider.getMinSalary())) {
            params.put("Salary_Low", entRequestParams.getSalaryLow());
            params.put("Salary_High", "1000");
        } else {
            params.put("Salary_Low", entRequestParams.getSalaryLow());
            params.put("Salary_High", entRequestParams.getSalaryHigh());
        }
        params.put("ExprHigh", entRequestParams.getExprHigh());
        params.put("ExprLow", entRequestParams.getExprLow());
        params.put("Agelowest", String.valueOf(entRequestParams.getAgelowest()));
        params.put("Agehighest", String.valueOf(entRequestParams.getAgehighest()));
        params.put("sex", entRequestParams.getSex());
        params.put("LearnHigh", entRequestParams.getLearnHigh());
        params.put("LearnLow", entRequestParams.getLearnLow());
        // Page is read from the counter reset at the top of the method, so it is always 1 here.
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("Pagecount", "20");//每页20条
        params.put("Datescale", entRequestParams.getDatescale());
        params.put("Faultiness", entRequestParams.getConsummateSate());
        params.put("Favor", entRequestParams.getFavor());

        OkHttpUtils.get()
                .url(UrlHelper.SEARCH_JW)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<SearchResume>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<SearchResume>> response, int id) {
                        if (response.isSuccessCode()) {
                            // A success reply moves to a worker thread because the ObjectBox
                            // queries below run synchronously. Control returns to the UI thread
                            // before any LiveData is set.
                            AppExecutor.getInstance().runWorker(new Runnable() {
                                @Override
                                public void run() {

                                    // When the search carries an id, its latest total count is
                                    // stored locally. An existing ResumeSearcherEntity for that id
                                    // is updated; otherwise a new one is inserted with id 0L,
                                    // which ObjectBox treats as a new object and gives a fresh id.
                                    if (!AppTextHelper.isEmpty(entRequestParams.getId())) {
                                        ResumeSearcherEntity mSearcherEntity = mResumeSearcherEntityBox.query(ResumeSearcherEntity_.searcherId.equal(entRequestParams.getId())).build().findFirst();
                                        if (mSearcherEntity != null) {
                                            mSearcherEntity.setSearcherCount(response.getData().getCount());
                                            mResumeSearcherEntityBox.put(mSearcherEntity);
                                        } else {
                                            ResumeSearcherEntity entity = new ResumeSearcherEntity(0L, entRequestParams.getId(), response.getData().getCount());
                                            mResumeSearcherEntityBox.put(entity);
                                        }
                                    }

                                    // getDatas() must be non-null on a success reply, because the
                                    // loop iterates it without a check.
                                    ArrayList<SearchResume> resumes = response.getData().getDatas();
                                    for (SearchResume resume : resumes) {
                                        // Rows the server already flags as read are left alone.
                                        // For the others, the read flag is set from whether a
                                        // local ResumeReadEntity with the same JwSN exists.
                                        if (!resume.getIsEntRead()) {
                                            ResumeReadEntity entity = mReadEntityBox.query(ResumeReadEntity_.resumeId.equal(resume.getJwSN())).build().findFirst();
                                            if (entity != null) {
                                                resume.setEntRead(true);
                                            } else {
                                                resume.setEntRead(false);
                                            }
                                        }
                                    }
                                    AppExecutor.getInstance().runUI(new Runnable() {
                                        @Override
                                        public void run() {
                                            // An empty page still reports TYPE_SUCCESS and
                                            // publishes the empty data, but leaves the footer
                                            // state as it was.
                                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                                // Twenty or more rows keep the footer open; fewer than
                                                // twenty mark the end of the list. This threshold is
                                                // compared against the first page only.
                                                if (response.getData().getDatas().size() > 19) {
                                                    mSearchResumeBeanLiveData.setValue(response.getData());
                                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                                } else {
                                                    mSearchResumeBeanLiveData.setValue(response.getData());
                                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                                }
                                            } else {
                                                mSearchResumeBeanLiveData.setValue(response.getData());
                                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            // A non-success reply sets TYPE_ERROR without touching the search
                            // LiveData or the local records.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Network failures also map to TYPE_ERROR here, whereas the recommendation
                        // list uses TYPE_NET_ERROR.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }
                });
    }

    /**
     * Rebuilds the same query, with the same preconditions and salary rules, as
     * getSearchResumeListData. It asks for counter + 1 and does not store the saved-search count.
     */
    public void getMoreSearchResumeListData(EntRequestParams params) {

        Map<String, String> mParams = new HashMap<>();

        mParams.put("keyword", params.getKeyWord());
        mParams.put("JobCategory", params.getJobCategorys());
        mParams.put("WorkCity1", params.getWorkCity1());
        mParams.put("WorkCityMatch", params.getWorkCityMatch());
        mParams.put("Jw_Action", params.getJwAction());
        if (params.getJobKind().equals(SearcherDataProvider.getDefaultJobType())) {
            mParams.put("JobKind", SearcherDataProvider.getDefaultJobTypeValue());
        } else {
            mParams.put("JobKind", params.getJobKind());
        }
        /*不限或者自定义薪资为0-1000*/
        if (params.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) &&
                (params.getSalaryHigh().equals(SearcherDataProvider.getMaxSalary()))) {
            mParams.put("Facetalk", "1");
        } else {
            mParams.put("Facetalk", "0");
        }
        if (params.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && params.getSalaryHigh().equals(SearcherDataProvider.getMinSalary())) {
            mParams.put("Salary_Low", params.getSalaryLow());
            mParams.put("Salary_High", "1000");
        } else {
            mParams.put("Salary_Low", params.getSalaryLow());
            mParams.put("Salary_High", params.getSalaryHigh());
        }
        mParams.put("ExprHigh", params.getExprHigh());
        mParams.put("ExprLow", params.getExprLow());
        mParams.put("Agelowest", String.valueOf(params.getAgelowest()));
        mParams.put("Agehighest", String.valueOf(params.getAgehighest()));
        mParams.put("sex", params.getSex());
        mParams.put("LearnHigh", params.getLearnHigh());
        mParams.put("LearnLow", params.getLearnLow());
        // With the counter at 1 after the first page, this requests page 2 with 20 rows.
        mParams.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        mParams.put("Pagecount", "20");//每页20条
        mParams.put("Datescale", params.getDatescale());
        mParams.put("Faultiness", params.getConsummateSate());
        mParams.put("Favor", params.getFavor());

        OkHttpUtils.get()
                .url(UrlHelper.SEARCH_JW)
                .params(mParams)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<SearchResume>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<SearchResume>> response, int id) {

                        if (response.isSuccessCode()) {
                            AppExecutor.getInstance().runWorker(new Runnable() {
                                @Override
                                public void run() {
                                    ArrayList<SearchResume> list = response.getData().getDatas();
                                    for (SearchResume resume : list) {
                                        if (!resume.getIsEntRead()) {
                                            // The read flag is merged from the local records in
                                            // the same way as on the first page, before the list
                                            // reaches the UI thread.
                                            ResumeReadEntity entity = mReadEntityBox.query(ResumeReadEntity_.resumeId.equal(resume.getJwSN())).build().findFirst();
                                            if (entity != null) {
                                                resume.setEntRead(true);
                                            } else {
                                                resume.setEntRead(false);
                                            }
                                        }
                                    }
                                    AppExecutor.getInstance().runUI(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The counter advances only when a full 20-row page
                                            // arrives. A short page publishes its rows and closes
                                            // the footer with TYPE_NO_MORE, leaving the counter
                                            // where it was. With the counter at 1, a 20-row page 2
                                            // sets it to 2.
                                            if (list.size() > 19) {
                                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                                mMoreSearchResumeBeanLiveData.setValue(list);
                                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                            } else {
                                                mMoreSearchResumeBeanLiveData.setValue(list);
                                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                            }
                                        }

                                    });
                                }
                            });
                        } else {
                            // Unlike the first page, load-more failures report through the footer:
                            // TYPE_ERROR for a non-success reply and TYPE_NET_ERROR for a network
                            // error.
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
     * Posts a contact report for jwSn, passing lx through. Success shows a fixed confirmation
     * toast, a failure code shows the server message, and no LiveData is changed.
     */
    public void resumeContactReport(String jwSn, String lx) {

        OkGo.<AppResponse<Object>>post(AppConfig.BASE_URL + "/ent/JwContactInvalid.ashx")
                .params("lx", lx)
                .params("jwSn", jwSn)
                .execute(new OkGoJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onStart(Request<AppResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<Object> response) {
                        super.onSuccess(response);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("提交成功，我们会尽快跟进您的反馈。");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                    }
                });
    }

    //聊天相关
    public MutableLiveData<IMCountInfo> getIMCountLiveData() {
        return mIMCountLiveData;
    }

    /**
     * 获取当前用户IM消息计数
     */
    public void getAccountIMCount() {

        // The request is skipped unless the user is logged in and AppAccountHelper.isVipNew() is
        // true, so mIMCountLiveData keeps its value for other accounts.
        if (AppAccountHelper.isLogin() && AppAccountHelper.isVipNew()) {

            OkHttpUtils.get()
                    .url(TIMApi.GET_IM_COUNT1)
                    .addParams("entsn", AppAccountHelper.getAccount().getEntSN())
                    .build()
                    .execute(new AppJsonCallback<AppResponse<IMCountInfo>>() {
                        @Override
                        public void onBefore(okhttp3.Request request, int id) {
                            super.onBefore(request, id);
                        }


                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Toasts the network_error string resource and does not call
                            // super.onError, unlike most callbacks in this class.
                            AppToastHelper.error(App.getContext().getString(R.string.network_error));
                        }

                        @Override
                        public void onResponse(AppResponse<IMCountInfo> response, int id) {
                            if (response.isSuccessCode()) {
                                mIMCountLiveData.setValue(response.getData());
                            }
                        }

                    });
        }
    }

    public MutableLiveData<Integer> getTodayImCountLiveData() {
        return mTodayImCountLiveData;
    }

    /**
     * Unlike getAccountIMCount, there is no login or VIP check, and the entsn is read from
     * getAccountInfo() rather than getAccount(). getAccountInfo() must therefore be non-null.
     */
    public void getTodayImCount() {

        OkHttpUtils.get()
                .url(TIMApi.GET_IM_TODAY_COUNT)
                .addParams("entsn", String.valueOf(AppAccountHelper.getAccountInfo().getEntSN()))
                .build()
                .execute(new AppJsonCallback<AppResponse<Integer>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<Integer> response, int id) {
                        // Only a success code publishes the count; errors leave the previous value
                        // in place.
                        if (response.isSuccessCode()) {
                            mTodayImCountLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    /**
     * Returns the same object as the public mAction field.
     */
    public MutableLiveData<Boolean> getAction() {
        return mAction;
    }

    //添加订阅
    public void addRss(EntRequestParams mParams) {
        // Turns the whole EntRequestParams object into JSON and sends it as content with action
        // "submit". Success sets mAction to true and shows a toast; a failure changes nothing
        // visible.
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Ent/EntSearchSubscribe.ashx")
                .addParams("action", "submit")
                .addParams("content", GsonConvert.toJson(mParams))
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        if (response.isSuccessCode()) {
                            mAction.setValue(true);
                            AppToastHelper.success("订阅成功");
                        }
                    }
                });
    }

}
