/*
 * Lists interview notices page by page and narrows them with a three-tab drop-down of interview
 * state, job and more filters. initView builds one EntRequestParams and hands it to all three
 * filter panels; a panel writes its choice into that object, and its listener reloads from the
 * first page and closes the menu, so every request reads the same filters. The view model's list
 * LiveData replaces the adapter's rows and its more LiveData appends a page, both after passing
 * the current keyword to the adapter. getContentData uses fields set in initView, so initView must
 * run before any load.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentActivity;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherDepartmentViewHolder;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherReceiverMoreFilterViewHolder;
import cn.zennovik.activity.ui.resume.ResumeInterviewNoticeStateViewHolder;
import cn.zennovik.activity.ui.resume.activity.InterviewNoticeDetailActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeInterviewNoticeActivity;
import cn.zennovik.activity.ui.resume.adapter.InterviewNoticeAdapter2;
import cn.zennovik.activity.ui.resume.data.InterViewNotice;
import cn.zennovik.activity.ui.resume.data.InterviewCommentDataBean;
import cn.zennovik.activity.ui.resume.viewmodel.InterviewNoticeViewModel;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.view.DropDownMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 面试通知列表
 */
public class InterviewNoticeFragment extends BaseRvListFragment<InterviewNoticeViewModel> {
    /**
     * Headers and popup views are parallel lists: the header at index i titles the panel at index
     * i. initView clears both first so a rerun does not duplicate tabs.
     */
    private List<String> mHeaders = new ArrayList<>();
    private List<View> mPopupViews = new ArrayList<>();
    @BindView(R.id.dropdown_menu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.ll_tip)
    ConstraintLayout mLLTip;
    /**
     * Its value 1 is the same as the literal request code that onActivityResult accepts.
     */
    public static int ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG = 0x01;
    private TextView mEmptyTip1;
    private TextView mEmptyTip2;
    /**
     * Shared filter and keyword state for every list request and all three filter panels.
     */
    EntRequestParams mEntRequestParams;


