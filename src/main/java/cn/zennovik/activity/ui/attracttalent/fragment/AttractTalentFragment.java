/*
 * Shows a paged list of AttractTalent items with a balance figure above it, and opens the add,
 * buy-more and buy-more-time screens from it. Three drop-down menus write ShowType, Status and
 * Port entries into the shared params map. getContentData and getMoreContentData both send that
 * same map to the view model, so later pages keep the filters chosen so far. Results arrive
 * through view-model LiveData observed in initLifeCycles: a balance update fills
 * mAttractTalentBalance and the balance text, a first page replaces the adapter rows, and a
 * further page is appended. A RESULT_OK return from any of the three launched screens triggers
 * getRefreshContent.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentAddActivity;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentHelperActivity;
import cn.zennovik.activity.ui.attracttalent.activity.BuyMoreActivity;
import cn.zennovik.activity.ui.attracttalent.activity.BuyMoreTimeActivity;
import cn.zennovik.activity.ui.attracttalent.adapter.AttractTalentAdapter;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalent;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentBalance;
import cn.zennovik.activity.ui.attracttalent.viewholder.MenuObjectivesHolder;
import cn.zennovik.activity.ui.attracttalent.viewholder.MenuPortHolder;
import cn.zennovik.activity.ui.attracttalent.viewholder.MenuStatusHolder;
import cn.zennovik.activity.ui.attracttalent.viewmodel.AttractTalentViewModel;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.view.DropDownMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttractTalentFragment extends BaseRvListFragment<AttractTalentViewModel> {

    @BindView(R.id.tv_bidding_money)
    TextView mBiddingMoney;
    @BindView(R.id.create_plan)
    LinearLayout mLLActionAddAttractTalent;
    @BindView(R.id.dropdown_menu)
    DropDownMenu mDropDownMenu;

    /**
     * Filter values keyed by request parameter name; each value is a menu position turned into a
     * string, e.g. picking position 2 in the status menu stores "2" under Status. Entries are only
     * overwritten, never removed, so a filter stays in force once chosen.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * Last balance delivered by the view model; null until the first balance arrives, and the
     * add-plan click uses that null to decide between fetching and navigating.
     */
    AttractTalentBalance mAttractTalentBalance;
    /**
     * Item whose child view was tapped last; it is set before the status check, so it changes even
     * when no screen is opened.
     */
    private AttractTalent mAttractTalent;

    /**
     * Request codes handed to the launched screens and matched again in onActivityResult, where
     * each one leads to the same refresh.
     */
    private int CALLBACK_REQUEST_CODE = 10000;
    private int BUY_MORE_TIME_REQUEST_CODE = 10001;
    private int BUY_MORE_REQUEST_CODE = 10002;

    public static AttractTalentFragment newInstance() {
        return new AttractTalentFragment();
    }


    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // The right title shows the label "帮助" and opens the help screen with an empty string as
        // its second argument.
        mRightTitle.setText("帮助");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttractTalentHelperActivity.show(getActivity(), "");
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        mLLActionAddAttractTalent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a known balance the click only requests it, and the add screen is not
                // opened on this tap; it takes another tap once the balance observer has stored
                // the value.
                if (mAttractTalentBalance == null) {
                    mViewModel.getBalance();
                } else {
                    AttractTalentAddActivity.show(AttractTalentFragment.this, CALLBACK_REQUEST_CODE, mAttractTalentBalance);
                }
            }
        });


        // Titles and panel views are built in the same order (objectives, then status, then port)
        // before both lists go to setDropDownMenu.
        List<String> mEndKeyPoint = new ArrayList<>();
        mEndKeyPoint.add("推广目标");
        mEndKeyPoint.add("状态");
        mEndKeyPoint.add("端口");

        List<View> mEndPoint = new ArrayList<>();
        MenuObjectivesHolder menuObjectivesHolder = new MenuObjectivesHolder(getContext());
        menuObjectivesHolder.setOnSelectedLisener(new MenuObjectivesHolder.OnSelectedLisener() {
            @Override
            public void onSelected(int position, String value) {
                // A position of -10 only closes the menu, leaving the filter and the list
                // untouched; any other position becomes the ShowType value, the list scrolls to
                // the top, and the first page is loaded again with the new filter.
                if (position == -10) {
                    mDropDownMenu.closeMenu();
                } else {
                    mDropDownMenu.setTabText(value);
                    params.put("ShowType", position + "");
                    mRecyclerView.scrollToPosition(0);
                    getContentData();
                    mDropDownMenu.closeMenu();
                }

            }
        });
        mEndPoint.add(menuObjectivesHolder.getView());

        MenuStatusHolder menuStatusHolder = new MenuStatusHolder(getContext());
        menuStatusHolder.setOnSelectedLisener(new MenuStatusHolder.OnSelectedLisener() {
            @Override
            public void onSelected(int position, String value) {
                // Same handling as the objectives menu, but the chosen position is stored under
                // Status.
                if (position == -10) {
                    mDropDownMenu.closeMenu();
                } else {
                    mDropDownMenu.setTabText(value);
                    params.put("Status", position + "");
                    mRecyclerView.scrollToPosition(0);
                    getContentData();
                    mDropDownMenu.closeMenu();
                }
            }
        });
        mEndPoint.add(menuStatusHolder.getView());

        MenuPortHolder menuPortHolder = new MenuPortHolder(getContext());
        menuPortHolder.setOnSelectedLisener(new MenuPortHolder.OnSelectedLisener() {
            @Override
            public void onSelected(int position, String value) {
                // Same handling again, with the chosen position stored under Port.
                if (position == -10) {
                    mDropDownMenu.closeMenu();
                } else {
                    mDropDownMenu.setTabText(value);
                    params.put("Port", position + "");
                    mRecyclerView.scrollToPosition(0);
                    getContentData();
                    mDropDownMenu.closeMenu();
                }
            }
        });
        mEndPoint.add(menuPortHolder.getView());

        mDropDownMenu.setDropDownMenu(mEndKeyPoint, mEndPoint);

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's item is read from the adapter data at the clicked position.
                mAttractTalent = (AttractTalent) adapter.getData().get(position);

                // Items whose status text is exactly "终止并退款" ignore both child actions.
                if (mAttractTalent.getStatusText().equals("终止并退款")) {
                    return;
                }

                // The child view id picks the screen: the buy-more-count button passes the item
                // and the stored balance, the modify button passes the item only, and any other id
                // does nothing.
                switch (view.getId()) {
                    case R.id.ll_action_buy_more_count://购买更多
                        BuyMoreTimeActivity.show(AttractTalentFragment.this, BUY_MORE_TIME_REQUEST_CODE, mAttractTalent, mAttractTalentBalance);
                        break;
                    case R.id.ll_action_modify_attract_talent:
                        BuyMoreActivity.show(AttractTalentFragment.this, BUY_MORE_REQUEST_CODE, mAttractTalent);
                        break;
                }
            }
        });


    }

    @Override
    protected void initLifeCycles(Lifecycle mLifecycle) {
        super.initLifeCycles(mLifecycle);

        //余额变动
        mViewModel.getBalanceMutableLiveData().observe(this, aTBalance -> {
            // Caching the balance here lets the add-plan click and the buy-more-count action pass
            // it on without another request.
            mAttractTalentBalance = aTBalance;
            mBiddingMoney.setText(String.valueOf(aTBalance.getBalance()));
        });


        // A first page replaces all rows, while the observer below appends later pages, so
        // reloading after a filter change drops the old rows.
        mViewModel.getAttractTalentsLiveData().observe(this, attractTalents -> {
            mBaseAdapter.setNewData(attractTalents);
        });

        mViewModel.getMoreAttractTalentsLiveData().observe(this, attractTalents -> {
            mBaseAdapter.addData(attractTalents);
        });

    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new AttractTalentAdapter();
    }

    @Override
    protected void getContentData() {
        // Each full load fetches the balance again together with the first page of the list, using
        // the current filters.
        super.getContentData();
        mViewModel.getBalance();
        mViewModel.getBiddingList(params);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.attract_talent_fragment;
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Later pages reuse the same params map, so paging follows the filters that were set for
        // the first page.
        mViewModel.getMoreBiddingList(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns leave the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // All three request codes lead to the same list refresh.
        if (requestCode == CALLBACK_REQUEST_CODE) {
            getRefreshContent();
        }
        if (requestCode == BUY_MORE_TIME_REQUEST_CODE) {
            getRefreshContent();
        }
        if (requestCode == BUY_MORE_REQUEST_CODE) {
            getRefreshContent();
        }
    }
}
