/*
 * Shows one job posting. The RecruitItemBean from the arguments names the job, and every onResume
 * asks the view model for its detail. A LiveData observer then clears the container and adds
 * section holders in screen order: head, requirements, tags, welfare, schedule and address. A
 * section appears only when its holder's setData returns true, and some sections also need a
 * condition on the bean. The observer also sets the edit button. The share icon, found in
 * initTitleBar, opens a poster built from the account and the list item. initTitleBar and
 * initArguments must run before onResume, which uses both mViewShare and mRecruitItemBean.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.JobDetailActivity;
import cn.zennovik.activity.ui.job.activity.JobPosterShareActivity;
import cn.zennovik.activity.ui.job.activity.PostFullJobEditActivity;
import cn.zennovik.activity.ui.job.activity.PostPartJobEditActivity;
import cn.zennovik.activity.ui.job.bean.JobDetailBean;
import cn.zennovik.activity.ui.job.bean.JobDetailRequestParams;
import cn.zennovik.activity.ui.job.bean.JobPosterShareData;
import cn.zennovik.activity.ui.job.holder.JobDetailAddressViewHolder;
import cn.zennovik.activity.ui.job.holder.JobDetailAnalysisTagViewHolder;
import cn.zennovik.activity.ui.job.holder.JobDetailHeadViewHolder;
import cn.zennovik.activity.ui.job.holder.JobDetailRequireViewHolder;
import cn.zennovik.activity.ui.job.holder.JobDetailScheduleViewHolder;
import cn.zennovik.activity.ui.job.holder.JobDetailWelfareViewHolder;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.AppScrollView;

import com.flyco.roundview.RoundTextView;

/**
 * 职位详情页
 * <p>
 * JobDetailFragment
 */

public class JobDetailFragment extends BaseDetailFragment<JobPostViewModel> {

    /**
     * Scroll container for the whole page.
     */
    @BindView(R.id.sv_job_detail_view)
    AppScrollView mAppScrollView; // 整个页面的滚动容器

    /**
     * Holds the section views; it is emptied and rebuilt on every detail update.
     */
    @BindView(R.id.ll_job_detail_container)
    LinearLayout mLLJobDetailContainer; // 职位详情内容容器
    @BindView(R.id.ll_action_edit)
    RoundTextView mLLActionEdit; // 编辑职位

    // 变量
    RecruitItemBean mRecruitItemBean;

    /**
     * Found in initTitleBar; onResume sets its visibility and click handler.
     */
    ImageView mViewShare;//设置分享图标

    /**
     * Passed to the job editors. Because onResume reloads the detail, returning from an editor
     * refreshes the page.
     */
    public int ARGRUMENT_REQUEST_CODE_RECRUIT_MODIFY = 1;

    /**
     * The bundle must carry a RecruitItemBean under
     * JobDetailActivity.ARGUMENT_CLASS_RECRUITITEMBEAN.
     */
    public static JobDetailFragment newInstance(Bundle bundle) {
        JobDetailFragment fragment = new JobDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);

