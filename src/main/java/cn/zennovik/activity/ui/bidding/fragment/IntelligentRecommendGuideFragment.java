/*
 * Shows four fixed guide cards in a horizontal list that snaps one card per swipe, with a dot
 * indicator that follows the card in view. initArguments shows the price passed in and hides the
 * jump to IntelligentRecommendListActivity when that price is empty; initView builds the cards and
 * wires the jump.
 */
package cn.zennovik.activity.ui.bidding.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.adapter.AppUtilsGuideAdapter;
import cn.zennovik.activity.ui.attracttalent.bean.AppUtilsGuideData;
import cn.zennovik.activity.ui.bidding.activity.IntelligentRecommendGuideActivity;
import cn.zennovik.activity.ui.bidding.activity.IntelligentRecommendListActivity;
import cn.stzp.framework.base.BaseTitleFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.indicator.FlycoPageIndicaor;

import java.util.ArrayList;

/**
 * 智能推广指引: swipeable guide cards with a dot indicator; with a price given, an entry opens the
 * intelligent-recommend list.
 */
public class IntelligentRecommendGuideFragment extends BaseTitleFragment {

    /**
     * Bound by ButterKnife from the layout; initArguments and initView both use these fields, so
     * binding must be done before either runs.
     */
    @BindView(R.id.rv_utils_guide)
    RecyclerView mRvUtilsGuide;
    @BindView(R.id.ll_utils_indicator)
    FlycoPageIndicaor mLLUtilsIndicator;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_jump_intelligent_recommend)
    ConstraintLayout mLLJumpIntelligentRecommend;

    public static IntelligentRecommendGuideFragment newInstance(Bundle arguments) {
        IntelligentRecommendGuideFragment fragment = new IntelligentRecommendGuideFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.intelligent_recommend_guide_fragment;
    }

    @Override
    protected void initView() {
        ArrayList<AppUtilsGuideData> guideData = new ArrayList<>();
        guideData.add(new AppUtilsGuideData("多位置展示 全面曝光", "职位同时出现在首页、搜索列表和职位详情推荐位", R.drawable.ic_accurate_recommend_guide_bg1));
        guideData.add(new AppUtilsGuideData("智能匹配 精准触达", "按求职意向自动匹配，推送给合适的求职者", R.drawable.ic_accurate_recommend_guide_bg2));
        guideData.add(new AppUtilsGuideData("成本可控 效果付费", "按点击扣费，随时调整出价和日预算", R.drawable.ic_accurate_recommend_guide_bg3));
        guideData.add(new AppUtilsGuideData("智能过滤 防止被刷", "按IP来源自动过滤，防止同行恶意点击推广", R.drawable.ic_accurate_recommend_guide_bg4));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The snap helper makes each fling stop on a single card, so the list behaves like a
        // pager.
        new PagerSnapHelper().attachToRecyclerView(mRvUtilsGuide);
        mRvUtilsGuide.setLayoutManager(layoutManager);
        // The adapter starts with no data and receives the cards through setNewData.
        AppUtilsGuideAdapter adapter = new AppUtilsGuideAdapter(null);
        mRvUtilsGuide.setAdapter(adapter);
        adapter.setNewData(guideData);

        mLLUtilsIndicator.setIsSnap(true);
        // One dot per card, four here; adding a card to guideData raises the count with it.
        mLLUtilsIndicator.setCount(guideData.size());
        mRvUtilsGuide.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The indicator moves only once scrolling settles, using the first fully visible
                // card; with snapping that is the card on screen, e.g. position 2 after two swipes
                // from the start.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLLUtilsIndicator.onPageSelected(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        mLLJumpIntelligentRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntelligentRecommendListActivity.show(getActivity());
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The price arrives as a ready string and is shown unchanged.
        String price = bundle.getString(IntelligentRecommendGuideActivity.ARGUMENT_STRING_PRICE);
        // Opened from the list's help button (no price): the entry back to the list is not shown.
        if (AppTextHelper.isEmpty(price)) {
            mLLJumpIntelligentRecommend.setVisibility(View.GONE);
        }
        mTvPrice.setText(price);
    }
}
