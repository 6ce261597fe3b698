/*
 * Lists recommended resumes from the view model and keeps a per-account record of which ones the
 * user has opened. Tapping a row stores a visit entity for that resume if none exists yet, redraws
 * the list and opens the resume detail screen. A reactive ObjectBox query on IMMessageVisitEntity
 * for the current account makes the view model reload the recommendation list each time that box's
 * matching data changes. Both this subscription and getContentData call getTIMRecommendList, and
 * the LiveData observer replaces the adapter's data with each list it receives.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.im.dao.IMMessageVisitEntity;
import cn.zennovik.activity.ui.im.dao.IMMessageVisitEntity_;
import cn.zennovik.activity.ui.im.dao.IMRecommendVisitEntity;
import cn.zennovik.activity.ui.im.dao.IMRecommendVisitEntity_;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.tim.adapter.TIMReCommendListAdapter;
import cn.zennovik.activity.ui.tim.data.TIMResumeRecommendMsg;
import cn.zennovik.activity.ui.tim.viewmodel.TIMViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.objectbox.Box;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscriptionList;

import java.util.ArrayList;
import java.util.List;

public class TIMRecommendListFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {

    /**
     * Holds the visit-entity subscription made in initLifeCycles; onDestroy cancels it so the
     * observer stops triggering reloads after the fragment is gone.
     */
    DataSubscriptionList mDataSubscriptionList = new DataSubscriptionList();

    public static TIMRecommendListFragment newInstance() {
        Bundle args = new Bundle();
        TIMRecommendListFragment fragment = new TIMRecommendListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new TIMReCommendListAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // The 9dp spacing values are converted to pixels with the current screen density.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 9), 0, UIHelper.dpToPx(getContext(), 9)));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        ((TIMViewModel) mViewModel).getTIMRecommendListLiveData().observe(this, new Observer<ArrayList<TIMResumeRecommendMsg>>() {
            @Override
            public void onChanged(ArrayList<TIMResumeRecommendMsg> timInterestMsgs) {
                mBaseAdapter.setNewData(timInterestMsgs);
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TIMResumeRecommendMsg resumeRecommendMsg = (TIMResumeRecommendMsg) adapter.getData().get(position);
                Box<IMRecommendVisitEntity> visitEntityBox = ObjectBox.get().boxFor(IMRecommendVisitEntity.class);
                // A visit is keyed by the resume serial as a string together with the current IM
                // id, so the same resume opened under another account counts as a separate visit.
                IMRecommendVisitEntity imRecommendVisitEntity = visitEntityBox.query(IMRecommendVisitEntity_.name.equal(String.valueOf(resumeRecommendMsg.getResSn())).and(IMRecommendVisitEntity_.accountId.equal(AppAccountHelper.getIMID()))).build().findFirst();
                // Inserts only when no matching row exists, so opening the same resume again adds
                // no duplicate visit records.
                if (imRecommendVisitEntity == null) {
                    imRecommendVisitEntity = new IMRecommendVisitEntity();
                    imRecommendVisitEntity.setName(String.valueOf(resumeRecommendMsg.getResSn()));
                    imRecommendVisitEntity.setAccountId(AppAccountHelper.getIMID());
                    visitEntityBox.put(imRecommendVisitEntity);
                }
                // Redraws every row once the visit record is stored and before the detail screen
                // is opened.
                mBaseAdapter.notifyDataSetChanged();
                ResumeDetailRequestParams detailRequestParams = new ResumeDetailRequestParams();
                // The jwSn is passed through unchanged, while resSn goes through String.valueOf to
                // fit the string field.
                detailRequestParams.setJwSn(resumeRecommendMsg.getJwSn());
                detailRequestParams.setResSn(String.valueOf(resumeRecommendMsg.getResSn()));
                ResumeDetailOneActivity.show(getActivity(), detailRequestParams);
            }
        });

        // ObjectBox sends the current result right after subscribing, so this triggers one reload
        // at setup and another after each change to the current account's message-visit entities.
        ObjectBox.get().boxFor(IMMessageVisitEntity.class).query(IMMessageVisitEntity_.accountId.equal(AppAccountHelper.getIMID())).build().subscribe(mDataSubscriptionList).on(AndroidScheduler.mainThread()).observer(new DataObserver<List<IMMessageVisitEntity>>() {
            // The delivered list is ignored; any change only serves as a signal to fetch the
            // recommendation list again.
            @Override
            public void onData(List<IMMessageVisitEntity> data) {
                ((TIMViewModel) mViewModel).getTIMRecommendList();
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Runs alongside the reload that the subscription's first delivery triggers, so the list
        // may be requested twice when the fragment starts.
        mViewModel.getTIMRecommendList();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDataSubscriptionList != null) {
            mDataSubscriptionList.cancel();
            mDataSubscriptionList = null;
        }
    }
}
