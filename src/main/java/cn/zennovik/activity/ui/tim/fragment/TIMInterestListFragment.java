/*
 * Lists the interest messages held by the view model and opens the matching resume detail when one
 * is tapped. initLifeCycles builds a custom empty view whose tip text and action button depend on
 * the account state. It also binds the view model's interest LiveData to the adapter and sets the
 * item click handler. getContentData calls getTIMInterestList, and the LiveData observer then
 * replaces the adapter's data with each list it receives.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.AccountState;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitManageActivity1;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.ui.tim.adapter.TIMInterestAdapter;
import cn.zennovik.activity.ui.tim.data.TIMInterestMsg;
import cn.zennovik.activity.ui.tim.viewmodel.TIMViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.objectbox.reactive.DataSubscriptionList;

import java.util.ArrayList;

public class TIMInterestListFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {

    /**
     * Cancelled and set to null in onDestroy; nothing in this class subscribes through it.
     */
    DataSubscriptionList mDataSubscriptionList = new DataSubscriptionList();
    public static TIMInterestListFragment newInstance() {
        Bundle args = new Bundle();
        TIMInterestListFragment fragment = new TIMInterestListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The 9dp values are turned into pixels for the current screen density before they reach
        // the decoration.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 9), 0, UIHelper.dpToPx(getContext(), 9)));
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with null data; rows arrive through the LiveData observer in initLifeCycles.
        return new TIMInterestAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The empty view is inflated with no parent and handed to mMultiplePageView, so it is
        // shown in place of the list whenever there are no rows.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.im_interest_fragment_empty, null);
        TextView emptyTip = empty.findViewById(R.id.iv_searcher_empty_tip1);
        mMultiplePageView.setEmptyView(empty);
        TextView tv_action = empty.findViewById(R.id.ll_action);
        // The state is read once, when the lifecycle is set up, so the empty view's text and
        // action do not change if the account state changes later in this fragment's life.
        AccountState.STATE state = AppAccountHelper.getAccountInfo().getAccountState().getState();
        // With the WITHOUT state, the button opens the recruit management screen; every other
        // state sends the user to a search instead.
        if (state == AccountState.STATE.WITHOUT) {
            emptyTip.setText("您还没有发布职位\n先发布职位再聊天，效果翻倍");
            tv_action.setText("去发布");
            tv_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecruitManageActivity1.show(getActivity());
                }
            });
        } else {
            emptyTip.setText("还没有求职者对你感兴趣哦~ \n快去主动找求职者聊聊吧");
            tv_action.setText("去聊聊");
            tv_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search is limited to the city currently selected in AppConfig, passed as
                    // the first work city.
                    EntRequestParams params = new EntRequestParams();
                    params.setWorkCity1(AppConfig.getSelectCityCode());
                    SearchResultListActivity.show(getActivity(), params);
                }
            });
        }


        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));
        ((TIMViewModel) mViewModel).getTIMInterestListLiveData().observe(this, new Observer<ArrayList<TIMInterestMsg>>() {
            @Override
            public void onChanged(ArrayList<TIMInterestMsg> timInterestMsgs) {
                mBaseAdapter.setNewData(timInterestMsgs);
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, which is the last list the LiveData
                // delivered.
                TIMInterestMsg timInterestMsg = (TIMInterestMsg) adapter.getData().get(position);
                ResumeDetailRequestParams detailRequestParams = new ResumeDetailRequestParams();
                // Both serials go through String.valueOf because the request params take strings.
                detailRequestParams.setJwSn(String.valueOf(timInterestMsg.getJwSn()));
                detailRequestParams.setResSn(String.valueOf(timInterestMsg.getResSn()));
                ResumeDetailActivity.show(getContext(), detailRequestParams);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getTIMInterestList();
    }

    @Override
    protected int getTitleId() {
        // Returns 0 instead of a title layout id, while the friend list and other-contacts
        // fragments return a real title layout.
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
