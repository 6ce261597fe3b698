/*
 * Shows the job-category tags for the job draft passed in the arguments as a three-column grid,
 * grouped under full-width header rows, and passes the draft on to the next posting screen.
 * initArguments reads the draft, initData asks JobPostViewModel for the tags of its jobCategory,
 * and the LiveData observer regroups the result into mTagAdapter. The span lookup and the next
 * button both read that adapter, which getListAdapter creates. Posting either the "add_job" or the
 * "edit_job" event closes the host activity.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.analysis.AnalysisTag;
import cn.zennovik.activity.analysis.AnalysisTagAdapter;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class PostAIJobStep2Fragment extends BaseRvListNoRefreshAndMoreFragment<JobPostViewModel> {

    @BindView(R.id.ll_action_next)
    RoundTextView mLLActionNext;

    /**
     * Created in getListAdapter; the span lookup reads its items and the next button reads its
     * selection, so both need it set first.
     */
    AnalysisTagAdapter mTagAdapter;

    /**
     * Job draft from the arguments: its jobCategory drives the tag request and its jobCategoryTag
     * receives the selection.
     */
    PostJobDetailBean mPosDetailBean;


    public static PostAIJobStep2Fragment newInstance(Bundle bundle) {
        PostAIJobStep2Fragment fragment = new PostAIJobStep2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // Three spans per row: an ordinary tag takes one span, so three sit side by side, while a
        // header takes all three and gets a row to itself.
        final GridLayoutManager manager = new GridLayoutManager(getContext(),3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                AnalysisTag tag =  mTagAdapter.getItem(position);
                // A position with no data item also gets the full row.
                if (tag ==null){
                    return 3;
                }
                // Type "-1" marks the section headers built in the tag observer.
                if ("-1".equals(tag.getType())){
                    return 3;
                }else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(manager);

        mLLActionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwritten from the current selection on every tap; an empty result shows an
                // error toast and stays on this step.
                mPosDetailBean.jobCategoryTag = mTagAdapter.getSelectTagListStr();
                if (AppTextHelper.isEmpty(mPosDetailBean.jobCategoryTag)){
                    AppToastHelper.error("请选择你的招聘内容");
                    return;
                }
                PostAIJob3Activity.show(mFragment,1,mPosDetailBean);

            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The cast assumes the extra stored under this key is a PostJobDetailBean.
        mPosDetailBean = (PostJobDetailBean) bundle.getSerializable(PostAIJob2Activity.ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // The event payload is ignored; any post closes the activity hosting this fragment.
        LiveEventBus.get("add_job",Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getActivity().finish();
            }
        });
        LiveEventBus.get("edit_job",Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getActivity().finish();
            }
        });
        mViewModel.getResumeTagLiveData().observe(this, new Observer<ArrayList<AnalysisTag>>() {
            @Override
            public void onChanged(ArrayList<AnalysisTag> tags) {

                // headTags is the final list; the other three collect tags of type "1", "2" and
                // "3", and a tag of any other type is dropped.
                List<AnalysisTag> headTags = new ArrayList<>();
                List<AnalysisTag> typeTags = new ArrayList<>();
                List<AnalysisTag> industryExcpTags = new ArrayList<>();
                List<AnalysisTag> singleTags = new ArrayList<>();
                for (int i = 0; i < tags.size(); i++) {
                    AnalysisTag tag = tags.get(i);
                    if (tag.getType().equals("1")) {
                        typeTags.add(tag);
                    } else if ("2".equals(tag.getType())) {
                        industryExcpTags.add(tag);
                    } else if ("3".equals(tag.getType())) {
                        singleTags.add(tag);
                    }
                }

                // Sections always come in the order type 1, 2, 3, each behind its own header, and
                // an empty group gets no header. Example: [3:a, 1:b, 1:c] becomes [header, b, c,
                // header, a].
                if (!AppCollectionHelper.isEmpty(typeTags)) {
                    headTags.add(new AnalysisTag("此职位需要求职者有哪些类型的工作经验/擅长的产品类型","-1"));
                    headTags.addAll(typeTags);
                }
                if (!AppCollectionHelper.isEmpty(industryExcpTags)) {
                    headTags.add(new AnalysisTag("此职位需要求职者服务过哪些行业类型","-1"));
                    headTags.addAll(industryExcpTags);
                }

                if (!AppCollectionHelper.isEmpty(singleTags)) {
                    headTags.add(new AnalysisTag("此职位需要求职者有哪些优势/背景/技能","-1"));
                    headTags.addAll(singleTags);
                }
                // Replaces the whole list, so each emission rebuilds the grid from scratch.
                mTagAdapter.setNewData(headTags);

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Depends on mPosDetailBean from initArguments; the reply comes back through the observer
        // registered in initLifeCycles.
        mViewModel.getResumeTag(mPosDetailBean.jobCategory);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        mTagAdapter = new AnalysisTagAdapter();
        return mTagAdapter;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.post_ai_job_setp2_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
