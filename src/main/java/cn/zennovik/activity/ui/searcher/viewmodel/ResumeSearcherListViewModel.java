/*
 * Loads the saved resume searchers from the server, merges in a per-searcher count kept in a local
 * ObjectBox store, and deletes searchers on the server and then locally. The class extends
 * BaseListViewModel and reports list load state through the inherited mRequestTypeMutableLiveData,
 * while the list and the delete outcome each have their own LiveData. Both network callbacks hand
 * box queries to AppExecutor's runWorker and post results back through runUI, since
 * LiveData.setValue must be called on the main thread. Both methods share the box field, and a
 * searcher's local row is matched by its searcherId.
 */
package cn.zennovik.activity.ui.searcher.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.dao.ResumeSearcherEntity;
import cn.zennovik.activity.dao.ResumeSearcherEntity_;
import cn.zennovik.activity.data.ApiJsonCallback;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.JsonResultWithCount;
import cn.zennovik.activity.ui.searcher.bean.ResumeSearcher;
import cn.stzp.framework.base.ResultBean;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.utils.AppExecutor;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.objectbox.Box;

import java.util.ArrayList;

public class ResumeSearcherListViewModel extends BaseListViewModel {

    /**
     * Set only by a success-code response, whether empty or not; a failed load leaves the previous
     * list in place.
     */
    private MutableLiveData<ArrayList<ResumeSearcher>> mResumeSearcherListDataMutableLiveData = new MutableLiveData<>();
    /**
     * True once the server accepts a delete and the matching local rows are gone; false when the
     * server reports failure.
     */
    private MutableLiveData<Boolean> mDeteleResumeSearcherMutableLiveData = new MutableLiveData<>();

    private Box<ResumeSearcherEntity> mBox = ObjectBox.get().boxFor(ResumeSearcherEntity.class);

    public MutableLiveData<ArrayList<ResumeSearcher>> getResumeSearcherListDataMutableLiveData() {
        return mResumeSearcherListDataMutableLiveData;
    }

    public MutableLiveData<Boolean> getDeteleResumeSearcherMutableLiveData() {
        return mDeteleResumeSearcherMutableLiveData;
    }

    /**
     * Fetches the list with a GET and drives state: LOADING on start, ERROR on transport failure
     * or a non-success code, EMPTY for a zero-length list, and SUCCESS once counts are merged.
     */
    public void getResumeSearcherListData(){
        OkGo.<AppResponse<JsonResultWithCount<ResumeSearcher>>>get(UrlHelper.RESUME_SEARCHER_LIST).execute(new ApiJsonCallback<AppResponse<JsonResultWithCount<ResumeSearcher>>>() {
            @Override
            public void onStart(Request<AppResponse<JsonResultWithCount<ResumeSearcher>>, ? extends Request> request) {
                super.onStart(request);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onError(Response<AppResponse<JsonResultWithCount<ResumeSearcher>>> response) {
                super.onError(response);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
            }

            @Override
            public void onSuccess(Response<AppResponse<JsonResultWithCount<ResumeSearcher>>> response) {
                if (response.body().isSuccessCode()) {
                    if (response.body().getData().getData().size() > 0) {
                        AppExecutor.getInstance().runWorker(new Runnable() {
                            @Override
                            public void run() {
                                // 遍历所有的搜索器 ，从db中找出当前的搜索数量
                                for (ResumeSearcher resumeSearcher : response.body().getData().getData()) {
                                    // Only the first row per searcherId is used; for example a
                                    // server searcher with id 8 and a local row holding count 3 is
                                    // shown with 3, while id 9 with no row gets -1.
                                    ResumeSearcherEntity resumeSearcherEntity = mBox.query(ResumeSearcherEntity_.searcherId.equal(resumeSearcher.getId())).build().findFirst();
                                    if (null != resumeSearcherEntity) {
                                        resumeSearcher.setSearcherCount(resumeSearcherEntity.getSearcherCount());
                                    }else{
                                        // 本地没有记录的搜索器设置为-1
                                        resumeSearcher.setSearcherCount(-1);
                                    }
                                }

                                // 等待结果然后进行显示到UI
                                AppExecutor.getInstance().runUI(new Runnable() {
                                    @Override
                                    public void run() {
                                        // State is set before the list, so the list observer runs
                                        // after SUCCESS is already posted.
                                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                        mResumeSearcherListDataMutableLiveData.setValue(response.body().getData().getData());
                                    }
                                });
                            }
                        });
                    } else {
                        // Published directly in the callback with no worker hop, since there are
                        // no ids to look up; observers still receive a list rather than nothing.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        mResumeSearcherListDataMutableLiveData.setValue(response.body().getData().getData());
                    }
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }
        });
    }

    /**
     * Expects ids as a comma-separated string such as "12,15"; the whole string goes to the server
     * as one id parameter, and each piece is later matched against searcherId locally.
     */
    public void deleteResumeSearchers(final String ids) {
        HttpParams params = new HttpParams();
        params.put("id", ids);
        OkGo.<ResultBean<String>>get(UrlHelper.RESUME_SEARCHER_DEL).params(params).execute(new ApiJsonCallback<ResultBean<String>>() {
            @Override
            public void onSuccess(Response<ResultBean<String>> response) {
                // Local rows are touched only after the server reports success, so a refused
                // delete leaves stored counts intact.
                if (response.body().isSuccess()) {

                    // 从本地数据库中删除ids
                    AppExecutor.getInstance().runWorker(new Runnable() {
                        @Override
                        public void run() {
                            // 参数：id1,id2
                            for (String id : ids.split(",")) {
                                ResumeSearcherEntity resumeSearcherEntity = mBox.query(ResumeSearcherEntity_.searcherId.equal(id)).build().findFirst();
                                if(null != resumeSearcherEntity){
                                    // 从db中删除
                                    mBox.remove(resumeSearcherEntity);
                                }
                            }

                            // 给UI显示
                            AppExecutor.getInstance().runUI(new Runnable() {
                                @Override
                                public void run() {
                                    mDeteleResumeSearcherMutableLiveData.setValue(true);
                                }
                            });

                        }
                    });

                } else {
                    mDeteleResumeSearcherMutableLiveData.setValue(false);
                }
            }
        });
    }
}
