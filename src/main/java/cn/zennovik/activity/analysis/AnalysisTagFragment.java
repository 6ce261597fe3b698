/*
 * Lets the user pick analysis tags for a job category and returns them to the caller.
 * initArguments reads the incoming tag string and category. initData turns the tag string into the
 * initial selection and asks the view model for the category's tags, and the LiveData observer
 * regroups the reply into headed sections for the adapter. The grid places three tags per row
 * while each header takes a full row. The save button reads the adapter's selection string and
 * finishes the activity with that string as its result.
 */
package cn.zennovik.activity.analysis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnalysisTagFragment extends BaseRvListNoRefreshAndMoreFragment<JobPostViewModel> {

    /**
     * Created in getListAdapter. The span lookup, initData and the save handler all use it, so
     * they depend on getListAdapter having run first.
     */
    AnalysisTagAdapter mTagAdapter;
    String mTags;
    String mJobCategory;

    public static AnalysisTagFragment newInstance(Bundle bundle) {
        AnalysisTagFragment fragment = new AnalysisTagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);

        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("保存");

        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is RESULT_OK even when nothing is selected, in which case the tag
                // string is empty.
                String selectStr = mTagAdapter.getSelectTagListStr();
                Intent intent = new Intent();
                intent.putExtra(AnalysisTagActivity.ARGUMENT_STRING_JOB_TAGS,selectStr);
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header items (type "-1") and positions with no item span all three columns,
                // while each tag takes one column, giving three tags per row.
                AnalysisTag tag = mTagAdapter.getItem(position);
                if (tag == null)
                    return 3;
                if ("-1".equals(tag.getType())) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mTags = bundle.getString(AnalysisTagActivity.ARGUMENT_STRING_JOB_TAGS);
        mJobCategory = bundle.getString(AnalysisTagActivity.ARGUMENT_STRING_JOB_CATEGORY);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getResumeTagLiveData().observe(this, new Observer<ArrayList<AnalysisTag>>() {
            @Override
            public void onChanged(ArrayList<AnalysisTag> tags) {
                // Only types "1", "2" and "3" are kept, and each non-empty group gets a header
                // item of type "-1" in front of it. Groups always appear in the order 1, 2, 3,
                // with server order kept inside each group. For example, tags of types 2, 1, 2
                // become header 1, the type-1 tag, header 2, then both type-2 tags.
                List<AnalysisTag> tagList = new ArrayList<>();
                List<AnalysisTag> menjinList = new ArrayList<>();
                List<AnalysisTag> hangyeList = new ArrayList<>();
                List<AnalysisTag> xingGeList = new ArrayList<>();
                for (int i = 0; i < tags.size(); i++) {
                    AnalysisTag tag = tags.get(i);
                    if (tag.getType().equals("1")) {
                        menjinList.add(tag);
                    } else if ("2".equals(tag.getType())) {
                        hangyeList.add(tag);
                    } else if ("3".equals(tag.getType())) {
                        xingGeList.add(tag);
                    }
                }
                if (!AppCollectionHelper.isEmpty(menjinList)) {
                    tagList.add(new AnalysisTag("此职位需要求职者有哪些类型的工作经验/擅长的产品类型", "-1"));
                    tagList.addAll(menjinList);
                }
                if (!AppCollectionHelper.isEmpty(hangyeList)) {
                    tagList.add(new AnalysisTag("此职位需要求职者服务过哪些行业类型", "-1"));
                    tagList.addAll(hangyeList);
                }
                if (!AppCollectionHelper.isEmpty(xingGeList)) {
                    tagList.add(new AnalysisTag("此职位需要求职者有哪些优势/背景/技能", "-1"));
                    tagList.addAll(xingGeList);
                }
                mTagAdapter.setNewData(tagList);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        List<AnalysisTag> selectTagList = new ArrayList<>();
        // Parses the same name|type,name|type format that getSelectTagListStr writes, so a
        // selection survives the round trip. Entries that don't split into exactly two parts, such
        // as "abc", are dropped.
        if (!TextUtils.isEmpty(mTags)) {
            String[] tagArray = mTags.split(",");
            if (tagArray.length > 0) {
                for (String str : tagArray) {
                    String[] tags = str.split("\\|");
                    if (tags.length == 2) {
                        AnalysisTag tag = new AnalysisTag(tags[0], tags[1]);
                        selectTagList.add(tag);
                    }
                }
            }
        }
        // The selection is set synchronously before the tag request, so it is already in place
        // when the observer's setNewData triggers binding.
        mTagAdapter.setSelectTagList(selectTagList);
        mViewModel.getResumeTag(mJobCategory);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        mTagAdapter = new AnalysisTagAdapter();
        return mTagAdapter;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.analysis_tag_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

}
