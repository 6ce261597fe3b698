/*
 * Creates and edits resume searchers on the server and builds the keyword suggestions shown with
 * them. Adding and editing send the same form fields by POST and show or dismiss a dialog through
 * the inherited mDialogActionMutableLiveData; a successful edit also drops the searcher's stored
 * count row. The keyword path runs in order: history is read from the local box on a worker,
 * published through runUI, and if fewer than seven entries exist a second request fetches category
 * and hot keywords. That second step reads the history back from its LiveData, so it must run
 * after the history has been published.
 */
package cn.zennovik.activity.ui.searcher.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity_;
import cn.zennovik.activity.dao.ResumeSearcherEntity;
import cn.zennovik.activity.dao.ResumeSearcherEntity_;
import cn.zennovik.activity.data.ApiJsonCallback;
import cn.zennovik.activity.data.RequestHelper;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.JsonResultBean;
import cn.zennovik.activity.ui.search.bean.Job2Home;
import cn.zennovik.activity.ui.search.bean.JobSectionCategory;
import cn.zennovik.activity.ui.searcher.bean.ResumeSearcher;
import cn.stzp.framework.base.ResultBean;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppExecutor;
import cn.stzp.framework.utils.AppToastHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.http.okhttp.OkHttpUtils;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResumeSearcherViewModel extends BaseListViewModel {

    /**
     * True after the server accepts an edit, false when it reports failure.
     */
    private MutableLiveData<Boolean> mModifyResumeSearcherMutableLiveData = new MutableLiveData<>();
    /**
     * Receives the searcher as returned in the server response after an add, not the object passed
     * in.
     */
    private MutableLiveData<ResumeSearcher> mAddResumeSearcherMutableLiveData = new MutableLiveData<>();

    /**
     * Local history keywords, newest id first; set to an empty list rather than left unset when
     * there is no history, and read back by getJobSectionCategoryData for de-duplication.
     */
    private MutableLiveData<List<ResumeSearchHistoryKeyWordEntity>> mResumeSearchHistoryKeyWordEntityMutableLiveData = new MutableLiveData<>();
    /**
     * Suggested keywords from the server that are not already in history, in shuffled order.
     */
    private MutableLiveData<List<ResumeSearchHistoryKeyWordEntity>> mMoreResumeSearchHistoryKeyWordEntityMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getModifyResumeSearcherMutableLiveData() {
        return mModifyResumeSearcherMutableLiveData;
    }

    public MutableLiveData<ResumeSearcher> getAddResumeSearcherMutableLiveData() {
        return mAddResumeSearcherMutableLiveData;
    }

    public MutableLiveData<List<ResumeSearchHistoryKeyWordEntity>> getResumeSearchHistoryKeyWordEntityMutableLiveData() {
        return mResumeSearchHistoryKeyWordEntityMutableLiveData;
    }

    public MutableLiveData<List<ResumeSearchHistoryKeyWordEntity>> getMoreResumeSearchHistoryKeyWordEntityMutableLiveData() {
        return mMoreResumeSearchHistoryKeyWordEntityMutableLiveData;
    }

    /**
     * Posts the form as a new searcher. The dialog is shown on start and dismissed on both error
     * and success, and a failed add shows the server's message as a toast instead of updating
     * LiveData.
     */
    public void addResumeSearcher(ResumeSearcher resumeSearcher) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("title", resumeSearcher.getKeyword());
        // The keyword is sent twice, as title and as Keyword, so a searcher added here has a title
        // equal to its keyword.
        httpParams.put("Keyword", resumeSearcher.getKeyword());
        httpParams.put("jobkind", resumeSearcher.getJobKind());
        httpParams.put("WorkCity", resumeSearcher.getWorkCity());
        httpParams.put("JobCategory", resumeSearcher.getJobCategory());
        httpParams.put("SalaryLow", resumeSearcher.getSalaryLow());
        httpParams.put("SalaryHigh", resumeSearcher.getSalaryHigh());
        httpParams.put("ExprLow", resumeSearcher.getExprLow());
        httpParams.put("ExprHigh", resumeSearcher.getExprHigh());
        httpParams.put("Sex", resumeSearcher.getSex());
        httpParams.put("AgeLow", resumeSearcher.getAgeLow());
        httpParams.put("AgeHigh", resumeSearcher.getAgeHigh());
        httpParams.put("LearnLow", resumeSearcher.getLearnLow());
        httpParams.put("LearnHigh", resumeSearcher.getLearnHigh());
        // The body is parsed into ResultBean<ResumeSearcher> through ApiJsonCallback; onStart and
        // onError call super first so the base callback's handling still runs.
        OkGo.<ResultBean<ResumeSearcher>>post(UrlHelper.RESUME_SEARCHER_ADD).params(httpParams).execute(new ApiJsonCallback<ResultBean<ResumeSearcher>>() {
            @Override
            public void onStart(Request<ResultBean<ResumeSearcher>, ? extends Request> request) {
                super.onStart(request);
                // SHOW here is paired with a DISMISS in onError and in onSuccess.
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Response<ResultBean<ResumeSearcher>> response) {
                super.onError(response);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }

            @Override
            public void onSuccess(Response<ResultBean<ResumeSearcher>> response) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.body().isSuccess()) {
                    // 添加成功，本地不添加
                    mAddResumeSearcherMutableLiveData.setValue(response.body().getData());

                } else {
                    // A failed add leaves the add LiveData unset, so its observers only see
                    // successful creations.
                    AppToastHelper.show(response.body().getMessage());
                }
            }
        });
    }

    /**
     * Sends the same fields as addResumeSearcher plus the searcher's id, which is also the key for
     * the local count row removed on success.
     */
    public void modifyResumeSearcher(final ResumeSearcher resumeSearcher) {
        HttpParams params = new HttpParams();
        params.put("id", resumeSearcher.getId());
        params.put("title", resumeSearcher.getKeyword());
        params.put("Keyword", resumeSearcher.getKeyword());
        params.put("jobkind", resumeSearcher.getJobKind());
        params.put("WorkCity", resumeSearcher.getWorkCity());
        params.put("JobCategory", resumeSearcher.getJobCategory());
        params.put("SalaryLow", resumeSearcher.getSalaryLow());
        params.put("SalaryHigh", resumeSearcher.getSalaryHigh());
        params.put("ExprLow", resumeSearcher.getExprLow());
        params.put("ExprHigh", resumeSearcher.getExprHigh());
        params.put("Sex", resumeSearcher.getSex());
        params.put("AgeLow", resumeSearcher.getAgeLow());
        params.put("AgeHigh", resumeSearcher.getAgeHigh());
        params.put("LearnLow", resumeSearcher.getLearnLow());
        params.put("LearnHigh", resumeSearcher.getLearnHigh());
        // The response carries no data that is used; only the isSuccess flag decides the outcome.
        OkGo.<ResultBean<Object>>post(UrlHelper.RESUME_SEARCHER_EDIT).params(params).execute(new ApiJsonCallback<ResultBean<Object>>() {
            @Override
            public void onStart(Request<ResultBean<Object>, ? extends Request> request) {
                super.onStart(request);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Response<ResultBean<Object>> response) {
                super.onError(response);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }

            @Override
            public void onSuccess(Response<ResultBean<Object>> response) {
                // The dialog is dismissed before the body is checked, so it closes whether the
                // edit succeeded or not.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                // 删除本地记录，本地记录保存了搜索次数
                // 本地记录是跟id关联
                Box<ResumeSearcherEntity> searcherEntityBox = ObjectBox.get().boxFor(ResumeSearcherEntity.class);
                // The stored count is dropped only when the server accepts the edit. The list model
                // then gives this searcher -1. Unlike the
                // list model, this query runs in the callback itself, not on a worker thread.
                ResumeSearcherEntity resumeSearcherEntity = searcherEntityBox.query(ResumeSearcherEntity_.searcherId.equal(resumeSearcher.getId())).build().findFirst();
                // Both conditions are needed: a missing row means nothing to remove, and a refused
                // edit keeps the old count.
                if (null != resumeSearcherEntity && response.body().isSuccess()) {
                    searcherEntityBox.remove(resumeSearcherEntity);
                }

                // Toast text and LiveData outcome follow the same success flag; failure shows a
                // fixed message rather than the server's.
                if (response.body().isSuccess()) {
                    AppToastHelper.show("修改搜索器成功");
                    mModifyResumeSearcherMutableLiveData.setValue(true);
                } else {
                    AppToastHelper.show("未知错误");
                    mModifyResumeSearcherMutableLiveData.setValue(false);
                }
            }
        });
    }

    /**
     * 读取人才搜索器的历史关键字，按id倒序。
     * <p>
     * 历史关键字没有或不足7条时，请求职位推荐数据补充，
     * 参数为当前城市 siteCode（{@link AppConfig#getSelectCitySiteCode()}）和 Type：1
     */
    public void getResumeSearcherHistoryKeyWordList() {
        // Reads history off the main thread, then switches to runUI for the LiveData writes and
        // any follow-up request.
        AppExecutor.getInstance().runWorker(new Runnable() {
            @Override
            public void run() {
                Box<ResumeSearchHistoryKeyWordEntity> historyKeyWordEntityBox = ObjectBox.get().boxFor(ResumeSearchHistoryKeyWordEntity.class);
                // Loads every stored keyword with no limit, ordered by id descending, so the most
                // recently inserted comes first.
                final List<ResumeSearchHistoryKeyWordEntity> resumeSearchHistoryKeyWordEntities = historyKeyWordEntityBox.query().orderDesc(ResumeSearchHistoryKeyWordEntity_.id).build().find();
                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        // 显示历史记录
                        if (!AppCollectionHelper.isEmpty(resumeSearchHistoryKeyWordEntities)) {
                            // The history LiveData is given a list on both branches, empty when
                            // nothing is stored, so observers of this path need no null check.
                            mResumeSearchHistoryKeyWordEntityMutableLiveData.setValue(resumeSearchHistoryKeyWordEntities);
                        } else {
                            mResumeSearchHistoryKeyWordEntityMutableLiveData.setValue(new ArrayList<ResumeSearchHistoryKeyWordEntity>());
                        }

                        // 数据没有或者不足7条，显示推荐数据
                        if (AppCollectionHelper.isEmpty(resumeSearchHistoryKeyWordEntities) || resumeSearchHistoryKeyWordEntities.size() < 7) {
                            // Called after the history is published, so its getValue sees this
                            // history. For example 4 stored keywords trigger it; 7 or more do not.
                            getJobSectionCategoryData();

                        }
                    }
                });

            }
        });

    }

    /**
     * Fetches category lists for the selected city and keeps each text that matches no history
     * keyword exactly. Level1, level2, level3 and hot keyword lists are scanned in that order into
     * one list, which is then shuffled and published. Texts are compared only against history, so
     * the same text in two of these lists is kept twice, and there is no cap on how many are
     * added.
     */
    public void getJobSectionCategoryData() {
        OkHttpUtils.get().url(UrlHelper.TEST_SELECT)
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .addParams("Type", "1")
                .build()
                .execute(new AppJsonCallback<JsonResultBean<Job2Home>>() {
                    @Override
                    public void onResponse(JsonResultBean<Job2Home> response, int id) {
                        // A non-success status publishes nothing, leaving the suggestion LiveData
                        // with its previous value.
                        if (RequestHelper.isSuccessStatusCode(response)) {
                            final List<ResumeSearchHistoryKeyWordEntity> tmp = new ArrayList<>();
                            // Taken from LiveData, not the box: it holds whatever
                            // getResumeSearcherHistoryKeyWordList last published, or null if that
                            // never ran.
                            final List<ResumeSearchHistoryKeyWordEntity> historyKeyWordEntities = mResumeSearchHistoryKeyWordEntityMutableLiveData.getValue();
                            // 1
                            if (!AppCollectionHelper.isEmpty(response.getData().getLevel1List())) {
                                // Level1 texts are taken first; each is kept when history is empty
                                // or when no history keyword equals it.
                                for (JobSectionCategory jobSectionCategory : response.getData().getLevel1List()) {
                                    // 如果level1列表与历史记录没有重复项 ，是可用项
                                    if (AppCollectionHelper.isEmpty(historyKeyWordEntities)) {
                                        // With no history every text is kept. Id 0 marks a new
                                        // ObjectBox entity; these suggestions are only published
                                        // here, not stored.
                                        tmp.add(new ResumeSearchHistoryKeyWordEntity(0,jobSectionCategory.getText()));
                                    } else {
                                        // Linear scan with exact, case-sensitive equals; for
                                        // example history ["Java", "Sales"] drops a category
                                        // "Java" and keeps "java".
                                        boolean repeated = false;
                                        for (ResumeSearchHistoryKeyWordEntity searchHistoryKeyWordEntity : historyKeyWordEntities) {
                                            if (searchHistoryKeyWordEntity.getKeyWord().equals(jobSectionCategory.getText())) {
                                                // 有重复项，不能添加
                                                repeated = true;
                                                break;
                                            }
                                        }
                                        // Added only after the whole history has been scanned
                                        // without a match.
                                        if (!repeated) {
                                            tmp.add(new ResumeSearchHistoryKeyWordEntity(0,jobSectionCategory.getText()));
                                        }
                                    }
                                }
                            }

                            // 2
                            if (!AppCollectionHelper.isEmpty(response.getData().getLevel2List())) {
                                // Same filter as level1, applied to level2 texts and appended
                                // after them.
                                for (JobSectionCategory jobSectionCategory : response.getData().getLevel2List()) {
                                    // 如果level2列表与历史记录没有重复项 ，是可用项
                                    if (AppCollectionHelper.isEmpty(historyKeyWordEntities)) {
                                        tmp.add(new ResumeSearchHistoryKeyWordEntity(0,jobSectionCategory.getText()));
                                    } else {
                                        boolean repeated = false;
                                        for (ResumeSearchHistoryKeyWordEntity searchHistoryKeyWordEntity : historyKeyWordEntities) {
                                            if (searchHistoryKeyWordEntity.getKeyWord().equals(jobSectionCategory.getText())) {
                                                // 有重复项，不能添加
                                                repeated = true;
                                                break;
                                            }
                                        }
                                        if (!repeated) {
                                            tmp.add(new ResumeSearchHistoryKeyWordEntity(0,jobSectionCategory.getText()));
                                        }
                                    }
                                }
                            }

                                // 3
                                if (!AppCollectionHelper.isEmpty(response.getData().getLevel3List())) {
                                    // Same filter again for level3 texts.
                                    for (JobSectionCategory jobSectionCategory : response.getData().getLevel3List()) {
                                        // 如果level3列表与历史记录没有重复项 ，是可用项
                                        if (AppCollectionHelper.isEmpty(historyKeyWordEntities)) {
                                            tmp.add(new ResumeSearchHistoryKeyWordEntity(0,jobSectionCategory.getText()));
                                        } else {
                                            boolean repeated = false;
                                            for (ResumeSearchHistoryKeyWordEntity searchHistoryKeyWordEntity : historyKeyWordEntities) {
                                                if (searchHistoryKeyWordEntity.getKeyWord().equals(jobSectionCategory.getText())) {
                                                    // 有重复项，不能添加
                                                    repeated = true;
                                                    break;
                                                }
                                            }
                                            if (!repeated) {
                                                tmp.add(new ResumeSearchHistoryKeyWordEntity(0,jobSectionCategory.getText()));
                                            }
                                        }
                                    }
                                }

                                // 4
                                if (!AppCollectionHelper.isEmpty(response.getData().getHotKeywordList())) {
                                    // Hot keywords are filtered the same way and appended last;
                                    // the order is then lost to the shuffle that follows.
                                    for (JobSectionCategory jobSectionCategory : response.getData().getHotKeywordList()) {
                                        // 如果热门关键字与历史记录没有重复项 ，是可用项
                                        if (AppCollectionHelper.isEmpty(historyKeyWordEntities)) {
                                            tmp.add(new ResumeSearchHistoryKeyWordEntity(0,jobSectionCategory.getText()));
                                        } else {
                                            boolean repeated = false;
                                            for (ResumeSearchHistoryKeyWordEntity searchHistoryKeyWordEntity : historyKeyWordEntities) {
                                                if (searchHistoryKeyWordEntity.getKeyWord().equals(jobSectionCategory.getText())) {
                                                    // 有重复项，不能添加
                                                    repeated = true;
                                                    break;
                                                }
                                            }
                                            if (!repeated) {
                                                tmp.add(new ResumeSearchHistoryKeyWordEntity(0,jobSectionCategory.getText()));
                                            }
                                        }
                                    }
                                }

                                // 乱序处理
                                Collections.shuffle(tmp);
                                // 展示
                                mMoreResumeSearchHistoryKeyWordEntityMutableLiveData.setValue(tmp);
                        }
                    }
                });
    }
}
