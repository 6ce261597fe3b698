/*
 * Lets the user pick the jobs to auto-refresh and returns the choice to the calling activity.
 * initArguments splits the "job_sns" argument on commas into the serial numbers already chosen.
 * initData asks the view model for the job list. When it arrives, the observer loads the adapter
 * and then restores those selections. Each tap hands the job to the adapter and refreshes the
 * "selected/20" label from the adapter's list. Save joins the selected serial numbers and names
 * with commas, sets them as an OK result and finishes.
 */
package cn.zennovik.activity.ui.refresh.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.ui.refresh.activity.AutoRefreshSelectJobActivity;
import cn.zennovik.activity.ui.refresh.adapter.AutoRefreshJobListAdapter;
import cn.zennovik.activity.ui.refresh.viewmodel.AutoRefreshViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AutoRefreshSelectJobFragment
    extends BaseRvListNoRefreshAndMoreFragment<AutoRefreshViewModel> {

    @BindView(R.id.tv_select_tip)
    TextView           mTvPickTip;
    /**
     * Serial numbers selected before this screen opened, taken from the arguments. The observer
     * applies them after each new data load.
     */
    private ArrayList<String> mList;

    public static AutoRefreshSelectJobFragment newInstance(Bundle args) {
        AutoRefreshSelectJobFragment fragment = new AutoRefreshSelectJobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        // The right title becomes the Save action; title layout comes from getTitleId.
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("保存");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the result strings in the adapter's selection order. For example, jobs
                // (sn1, n1) and (sn2, n2) give "sn1,sn2" and "n1,n2". No selection gives two empty
                // strings.
                StringBuilder selectJobSns = new StringBuilder();
                StringBuilder selectJobNames = new StringBuilder();
                List<HomeSearchJobEntity> list =
                    ((AutoRefreshJobListAdapter)mBaseAdapter).getSelectList();
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        selectJobSns.append(list.get(i).getJobSN());
                        selectJobNames.append(list.get(i).getJobName());
                    } else {
                        selectJobSns.append(",");
                        selectJobSns.append(list.get(i).getJobSN());
                        selectJobNames.append(",");
                        selectJobNames.append(list.get(i).getJobName());
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Uses the same "job_sns" key that initArguments reads, so a returned value has
                // the shape this screen accepts.
                bundle.putString("job_sns",
                    selectJobSns.toString());
                bundle.putString(AutoRefreshSelectJobActivity.ARGUMENT_SELECT_JOBNAMES,
                    selectJobNames.toString());
                intent.putExtras(bundle);
                // The result must be set before finish so the caller receives it.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((AutoRefreshJobListAdapter)mBaseAdapter)
                    .setSelected((HomeSearchJobEntity)adapter.getData().get(position));
                // The count is read back from the adapter after the tap, so the label shows
                // whatever selection the adapter kept.
                List<HomeSearchJobEntity> list =
                    ((AutoRefreshJobListAdapter)mBaseAdapter).getSelectList();

                mTvPickTip.setText(
                    String.format("最多可选择20个职位，已选择%s/20", String.valueOf(list.size())));
            }
        });
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new AutoRefreshJobListAdapter();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getRefreshJobListLiveData()
            .observe(this, new Observer<ArrayList<HomeSearchJobEntity>>() {
                @Override
                public void onChanged(ArrayList<HomeSearchJobEntity> lists) {
                    // The data must be set before setSelectedList, so the stored serial numbers
                    // are matched against the new list.
                    mBaseAdapter.setNewData(lists);
                    ((AutoRefreshJobListAdapter)mBaseAdapter).setSelectedList(mList);
                }
            });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // split keeps a single element for text without commas. For example, "a,b" gives [a, b],
        // and "" gives [""].
        String selectedJobs = bundle.getString("job_sns");
        mList = new ArrayList<>();
        mList.addAll(Arrays.asList(selectedJobs.split(",")));
    }

    @Override
    protected void initData() {
        super.initData();
        // Only starts the request; the list is delivered through getRefreshJobListLiveData.
        mViewModel.getRefreshJobList();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.auto_refresh_select_job;
    }
}