        // The icon id comes from the title layout returned by getTitleId.
        mViewShare = view.findViewById(R.id.iv_activity_right_btn1);
        mViewShare.setImageResource(R.drawable.ic_job_detail_share);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The list item that names the job; its JobSN drives the detail request, and its fields
        // fill the share poster.
        mRecruitItemBean = (RecruitItemBean) bundle.getSerializable(JobDetailActivity.ARGUMENT_CLASS_RECRUITITEMBEAN);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifeCycle) {
        super.initLifeCycles(lifeCycle);
        // Bound to this fragment's lifecycle. Each emitted JobDetailBean rebuilds the page from
        // scratch, so repeated loads never stack duplicate sections.
        mViewModel.getJobDetailBeanLiveData().observe(this, new Observer<JobDetailBean>() {
            @Override
            public void onChanged(JobDetailBean jobDetailBean) {
                // 首先清空父内容
                mLLJobDetailContainer.removeAllViews();
                // 职位标题
                JobDetailHeadViewHolder jobDetailHeadViewHolder = new JobDetailHeadViewHolder(getContext());
                // The holders' setData return value decides whether a section is added; the order
                // of these blocks is the on-screen order.
                if (jobDetailHeadViewHolder.setData(jobDetailBean)) {
                    mLLJobDetailContainer.addView(jobDetailHeadViewHolder.getView());
                }
                // 职位要求
                JobDetailRequireViewHolder jobDetailRequireViewHolder = new JobDetailRequireViewHolder(JobDetailFragment.this);
                // The requirements holder receives the fragment itself, while the other holders
                // receive a context or activity.
                if (jobDetailRequireViewHolder.setData(jobDetailBean)) {
                    mLLJobDetailContainer.addView(jobDetailRequireViewHolder.getView());
                }
                // 解析的标签列表
                if (!AppCollectionHelper.isEmpty(jobDetailBean.getCategoryTagList())) {
                    // The tag section is built only when the category tag list is non-empty.
                    JobDetailAnalysisTagViewHolder jobDetailAnalysisTagViewHolder = new JobDetailAnalysisTagViewHolder(getActivity());
                    if (jobDetailAnalysisTagViewHolder.setData(jobDetailBean)) {
                        mLLJobDetailContainer.addView(jobDetailAnalysisTagViewHolder.getView());
                    }
                }
                // 职位福利
                if (!AppTextHelper.isEmpty(jobDetailBean.Medals)) {
                    // The welfare section is built only when Medals is non-empty text.
                    JobDetailWelfareViewHolder jobDetailWelfareViewHolder = new JobDetailWelfareViewHolder(getActivity());
                    if (jobDetailWelfareViewHolder.setData(jobDetailBean)) {
                        mLLJobDetailContainer.addView(jobDetailWelfareViewHolder.getView());
                    }
                }
                // 兼职工作时间安排
                if (jobDetailBean.isPartTime()) {
                    // The schedule section exists only for part-time jobs.
                    JobDetailScheduleViewHolder jobDetailScheduleViewHolder = new JobDetailScheduleViewHolder(getContext());
                    if (jobDetailScheduleViewHolder.setData(jobDetailBean)) {
                        mLLJobDetailContainer.addView(jobDetailScheduleViewHolder.getView());
                    }
                }
                // 职位所在地
                JobDetailAddressViewHolder jobDetailAddressViewHolder = new JobDetailAddressViewHolder(getContext());
                if (jobDetailAddressViewHolder.setData(jobDetailBean)) {
                    mLLJobDetailContainer.addView(jobDetailAddressViewHolder.getView());
                }
                // 编辑该职位的按钮
                mLLActionEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is replaced on each update, so it always sees the latest
                        // bean. A sub-account may edit only jobs whose entAccountId equals its own
                        // account id; main accounts skip this check.
                        if (AppAccountHelper.isSubAccount() && !AppAccountHelper.getAccountId().equals(jobDetailBean.getEntAccountId())) {
                            AppToastHelper.error("子账号不可编辑非本人发布的职位");
                            return;
                        }

                        // Part-time jobs open the part-time editor and all others the full-time
                        // editor; both receive the jobSn and the same request code.
                        if (jobDetailBean.isPartTime()) {
                            PostPartJobEditActivity.editJob(JobDetailFragment.this, jobDetailBean.getJobSn(), ARGRUMENT_REQUEST_CODE_RECRUIT_MODIFY);
                        } else {
                            PostFullJobEditActivity.editJob(JobDetailFragment.this, jobDetailBean.getJobSn(), ARGRUMENT_REQUEST_CODE_RECRUIT_MODIFY);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void getContentData() {
        // Only delegates to the base class; the detail itself is fetched in onResume.
        super.getContentData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, including after returning from an editor; the result arrives
        // through the observer in initLifeCycles.
        mViewModel.getJobDetail(new JobDetailRequestParams(mRecruitItemBean.getJobSN()));

        // Sharing is offered only while the list item reports the job as open.
        if(mRecruitItemBean.isOpen()){
            mViewShare.setVisibility(View.VISIBLE);
        }else{
            mViewShare.setVisibility(View.GONE);
        }

        // The poster data is gathered when the icon is tapped, not at resume time.
        mViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JobPosterShareData mShareData = new JobPosterShareData();
                // A sub-account's poster shows the sub-enterprise name as the contact; a main
                // account shows the enterprise contact person.
                if (AppAccountHelper.isSubAccount()) {
                    mShareData.mContactName = AppAccountHelper.getAccount().getAccouontInfo().getSubEntName();
                }else {
                    mShareData.mContactName = AppAccountHelper.getAccount().getAccouontInfo().getEntContactPeople();
                }
                mShareData.mContactUrl = AppAccountHelper.getIMSendUserAvatar();
                mShareData.mEntName = AppAccountHelper.getEntName();
                mShareData.mContactPosition =  AppAccountHelper.getAccount().getAccouontInfo().getEntContactTitle();
                // The account id fills the enterprise serial field.
                mShareData.mEntSn =  AppAccountHelper.getAccountId();
                // The job fields come from the list item passed in, not from the freshly loaded
                // detail.
                mShareData.mJobNames = mRecruitItemBean.mJobName;
                mShareData.mJobSns = mRecruitItemBean.mJobSN;
                mShareData.mSalary = mRecruitItemBean.mMoney;
                mShareData.mExpr = mRecruitItemBean.mExpr;
                mShareData.mWorkPlace = mRecruitItemBean.mWorkplace;
                mShareData.mLearn = mRecruitItemBean.mLearn;
                // This page always shares a single job.
                mShareData.mJobCount = 1;

                JobPosterShareActivity.show(getActivity(), mShareData);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.job_detail_activity;
    }

    @Override
    protected int getTitleId() {
        // This title layout must contain iv_activity_right_btn1, which initTitleBar uses for the
        // share icon.
        return R.layout.app_base_title_white_with_icon;
    }

}
