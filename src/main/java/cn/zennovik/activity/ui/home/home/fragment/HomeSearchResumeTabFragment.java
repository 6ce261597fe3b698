/*
 * Lists recommended resumes for one job tab, with paging and filters, on behalf of an employer.
 * The caller supplies the request filters and the job entity in the arguments. Loading and paging
 * go through HomeViewModel, whose LiveData observers replace or append the adapter data. Tapping a
 * row opens a swipeable resume detail screen. Tapping a child view starts an IM chat carrying a
 * resume card and the job card, but first asks the user to set a greeting message when auto-reply
 * is off and the resume has not been read in IM. The area and more-filter screens return new
 * filters that trigger a reload. A VIP chat-count tip is kept as a single list header.
 */
package cn.zennovik.activity.ui.home.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.data.bean.IMCountInfo;
import cn.zennovik.activity.ui.home.home.adapter.HomeSpeculateResumeItemAdapter;
import cn.zennovik.activity.ui.home.home.viewmodel.HomeViewModel;
import cn.zennovik.activity.ui.im.activity.IMAutoReplyMessageActivity;
import cn.zennovik.activity.ui.im.activity.IMJumpHelper;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailViewPagerActivity;
import cn.zennovik.activity.ui.resume.data.ResumeArgsFilter;
import cn.zennovik.activity.ui.resume.data.SearchResume;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.data.TIMCommunicateResumeMsg;
import cn.zennovik.activity.ui.tim.data.TIMSendJobMsg;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.animate.Swing;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchResumeTabFragment extends BaseRvListFragment<HomeViewModel> {

    @BindView(R.id.ll_action_jump_more_filter_wrapper)
    ConstraintLayout mLLActionJumpMoreFilterWrapper;
    @BindView(R.id.ll_jump_hope_job_city_area)
    ConstraintLayout mLLJumpHopeJobCityArea;
    @BindView(R.id.tv_hope_job_city_area)
    TextView mTvHopeJobCityArea;

    /**
     * Bundle keys read in initArguments; the job entity key is the entity's canonical class name.
     */
    public static final String ARGUMENT_CLASS_ENTREQUESTPARAMS = "ent_params";
    public static final String ARGUMENT_CLASS_HOMESEARCHJOBENTITY = HomeSearchJobEntity.class.getCanonicalName();
    private EntRequestParams mEntRequestParams;

    /**
     * Position of the last row opened or chatted from, or -1 for none. onResume uses it to refresh
     * read marks once and then resets it.
     */
    public int mReadPosition = -1;
    /**
     * Source of the job card sent with a chat; it comes from the arguments and is not null-checked
     * before use.
     */
    HomeSearchJobEntity mHomeSearchJobEntity;
    /**
     * Inflated lazily on the first chat-count update and reused afterwards, so the list never
     * holds more than one tip header.
     */
    private View mResumeTipHeadView;

    public static HomeSearchResumeTabFragment newInstance(Bundle bundle) {
        HomeSearchResumeTabFragment fragment = new HomeSearchResumeTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With lazy loading on, data loading is presumably left to the base class until the tab is
     * shown.
     */
    @Override
    protected boolean isLazyLoadMode() {
        return true;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new HomeSpeculateResumeItemAdapter(null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.home_search_resume_tab_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // Adds 10dp spacing between rows through RvItemDecoration; the values are converted to
        // pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 10), 0, UIHelper.dpToPx(getContext(), 10)));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mReadPosition = position;
                // Builds new parameters for the detail screen rather than passing
                // mEntRequestParams. It copies the job categories and job serial number, takes the
                // globally selected city as the work city, and sets favor to "1".
                EntRequestParams entRequestParams = new EntRequestParams();
                entRequestParams.setFavor("1");
                entRequestParams.setJobCategorys(mEntRequestParams.mJobCategorys);
                entRequestParams.setWorkCity1(AppConfig.getSelectCityCode());
                entRequestParams.setJobsn(mEntRequestParams.getJobsn());
                SearchResume searchResume = (SearchResume) adapter.getData().get(position);
                ArrayList<SearchResume> data = ((HomeSpeculateResumeItemAdapter) adapter).getList();
                // The index is looked up in the adapter's full list from getList rather than the
                // click position, so the detail pager opens on the same resume. The current page
                // from the view model goes along with it.
                ResumeDetailViewPagerActivity.show(mFragment, data, data.indexOf(searchResume), entRequestParams, mViewModel.getPageMutableLiveData().getValue());
            }
        });
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SearchResume searchResume = (SearchResume) adapter.getData().get(position);
                // Set before the login check, so a resume whose chat was blocked by login still
                // gets its read state refreshed on resume.
                mReadPosition = position;
                // The true argument to AppAccountHelper.login appears to allow a login prompt;
                // chat only proceeds when the user is already logged in.
                if (AppAccountHelper.login(getContext(), true)) {
                    // Greeting message must be configured before chatting with an unread resume
                    if (!AppAccountHelper.getAccountInfo().isOpenAutoReply() && !searchResume.isIMRead()) {
                        // Cancel only dismisses the dialog; "去设置" dismisses it and opens the
                        // auto-reply settings screen. The chat does not start in either case.
                        final AppBaseConfirmDialog appBaseConfirmDialog1 = new AppBaseConfirmDialog(getContext());
                        appBaseConfirmDialog1.title("提示").content("您还未开启打招呼语，请先设置").showAnim(new Swing()).btnText("取消", "去设置");
                        appBaseConfirmDialog1.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                appBaseConfirmDialog1.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                appBaseConfirmDialog1.dismiss();
                                IMAutoReplyMessageActivity.show(getActivity());
                            }
                        });
                        appBaseConfirmDialog1.show();
                    } else {
                        // The chat peer id is "jw" followed by the resume owner's serial number.
                        // The job serial comes from the current filter parameters and the resume
                        // serial from the row.
                        TIMChatInfo timChatInfo = new TIMChatInfo();
                        timChatInfo.mJobSn = mEntRequestParams.getJobsn();
                        timChatInfo.mResSn = String.valueOf(searchResume.getResSN());
                        timChatInfo.setChatName(String.format("%s", searchResume.getJwName()));
                        timChatInfo.setId("jw" + searchResume.getJwSN());
                        TIMCommunicateResumeMsg IMCommunicateResumeMsg = new TIMCommunicateResumeMsg();
                        IMCommunicateResumeMsg.setEmployeeAvatar(searchResume.getResPicShow());
                        ResumeArgsFilter resumeArgsFilter = new ResumeArgsFilter();
                        // Converts the numeric education code into the label for the resume card
                        // through ResumeArgsFilter's learn mapping.
                        IMCommunicateResumeMsg.setEmployeeEduExpr(resumeArgsFilter.getShowLearn().getKey(String.valueOf(searchResume.mResLearn)));
                        IMCommunicateResumeMsg.setEmployeeWorkExpr(searchResume.getResExprCn());
                        IMCommunicateResumeMsg.setEmployeeAge(searchResume.getResBirthdayStr());
                        IMCommunicateResumeMsg.setEmployeeGoldTags(searchResume.getJwGoldTag());
                        IMCommunicateResumeMsg.setEmployeeIntetnSalary(searchResume.getResMoneyCn());
                        IMCommunicateResumeMsg.setEmployeeName(searchResume.getJwName());
                        IMCommunicateResumeMsg.setResumeId(String.valueOf(searchResume.getResSN()));
                        ArrayList<String> jobs = new ArrayList<>();
                        // Intent jobs are picked from the last filled slot backwards. If Cn3 is
                        // set, all three are added, even when Cn2 is empty. If only Cn2 is set,
                        // Cn1 and Cn2 are added. Otherwise Cn1 alone is added, even when it is
                        // empty.
                        if (!AppTextHelper.isEmpty(searchResume.getResJobTypeCn3())) {
                            jobs.add(searchResume.getResJobTypeCn1());
                            jobs.add(searchResume.getResJobTypeCn2());
                            jobs.add(searchResume.getResJobTypeCn3());
                        } else if (!AppTextHelper.isEmpty(searchResume.getResJobTypeCn2())) {
                            jobs.add(searchResume.getResJobTypeCn1());
                            jobs.add(searchResume.getResJobTypeCn2());
                        } else {
                            jobs.add(searchResume.getResJobTypeCn1());
                        }
                        IMCommunicateResumeMsg.setEmployeeIntentJobs(jobs);
                        // The job card uses the company name from the account and every job field
                        // from mHomeSearchJobEntity, not from the resume.
                        TIMSendJobMsg timSendJobMsg = new TIMSendJobMsg();
                        timSendJobMsg.setCompanyName(AppAccountHelper.getEntName());
                        timSendJobMsg.setJobName(mHomeSearchJobEntity.getJobName());
                        timSendJobMsg.setWorkplace(mHomeSearchJobEntity.getWorkplace());
                        timSendJobMsg.setExpr(mHomeSearchJobEntity.getExpr());
                        timSendJobMsg.setLearn(mHomeSearchJobEntity.getLearn());
                        timSendJobMsg.setMoney(mHomeSearchJobEntity.getMoney());
                        timSendJobMsg.setJobSN(String.valueOf(mHomeSearchJobEntity.getJobSN()));
                        IMCommunicateResumeMsg.setJob(timSendJobMsg);
                        timChatInfo.setIMChatResume(IMCommunicateResumeMsg);
                        IMJumpHelper.jumpTIMChatActivity(getActivity(), timChatInfo);
                    }
                }
            }
        });
        mLLActionJumpMoreFilterWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 marks a result from the more-filter screen; see onActivityResult.
                SearchResumeMoreFilterActivity.show(mFragment, 2, mEntRequestParams);
            }
        });
        mLLJumpHopeJobCityArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 marks a result from the area filter screen, which also updates
                // the area label.
                SearchResumeAreaFilterActivity.show(mFragment, 1, mEntRequestParams);
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Both values are cast from serializable extras; getContentData and the click handlers
        // read mEntRequestParams without a null check.
        mEntRequestParams = (EntRequestParams) arguments.getSerializable(ARGUMENT_CLASS_ENTREQUESTPARAMS);
        mHomeSearchJobEntity = (HomeSearchJobEntity) arguments.getSerializable(ARGUMENT_CLASS_HOMESEARCHJOBENTITY);
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // First page load. Its result arrives through getSearchResumeBeanLiveData and replaces the
        // list.
        mViewModel.getJobRecommendResume(mEntRequestParams);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Next page load. Its result arrives through getMoreSearchResumeBeanLiveData and is
        // appended.
        mViewModel.getMoreJobRecommendResume(mEntRequestParams);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getSearchResumeBeanLiveData().observe(this, new Observer<List<SearchResume>>() {
            @Override
            public void onChanged(List<SearchResume> searchResumeBeans) {
                mBaseAdapter.setNewData(searchResumeBeans);
            }
        });
        mViewModel.getMoreSearchResumeBeanLiveData().observe(this, new Observer<List<SearchResume>>() {
            @Override
            public void onChanged(List<SearchResume> searchResumeBeans) {
                mBaseAdapter.addData(searchResumeBeans);
            }
        });
        mViewModel.getIMCountLiveData().observe(this, new Observer<IMCountInfo>() {
            @Override
            public void onChanged(IMCountInfo imCountInfo) {
                // The header view is inflated with no parent because the adapter adds it as a
                // header. Each update refreshes the tip text and makes the tip visible again,
                // since onResume may have hidden it.
                if (mResumeTipHeadView == null) {
                    mResumeTipHeadView = LayoutInflater.from(getContext()).inflate(R.layout.resume_tip_item_view, null);
                }
                mResumeTipHeadView.findViewById(R.id.llVipTip).setVisibility(View.VISIBLE);
                ((TextView) mResumeTipHeadView.findViewById(R.id.tvTip)).setText(imCountInfo.getInfo());
                mResumeTipHeadView.findViewById(R.id.tvUpgrade).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the product screen with the "chatcard" key, which goes with the
                        // upgrade prompt in the tip.
                        ProductActivity.show(HomeSearchResumeTabFragment.this, "chatcard");
                    }
                });
                // The header is added only when none exists, so repeated count updates never stack
                // headers. Scrolling to 0 brings the new header into view.
                if (mBaseAdapter.getHeaderLayoutCount() == 0) {
                    mBaseAdapter.addHeaderView(mResumeTipHeadView);
                    mRecyclerView.scrollToPosition(0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the detail or chat screen lets the adapter refresh its read marks. The
        // flag is reset afterwards so this runs once per opening.
        if (mReadPosition != -1) {
            ((HomeSpeculateResumeItemAdapter) mBaseAdapter).updateResumRead();
            mReadPosition = -1;
        }
        // Only logged-in VIP accounts fetch the IM count, which reaches the header through the
        // observer. For other accounts an existing tip is hidden, but the header stays in the
        // list.
        if (AppAccountHelper.isLogin() && AppAccountHelper.isVipNew()) {
            mViewModel.getAccountIMCount();
        } else {
            if (mResumeTipHeadView != null)
                mResumeTipHeadView.findViewById(R.id.llVipTip).setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen returns no data, so nothing is reloaded.
        if (Activity.RESULT_OK != resultCode)
            return;
        if (requestCode == 1) {
            // Replaces the filters with what the area screen returned and reloads page one. The
            // label shows the chosen city name, or "区域选择" when it is empty.
            mEntRequestParams = (EntRequestParams) data.getSerializableExtra(SearchResumeMoreFilterActivity.ARGUMENT_CLASS_ENTREQUESTPARAMS);
            getContentData();
            if (!AppTextHelper.isEmpty(mEntRequestParams.getWorkCityName()))
                mTvHopeJobCityArea.setText(mEntRequestParams.getWorkCityName());
            else
                mTvHopeJobCityArea.setText("区域选择");
        }
        if (requestCode == 2) {
            // The more-filter result replaces the filters and reloads the list, but leaves the
            // area label as it is.
            mEntRequestParams = (EntRequestParams) data.getSerializableExtra(SearchResumeMoreFilterActivity.ARGUMENT_CLASS_ENTREQUESTPARAMS);
            getContentData();
        }
    }
}
