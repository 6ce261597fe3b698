/*
 * Loads the data behind an employer-facing home screen: banners and menus, favoured and filtered
 * resumes, company videos, the site for a located city, job search tabs, account state, chat
 * counts and a membership conversion. Each source has its own LiveData, which the request
 * callbacks fill for the UI to observe. The resume list loaders share the inherited page,
 * request-state and footer-state LiveData. A first-page call resets the page to 1, and its
 * load-more twin asks for the next page, advancing the counter only when enough items come back.
 * Local ObjectBox stores supply read marks for resumes and a cached copy of the job tabs keyed by
 * IM id.
 */
package cn.zennovik.activity.ui.home.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.dao.HomeSearchJobEntity_;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.dao.ResumeReadEntity;
import cn.zennovik.activity.dao.ResumeReadEntity_;
import cn.zennovik.activity.data.RSABean;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.AccountInfo;
import cn.zennovik.activity.data.bean.AccountState;
import cn.zennovik.activity.data.bean.BannerAndMenu;
import cn.zennovik.activity.data.bean.IMCountInfo;
import cn.zennovik.activity.data.bean.SiteInfo;
import cn.zennovik.activity.ui.discovery.bean.EntMediasRequest;
import cn.zennovik.activity.ui.discovery.bean.EntVideoItem;
import cn.zennovik.activity.ui.home.home.fragment.AppVipChange;
import cn.zennovik.activity.ui.resume.data.SearchResume;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.SearcherDataProvider;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.ApiListResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppExecutor;
import cn.stzp.framework.utils.AppNetHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.RSAHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.elvishew.xlog.XLog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Takes mPageMutableLiveData, mRequestTypeMutableLiveData, mRequestFootTypeMutableLiveData and
 * mDialogActionMutableLiveData from BaseListViewModel. None of them is declared here. The
 * load-more methods add one to the stored page value, so a first-page load is expected to run
 * before them.
 */
public class HomeViewModel extends BaseListViewModel {
    /**
     * Holds the last banner-and-menu payload. A reply without a success code leaves the previous
     * value in place.
     */
    private MutableLiveData<BannerAndMenu> mBannerAndMenuLiveData = new MutableLiveData<>();

    public MutableLiveData<BannerAndMenu> getBannerAndMenuLiveData() {
        return mBannerAndMenuLiveData;
    }

    /**
     * Fetches the top banner and menu for the selected city's site code from AppConfig. Only a
     * success code updates the LiveData, and request errors are left to AppJsonCallback's own
     * onError, since it is not overridden here.
     */
    public void getBannerAndMenu() {
        OkHttpUtils
                .get()
                .url(UrlHelper.TABHOME_TOP)
                .addParams("Action", "top")
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .build()
                .execute(new AppJsonCallback<AppResponse<BannerAndMenu>>() {
                    @Override
                    public void onResponse(AppResponse<BannerAndMenu> response, int id) {
                        if (response.isSuccessCode()) {
                            mBannerAndMenuLiveData.setValue(response.Data);
                        }
                    }
                });
    }

    /**
     * Receives the first page of favoured resumes, shuffled and with read marks applied. Empty,
     * unsuccessful and failed replies publish a new empty list instead, so observers can clear
     * what they show.
     */
    private MutableLiveData<ArrayList<SearchResume>> mInterstedResumeLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<SearchResume>> getIntersedResumeObservable() {
        return mInterstedResumeLiveData;
    }

