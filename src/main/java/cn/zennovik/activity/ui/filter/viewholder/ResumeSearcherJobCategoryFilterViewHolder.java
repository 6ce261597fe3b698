/*
 * Lets the user pick up to three job categories from a three-level tree of industry, profession
 * and job, and writes the picks into an EntRequestParams. The three adapters share the list
 * mSelectJobCategorys, so each add or remove shows up in all lists after notifyDataSetChanged. An
 * industry tap fills the profession list and opens the right drawer. A profession tap fills the
 * job list, and a job tap toggles that job through notifyLayoutState. Save joins the selected uids
 * and names into comma lists and calls the listener; reset clears the selection. initView and
 * initData must run before setEntRequestParams, which depends on the adapters and on
 * mJobCategories.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.filter.adapter.MultiIntentIndustryAdapter;
import cn.zennovik.activity.ui.filter.adapter.MultiIntentJobAdapter;
import cn.zennovik.activity.ui.filter.adapter.MultiIntentPerfessionAdapter;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.select.bean.JobCategory;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResumeSearcherJobCategoryFilterViewHolder extends BaseViewHolder {
    /**
     * Called only by the save button, after the request params are written.
     */
    OnSelectedListener mSelectedListener;

    public interface OnSelectedListener {
        void onSelected();
    }

    @BindView(R.id.flowlayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.rv_industry)
    RecyclerView mRvIndustry;
    @BindView(R.id.rv_profession)
    RecyclerView mRvPerfession;
    @BindView(R.id.rv_job)
    RecyclerView mRvJob;
    @BindView(R.id.btn_save)
    FrameLayout mBtnSave;
    @BindView(R.id.tv_select_count)
    TextView mTvSelectCount;
    @BindView(R.id.btn_reset_filter)
    FrameLayout mBtnResetFilter;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    private MultiIntentIndustryAdapter mMultiIntentIndustryAdapter;
    private MultiIntentPerfessionAdapter mMultiIntentPerfessionAdapter;
    private MultiIntentJobAdapter mMultiIntentJobAdapter;
    /**
     * Same list instance handed to all three adapters, so they read the current selection without
     * being given a copy.
     */
    protected ArrayList<JobCategory> mSelectJobCategorys;
    List<JobCategory> mJobCategories;
    /**
     * Raw comma-separated uid string read from the params in the last setEntRequestParams call.
     */
    private String mJobType;
    EntRequestParams mEntRequestParams;

    public ResumeSearcherJobCategoryFilterViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_searcher_intent_multi_job_filter_view;
    }

    @Override
    protected void initView() {
        mSelectJobCategorys = new ArrayList<>();
        mMultiIntentIndustryAdapter = new MultiIntentIndustryAdapter(null);

        mRvIndustry.setLayoutManager(new LinearLayoutManager(mContext));
        mRvIndustry.setAdapter(mMultiIntentIndustryAdapter);
        mMultiIntentIndustryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                JobCategory jobCategory = (JobCategory) adapter.getData().get(postion);
                // Only a redraw is done here; no adapter records this industry as selected.
                mMultiIntentIndustryAdapter.notifyDataSetChanged();
                // show the profession that holds an already selected job, if any
                boolean isUpdateJob = false;
                // Looks for the first selected job under this industry; when one is found, its
                // profession is marked and that profession's jobs are shown.
                loop:
                for (JobCategory item : mSelectJobCategorys) {
                    for (JobCategory itemChild : jobCategory.getSub()) {
                        for (JobCategory card : itemChild.getSub()) {
                            // Matches by uid, not by equals, so an equal uid counts as a match
                            // even when the object differs.
                            if (card.getUid() == item.getUid()) {
                                mMultiIntentPerfessionAdapter.setSelectJobCategory(itemChild);
                                mMultiIntentJobAdapter.setNewData(itemChild.getSub());
                                mRvJob.scrollToPosition(0);
                                isUpdateJob = true;
                                break loop;
                            }
                        }
                    }

                }
                // The profession list is replaced in every case, after the marker is set by the
                // search loop.
                mMultiIntentPerfessionAdapter.setNewData(jobCategory.getSub());
                mRvPerfession.scrollToPosition(0);
                if (!isUpdateJob) {
                    // With no selected job under this industry, the jobs of its first profession
                    // are shown.
                    mMultiIntentJobAdapter.setNewData(jobCategory.getSub().get(0).getSub());
                    mRvJob.scrollToPosition(0);
                }
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        mRvPerfession.setLayoutManager(new LinearLayoutManager(mContext));
        mMultiIntentPerfessionAdapter = new MultiIntentPerfessionAdapter(null);
        mRvPerfession.setAdapter(mMultiIntentPerfessionAdapter);
        mMultiIntentPerfessionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                JobCategory jobCategory = (JobCategory) adapter.getData().get(postion);
                mMultiIntentPerfessionAdapter.setSelectJobCategory(jobCategory);
                mMultiIntentPerfessionAdapter.notifyDataSetChanged();
                mMultiIntentJobAdapter.setNewData(jobCategory.getSub());
            }
        });

        mRvJob.setLayoutManager(new LinearLayoutManager(mContext));
        mMultiIntentJobAdapter = new MultiIntentJobAdapter(null);
        mMultiIntentJobAdapter.setSelectJobCategorys(mSelectJobCategorys);
        mRvJob.setAdapter(mMultiIntentJobAdapter);
        mMultiIntentJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                JobCategory jobCategory = (JobCategory) adapter.getData().get(postion);
                // The toggle, the pruning and the three-item limit are all handled in
                // notifyLayoutState.
                notifyLayoutState(jobCategory);
            }
        });

        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder stringBuilder = new StringBuilder();

                StringBuilder namesBuilder = new StringBuilder();

                // Builds parallel comma lists in selection order; for selected uids 5 and 9,
                // jobCategorys becomes "5,9".
                for (int i = 0; i < mSelectJobCategorys.size(); i++) {
                    if (i == 0) {
                        stringBuilder.append(mSelectJobCategorys.get(i).getUid());
                        namesBuilder.append(mSelectJobCategorys.get(i).getName());
                    } else {
                        stringBuilder.append(",");
                        stringBuilder.append(mSelectJobCategorys.get(i).getUid());
                        namesBuilder.append(",");
                        namesBuilder.append(mSelectJobCategorys.get(i).getName());
                    }
                }

                mEntRequestParams.setJobCategorys(stringBuilder.toString());
                mEntRequestParams.setJobCategoryNames(namesBuilder.toString());

                if (mSelectedListener != null) {
                    mSelectedListener.onSelected();
                }
            }
        });

        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only jobCategorys is cleared in the params, and the listener is not called, so
                // the change takes effect on the next save.
                mSelectJobCategorys.clear();
                mEntRequestParams.setJobCategorys("");
                notifySelectLabelsChanged();
                mMultiIntentIndustryAdapter.notifyDataSetChanged();
                mMultiIntentPerfessionAdapter.notifyDataSetChanged();
                mMultiIntentJobAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Tree of job categories from the shared data provider; setEntRequestParams indexes into
        // its first industry and first profession.
        mJobCategories = AppDataProvider.getInstance().getJobCategorys();

    }

    public void setEntRequestParams(EntRequestParams entRequestParams) {
        // Rebuilds the selection from scratch on each call, so earlier picks are dropped.
        mSelectJobCategorys.clear();
        mEntRequestParams = entRequestParams;
        mJobType = entRequestParams.getJobCategorys();
        String[] jobs = mJobType.split(",");
        if (!AppTextHelper.isEmpty(mJobType)) {
            // Matches only third-level items by the string form of their uid, so the selection
            // follows tree order, not the order of the uid string.
            for (JobCategory jobCategory : mJobCategories) {
                for (JobCategory itemChild : jobCategory.getSub()) {
                    for (JobCategory card : itemChild.getSub()) {
                        for (String job : jobs) {
                            if (String.valueOf(card.getUid()).equals(job)) {
                                mSelectJobCategorys.add(card);
                            }
                        }
                    }
                }
            }
        }
        notifySelectLabelsChanged();

        // Each adapter is given the same rebuilt list, then shown the first industry and its first
        // profession's jobs.
        mMultiIntentIndustryAdapter.setSelectJobCategorys(mSelectJobCategorys);
        mMultiIntentIndustryAdapter.setNewData(mJobCategories);
        mMultiIntentPerfessionAdapter.setSelectJobCategorys(mSelectJobCategorys);
        mMultiIntentPerfessionAdapter.setNewData(mJobCategories.get(0).getSub());
        mMultiIntentJobAdapter.setSelectJobCategorys(mSelectJobCategorys);
        mMultiIntentJobAdapter.setNewData(mJobCategories.get(0).getSub().get(0).getSub());
        // Closes the drawer so that each reopened filter starts on the industry list.
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    protected View generateTagView(JobCategory jobCategory, FlowLayout flowLayout) {
        View flowlayoutView = LayoutInflater.from(mContext).inflate(R.layout.intent_job_select_label_item, flowLayout, false);
        final TextView tv = (TextView) flowlayoutView.findViewById(R.id.tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a chip removes its category from the shared selection and redraws the
                // three lists and the chips.
                mSelectJobCategorys.remove(jobCategory);
                mMultiIntentIndustryAdapter.notifyDataSetChanged();
                mMultiIntentPerfessionAdapter.notifyDataSetChanged();
                mMultiIntentJobAdapter.notifyDataSetChanged();
                notifySelectLabelsChanged();
            }
        });
        tv.setText(jobCategory.getName());
        return flowlayoutView;
    }

    private boolean isSelectFill() {
        // True once three or more categories are selected, the cap used by notifyLayoutState.
        return mSelectJobCategorys.size() >= 3;
    }

    public void notifySelectLabelsChanged() {
        // Rebuilds every chip from the selection list on each call instead of updating them one by
        // one.
        mFlowLayout.removeAllViews();
        for (JobCategory jobCategory : mSelectJobCategorys) {
            mFlowLayout.addView(generateTagView(jobCategory, mFlowLayout));
        }
        // Shows the count against the cap of 3, for example "2/3" with two selected.
        mTvSelectCount.setText(String.format("已选择 ( %s/3 )", mSelectJobCategorys.size()));
    }

    public void notifyLayoutState(JobCategory jobCategory) {
        // Toggle: a category that is already selected is removed, and the limit check is skipped.
        if (mSelectJobCategorys.contains(jobCategory)) {
            mSelectJobCategorys.remove(jobCategory);
        } else {
            // drop selected children or parents of the new category
            Iterator<JobCategory> iterator = mSelectJobCategorys.iterator();
            while (iterator.hasNext()) {
                JobCategory item = iterator.next();
                // Removes selected items that are direct children of the new category.
                if (jobCategory.getSub().contains(item)) {
                    iterator.remove();
                }
            }
                  iterator = mSelectJobCategorys.iterator();
            while (iterator.hasNext()) {
                JobCategory item = iterator.next();
                // Removes selected items that have the new category as a direct child.
                if (item.getSub().contains(jobCategory)) {
                    iterator.remove();
                }
            }

            // The check runs after pruning, so a pick that replaces its own parent or child can
            // still fit under the cap of 3.
            if (isSelectFill()) {
                AppToastHelper.show("最多选择3个职位类别");
                return;
            }
            mSelectJobCategorys.add(jobCategory);
        }

        notifySelectLabelsChanged();
        mMultiIntentIndustryAdapter.notifyDataSetChanged();
        mMultiIntentPerfessionAdapter.notifyDataSetChanged();
        mMultiIntentJobAdapter.notifyDataSetChanged();
    }

    public void setSelectedListener(OnSelectedListener onSelectedListener) {
        this.mSelectedListener = onSelectedListener;
    }

}
