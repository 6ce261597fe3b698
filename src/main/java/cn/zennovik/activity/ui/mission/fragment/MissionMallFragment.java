/*
 * Shows a points mall: the user's total points, a list of gifts, and an exchange action on each
 * gift. initData asks the view model to load the list, and the mall-list observer then fills the
 * score text and the adapter. Tapping an item's exchange button opens a confirm dialog, and
 * confirming sends the exchange request through the view model. The exchange-complete observer
 * deducts that item's cost from mTotalScore locally instead of reloading. mTotalScore is the state
 * the two observers share, so a deduction is only meaningful after a list load has seeded it.
 */
package cn.zennovik.activity.ui.mission.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.mission.MissionViewModel;
import cn.zennovik.activity.ui.mission.activity.MallExchangeListActivity;
import cn.zennovik.activity.ui.mission.adapter.MissionMallAdapter;
import cn.zennovik.activity.ui.mission.data.MallData;
import cn.zennovik.activity.ui.mission.data.MallListData;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppColorHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.AppNestedScrollView;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @Description: 积分商城
 */
public class MissionMallFragment  extends BaseDetailFragment<MissionViewModel> {

    @BindView(R.id.iv_activity_left_back)
    ImageView ivActivityLeftBack;
    @BindView(R.id.tv_activity_title)
    TextView mTvActivityTitle;
    @BindView(R.id.scrollView)
    AppNestedScrollView mScrollView;
    @BindView(R.id.rvList)
    RecyclerView mRvList;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvExchangeHistory)
    TextView tvExchangeHistory;

    MissionMallAdapter mMallAdapter;
    /**
     * Running points total, seeded from the last list load and reduced in place after each
     * completed exchange; nothing in this class re-reads it from the server after an exchange.
     */
    int mTotalScore;

    public static MissionMallFragment newInstance() {
        Bundle bundle = new Bundle();
        MissionMallFragment fragment = new MissionMallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.mission_mall_activity;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        ivActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // Looked up from mRoot rather than bound, and assigned before the scroll listener is set,
        // because that listener reads it on every scroll.
        mRvActivityTitle = (RelativeLayout) mRoot.findViewById(R.id.rv_activity_title);
        mScrollView.setManualScrollListener(new AppNestedScrollView.ManualScrollListener() {
            @Override
            public void onManualScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY, boolean isManual) {
                // The absolute scroll distance in pixels is the progress input, and 150 dp
                // converted to pixels is the offset; AppColorHelper maps them to a title bar color
                // between transparent and the primary color.
                float alpha = Math.abs(scrollY) * 1.0f;
                int startOffset = UIHelper.dpToPx(getContext(), 150);
                AppColorHelper.handleTitleBarColorEvaluate(requireContext(), mRvActivityTitle, alpha, startOffset, R.color.transparent, R.color.app_primary_color);
            }
        });

        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.setAdapter(mMallAdapter = new MissionMallAdapter());
        mMallAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before the view id is checked, and the confirm callback below
                // captures it, so the id sent is the one for the row that was tapped.
                MallData data = mMallAdapter.getItem(position);
                if (view.getId() == R.id.tvExchange){
                    // Left button "取消" only closes the dialog; right button "确定" closes it and
                    // then sends the exchange.
                    AppBaseConfirmDialog confirmDialog = new AppBaseConfirmDialog(getActivity()).content("确认兑换？").btnText("取消","确定");
                    confirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            confirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            confirmDialog.dismiss();
                            // Only the item id is sent; the outcome comes back through
                            // getExchangeCompleteLiveData, which the second observer in
                            // initLifeCycles handles.
                            mViewModel.exchangeMallProduct(data.getId());
                        }
                    });
                    confirmDialog.show();

                }
            }
        });
        tvExchangeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallExchangeListActivity.show(getContext());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.loadMallProductList();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getMallListLiveData().observe(this, new Observer<MallListData>() {
            @Override
            public void onChanged(MallListData mallListData) {
                // The total is kept in the field as well as shown, so later exchanges can subtract
                // from it without another load.
                mTotalScore = mallListData.getTotalIntegral();
                tvScore.setText(String.valueOf(mallListData.getTotalIntegral()));
                mMallAdapter.setNewData(mallListData.getGiftList());
            }
        });

        mViewModel.getExchangeCompleteLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer id) {
                // Linear search of the current adapter data for the exchanged id, stopping at the
                // first match. Example: a total of 500 and a matched item costing 120 show 380. If
                // no item has that id, the score is left unchanged.
                for (int i = 0; i < mMallAdapter.getData().size(); i++) {
                    MallData item = mMallAdapter.getItem(i);
                    if (item.getId() == id) {
                        int amount = item.getIntegral();
                        mTotalScore -= amount;
                        tvScore.setText(String.valueOf(mTotalScore));
                        break;
                    }
                }
            }
        });
    }
}
