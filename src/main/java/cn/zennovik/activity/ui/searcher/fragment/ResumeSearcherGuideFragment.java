/*
 * Shows the user's resume-search history keywords as a four-column grid, lets them pick one, and
 * opens the add-searcher screen with the pick as the new searcher's title. The list is filled in
 * two steps: getContentData asks ResumeSearcherViewModel to load, one LiveData observer replaces
 * the grid contents, and a second appends further keywords until the grid holds at most eight. The
 * pick is kept inside ResumeSearcherGuideAdapter and read only when the setting button is pressed.
 * When the add screen returns OK, the created searcher is passed up to the host activity's caller
 * and the host finishes.
 */
package cn.zennovik.activity.ui.searcher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherAddActivity;
import cn.zennovik.activity.ui.searcher.adapter.ResumeSearcherGuideAdapter;
import cn.zennovik.activity.ui.searcher.bean.ResumeSearcher;
import cn.zennovik.activity.ui.searcher.viewmodel.ResumeSearcherViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.GridSpacingDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class ResumeSearcherGuideFragment
        extends BaseRvListNoRefreshAndMoreFragment<ResumeSearcherViewModel> {

    @BindView(R.id.tv_setting)
    RoundTextView mTvSetting;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;


    /**
     * Arguments start as an empty Bundle; the fragment reads nothing from them.
     */
    public static ResumeSearcherGuideFragment newInstance() {
        Bundle args = new Bundle();
        ResumeSearcherGuideFragment fragment = new ResumeSearcherGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_searcher_guide_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with null data; rows arrive later through the LiveData observers in
        // initLifeCycles.
        return new ResumeSearcherGuideAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();

        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setting a result, so the caller gets Android's default
                // RESULT_CANCELED and ignores it.
                getActivity().finish();
            }
        });

        // Four keywords per row; the two spacings, 7 dp and 14 dp, are converted to pixels for the
        // current screen density.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(getContext(), 7),
                UIHelper.dpToPx(getContext(), 14)));
        // With nested scrolling off, the grid does not pass scroll events to a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        // The adapter records which keyword is selected; the setting button reads that choice
        // later.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((ResumeSearcherGuideAdapter)mBaseAdapter).changeSelect(position);

            }
        });

        mTvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeSearcher searcher = new ResumeSearcher();
                ResumeSearchHistoryKeyWordEntity data = ((ResumeSearcherGuideAdapter)mBaseAdapter).getCheckPositionData();
                // With nothing selected, the new searcher gets an empty title rather than a null
                // one.
                if(data == null){
                    searcher.setTitle("");
                }else{
                    searcher.setTitle(data.getKeyWord());
                }

                // Uses ResumeSearcherListFragment's add request code, so onActivityResult below
                // recognises the reply.
                ResumeSearcherAddActivity.showForResult(ResumeSearcherGuideFragment.this, ResumeSearcherListFragment.ARGUMENT_REQUEST_ADD_RESUME_SEARCHER_CODE,searcher);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // A first load replaces the whole grid.
        mViewModel.getResumeSearchHistoryKeyWordEntityMutableLiveData().observe(this, new Observer<List<ResumeSearchHistoryKeyWordEntity>>() {
            @Override
            public void onChanged(List<ResumeSearchHistoryKeyWordEntity> data) {
                mBaseAdapter.setNewData(data);
            }
        });

        mViewModel.getMoreResumeSearchHistoryKeyWordEntityMutableLiveData().observe(this, new Observer<List<ResumeSearchHistoryKeyWordEntity>>() {
            @Override
            public void onChanged(List<ResumeSearchHistoryKeyWordEntity> data) {
                // Caps the grid at eight keywords: with 5 shown, a batch of 2 is added whole (7
                // total), while a batch of 6 is cut to subList(0, 3), giving 8.
                if(data.size()<(8 - mBaseAdapter.getData().size())){
                    mBaseAdapter.addData(data);
                }else{
                    mBaseAdapter.addData(data.subList(0,8 - mBaseAdapter.getData().size()));
                }
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();

        // Only starts the load; the results reach the adapter through the observers.
        mViewModel.getResumeSearcherHistoryKeyWordList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed add leaves this screen open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == ResumeSearcherListFragment.ARGUMENT_REQUEST_ADD_RESUME_SEARCHER_CODE) {
            // The searcher is re-packed under the same ARGUMENT_CLASS_RESUME_SEARCHER key that
            // ResumeSearcherListFragment reads for its add request.
            ResumeSearcher searcher = (ResumeSearcher) data.getSerializableExtra(ResumeSearcherAddActivity.ARGUMENT_CLASS_RESUME_SEARCHER);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(ResumeSearcherAddActivity.ARGUMENT_CLASS_RESUME_SEARCHER, searcher);
            intent.putExtras(bundle);

            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }

    }
}
