/*
 * Shows the user's saved job tabs in a list whose rows can be dragged to reorder, and saves the
 * new order from the title-bar "保存" button. The list is fetched from the view model on every
 * resume and replaces the adapter data through a LiveData observer. Saving hands the adapter's
 * current order to the view model; when the sort LiveData reports true, a "home_job_sort" event is
 * posted on LiveEventBus and the host activity closes. On the first visit, a stored visit record
 * keeps the drag guide animation from showing again.
 */
package cn.zennovik.activity.ui.home.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.AppVisitEntity;
import cn.zennovik.activity.dao.AppVisitEntity_;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.home.home.adapter.HomeSearchJobSortAdapter;
import cn.zennovik.activity.ui.home.home.viewmodel.HomeTabSortViewModel;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitManageActivity1;
import cn.zennovik.activity.view.AppGuideDialog;
import cn.zennovik.activity.view.adapter.MultiDragCallback;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.DraggableController;
import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.objectbox.Box;

import java.util.List;

public class HomeSearchJobSortFragment extends BaseRvListNoRefreshAndMoreFragment<HomeTabSortViewModel> {
    /**
     * Arguments are an empty Bundle, so the fragment needs no input from its caller.
     */
    public static HomeSearchJobSortFragment newInstance() {
        Bundle args = new Bundle();
        HomeSearchJobSortFragment fragment = new HomeSearchJobSortFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ll_action_jump_recruit_manage)
    RoundTextView mLLActionJumpRecruitManage;


    @Override
    protected int getContentLayoutId() {
        return R.layout.home_search_job_sort_fragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; rows arrive later through the search-jobs observer.
        return new HomeSearchJobSortAdapter(null);
    }

    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("保存");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the adapter's list in its current on-screen order, so any drags made so
                // far are what gets saved.
                mViewModel.sortJobTab(mBaseAdapter.getData());
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mLLActionJumpRecruitManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecruitManageActivity1.show(getActivity());
            }
        });
        // The helper is wired to the adapter through DraggableController and then attached to the
        // RecyclerView, and the adapter is given the same helper. Rows can only be grabbed by the
        // view with id container_view.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new MultiDragCallback(new DraggableController(mBaseAdapter)));
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        ((HomeSearchJobSortAdapter) mBaseAdapter).enableDragItem(itemTouchHelper, R.id.container_view);

        // Show the drag guide only on the first visit to this screen
        Box<AppVisitEntity> boxFor = ObjectBox.get().boxFor(AppVisitEntity.class);
        // Visits are keyed by this class's canonical name, so one stored row per screen means
        // "already seen".
        AppVisitEntity first = boxFor.query(AppVisitEntity_.name.equal(HomeSearchJobSortFragment.class.getCanonicalName())).build().findFirst();
        // The record is written before the dialog is shown, so the guide appears at most once for
        // as long as the ObjectBox store keeps the row.
        if (first == null) {
            AppVisitEntity appVisitEntity = new AppVisitEntity();
            appVisitEntity.setName(HomeSearchJobSortFragment.class.getCanonicalName());
            boxFor.put(appVisitEntity);
            AppGuideDialog.showGif(getContext(), R.drawable.bg_job_sort_guide);
        }


    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getSearchJobsLiveData().observe(this, new Observer<List<HomeSearchJobEntity>>() {
            @Override
            public void onChanged(List<HomeSearchJobEntity> homeSearchJobEntities) {
                // Each emission replaces the whole list, dropping any unsaved drag order.
                mBaseAdapter.setNewData(homeSearchJobEntities);
            }
        });

        mViewModel.getJobSortLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result notifies other screens and closes this one; false leaves the
                // user on the sort screen.
                if (aBoolean) {
                    LiveEventBus.get("home_job_sort").post("");
                    getActivity().finish();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so the list reflects the server after
        // returning from the recruit-management screen.
        mViewModel.getServerSearchJobs();
    }
}
