/*
 * Supplies data for the keyword search screen: remote keyword suggestions, a local keyword history
 * in ObjectBox, job category sections, and the user's saved search subscriptions with deletion.
 * The remote calls go through OkHttpUtils with AppJsonCallback and publish to their own LiveData
 * only when the response carries a success code. The history methods query the box on a worker
 * thread and publish newest first on the UI thread. AddResumeSearcherHistoryKeyWord does not
 * publish anything, so callers see the change only after calling
 * getResumeSearcherHistoryKeyWordList.
 */
package cn.zennovik.activity.ui.search.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity_;
import cn.zennovik.activity.data.RequestHelper;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.JsonResultBean;
import cn.zennovik.activity.ui.search.bean.Job2Home;
import cn.zennovik.activity.ui.search.bean.KeysBean;
import cn.zennovik.activity.ui.search.bean.SearchRss;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.ApiListResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppExecutor;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class ResumeSearcherKeyWordViewModel extends BaseListViewModel {

    /**
     * Suggested keywords from the server for the text being typed.
     */
    private MutableLiveData<List<String>> mResumeSeacherKeyWordListMutableLiveData;

    private MutableLiveData<List<ResumeSearchHistoryKeyWordEntity>> mResumeSearchHistoryKeyWordEntityMutableLiveData;
    private MutableLiveData<Job2Home> mJobSectionCategoryLiveData;

    /**
     * Local store for keyword history, one row per keyword after AddResumeSearcherHistoryKeyWord
     * has run.
     */
    private Box<ResumeSearchHistoryKeyWordEntity> mResumeSearchHistoryKeyWordEntityBox;

    /**
     * Public field that also has a getter; it holds the last non-empty subscription list.
     */
    public MutableLiveData<ArrayList<SearchRss>> mRssLiveData = new MutableLiveData<>();

    /**
     * Set to true after a subscription is deleted, so observers can react to the completed action.
     */
    public MutableLiveData<Boolean> mAction = new MutableLiveData<>();

    public ResumeSearcherKeyWordViewModel() {
        this.mResumeSeacherKeyWordListMutableLiveData = new MutableLiveData<>();
        this.mResumeSearchHistoryKeyWordEntityMutableLiveData = new MutableLiveData<>();
        this.mJobSectionCategoryLiveData = new MutableLiveData<>();

        this.mResumeSearchHistoryKeyWordEntityBox = ObjectBox.get().boxFor(ResumeSearchHistoryKeyWordEntity.class);

    }

    public MutableLiveData<Job2Home> getJobSectionCategoryLiveData() {
        return mJobSectionCategoryLiveData;
    }

    public MutableLiveData<List<ResumeSearchHistoryKeyWordEntity>> getResumeSearchHistoryKeyWordEntityMutableLiveData() {
        return mResumeSearchHistoryKeyWordEntityMutableLiveData;
    }

    public MutableLiveData<List<String>> getResumeSeacherKeyWordListMutableLiveData() {
        return mResumeSeacherKeyWordListMutableLiveData;
    }

    /**
     * The typed keyword is sent as the KeyWord query parameter.
     */
    public void getResumeSeacherKeyWordList(String keyword) {

        HashMap<String, String> params = new HashMap<>();
        params.put("KeyWord", keyword);

        OkHttpUtils.get()
                .url(UrlHelper.SERACH_KEYWORD_LIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<KeysBean>>() {


                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(AppResponse<KeysBean> response, int id) {
                        // The request state becomes success for any parsed response, before the
                        // code check; the suggestion list changes only when the code is a success.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);

                        if (response.isSuccessCode()) {
                            KeysBean keysBean = response.getData();
                            mResumeSeacherKeyWordListMutableLiveData.setValue(keysBean.getKeys());
                        }
                    }
                });
    }

    /**
     * Published newest first, ordered by descending id.
     */
    public void getResumeSearcherHistoryKeyWordList() {

        AppExecutor.getInstance().runWorker(new Runnable() {
            @Override
            public void run() {
                final List<ResumeSearchHistoryKeyWordEntity> resumeSearchHistoryKeyWordEntities = mResumeSearchHistoryKeyWordEntityBox.query().orderDesc(ResumeSearchHistoryKeyWordEntity_.id).build().find();
                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        mResumeSearchHistoryKeyWordEntityMutableLiveData.setValue(resumeSearchHistoryKeyWordEntities);
                    }
                });
            }
        });

    }

    /**
     * Each keyword ends up as one row, with a new id. Worked example: with 7 stored rows, a new
     * keyword makes 8 and one row is removed, leaving 7. If the keyword already existed, its
     * removal keeps the count at 7, so nothing is trimmed.
     */
    public void AddResumeSearcherHistoryKeyWord(final String keyword) {

        AppExecutor.getInstance().runWorker(new Runnable() {
            @Override
            public void run() {
                //这里该关键字以前存入的历史时,需要删除重新添加一次,加入最新的一条
                List<ResumeSearchHistoryKeyWordEntity> resumeSearchHistoryKeyWordEntities = mResumeSearchHistoryKeyWordEntityBox.query().build().find();
                for (ResumeSearchHistoryKeyWordEntity resumeSearchHistoryKeyWordEntity : resumeSearchHistoryKeyWordEntities) {
                    if (resumeSearchHistoryKeyWordEntity.getKeyWord().equals(keyword)) {
                        mResumeSearchHistoryKeyWordEntityBox.remove(resumeSearchHistoryKeyWordEntity);
                    }
                }

                //这里将关键字添加最新的一条
                mResumeSearchHistoryKeyWordEntityBox.put(new ResumeSearchHistoryKeyWordEntity(0L, keyword));

                //控制历史记录不得超过7个,超出的将删除的最旧的一条
                List<ResumeSearchHistoryKeyWordEntity> all = mResumeSearchHistoryKeyWordEntityBox.query().build().find();
                // At most one row is removed per call.
                if (all.size() > 7) {
                    mResumeSearchHistoryKeyWordEntityBox.remove(all.get(0));
                }
            }
        });
    }

    /**
     * Removal is synchronous; the reload then publishes an empty list asynchronously.
     */
    public void removeAllResumeSearcherHistoryKeyWords() {
        mResumeSearchHistoryKeyWordEntityBox.removeAll();
        getResumeSearcherHistoryKeyWordList();
    }

    public void removeOneResumeSearcherHistoryKeyWord(String keyword) {
        // Every row whose keyWord equals the argument is removed, not only the first.
        List<ResumeSearchHistoryKeyWordEntity> find = mResumeSearchHistoryKeyWordEntityBox.query(ResumeSearchHistoryKeyWordEntity_.keyWord.equal(keyword)).build().find();
        mResumeSearchHistoryKeyWordEntityBox.remove(find);
        getResumeSearcherHistoryKeyWordList();
    }

    /**
     * The site code comes from the currently selected city, so the categories follow that city.
     */
    public void getJobSectionCategoryData() {
        OkHttpUtils.get()
                .url(UrlHelper.TEST_SELECT)
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .addParams("Type", "1")
                .build()
                .execute(new AppJsonCallback<JsonResultBean<Job2Home>>() {
                    @Override
                    public void onResponse(JsonResultBean<Job2Home> response, int id) {
                        if (RequestHelper.isSuccessStatusCode(response)) {
                            Job2Home job2Home = (Job2Home) response.getData();
                            mJobSectionCategoryLiveData.setValue(job2Home);
                        }
                    }
                });
    }

    public MutableLiveData<ArrayList<SearchRss>> getRssLiveData() {
        return mRssLiveData;
    }

    /**
     * A success with an empty list sets the state to TYPE_EMPTY and leaves mRssLiveData at its
     * previous value. A non-empty list sets the state to success and replaces it.
     */
    public void getRssData() {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Ent/EntSearchSubscribe.ashx")
                .addParams("action", "getlist")
                .build()
                .execute(new AppJsonCallback<AppResponse<ApiListResponse<SearchRss>>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ApiListResponse<SearchRss>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (AppCollectionHelper.isEmpty(response.getData().getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mRssLiveData.setValue(response.getData().getData());
                            }
                        }
                    }
                });

    }

    public MutableLiveData<Boolean> getAction() {
        return mAction;
    }

    /**
     * On success the action flag is set, the subscription list is reloaded, and a toast is shown.
     * After the last subscription is deleted, the reload reports TYPE_EMPTY and mRssLiveData keeps
     * its old value.
     */
    public void deleteRss(String id) {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Ent/EntSearchSubscribe.ashx")
                .addParams("action", "cancel")
                .addParams("id", id)
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    // The callback's id parameter shadows the method's id; the subscription id was
                    // already added to the request above.
                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        if (response.isSuccessCode()) {
                            mAction.setValue(true);
                            getRssData();
                            AppToastHelper.success("删除成功");
                        }
                    }
                });
    }
}