    /**
     * Loads page 1 of favoured resumes (Favor=1, 20 per page) for the selected work city. It moves
     * the full-list state through loading, then success, empty, error or network error.
     */
    public void getInterstedResume() {
        // The shared page counter is reset first, so that a later getMoreInterstedResume asks for
        // page 2.
        mPageMutableLiveData.setValue(1);
        Map<String, String> map = new HashMap<>();
        map.put("WorkCity1", AppConfig.getSelectCityCode());
        map.put("Favor", "1");
        map.put("page", String.valueOf(mPageMutableLiveData.getValue()));
        map.put("pagecount", "20");
        OkHttpUtils.get()
                .url(UrlHelper.SEARCH_JW)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<SearchResume>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<SearchResume>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<SearchResume> resumeArrayList = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(resumeArrayList)) {
                                // The order is reshuffled on every first-page load, so two
                                // refreshes can show the same resumes in different orders. Pages
                                // fetched by getMoreInterstedResume are not shuffled.
                                Collections.shuffle(resumeArrayList);
                                for (SearchResume searchJobBean : resumeArrayList) {
                                    // Only items the server reports as unread are looked up in the
                                    // local ResumeReadEntity box by JwSN. A stored entry marks the
                                    // item read; otherwise it stays unread.
                                    if (!searchJobBean.getIsEntRead()) {
                                        // This lookup runs directly inside the response callback,
                                        // while the load-more path moves the same lookup onto a
                                        // worker.
                                        ResumeReadEntity tempEntity = mBox.query(ResumeReadEntity_.resumeId.equal(searchJobBean.getJwSN())).build().findFirst();
                                        if (tempEntity != null) {
                                            searchJobBean.setEntRead(true);
                                        } else {
                                            searchJobBean.setEntRead(false);
                                        }
                                    }
                                }
                                // Ten or more items leave the footer state untouched, so the list
                                // may still offer load-more. Nine or fewer, e.g. 7, also set the
                                // footer to no more. Both branches publish the list and
                                // TYPE_SUCCESS.
                                if (resumeArrayList.size() > 9) {
                                    mInterstedResumeLiveData.setValue(resumeArrayList);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mInterstedResumeLiveData.setValue(resumeArrayList);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // An empty page publishes a new empty list together with
                                // TYPE_EMPTY.
                                mInterstedResumeLiveData.setValue(new ArrayList<SearchResume>());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            // A non-success code is reported as TYPE_ERROR. TYPE_NET_ERROR is kept
                            // for the case where the request itself fails.
                            mInterstedResumeLiveData.setValue(new ArrayList<SearchResume>());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mInterstedResumeLiveData.setValue(new ArrayList<SearchResume>());
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Receives only the next page's items, for the observer to add to what it already shows.
     * Errors do not touch it; they appear only through the footer state.
     */
    private MutableLiveData<ArrayList<SearchResume>> mMoreInterstedResumeLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<SearchResume>> getMoreInterstedResumeLiveData() {
        return mMoreInterstedResumeLiveData;
    }

    /**
     * Requests the page after the stored one with the same city and favour filters as
     * getInterstedResume. For example, a stored page 1 sends page=2. The counter itself moves only
     * after a reply of ten or more items.
     */
    public void getMoreInterstedResume() {
        Map<String, String> map = new HashMap<>();
        map.put("WorkCity1", AppConfig.getSelectCityCode());
        map.put("Favor", "1");
        map.put("page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        map.put("pagecount", "20");
        OkHttpUtils.get()
                .url(UrlHelper.SEARCH_JW)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<SearchResume>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<SearchResume>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<SearchResume> resumeArrayList = response.getData().getDatas();
                            // The per-item read-mark queries run through runWorker, and the
                            // LiveData writes are posted back through runUI, because
                            // MutableLiveData.setValue has to be called on the main thread.
                            AppExecutor.getInstance().runWorker(new Runnable() {
                                @Override
                                public void run() {
                                    for (SearchResume searchJobBean : resumeArrayList) {
                                        if (!searchJobBean.getIsEntRead()) {
                                            ResumeReadEntity tempEntity = mBox.query(ResumeReadEntity_.resumeId.equal(searchJobBean.getJwSN())).build().findFirst();
                                            if (tempEntity != null) {
                                                searchJobBean.setEntRead(true);
                                            } else {
                                                searchJobBean.setEntRead(false);
                                            }
                                        }
                                    }
                                    AppExecutor.getInstance().runUI(new Runnable() {
                                        @Override
                                        public void run() {
                                            // With ten or more items the counter advances, e.g.
                                            // from 1 to 2, and the footer reports success. With
                                            // fewer items the counter keeps its value and the
                                            // footer reports no more. The items are published in
                                            // both cases.
                                            if (resumeArrayList.size() > 9) {
                                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                                mMoreInterstedResumeLiveData.setValue(resumeArrayList);
                                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                            } else {
                                                mMoreInterstedResumeLiveData.setValue(resumeArrayList);
                                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            // A non-success code only changes the footer. The items LiveData and
                            // the page counter are left as they were.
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
     * Carries a SiteInfo whose success flag tells observers which path produced it. It is false
     * from getSiteInfo when the located city differs from the selected one, and true from
     * selectCity after a city has been chosen.
     */
    private MutableLiveData<SiteInfo> mLocationSiteCodeSuccessEvent = new MutableLiveData<>();

    public MutableLiveData<SiteInfo> getLocationSiteCodeSuccessEvent() {
        return mLocationSiteCodeSuccessEvent;
    }

    /**
     * Resolves a city and province pair to a site. Whenever the reply has a non-empty site code,
     * the site name, class2 code and site code are saved to AppConfig as the location city.
     */
    public void getSiteInfo(String city, String province) {
        OkHttpUtils.get()
                .url(UrlHelper.GET_SITE_CODE)
                .addParams("city", city)
                .addParams("province", province)
                .build()
                .execute(new AppJsonCallback<SiteInfo>() {
                    @Override
                    public void onResponse(SiteInfo response, int id) {
                        if (response != null && !AppTextHelper.isEmpty(response.sitecode)) {
                            AppConfig.setLocationCityName(response.sitename);
                            AppConfig.setLocationCityCode(response.class2);
                            AppConfig.setLocationCitySiteCode(response.sitecode);
                            // An event is emitted only when the located class2 code differs from
                            // the selected city code. When they match, observers hear nothing.
                            if (!AppConfig.getSelectCityCode().equals(response.class2)) {
                                response.success = false;
                                mLocationSiteCodeSuccessEvent.setValue(response);
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A failed request shows a fixed toast asking the user to check the
                        // network, and no event is published.
                        AppToastHelper.error("请检查网络");
                    }
                });
    }

    /**
     * Makes the given site the selected city. The stored name keeps only the first two characters
     * of cityname, e.g. a four-character name is cut to two, so substring throws if cityname is
     * shorter than two characters. Site code and class2 code are stored next, and the same
     * SiteInfo is republished with success set to true.
     */
    public void selectCity(SiteInfo siteInfo) {
        AppConfig.setSelectCityName(siteInfo.cityname.substring(0, 2));
        AppConfig.setSelectCitySiteCode(siteInfo.sitecode);
        AppConfig.setSelectCityCode(siteInfo.class2);
        siteInfo.success = true;
        mLocationSiteCodeSuccessEvent.setValue(siteInfo);
    }

    /**
     * Holds the company videos of page 1. An empty or unsuccessful reply publishes a new empty
     * list instead.
     */
    private MutableLiveData<ArrayList<EntVideoItem>> mEntVideoLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<EntVideoItem>> getEntVideoLiveData() {
        return mEntVideoLiveData;
    }

    /**
     * Loads page 1 of company videos for the selected site. The request, carrying the device IP
     * and paging enabled, is wrapped in an RSABean, serialised with Gson and encrypted by
     * RSAHelper.rsaEnt. The result is posted as the single data form field.
     */
    public void getEntVideos() {
        mPageMutableLiveData.setValue(1);
        RSABean<EntMediasRequest> data = new RSABean<>();
        EntMediasRequest request = new EntMediasRequest();
        request.SiteCode = AppConfig.getSelectCitySiteCode();
        request.Ip = AppNetHelper.getIPAddress(App.getContext());
        request.IsPage = true;
        request.PageIndex = mPageMutableLiveData.getValue();
        data.setRequestData(request);
        String json = GsonConvert.toJson(data);
        String dataStr = "";
        // An encryption exception is only printed. The post still goes out, with dataStr at the
        // value it was given before the try block.
        try {
            dataStr = RSAHelper.rsaEnt(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiListResponse<EntVideoItem>>post(AppConfig.getEntApiUrl("Video/List")).params("data", dataStr)
                .execute(new OkGoJsonCallback<ApiListResponse<EntVideoItem>>() {

                    // Only onSuccess is overridden, so a failed request leaves mEntVideoLiveData
                    // unchanged by this class.
                    @Override
                    public void onSuccess(ApiListResponse<EntVideoItem> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (!AppCollectionHelper.isEmpty(response.getData())) {
                                mEntVideoLiveData.setValue(response.getData());
                            } else {
                                mEntVideoLiveData.setValue(new ArrayList<EntVideoItem>());
                            }
                        } else {
                            mEntVideoLiveData.setValue(new ArrayList<EntVideoItem>());
                        }
                    }

                });
    }


    /**
     * Job tabs for the home search. They are first filled from the local store and may then be
     * replaced by the server's list.
     */
    public MutableLiveData<List<HomeSearchJobEntity>> mSearchJobsLiveData = new MutableLiveData<>();

    public MutableLiveData<List<HomeSearchJobEntity>> getSearchJobsLiveData() {
        return mSearchJobsLiveData;
    }

    /**
     * Publishes cached tabs at once. For a logged-in account it then asks the server for fresh
     * ones, passing the cached list along so the reply can be compared with it.
     */
    public void bindSearchJobTabs() {
        if (AppAccountHelper.isLogin()) {
            Box<HomeSearchJobEntity> jobEntityBox = ObjectBox.get().boxFor(HomeSearchJobEntity.class);
            // Cached tabs are keyed by the account's IM id. An empty result is published as a new
            // empty list, not as the query result.
            List<HomeSearchJobEntity> jobEntities = jobEntityBox.query(HomeSearchJobEntity_.accountId.equal(AppAccountHelper.getIMID())).build().find();
            if (!AppCollectionHelper.isEmpty(jobEntities)) {
                mSearchJobsLiveData.setValue(jobEntities);
            } else {
                mSearchJobsLiveData.setValue(new ArrayList<HomeSearchJobEntity>());
            }
            getServerSearchJobs(jobEntities);
        } else {
            Box<HomeSearchJobEntity> jobEntityBox = ObjectBox.get().boxFor(HomeSearchJobEntity.class);
            // Without a login, tabs stored under account id "-1" are read and published as they
            // are, and no server request is made.
            List<HomeSearchJobEntity> jobEntities = jobEntityBox.query(HomeSearchJobEntity_.accountId.equal("-1")).build().find();
            mSearchJobsLiveData.setValue(jobEntities);
        }
    }

    /**
     * Fetches the account's job list by EntSN with lx=0 and replaces the cache when it differs
     * from localEntries. It calls getAccountInfo().getEntSN(), so an account has to be present;
     * bindSearchJobTabs calls this only after its login check.
     */
    private void getServerSearchJobs(List<HomeSearchJobEntity> localEntries) {
        OkHttpUtils
                .get()
                .url(UrlHelper.SELECTJOBJSON)
                .addParams("EntSN", String.valueOf(AppAccountHelper.getAccountInfo().getEntSN()))
                .addParams("lx", "0")
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<HomeSearchJobEntity>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<HomeSearchJobEntity>> response, int id) {
                        XLog.e("最新职位列表" + GsonConvert.toJson(response.getData()));
                        if (response.isSuccessCode()) {
                            ListResponse<HomeSearchJobEntity> listResponse = response.getData();
                            if (!AppCollectionHelper.isEmpty(listResponse.getDatas())) {
                                ArrayList<HomeSearchJobEntity> jobEntries = listResponse.getDatas();
                                boolean isSame = false;
                                String serverJobIds = "";
                                String localJobIds = "";
                                // Each server entry is tagged with the current IM id, so the rows
                                // written below match the query bindSearchJobTabs runs later. Each
                                // JobSN is also appended to a comma list, e.g. jobs 5 and 7 give
                                // "5,7,".
                                for (int i = 0; i < jobEntries.size(); i++) {
                                    HomeSearchJobEntity entry = jobEntries.get(i);
                                    entry.setAccountId(AppAccountHelper.getIMID());
                                    serverJobIds += (entry.getJobSN());
                                    serverJobIds += ",";
                                }
                                // isSame ends up true, which means rewrite the cache, when there
                                // is no local list or when the two id strings differ. The
                                // comparison is order-sensitive: local "7,5," against server
                                // "5,7," counts as different.
                                if (AppCollectionHelper.isEmpty(localEntries)) {
                                    isSame = true;
                                } else {
                                    for (int j = 0; j < localEntries.size(); j++) {
                                        localJobIds += (localEntries.get(j).getJobSN());
                                        localJobIds += ",";
                                    }
                                    if (serverJobIds.equals(localJobIds)) {
                                        isSame = false;
                                    } else {
                                        isSame = true;
                                    }
                                }
                                // When the id strings match, nothing is stored or published, so
                                // the cached list already published by bindSearchJobTabs remains
                                // the current value.
                                if (isSame) {
                                    Box<HomeSearchJobEntity> jobEntityBox = ObjectBox.get().boxFor(HomeSearchJobEntity.class);
                                    // This clears the stored search tabs of the current IM id
                                    // only. It then writes the server list, tagged with the
                                    // current IM id.
                                    jobEntityBox.query(HomeSearchJobEntity_.accountId.equal(AppAccountHelper.getIMID())).build().remove();
                                    jobEntityBox.put(jobEntries);
                                    mSearchJobsLiveData.setValue(jobEntries);
                                }
                            } else {
                                // An empty server list publishes an empty list but leaves the
                                // cached rows in the store, so the next bindSearchJobTabs shows
                                // them again. The non-success branch below behaves the same way.
                                mSearchJobsLiveData.setValue(new ArrayList<HomeSearchJobEntity>());
                            }
                        } else {
                            mSearchJobsLiveData.setValue(new ArrayList<HomeSearchJobEntity>());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A failed request also publishes an empty list without touching the
                        // store.
                        mSearchJobsLiveData.setValue(new ArrayList<HomeSearchJobEntity>());
                    }
                });
    }

    /**
     * First page of filtered resumes from getJobRecommendResume. On TYPE_EMPTY it receives the
     * server's list unchanged.
     */
    private MutableLiveData<List<SearchResume>> mSearchResumeBeanLiveData = new MutableLiveData<>();

    public MutableLiveData<List<SearchResume>> getSearchResumeBeanLiveData() {
        return mSearchResumeBeanLiveData;
    }

    /**
     * Next-page items from getMoreJobRecommendResume, published only after the footer state has
     * been set.
     */
    private MutableLiveData<List<SearchResume>> mMoreSearchResumeBeanLiveData = new MutableLiveData<>();

    public MutableLiveData<List<SearchResume>> getMoreSearchResumeBeanLiveData() {
        return mMoreSearchResumeBeanLiveData;
    }

    /**
     * Searches favoured resumes with the filters in requestParams, page 1 and 20 per page, and
     * drives the full-list state. getMoreJobRecommendResume rebuilds the same map from its own
     * argument, so later pages continue this search only when it gets the same parameters.
     */
    public void getJobRecommendResume(EntRequestParams requestParams) {
        Map<String, String> map = new HashMap<>();
        mPageMutableLiveData.setValue(1);
        map.put("keyword", requestParams.getKeyWord());
        map.put("JobCategory", requestParams.getJobCategorys());
        map.put("WorkCity1", requestParams.getWorkCity1());
        map.put("WorkCityMatch", requestParams.getWorkCityMatch());
        map.put("Jw_Action", requestParams.getJwAction());
        // The provider's default job type is not sent as it is. It is swapped for the provider's
        // default job type value.
        if (requestParams.getJobKind().equals(SearcherDataProvider.getDefaultJobType())) {
            map.put("JobKind", SearcherDataProvider.getDefaultJobTypeValue());
        } else {
            map.put("JobKind", requestParams.getJobKind());
        }
        // Facetalk is 1 only when the range runs exactly from the provider's minimum to its
        // maximum salary. Any other range sends 0.
        if (requestParams.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && requestParams.getSalaryHigh().equals(SearcherDataProvider.getMaxSalary())) {
            map.put("Facetalk", "1");
        } else {
            map.put("Facetalk", "0");
        }
        // When both ends equal the provider's minimum, Salary_High is sent as 1000 instead of the
        // minimum, so the search covers minimum to 1000 rather than a single value.
        if (requestParams.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && (requestParams.getSalaryHigh().equals(SearcherDataProvider.getMinSalary()))) {
            map.put("Salary_Low", requestParams.getSalaryLow());
            map.put("Salary_High", "1000");
        } else {
            map.put("Salary_Low", requestParams.getSalaryLow());
            map.put("Salary_High", requestParams.getSalaryHigh());
        }

        map.put("ExprHigh", requestParams.getExprHigh());
        map.put("ExprLow", requestParams.getExprLow());
        map.put("Agelowest", String.valueOf(requestParams.getAgelowest()));
        map.put("Agehighest", String.valueOf(requestParams.getAgehighest()));
        map.put("sex", requestParams.getSex());
        map.put("LearnHigh", requestParams.getLearnHigh());
        map.put("LearnLow", requestParams.getLearnLow());
        map.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        map.put("Pagecount", "20");
        map.put("Datescale", requestParams.getDatescale());
        map.put("Faultiness", requestParams.getConsummateSate());
        map.put("Favor", "1");
        OkHttpUtils.get()
                .url(UrlHelper.SEARCH_JW)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<SearchResume>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<SearchResume>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                // A full page of 20 (more than 19) leaves the footer open for
                                // load-more. Any shorter page also sets the footer to no more.
                                if (response.getData().getDatas().size() > 19) {
                                    mSearchResumeBeanLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mSearchResumeBeanLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // The server's list is still published with TYPE_EMPTY, so
                                // observers replace any earlier results.
                                mSearchResumeBeanLiveData.setValue(response.getData().getDatas());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            // A non-success code only sets TYPE_ERROR and leaves
                            // mSearchResumeBeanLiveData as it was.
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

    /**
     * Builds the same filter map as getJobRecommendResume but asks for the page after the stored
     * one. For example, after page 1 a reply of 20 items moves the counter to 2, so the next call
     * requests page 3.
     */
    public void getMoreJobRecommendResume(EntRequestParams requestParams) {
        Map<String, String> map = new HashMap<>();

        map.put("keyword", requestParams.getKeyWord());
        map.put("JobCategory", requestParams.getJobCategorys());
        map.put("WorkCity1", requestParams.getWorkCity1());
        map.put("WorkCityMatch", requestParams.getWorkCityMatch());
        map.put("Jw_Action", requestParams.getJwAction());
        if (requestParams.getJobKind().equals(SearcherDataProvider.getDefaultJobType())) {
            map.put("JobKind", SearcherDataProvider.getDefaultJobTypeValue());
        } else {
            map.put("JobKind", requestParams.getJobKind());
        }
        if (requestParams.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && requestParams.getSalaryHigh().equals(SearcherDataProvider.getMaxSalary())) {
            map.put("Facetalk", "1");
        } else {
            map.put("Facetalk", "0");
        }
        if (requestParams.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && (requestParams.getSalaryHigh().equals(SearcherDataProvider.getMinSalary()))) {
            map.put("Salary_Low", requestParams.getSalaryLow());
            map.put("Salary_High", "1000");
        } else {
            map.put("Salary_Low", requestParams.getSalaryLow());
            map.put("Salary_High", requestParams.getSalaryHigh());
        }

        map.put("ExprHigh", requestParams.getExprHigh());
        map.put("ExprLow", requestParams.getExprLow());
        map.put("Agelowest", String.valueOf(requestParams.getAgelowest()));
        map.put("Agehighest", String.valueOf(requestParams.getAgehighest()));
        map.put("sex", requestParams.getSex());
        map.put("LearnHigh", requestParams.getLearnHigh());
        map.put("LearnLow", requestParams.getLearnLow());
        map.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        map.put("Pagecount", "20");
        map.put("Datescale", requestParams.getDatescale());
        map.put("Faultiness", requestParams.getConsummateSate());
        map.put("Favor", "1");
        OkHttpUtils.get()
                .url(UrlHelper.SEARCH_JW)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<SearchResume>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<SearchResume>> response, int id) {
                        if (response.isSuccessCode()) {
                            // The footer state and page counter are updated before the items are
                            // published, so an observer reacting to the items already sees the new
                            // footer state.
                            if (response.getData().getDatas().size() > 19) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                            mMoreSearchResumeBeanLiveData.setValue(response.getData().getDatas());
                        } else {
                            // A non-success code only changes the footer. No items are published
                            // and the page counter stays.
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
     * Runs only for a logged-in account whose info has registration verification open, and
     * iNoCache adds refresh=1 to the request. On a success code, the state is written into
     * AccountInfo, saved through updateAccountInfo and posted on the "vip_state" LiveEventBus
     * channel, so listeners outside this ViewModel receive it. Failures change nothing.
     */
    public void getAccountState(boolean iNoCache) {
        if (AppAccountHelper.isLogin() && AppAccountHelper.getAccountInfo().isOpenRegisterVerify()) {
            GetBuilder request = OkHttpUtils
                    .get()
                    .url(UrlHelper.GET_ACCOUNT_STATE);
            if (iNoCache) {
                request.addParams("refresh", "1");
            }
            request.build().execute(new AppJsonCallback<AppResponse<AccountState>>() {
                @Override
                public void onResponse(AppResponse<AccountState> response, int id) {
                    if (response.isSuccessCode()) {
                        AccountState state = response.getData();
                        AccountInfo info = AppAccountHelper.getAccountInfo();
                        info.setAccountState(state);
                        AppAccountHelper.updateAccountInfo(info);
                        LiveEventBus.get("vip_state").post(state);
                    }
                }
            });
        }
    }

    /**
     * Latest chat count info. Only a success reply updates it.
     */
    private MutableLiveData<IMCountInfo> mIMCountLiveData = new MutableLiveData<>();

    public MutableLiveData<IMCountInfo> getIMCountLiveData() {
        return mIMCountLiveData;
    }

    /**
     * Runs only for a logged-in account that AppAccountHelper reports as a new VIP; otherwise the
     * LiveData keeps its old value. A network failure shows the network_error string as a toast
     * and publishes nothing.
     */
    public void getAccountIMCount() {
        if (AppAccountHelper.isLogin() && AppAccountHelper.isVipNew()) {
            OkHttpUtils
                    .get()
                    .url(TIMApi.GET_IM_COUNT1)
                    .addParams("entsn", AppAccountHelper.getAccount().getEntSN())
                    .build()
                    .execute(new AppJsonCallback<AppResponse<IMCountInfo>>() {
                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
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

    /**
     * Result of the membership conversion request. It is set after both successful and
     * unsuccessful replies, so observers cannot treat every value as a success.
     */
    public MutableLiveData<AppVipChange> mChangeVipAction = new MutableLiveData<>();

    public MutableLiveData<AppVipChange> getChangeVipAction() {
        return mChangeVipAction;
    }

    /**
     * Asks the server to convert the account's membership with IsTransForm=1, showing the
     * inherited dialog while the request runs. Both the response and the error path dismiss it. A
     * non-success reply still publishes its data and also toasts the server message, while a
     * network error publishes nothing.
     */
    public void changeVip() {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Ent/ZhiPinMember/TransformMember.ashx")
                .addParams("IsTransForm", "1")
                .build()
                .execute(new AppJsonCallback<AppResponse<AppVipChange>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<AppVipChange> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mChangeVipAction.setValue(response.getData());
                        } else {
                            mChangeVipAction.setValue(response.getData());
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
     * Today's chat count as returned by the server.
     */
    public MutableLiveData<Integer> mTodayImCountLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getTodayImCountLiveData() {
        return mTodayImCountLiveData;
    }

    /**
     * Fetches today's chat count for the account's EntSN. Unlike getAccountIMCount it makes no
     * login check, so getAccountInfo must already hold an account. Only a success code updates the
     * LiveData.
     */
    public void getTodayImCount() {
        OkHttpUtils
                .get()
                .url(TIMApi.GET_IM_TODAY_COUNT)
                .addParams("entsn", String.valueOf(AppAccountHelper.getAccountInfo().getEntSN()))
                .build()
                .execute(new AppJsonCallback<AppResponse<Integer>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<Integer> response, int id) {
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
     * Local box of read-resume entries that both favoured-resume loaders query by JwSN to set each
     * item's read flag. It is opened when the ViewModel is constructed, before any request
     * callback can reach it.
     */
    private Box<ResumeReadEntity> mBox = ObjectBox.get().boxFor(ResumeReadEntity.class);
}
