/*
 * Lets the user pick up to three general-worker job categories from a two-level list and writes
 * the picks back into an EntRequestParams. The left list shows parent categories and the right
 * list shows the children of the highlighted parent. Tapping a child toggles it in
 * mSelectJobCategorys, which also drives the removable tags and the count text.
 * setEntRequestParams seeds the selection from the comma-separated ids already in the params, and
 * it needs initView and initData to have run, since it uses both adapters and the loaded category
 * tree. Save joins the selection back into id and name strings and notifies the listener.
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
import cn.zennovik.activity.ui.filter.adapter.MultiIntentJobAdapter;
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

public class ResumeSearcherJobGeneralWorkerCategoryFilterViewHolder extends BaseViewHolder {

  @BindView(R.id.rv_profession)
  RecyclerView mRvPerfession;
  @BindView(R.id.rv_job)
  RecyclerView mRvJob;
  @BindView(R.id.tv_select_count)
  TextView mTvSelectCount;
  @BindView(R.id.flowlayout)
  FlowLayout mFlowLayout;
  @BindView(R.id.btn_save)
  TextView mBtnSave;
  @BindView(R.id.btn_reset_filter)
  TextView mBtnResetFilter;

  private IntentPerfessionAdapter mIntentPerfessionAdapter;
  private MultiIntentJobAdapter mMultiIntentJobAdapter;
  /**
   * Parent categories loaded in initData; each parent's getSub holds the selectable job
   * categories.
   */
  List<JobCategory> mJobCategories;
  /**
   * Current picks, capped at three only when added through notifyLayoutState; the job adapter is
   * handed this list, and each change is followed by notifyDataSetChanged on that adapter.
   */
  protected ArrayList<JobCategory> mSelectJobCategorys;
  private String mJobType;
  EntRequestParams mEntRequestParams;
  OnSelectedListener mSelectedListener;

  public ResumeSearcherJobGeneralWorkerCategoryFilterViewHolder(Context context) {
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
        // Highlights the tapped parent and swaps the right list to its children without touching
        // the selection, so picks under other parents remain.
        JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
        mIntentPerfessionAdapter.setSelectJobCategory(jobCategory);
        mIntentPerfessionAdapter.notifyDataSetChanged();
        mMultiIntentJobAdapter.setNewData(jobCategory.getSub());
      }
    });
    mRvJob.setLayoutManager(new LinearLayoutManager(mContext));
    mMultiIntentJobAdapter = new MultiIntentJobAdapter(null);
    mMultiIntentJobAdapter.setSelectJobCategorys(mSelectJobCategorys);
    mRvJob.setAdapter(mMultiIntentJobAdapter);
    mMultiIntentJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
        notifyLayoutState(jobCategory);
      }
    });
    mBtnSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Builds parallel comma-joined strings in selection order, e.g. picks with uids 11 and 12
        // named A and B give "11,12" and "A,B"; with nothing picked, both empty strings are still
        // written to the params.
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilderName = new StringBuilder();
        for (int i = 0; i < mSelectJobCategorys.size(); i++) {
          if (i == 0) {
            stringBuilder.append(mSelectJobCategorys.get(i).getUid());
            stringBuilderName.append(mSelectJobCategorys.get(i).getName());
          } else {
            stringBuilder.append(",");
            stringBuilder.append(mSelectJobCategorys.get(i).getUid());
            stringBuilderName.append(",");
            stringBuilderName.append(mSelectJobCategorys.get(i).getName());
          }
        }
        mEntRequestParams.setJobCategorys(stringBuilder.toString());
        mEntRequestParams.setJobCategoryNames(stringBuilderName.toString());
        if (mSelectedListener != null) {
          mSelectedListener.onSelected();
        }
      }
    });
    mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Picks are cleared first because setEntRequestParams only adds to the list; it then
        // reselects the categories matching the fixed default ids and repositions both lists.
        mSelectJobCategorys.clear();
        mEntRequestParams.setJobCategorys("103101000,103103000");
        setEntRequestParams(mEntRequestParams);
        mMultiIntentJobAdapter.notifyDataSetChanged();
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    mJobCategories = AppDataProvider.getInstance().getGeneralWorkerCategorys();
  }

  /**
   * Splits the params' ids on commas and adds every child category whose uid string equals a
   * token, e.g. "7,9" adds the children with uids 7 and 9. mJobCategories must be non-empty, since
   * its first parent is the default highlight.
   */
  public void setEntRequestParams(EntRequestParams entRequestParams) {
    mEntRequestParams = entRequestParams;
    mJobType = entRequestParams.getJobCategorys();
    String[] jobTypes = mJobType.split(",");
    if (!AppTextHelper.isEmpty(mJobType)) {
      for (JobCategory result : mJobCategories) {
        for (JobCategory category : result.getSub()) {
          for (String type : jobTypes) {
            if (String.valueOf(category.getUid()).equals(type)) {
              mSelectJobCategorys.add(category);
            }
          }
        }
      }
    }
    notifySelectLabelsChanged();
    // 多选
    mIntentPerfessionAdapter.setSelectJobCategory(mJobCategories.get(0));
    mMultiIntentJobAdapter.setSelectJobCategorys(mSelectJobCategorys);
    mMultiIntentJobAdapter.setNewData(mJobCategories.get(0).getSub());
    // Parents are checked in list order. The first one that is itself picked or has a picked child
    // is highlighted and its children shown, then the method returns, so later matches are
    // ignored.
    for (JobCategory result : mJobCategories) {
      for (JobCategory category : mSelectJobCategorys) {
        if (result.getUid() == category.getUid()) {
          mIntentPerfessionAdapter.setSelectJobCategory(result);
          mMultiIntentJobAdapter.setNewData(result.getSub());
          mIntentPerfessionAdapter.setNewData(mJobCategories);
          return;
        }
        for (JobCategory subCategory : result.getSub()) {
          if (subCategory.getUid() == category.getUid()) {
            mIntentPerfessionAdapter.setSelectJobCategory(result);
            mMultiIntentJobAdapter.setNewData(result.getSub());
            mIntentPerfessionAdapter.setNewData(mJobCategories);
            return;
          }
        }
      }
    }
    mIntentPerfessionAdapter.setNewData(mJobCategories);
  }

  /**
   * Tapping a tag removes that category and refreshes both the job list and all tags; the listener
   * sits on the inner TextView, not on the inflated root.
   */
  protected View generateTagView(final JobCategory jobCategory, FlowLayout parent) {
    View rootView = LayoutInflater.from(mContext)
            .inflate(R.layout.intent_job_select_label_item, parent, false);
    TextView tv = rootView.findViewById(R.id.tv);
    tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mSelectJobCategorys.remove(jobCategory);
        mMultiIntentJobAdapter.notifyDataSetChanged();
        notifySelectLabelsChanged();
      }
    });
    tv.setText(jobCategory.getName());
    return rootView;
  }

  private boolean isSelectFill() { // 判断是否已选满3个
    return mSelectJobCategorys.size() >= 3;
  }

  /**
   * Rebuilds every tag from scratch and updates the count, e.g. two picks show 2/3.
   */
  public void notifySelectLabelsChanged() {
    // flowLayout
    mFlowLayout.removeAllViews();
    for (JobCategory selectIndustry : mSelectJobCategorys) {
      mFlowLayout.addView(generateTagView(selectIndustry, mFlowLayout));
    }
    mTvSelectCount.setText(String.format("已选中 ( %s/3 )", mSelectJobCategorys.size()));
  }

  /**
   * A picked item that is clicked again is just removed. Otherwise any picked child or parent of
   * the clicked item is dropped before the cap check. This frees a slot: with three picks
   * including the clicked job's parent, removing the parent leaves two, and the job is added.
   */
  public void notifyLayoutState(JobCategory jobCategory) { // 通知布局的数据状态更新
    if (mSelectJobCategorys.contains(jobCategory)) { // 已包含,则删除
      mSelectJobCategorys.remove(jobCategory);
      notifySelectLabelsChanged();
      mMultiIntentJobAdapter.notifyDataSetChanged();
      return;
    }
    Iterator<JobCategory> selectPerfessionIterator = mSelectJobCategorys.iterator();
    while (selectPerfessionIterator.hasNext()) {
      JobCategory temp = selectPerfessionIterator.next();
      if (jobCategory.getSub().contains(temp)) {
        selectPerfessionIterator.remove();
      }
    }
    Iterator<JobCategory> selectSearchIterator = mSelectJobCategorys.iterator();
    while (selectSearchIterator.hasNext()) {
      JobCategory temp = selectSearchIterator.next();

      if (temp.getSub().contains(jobCategory)) {
        selectSearchIterator.remove();
      }
    }
    if (!isSelectFill()) { // 未选满3个
      mSelectJobCategorys.add(jobCategory);
    } else {
      AppToastHelper.show("最多选择3个职位类别");
      return;
    }
    notifySelectLabelsChanged();
    mMultiIntentJobAdapter.notifyDataSetChanged();
  }

  public void setSelectedListener(OnSelectedListener selectedListener) {
    mSelectedListener = selectedListener;
  }

  public interface OnSelectedListener {
    void onSelected();
  }
}