    /**
     * Attaches an empty argument Bundle; nothing is passed in.
     */
    public static InterviewNoticeFragment newInstance() {
        Bundle args = new Bundle();
        InterviewNoticeFragment fragment = new InterviewNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_interview_notify_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; rows arrive only through the LiveData observers in initLifeCycles.
        return new InterviewNoticeAdapter2(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // Created before the view holders below receive it, so they all hold this same instance.
        // Replacing it later would cut them off from the requests. In ResumeInterviewNoticeActivity
        // it is the host's, so the host's keyword and filters reach the same requests.
        mEntRequestParams = getActivity() instanceof ResumeInterviewNoticeActivity
                ? ((ResumeInterviewNoticeActivity) getActivity()).getResumeRequestParam2() : new EntRequestParams();
        mHeaders.clear();
        mHeaders.add("面试状态");
        mHeaders.add("职位筛选");
        mHeaders.add("更多筛选");

        ResumeInterviewNoticeStateViewHolder interviewStateViewHolder = new ResumeInterviewNoticeStateViewHolder(getContext());
        interviewStateViewHolder.setEntRequestParams(mEntRequestParams);
        interviewStateViewHolder.setSelectedListener(new ResumeInterviewNoticeStateViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                // The holder has already written the chosen state into the shared params, so the
                // tab label is read back from them.
                mDropDownMenu.setTabText(mEntRequestParams.getInterviewStateStr());
                updateAllPage();
                mDropDownMenu.closeMenu();
            }
        });
        ResumeSearcherDepartmentViewHolder departmentViewHolder = new ResumeSearcherDepartmentViewHolder(getContext());
        departmentViewHolder.setResumeRequestParam2(mEntRequestParams);
        departmentViewHolder.setSelectedListener(new ResumeSearcherDepartmentViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                // The chosen job name is likewise read back from the shared params for the tab
                // label.
                mDropDownMenu.setTabText(mEntRequestParams.getJobName());
                updateAllPage();
                mDropDownMenu.closeMenu();
            }
        });
        ResumeSearcherReceiverMoreFilterViewHolder moreFilterViewHolder = new ResumeSearcherReceiverMoreFilterViewHolder(getContext());
        moreFilterViewHolder.setResumeRequestParam2(mEntRequestParams);
        moreFilterViewHolder.setSelectedListener(new ResumeSearcherReceiverMoreFilterViewHolder.OnSelectedListener() {
            // Unlike the other two panels, this one leaves the tab label as it is and only reloads
            // and closes the menu.
            @Override
            public void onSelected() {
                updateAllPage();
                mDropDownMenu.closeMenu();
            }
        });
        mPopupViews.clear();
        mPopupViews.add(interviewStateViewHolder.getView());
        mPopupViews.add(departmentViewHolder.getView());
        mPopupViews.add(moreFilterViewHolder.getView());
        // The add order above decides which panel opens under which tab.
        mDropDownMenu.setDropDownMenu(mHeaders, mPopupViews);
        mLLTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttractTalentActivity.show(getActivity());
            }
        });

        // Inflated without a parent and set as the multiple-page view's empty view.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.resume_interview_notify_empty_view, null);
        mEmptyTip1 = emptyView.findViewById(R.id.tv_empty_tip1);
        mEmptyTip2 = emptyView.findViewById(R.id.tv_empty_tip2);
        // Rebuilds the second tip from its own layout text, with the word 领福利 styled by
        // setBlueKeyWord.
        mEmptyTip2.setText(SpanableHelper.setBlueKeyWord(mEmptyTip2.getText().toString(), "领福利"));
        mMultiplePageView.setEmptyView(emptyView);
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a search with fresh params holding only the selected city, so this list's
                // filters and keyword are not carried over.
                EntRequestParams resumeRequestParam = new EntRequestParams();
                resumeRequestParam.setWorkCity1(AppConfig.getSelectCityCode());
                SearchResultListActivity.show(getActivity(), resumeRequestParam);
            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        // Passes the clicked notice object itself to the detail screen; the cast assumes every
        // adapter item is an InterViewNotice.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InterViewNotice interViewNotice = (InterViewNotice) adapter.getItem(position);
                InterviewNoticeDetailActivity.show(getActivity(), interViewNotice);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // A fresh first page replaces all rows. The keyword is pushed to the adapter before
        // setNewData so rows bound by that call see the current keyword.
        mViewModel.getListLiveData().observe(this, new Observer<ArrayList<InterViewNotice>>() {
            @Override
            public void onChanged(ArrayList<InterViewNotice> interViewNotices) {
                ((InterviewNoticeAdapter2) mBaseAdapter).setKeyWord(getResumeRequestParams().getKeyWord());
                mBaseAdapter.setNewData(interViewNotices);
                updateAllCheckBtn();
            }
        });

        // A further page is appended to the rows already shown, again after refreshing the
        // adapter's keyword.
        mViewModel.getListMoreLiveData().observe(this, new Observer<ArrayList<InterViewNotice>>() {
            @Override
            public void onChanged(ArrayList<InterViewNotice> interViewNotices) {
                ((InterviewNoticeAdapter2) mBaseAdapter).setKeyWord(getResumeRequestParams().getKeyWord());
                mBaseAdapter.addData(interViewNotices);
                updateAllCheckBtn();
            }
        });
        Class<Boolean> booleanClass = Boolean.class;
        // Any CHANGE_INTERVIEW_STATE event, whatever its Boolean value, reloads the list while
        // this fragment's lifecycle allows observation.
        LiveEventBus.get("CHANGE_INTERVIEW_STATE", booleanClass).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getRefreshContent();
            }
        });
    }

    public void updateAllCheckBtn() {
    }

    public void refresh() {
        // Reloads from the first page; updateAllPage and all three filter listeners come through
        // here.
        getContentData();
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The keyword is formatted into the empty-state sentence and colored in the primary color:
        // for keyword Java the text reads 还没有Java的面试记录，赶快行动邀约 with Java highlighted. This runs
        // before the request so the empty view already matches when results come back.
        mEmptyTip1.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.app_primary_color), String.format("还没有%s的面试记录，赶快行动邀约", getResumeRequestParams().getKeyWord()), getResumeRequestParams().getKeyWord()));
        // The request takes the shared params object that the filter panels write into.
        mViewModel.getInterViewNotifysData(getResumeRequestParams());
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Loads the next page with the same shared params, so paging keeps the current filters.
        mViewModel.getMoreInterViewNotifysData(getResumeRequestParams());
    }

    public void updateAllPage() {
        refresh();
    }

    /**
     * Returns the shared instance itself, so callers that change it change the filters of the next
     * load.
     */
    public EntRequestParams getResumeRequestParams() {
        return mEntRequestParams;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 1 is handled; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The comment bean is read under the key argument_class_interview_comment_data; if
                // the extras bundle or this extra is absent, nothing changes.
                InterviewCommentDataBean interviewCommentDataBean = (InterviewCommentDataBean) data.getSerializableExtra("argument_class_interview_comment_data");
                if (interviewCommentDataBean != null) {
                    int jobInterviewId = interviewCommentDataBean.getJobInterviewId();
                    int interviewCommentId = interviewCommentDataBean.getInterviewCommentId();
                    // The matching row's status is updated in the adapter from the job interview
                    // id, comment id and interview flag, without reloading the list.
                    boolean interview = interviewCommentDataBean.isInterview();
                    ((InterviewNoticeAdapter2) mBaseAdapter).updateInterviewStatus(jobInterviewId, interviewCommentId, interview);
                }
            }
        }

    }
}
