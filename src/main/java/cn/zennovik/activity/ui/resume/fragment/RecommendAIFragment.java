/*
 * Lists recommended resumes requested with FromBigData set to true, paged through ResumeViewModel.
 * getContentData and getMoreContentData copy the filter values held by the host
 * ResumeRecommendActivity into one reused RecommendResumeRequest, then ask the view model for the
 * first or the next page. Two LiveData observers then replace or extend the adapter rows. Tapping
 * a row opens ResumeDetailOneActivity for that resume and reports the item as read.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeRecommendActivity;
import cn.zennovik.activity.ui.resume.adapter.RecommendResumeAdpater;
import cn.zennovik.activity.ui.resume.data.RecommendResumeDataBean;
import cn.zennovik.activity.ui.resume.data.RecommendResumeRequest;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.viewmodel.ResumeViewModel;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.EntRequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class RecommendAIFragment extends BaseRvListFragment<ResumeViewModel> {

    public static RecommendAIFragment newInstance() {
        return new RecommendAIFragment();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter flag is true here; the customer recommendation fragment builds the same
        // adapter class with false.
        return new RecommendResumeAdpater(true);
    }

    @Override
    protected void initData() {
        super.initData();
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is taken from the adapter's current data by position, so it is the row
                // as last set or appended by the observers below.
                RecommendResumeDataBean recommendResumeDataBean = (RecommendResumeDataBean) adapter.getData().get(position);
                ResumeDetailRequestParams resumeDetailRequestParams = new ResumeDetailRequestParams();
                resumeDetailRequestParams.setJwSn(String.valueOf(recommendResumeDataBean.getJwSn()));
                resumeDetailRequestParams.setResSn(String.valueOf(recommendResumeDataBean.getResSn()));
                // The detail screen opens first, then readRecommendJw is sent with the bean's id
                // rather than with JwSn or ResSn. Both identifiers reach the params as strings
                // through String.valueOf.
                ResumeDetailOneActivity.show(getContext(), resumeDetailRequestParams);
                mViewModel.readRecommendJw(recommendResumeDataBean.getId());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // A first-page result replaces the whole adapter list, while results from the separate
        // more LiveData are appended after the rows already shown.
        mViewModel.getRecommendBeanNewLiveData().observe(this, new Observer<ArrayList<RecommendResumeDataBean>>() {
            @Override
            public void onChanged(ArrayList<RecommendResumeDataBean> recommendResumeDataBeans) {
                mBaseAdapter.setNewData(recommendResumeDataBeans);
            }
        });
        mViewModel.getRecommendBeanMoreNewLiveData().observe(this, new Observer<ArrayList<RecommendResumeDataBean>>() {
            @Override
            public void onChanged(ArrayList<RecommendResumeDataBean> recommendResumeDataBeans) {
                mBaseAdapter.addData(recommendResumeDataBeans);
            }
        });
    }

    /**
     * The host activity is cast, so this fragment must be attached to a ResumeRecommendActivity;
     * any other host throws ClassCastException, and while detached getActivity returns null and
     * the call fails with NullPointerException.
     */
    public EntRequestParams getResumeRequestParams() {
        return ((ResumeRecommendActivity)getActivity()).getEntRequestParams();
    }

    /**
     * One request object serves every load. Each load overwrites all the filter fields it sets, so
     * changes to the host activity's params are picked up on the next first-page or next-page
     * request.
     */
    RecommendResumeRequest mRecommendResumeRequest = new RecommendResumeRequest();


    @Override
    protected void getContentData() {
        super.getContentData();
        EntRequestParams entRequestParams = getResumeRequestParams();
        // FromBigData true is the only request field set differently from the customer
        // recommendation fragment's request.
        mRecommendResumeRequest.FromBigData = true;
        mRecommendResumeRequest.Sex = entRequestParams.getSex();
        mRecommendResumeRequest.JobSnList2 = entRequestParams.getJobsns();
        mRecommendResumeRequest.SalaryHigh = entRequestParams.getSalaryHigh();
        mRecommendResumeRequest.SalaryLow = entRequestParams.getSalaryLow();
        mRecommendResumeRequest.ExprLow = entRequestParams.getExprLow();
        mRecommendResumeRequest.ExprHigh = entRequestParams.getExprHigh();
        mRecommendResumeRequest.LearnLow = entRequestParams.getLearnLow();
        mRecommendResumeRequest.LearnHigh = entRequestParams.getLearnHigh();
        mRecommendResumeRequest.ConsummateSate = entRequestParams.getConsummateSate();
        mViewModel.getRecommendListDataNew(mRecommendResumeRequest);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        EntRequestParams entRequestParams = getResumeRequestParams();
        mRecommendResumeRequest.FromBigData = true;
        mRecommendResumeRequest.Sex = entRequestParams.getSex();
        mRecommendResumeRequest.JobSnList2 = entRequestParams.getJobsns();
        mRecommendResumeRequest.SalaryHigh = entRequestParams.getSalaryHigh();
        mRecommendResumeRequest.SalaryLow = entRequestParams.getSalaryLow();
        mRecommendResumeRequest.ExprLow = entRequestParams.getExprLow();
        mRecommendResumeRequest.ExprHigh = entRequestParams.getExprHigh();
        mRecommendResumeRequest.LearnLow = entRequestParams.getLearnLow();
        mRecommendResumeRequest.LearnHigh = entRequestParams.getLearnHigh();
        mRecommendResumeRequest.ConsummateSate = entRequestParams.getConsummateSate();
        // Same field copy as getContentData, then the next page is requested; no paging position
        // is set on the request in this method.
        mViewModel.getMoreRecommendListDataNew(mRecommendResumeRequest);
    }

    public void refresh() {
        // Public hook that lets the host run the base class's getRefreshContent.
        getRefreshContent();
    }

    @Override
    protected int getTitleId() {
        // Returns 0 here, whereas the collection-group fragment returns a title layout id.
        return 0;
    }
}
