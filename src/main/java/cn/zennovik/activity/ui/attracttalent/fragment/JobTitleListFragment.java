/*
 * Shows a paged list of RecruitItemBean jobs and returns the one the user picks. Tapping a child
 * view in a row records that row as the adapter's selection. The Save button in the title bar
 * copies the selection's name, SN and category into a JobTitleBean and returns it with RESULT_OK.
 * Loading goes through the view model: getContentData requests the job SNs and getMoreContentData
 * the next page. Three LiveData observers push the SN list, a fresh list and appended pages into
 * the adapter. jobTitleBean is created in initData and reused for every save.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.adapter.JobTitleListAdapter;
import cn.zennovik.activity.ui.attracttalent.bean.JobTitleBean;
import cn.zennovik.activity.ui.attracttalent.viewmodel.AttractTalentViewModel;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class JobTitleListFragment extends BaseRvListFragment<AttractTalentViewModel> {
    /**
     * Intent extra key under which setResult returns the JobTitleBean.
     */
    public static final String Job_Title = "JobTitle";

    private JobTitleBean jobTitleBean;

    public static JobTitleListFragment newInstance() {
        JobTitleListFragment fragment = new JobTitleListFragment();
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_jobtitle_list;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // The title bar's right text acts as the Save button; without a selection it only shows a
        // toast.
        mRightTitle.setText("保存");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        jobTitleBean = new JobTitleBean();
    }

    @Override
    protected void initView() {
        super.initView();
        // Draws vertical dividers between rows using app_item_divider.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is single: each tap replaces the stored item, and notifyDataSetChanged
                // rebinds every row against the new selection.
                RecruitItemBean selectRecruitItemBean = (RecruitItemBean) adapter.getData().get(position);
                ((JobTitleListAdapter)adapter).setSelectRecruitItemBean(selectRecruitItemBean);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Hands the job SN list to the adapter for use when rows are bound.
        mViewModel.getAttractTalentJobSnsLiveData().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> attractTalentJobSns) {
                ((JobTitleListAdapter) mBaseAdapter).setAttractTalentJobSns(attractTalentJobSns);
            }
        });
        mViewModel.getJobTitleListLiveData().observe(this, new Observer<ListResponse<RecruitItemBean>>() {
            @Override
            public void onChanged(ListResponse<RecruitItemBean> recruitItemBeanListResponse) {
                // setNewData replaces the whole list, while the next observer's addData appends a
                // page to it.
                mBaseAdapter.setNewData(recruitItemBeanListResponse.getDatas());
            }
        });
        mViewModel.getMoreJobTitleListLiveData().observe(this, new Observer<ListResponse<RecruitItemBean>>() {
            @Override
            public void onChanged(ListResponse<RecruitItemBean> recruitItemBeanListResponse) {
                mBaseAdapter.addData(recruitItemBeanListResponse.getDatas());
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new JobTitleListAdapter();
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getAttractTalentJobSns();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreJobTitleList();
    }

    private void setResult(){
        // The adapter holds the selection; null means no row has been tapped yet.
        RecruitItemBean selectRecruitItemBean = ((JobTitleListAdapter)mBaseAdapter).getSelectRecruitItemBean();
        if(selectRecruitItemBean == null){
            AppToastHelper.show("请选择职位");
            return;
        }
        // Only name, SN and category are copied, and the same jobTitleBean instance is reused
        // across saves.
        jobTitleBean.setJobName(selectRecruitItemBean.getJobName());
        jobTitleBean.setJobSN(selectRecruitItemBean.getJobSN());
        jobTitleBean.setJobCategory(selectRecruitItemBean.getJobCategory());
        Intent intent = new Intent();
        intent.putExtra(Job_Title, jobTitleBean);
        // The result goes to the host activity, which is then finished.
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
    }
}
