/*
 * Saves advanced-search criteria as ObjectBox history and publishes the list, newest first,
 * through LiveData. addSearchHistory copies the request params into a new entity and drops it when
 * its search content matches the most recent row; otherwise it stores the entity and reloads.
 * clearHistory empties the box and reloads. Each reload queries on a worker thread and sets the
 * LiveData on the UI thread.
 */
package cn.zennovik.activity.ui.search.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.dao.ResumeSeniorSearchHistoryEntity;
import cn.zennovik.activity.dao.ResumeSeniorSearchHistoryEntity_;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppExecutor;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class ResumeSearchSeniorViewModel extends BaseViewModel {

    /**
     * Holds the history list, newest first; a null query result is published as an empty list.
     */
    private MutableLiveData<List<ResumeSeniorSearchHistoryEntity>> mSearchListViewModel;
    private Box<ResumeSeniorSearchHistoryEntity> mResumeSearchHistoryKeyWordEntityBox;

    public ResumeSearchSeniorViewModel() {
        super();
        this.mSearchListViewModel = new MutableLiveData<>();
        this.mResumeSearchHistoryKeyWordEntityBox = ObjectBox.get().boxFor(ResumeSeniorSearchHistoryEntity.class);

    }

    public MutableLiveData<List<ResumeSeniorSearchHistoryEntity>> getSearchListViewModel() {
        return mSearchListViewModel;
    }

    /**
     * Writes happen on the calling thread; only the reload that follows runs on a worker.
     */
    public void addSearchHistory(final EntRequestParams params) {

        final ResumeSeniorSearchHistoryEntity resumeSeniorSearchHistoryEntity = new ResumeSeniorSearchHistoryEntity();

        resumeSeniorSearchHistoryEntity.setKeyWord(params.getKeyWord());
        resumeSeniorSearchHistoryEntity.setJobCategorys(params.getJobCategorys());
        resumeSeniorSearchHistoryEntity.setJobCategoryNames(params.getJobCategoryNames());
        resumeSeniorSearchHistoryEntity.setWorkCity1(params.getWorkCity1());
        resumeSeniorSearchHistoryEntity.setWorkCityName(params.getWorkCityName());
        resumeSeniorSearchHistoryEntity.setSalaryHigh(params.getSalaryHigh());
        resumeSeniorSearchHistoryEntity.setSalaryLow(params.getSalaryLow());
        resumeSeniorSearchHistoryEntity.setDatescale(params.getDatescale());
        resumeSeniorSearchHistoryEntity.setSalaryId(params.getSalaryId());

        // The row with the highest id is treated as the most recent. Only that one row is
        // compared, so searching A, A stores one row, while A, B, A stores three.
        ResumeSeniorSearchHistoryEntity lastHistoryEntity = mResumeSearchHistoryKeyWordEntityBox.query()
                .orderDesc(ResumeSeniorSearchHistoryEntity_.id).build().findFirst();
        if (lastHistoryEntity != null && lastHistoryEntity.getSearchContent().equals(resumeSeniorSearchHistoryEntity.getSearchContent())) {
            return;
        }

        mResumeSearchHistoryKeyWordEntityBox.put(resumeSeniorSearchHistoryEntity);

        getResumeSearcherHistoryList();
    }

    public void clearHistory() {
        // Runs synchronously on the caller's thread, so the reload below already sees an empty
        // box.
        mResumeSearchHistoryKeyWordEntityBox.removeAll();
        getResumeSearcherHistoryList();
    }

    public void getResumeSearcherHistoryList() {

        AppExecutor.getInstance().runWorker(new Runnable() {
            @Override
            public void run() {
                // The query runs off the main thread. The result is handed to runUI because
                // setValue may only be called on the main thread.
                final List<ResumeSeniorSearchHistoryEntity> resumeSearchHistoryKeyWordEntities = mResumeSearchHistoryKeyWordEntityBox.query().orderDesc(ResumeSeniorSearchHistoryEntity_.id).build().find();
                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        if (resumeSearchHistoryKeyWordEntities == null) {
                            mSearchListViewModel.setValue(new ArrayList<ResumeSeniorSearchHistoryEntity>());
                            return;
                        }
                        mSearchListViewModel.setValue(resumeSearchHistoryKeyWordEntities);
                    }
                });
            }
        });
    }
}
