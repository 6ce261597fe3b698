/*
 * Lists recruitment suggestions. getContentData calls getSuggestInfo, and each value on
 * getJobSuggestsLiveData replaces the whole list. Tapping an item opens PostFullJobEditActivity to
 * edit the job with that item's serial. Any post to the "edit_job" or "add_job" keys on
 * LiveEventBus triggers a full reload, so the list follows edits made on other screens.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.PostFullJobEditActivity;
import cn.zennovik.activity.ui.job.bean.JobSuggest;
import cn.zennovik.activity.ui.personal.adapter.JobSuggestAdapter;
import cn.zennovik.activity.ui.personal.viewmodel.PersonalCenterViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * 招聘建议
 */
public class JobSuggestFragment extends BaseRvListNoRefreshAndMoreFragment<PersonalCenterViewModel> {

    /**
     * No arguments are set, so getArguments() returns null for this fragment.
     */
    public static JobSuggestFragment newInstance(){
        return new JobSuggestFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        // Items are separated with 10 dp spacing values, converted to pixels.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 10), 0, UIHelper.dpToPx(getContext(), 10)));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast from the adapter's data at the tapped position, and its job
                // serial is passed on as a string.
                JobSuggest jobSuggest = (JobSuggest) adapter.getData().get(position);
                PostFullJobEditActivity.editJob(mFragment, String.valueOf(jobSuggest.getJobSn()), 0);
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data until the LiveData first delivers.
        return new JobSuggestAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getJobSuggestsLiveData().observe(this, new Observer<ArrayList<JobSuggest>>() {
            @Override
            public void onChanged(ArrayList<JobSuggest> jobSuggests) {
                // Each delivery replaces the list rather than appending, since this list has no
                // paging.
                mBaseAdapter.setNewData(jobSuggests);
            }
        });

        // The event payload is ignored; any post reloads the list.
        LiveEventBus.get("edit_job", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getContentData();
            }
        });

        LiveEventBus.get("add_job", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getContentData();
            }
        });
    }

    @Override
    public void onResume() {
        // Only delegates to the base class; refreshes here come from the LiveEventBus events, not
        // from resuming.
        super.onResume();
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The request runs after the base class's handling; the result arrives through
        // getJobSuggestsLiveData.
        mViewModel.getSuggestInfo();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.job_suggest_fragment;
    }

    @Override
    protected int getTitleId() {
        // The title bar uses the white layout.
        return R.layout.app_base_title_white;
    }

}
