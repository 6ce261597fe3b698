/*
 * Lists the jobs of one company from an EntJobList handed in at creation. newInstance serializes
 * the list into the arguments under ENTJOB, initArguments reads it back, and initData gives its
 * job data to the adapter. Tapping a row wraps that job's serial number in a RecruitItemBean and
 * opens the job detail screen. The list is shown as it was passed and is never reloaded.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.os.Bundle;
import android.view.View;

import cn.zennovik.activity.ui.discovery.adapter.EntDetailJobListAdapter;
import cn.zennovik.activity.ui.discovery.bean.EntJobItem;
import cn.zennovik.activity.ui.discovery.bean.EntJobList;
import cn.zennovik.activity.ui.entInfo.viewmodel.EntDetailViewModel;
import cn.zennovik.activity.ui.job.activity.JobDetailActivity;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class EntDetailJobListFragment extends BaseRvListNoRefreshAndMoreFragment<EntDetailViewModel> {

    public static final String ENTJOB = "ENTJOB";
    private EntJobList mEntJob;

    public static EntDetailJobListFragment newInstance(EntJobList entJob) {
        EntDetailJobListFragment fragment = new EntDetailJobListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTJOB, entJob);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new EntDetailJobListAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        //设置监听
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecruitItemBean entDetailBean = new RecruitItemBean();
                // The item is read from mBaseAdapter's data at the clicked position. That is the
                // same adapter as the listener's argument, built in getListAdapter.
                EntJobItem entJobItem = ((EntDetailJobListAdapter)mBaseAdapter).getData().get(position);
                // Only the job serial number is copied, so JobDetailActivity receives a bean with
                // every other field left unset.
                entDetailBean.setJobSN(entJobItem.getJobSn());
                JobDetailActivity.show(mFragment, entDetailBean);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The cast holds only when the fragment was created through newInstance. Otherwise this is
        // null, and initData would fail on it.
        mEntJob = (EntJobList) bundle.getSerializable(ENTJOB);
    }

    @Override
    protected void initData() {
        super.initData();
        // Depends on initArguments having already stored mEntJob.
        mBaseAdapter.setNewData(mEntJob.getJobData());
    }

    @Override
    protected int getTitleId() {
        // Returns 0 instead of a layout resource, unlike EntDetailWelFareListFragment, which
        // supplies a full title layout.
        return 0;
    }

}
