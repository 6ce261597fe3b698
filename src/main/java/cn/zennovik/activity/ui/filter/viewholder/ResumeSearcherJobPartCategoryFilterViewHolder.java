/*
 * Builds a two-pane picker for part-time job categories, where tapping a parent in the left list
 * shows its subcategories in the right list. The picks live in one list, mSelectJobCategorys,
 * which the right-hand adapter also holds and reads. Tapping a subcategory goes through
 * notifyLayoutState, which keeps a parent and its child from being picked together, caps picks at
 * three, and redraws the removable tags and the count. setEntRequestParams rebuilds the picks from
 * the params' comma-separated uids, so it needs initView and initData to have run first. Save
 * writes the picks back into the params as comma-joined uids and names and then calls the
 * listener.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.filter.adapter.IntentPerfessionAdapter;
import cn.zennovik.activity.ui.filter.adapter.MultiIntentPartJobAdapter;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.select.bean.JobCategory;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResumeSearcherJobPartCategoryFilterViewHolder extends BaseViewHolder {

    @BindView(R.id.rv_profession)
    RecyclerView mRvPerfession;
    @BindView(R.id.rv_job)
    RecyclerView mRvJob;

    protected ArrayList<JobCategory> mSelectJobCategorys;
    private String mJobType;
    @BindView(R.id.tv_select_count)
    TextView mTvSelectCount;
    @BindView(R.id.flowlayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.btn_reset_filter)
    TextView mBtnResetFilter;
    private IntentPerfessionAdapter mIntentPerfessionAdapter;
    private MultiIntentPartJobAdapter mMultiIntentPartJobAdapter;

    OnSelectedListener mSelectedListener;

    public ResumeSearcherJobPartCategoryFilterViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_searcher_intent_pt_multi_job_filter_view;
    }

    @Override
    protected void initView() {

        mSelectJobCategorys = new ArrayList<>();

        mRvPerfession.setLayoutManager(new LinearLayoutManager(mContext));
        mIntentPerfessionAdapter = new IntentPerfessionAdapter(null);
        mRvPerfession.setAdapter(mIntentPerfessionAdapter);
        mIntentPerfessionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a parent only marks it and swaps the right list to its subcategories.
                // Picks made under other parents stay in mSelectJobCategorys.
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                mIntentPerfessionAdapter.setSelectJobCategory(jobCategory);
                mIntentPerfessionAdapter.notifyDataSetChanged();
                mMultiIntentPartJobAdapter.setNewData(jobCategory.getSub());
            }
        });

        mRvJob.setLayoutManager(new LinearLayoutManager(mContext));
        mMultiIntentPartJobAdapter = new MultiIntentPartJobAdapter(null);
        mMultiIntentPartJobAdapter.setSelectJobCategorys(mSelectJobCategorys);
        mRvJob.setAdapter(mMultiIntentPartJobAdapter);
        mMultiIntentPartJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                notifyLayoutState(jobCategory);
            }
        });

        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder builder = new StringBuilder();
                StringBuilder nameBuilder = new StringBuilder();

                // Example: picks with uids 12 and 40, named A and B, give "12,40" and "A,B". With
                // no picks, both strings are empty.
                for (int i = 0; i < mSelectJobCategorys.size(); i++) {
                    if (i == 0) {
                        builder.append(mSelectJobCategorys.get(i).getUid());
                        nameBuilder.append(mSelectJobCategorys.get(i).getName());
                    } else {
                        builder.append(",").append(mSelectJobCategorys.get(i).getUid());
                        nameBuilder.append(",").append(mSelectJobCategorys.get(i).getName());
                    }
                }

                mEntRequestParams.setJobCategorys(builder.toString());
                mEntRequestParams.setJobCategoryNames(nameBuilder.toString());

                if (mSelectedListener != null) {
                    mSelectedListener.onSelected();
                }
            }
        });

        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the uid string and then replaying setEntRequestParams empties the
                // picks, tags and count, and shows the first parent again. The listener is not
                // called.
                mEntRequestParams.setJobCategorys("");
                setEntRequestParams(mEntRequestParams);
            }
        });
    }


    List<JobCategory> mJobCategories;

    @Override
    protected void initData() {
        super.initData();
        // setEntRequestParams walks this tree to restore picks, so it must be loaded before that
        // call.
        mJobCategories = AppDataProvider.getInstance().getJobPartCategorys();

    }

    EntRequestParams mEntRequestParams;

    /**
     * Matching runs only against subcategories, across every parent. Example: "5,9" selects each
     * subcategory whose uid is 5 or 9, and unknown uids are skipped. The uid string is split
     * before the emptiness check, so it must not be null.
     */
    public void setEntRequestParams(EntRequestParams entRequestParams) {
        mSelectJobCategorys.clear();
        mEntRequestParams = entRequestParams;
        mJobType = mEntRequestParams.getJobCategorys();
        String[] jobCategorySids = mJobType.split(",");
        // An empty string still splits into one empty token, and this check keeps that token from
        // being matched.
        if (!AppTextHelper.isEmpty(mJobType)) {
            // 循环出需要选中的
            for (JobCategory category : mJobCategories) {
                List<JobCategory> jobCategory1s = category.getSub();
                for (JobCategory jobCategory : jobCategory1s) {
                    for (String s : jobCategorySids) {
                        if (String.valueOf(jobCategory.getUid()).equals(s)) {
                            mSelectJobCategorys.add(jobCategory);
                        }
                    }
                }
            }
        }
        notifySelectLabelsChanged();

        // The left list always returns to the first parent, wherever the restored picks sit in the
        // tree.
        if (!AppCollectionHelper.isEmpty(mJobCategories)) {
            mIntentPerfessionAdapter.setNewData(mJobCategories);
            mIntentPerfessionAdapter.setSelectJobCategory(mJobCategories.get(0));
            mMultiIntentPartJobAdapter.setNewData(mJobCategories.get(0).getSub());
        }

    }

    /**
     * 返回的单个TagView
     */
    protected View generateTagView(final JobCategory jobCategory, FlowLayout flowLayout) {
        // Inflated against the flow layout without attaching it, because the caller adds it.
        // Tapping the tag removes that category, refreshes the job list's check marks and redraws
        // every tag.
        View view = LayoutInflater.from(mContext).inflate(R.layout.intent_job_select_label_item, flowLayout, false);
        TextView tv = view.findViewById(R.id.tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectJobCategorys.remove(jobCategory);
                mMultiIntentPartJobAdapter.notifyDataSetChanged();
                notifySelectLabelsChanged();
            }
        });
        tv.setText(jobCategory.getName());

        return view;
    }


    /**
     * 判断是否达到了可选上限
     */
    private boolean isSelectFill() {
        // The limit of three matches the "/3" count text and the toast in notifyLayoutState.
        return mSelectJobCategorys.size() >= 3;
    }


    public void notifySelectLabelsChanged() {
        // Tags are rebuilt from scratch on every call and follow the order of mSelectJobCategorys.
        mFlowLayout.removeAllViews();
        for (JobCategory jobCategory : mSelectJobCategorys) {
            View tagView = generateTagView(jobCategory, mFlowLayout);
            mFlowLayout.addView(tagView);
        }
        mTvSelectCount.setText(String.format("已选中 ( %s/3 )", mSelectJobCategorys.size()));
    }


    /**
     * Tapping a picked item removes it. Otherwise the code first drops any pick that is a
     * subcategory of the tapped item, then any pick whose subcategories contain it, and only then
     * checks the limit, so those removals can make room. Example: with three picks, one of them
     * the tapped item's parent, the parent is dropped and the tapped item is added, leaving three.
     * The toast appears only when nothing was dropped.
     */
    public void notifyLayoutState(JobCategory category) {
        if (mSelectJobCategorys.contains(category)) {
            mSelectJobCategorys.remove(category);
            notifySelectLabelsChanged();
            mMultiIntentPartJobAdapter.notifyDataSetChanged();
        } else {

            // 如果当前类别的子类别已经选中了，就要移除子类别
            Iterator<JobCategory> selectJobCategoryIterator = mSelectJobCategorys.iterator();
            while (selectJobCategoryIterator.hasNext()) {
                JobCategory categoryTemp = selectJobCategoryIterator.next();
                if (category.getSub().contains(categoryTemp)) {
                    selectJobCategoryIterator.remove();
                }
            }


            // 如果当前类别的父类别已经选中了，就要移除父类别
            Iterator<JobCategory> selectJobCategoryIterator1 = mSelectJobCategorys.iterator();
            while (selectJobCategoryIterator1.hasNext()) {
                JobCategory categoryTemp = selectJobCategoryIterator1.next();
                if (categoryTemp.getSub().contains(category)) {
                    selectJobCategoryIterator1.remove();
                }
            }

            if (!isSelectFill()) {
                mSelectJobCategorys.add(category);
                notifySelectLabelsChanged();
                mMultiIntentPartJobAdapter.notifyDataSetChanged();
            } else {
                AppToastHelper.show("最多选择3个职位类别");
            }
        }
    }

    /**
     * Only one listener is held. Save calls it after the params have been written.
     */
    public void setSelectedListener(OnSelectedListener seletedListener) {
        mSelectedListener = seletedListener;
    }

    public interface OnSelectedListener {
        void onSelected();
    }
}
