/*
 * Lists recommended resumes requested with FromBigData set to false and lets the user dismiss rows
 * they are not interested in. Loading copies the filter values from the host
 * ResumeRecommendActivity into a reused RecommendResumeRequest. The view model's first-page and
 * more LiveData then replace or append adapter rows, and each page is passed through
 * AppResumeHideHelper.diff first. A row tap opens the resume detail and reports the row as read. A
 * child-view tap opens UninterestedSelectDialog, records the chosen reason with
 * AppResumeHideHelper.remove and drops the row from the adapter.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.AppResumeHideHelper;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeRecommendActivity;
import cn.zennovik.activity.ui.resume.adapter.RecommendResumeAdpater;
import cn.zennovik.activity.ui.resume.data.RecommendResumeDataBean;
import cn.zennovik.activity.ui.resume.data.RecommendResumeRequest;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.viewmodel.ResumeViewModel;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import java.util.ArrayList;

public class RecommendCustomerFragment extends BaseRvListFragment<ResumeViewModel> {

    public static RecommendCustomerFragment newInstance() {
        return new RecommendCustomerFragment();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new RecommendResumeAdpater(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The background colour and item decoration are set before the listeners. Both 9 values go
        // through UIHelper.dpToPx with the fragment's context before reaching RvItemDecoration.
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.app_list_bg));
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(),9),0,UIHelper.dpToPx(getContext(),9)));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendResumeDataBean recommendResumeDataBean = (RecommendResumeDataBean) adapter.getData().get(position);
                ResumeDetailRequestParams resumeDetailRequestParams = new ResumeDetailRequestParams();
                resumeDetailRequestParams.setJwSn(String.valueOf(recommendResumeDataBean.getJwSn()));
                resumeDetailRequestParams.setResSn(String.valueOf(recommendResumeDataBean.getResSn()));
                // Besides JwSn and ResSn, this list also passes the job name to the detail screen.
                resumeDetailRequestParams.setJwName(String.valueOf(recommendResumeDataBean.getJwName()));
                ResumeDetailOneActivity.show(getContext(), resumeDetailRequestParams);
                mViewModel.readRecommendJw(recommendResumeDataBean.getId());
            }
        });

        // The view id is not checked, so any child view with a registered click opens the reason
        // dialog below.
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean and the position are captured by the dialog callbacks, so the later
                // removal uses the row index as it was when the user tapped.
                RecommendResumeDataBean recommendResumeDataBean = (RecommendResumeDataBean) adapter.getData().get(position);
                UninterestedSelectDialog uninterestedSelectDialog = new UninterestedSelectDialog(getActivity());
                uninterestedSelectDialog.setOnUninterestedSelectListener(new UninterestedSelectDialog.onUninterestedSelectListener() {
                    @Override
                    public void onClick(String type) {
                        // For the 其他原因 option the reason is typed into an XPopup input popup, and
                        // the row is removed only if that input is confirmed. Any other option is
                        // itself used as the reason and removes the row at once.
                        if (type.equals("其他原因")) {
                            new XPopup.Builder(getContext())
                                    .asInputConfirm("输入原因", "请输入",
                                            new OnInputConfirmListener() {
                                                @Override
                                                public void onConfirm(String text) {
                                                    // The typed text is stored as the reason for this
                                                    // JwSn with no check on its content, and then the
                                                    // row is removed from the adapter.
                                                    AppResumeHideHelper.remove(recommendResumeDataBean.getJwSn(),text);
                                                    mBaseAdapter.remove(position);
                                                }
                                            })
                                    .show();
                        } else {
                            AppResumeHideHelper.remove(recommendResumeDataBean.getJwSn(),type);
                            mBaseAdapter.remove(position);
                        }
                        // Runs right after either branch, so the select dialog closes even while
                        // the input popup is still open.
                        uninterestedSelectDialog.dismiss();
                    }
                });
                new XPopup.Builder(getContext())
                        .asCustom(uninterestedSelectDialog).show();

            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getRecommendBeanNewLiveData().observe(this, new Observer<ArrayList<RecommendResumeDataBean>>() {
            @Override
            public void onChanged(ArrayList<RecommendResumeDataBean> recommendResumeDataBeans) {
                // diff runs before setNewData, so whatever it does to the page takes effect before
                // the rows are shown; the more observer likewise runs it before addData.
                AppResumeHideHelper.diff(recommendResumeDataBeans);
                mBaseAdapter.setNewData(recommendResumeDataBeans);
            }
        });
        mViewModel.getRecommendBeanMoreNewLiveData().observe(this, new Observer<ArrayList<RecommendResumeDataBean>>() {
            @Override
            public void onChanged(ArrayList<RecommendResumeDataBean> recommendResumeDataBeans) {
                AppResumeHideHelper.diff(recommendResumeDataBeans);
                mBaseAdapter.addData(recommendResumeDataBeans);
            }
        });
    }

    /**
     * Same cast as the other recommendation fragment: a non-ResumeRecommendActivity host throws
     * ClassCastException, and a detached fragment fails with NullPointerException.
     */
    public EntRequestParams getResumeRequestParams() {
        return ((ResumeRecommendActivity)getActivity()).getEntRequestParams();
    }

    RecommendResumeRequest mRecommendResumeRequest = new RecommendResumeRequest();


    @Override
    protected void getContentData() {
        super.getContentData();
        EntRequestParams entRequestParams = getResumeRequestParams();
        // FromBigData false is the only request field set differently from the other
        // recommendation fragment's request.
        mRecommendResumeRequest.FromBigData = false;
        mRecommendResumeRequest.Sex = entRequestParams.getSex();
        mRecommendResumeRequest.JobSnList2 = entRequestParams.getJobsns();
        mRecommendResumeRequest.SalaryHigh = entRequestParams.getSalaryHigh();
        mRecommendResumeRequest.SalaryLow = entRequestParams.getSalaryLow();
        mRecommendResumeRequest.ExprLow = entRequestParams.getExprLow();
        mRecommendResumeRequest.ExprHigh = entRequestParams.getExprHigh();
        mRecommendResumeRequest.LearnLow = entRequestParams.getLearnLow();
        mRecommendResumeRequest.LearnHigh = entRequestParams.getLearnHigh();
        mRecommendResumeRequest.ConsummateSate = entRequestParams.getConsummateSate();
        // Logs the outgoing request as JSON through XLog; only first-page loads are logged, and
        // getMoreContentData sends without logging.
        XLog.e(GsonConvert.toJson(mRecommendResumeRequest));
        mViewModel.getRecommendListDataNew(mRecommendResumeRequest);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        EntRequestParams entRequestParams = getResumeRequestParams();
        mRecommendResumeRequest.FromBigData = false;
        mRecommendResumeRequest.Sex = entRequestParams.getSex();
        mRecommendResumeRequest.JobSnList2 = entRequestParams.getJobsns();
        mRecommendResumeRequest.SalaryHigh = entRequestParams.getSalaryHigh();
        mRecommendResumeRequest.SalaryLow = entRequestParams.getSalaryLow();
        mRecommendResumeRequest.ExprLow = entRequestParams.getExprLow();
        mRecommendResumeRequest.ExprHigh = entRequestParams.getExprHigh();
        mRecommendResumeRequest.LearnLow = entRequestParams.getLearnLow();
        mRecommendResumeRequest.LearnHigh = entRequestParams.getLearnHigh();
        mRecommendResumeRequest.ConsummateSate = entRequestParams.getConsummateSate();
        // Next page, built from the same field copy as the first-page request.
        mViewModel.getMoreRecommendListDataNew(mRecommendResumeRequest);
    }

    public void refresh() {
        // Public hook that lets the host run the base class's refresh.
        getRefreshContent();
    }

    @Override
    protected int getTitleId() {
        // Returns 0 here, unlike the collection-group fragment, which supplies a title layout.
        return 0;
    }
}
