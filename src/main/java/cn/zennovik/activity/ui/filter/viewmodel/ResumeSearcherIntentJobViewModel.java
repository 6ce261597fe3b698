/*
 * Supplies job-category lists to the filter screens through three LiveData holders that observers
 * read from the getters. Two of the locally held lists come synchronously from the shared
 * AppDataProvider and go to the same holder, while the part lists have a holder of their own.
 * Keyword search calls the JobCategoryByKeyword endpoint under AppConfig.BASE_URL asynchronously
 * and fills the third holder from its callback, leaving the other two untouched.
 */
package cn.zennovik.activity.ui.filter.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.AppConfig;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.ApiListResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.select.bean.JobCategory;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class ResumeSearcherIntentJobViewModel extends BaseViewModel {

    /**
     * Fed by both getIntentJobDatas and getIntentJobSubDatas, so whichever ran last decides the
     * list observers see.
     */
    private MutableLiveData<List<JobCategory>> mJobCategoryMutabLiveData = new MutableLiveData<>();
    private MutableLiveData<List<JobCategory>> mJobPartCategoryMutabLiveData = new MutableLiveData<>();
    private MutableLiveData<List<JobCategory>> mSearchJobCategory = new MutableLiveData<>();


    public MutableLiveData<List<JobCategory>> getJobCategoryMutabLiveData() {
        return mJobCategoryMutabLiveData;
    }

    public MutableLiveData<List<JobCategory>> getJobPartCategoryMutabLiveData() {
        return mJobPartCategoryMutabLiveData;
    }


    /**
     * Reads the provider's list synchronously and publishes it with setValue, which LiveData
     * allows only on the main thread.
     */
    public void getIntentJobDatas() {
        final ArrayList<JobCategory> jobs = AppDataProvider.getInstance().getJobCategorys();
        mJobCategoryMutabLiveData.setValue(jobs);
    }

    public void getIntentJobSubDatas() {
        final ArrayList<JobCategory> jobs = AppDataProvider.getInstance().getJobSubSubCategorys();
        mJobCategoryMutabLiveData.setValue(jobs);
    }

    public void getIntentJobPartDatas() {
        final ArrayList<JobCategory> jobs = AppDataProvider.getInstance().getJobPartCategorys();
        mJobPartCategoryMutabLiveData.setValue(jobs);
    }

    public MutableLiveData<List<JobCategory>> getSearchJobCategory() {
        return mSearchJobCategory;
    }

    /**
     * keyword and isPartJob are sent unchanged as the keyword and isFullTime query parameters;
     * tagging the request with this view model lets OkHttpUtils cancel it by that tag.
     */
    public void searchJobCategory(String keyword, String isPartJob) {

        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Api/JobCategoryByKeyword.ashx")
                .addParams("isFullTime", isPartJob)
                .addParams("keyword", keyword)
                .tag(this)
                .build()
                .execute(new AppJsonCallback<AppResponse<ApiListResponse<JobCategory>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ApiListResponse<JobCategory>> response, int id) {
                        // On a non-success code nothing is published, so observers keep the
                        // previous results.
                        if (response.isSuccessCode()) {
                            ArrayList<JobCategory> jobCategories = response.getData().getData();
                            // A null or empty list still publishes a new empty list, so an
                            // observer showing old results is notified and can clear them.
                            if (!AppCollectionHelper.isEmpty(jobCategories)) {
                                mSearchJobCategory.setValue(jobCategories);
                            } else {
                                mSearchJobCategory.setValue(new ArrayList<JobCategory>());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }
}
