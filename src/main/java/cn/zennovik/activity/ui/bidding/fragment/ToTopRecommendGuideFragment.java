/*
 * Shows a swipeable three-page introduction to job pinning, with a page indicator that follows the
 * swipes, a price, and a tappable area that opens the pinned-job list. initView builds the pages
 * and connects the horizontal pager, its snap helper and the indicator through a scroll listener.
 * initArguments reads the price and hides the tappable area when the price is absent or empty.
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
import cn.zennovik.activity.ui.bidding.activity.ToTopRecommendListActivity;
import cn.stzp.framework.base.BaseTitleFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.indicator.FlycoPageIndicaor;

import java.util.ArrayList;

public class ToTopRecommendGuideFragment extends BaseTitleFragment {
    @BindView(R.id.rv_utils_guide)
    RecyclerView mRvUtilsGuide;
    @BindView(R.id.ll_utils_indicator)
    FlycoPageIndicaor mLLUtilsIndicator;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_jump_totop_recommend)
    ConstraintLayout mLLJumpToTopRecommend;

    public static ToTopRecommendGuideFragment newInstance(Bundle arguments) {
        ToTopRecommendGuideFragment fragment = new ToTopRecommendGuideFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initView() {
        // Each entry holds a title, a subtitle and an image. The list size also sets the
        // indicator's dot count, so adding or removing a page here needs no other change.
        ArrayList<AppUtilsGuideData> mUtilsGuideDatas = new ArrayList<>();
        mUtilsGuideDatas.add(new AppUtilsGuideData("职位置顶 多倍曝光", "同类职位榜首，获得当天超高曝光", R.drawable.ic_totop_recommend_guide1));
        mUtilsGuideDatas.add(new AppUtilsGuideData("专属标记 立刻发现", "置顶专属标记，让求职者一眼发现你的职位", R.drawable.ic_totop_recommend_guide2));
        mUtilsGuideDatas.add(new AppUtilsGuideData("随关随开 方便快捷", "开通后，可跟进实际情况随时操作关闭", R.drawable.ic_totop_recommend_guide3));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The snap helper settles each fling on a single page, so once scrolling stops the first
        // completely visible position identifies the page on screen.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRvUtilsGuide);
        mRvUtilsGuide.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data and is filled by setNewData only after it is attached to
        // the RecyclerView.
        AppUtilsGuideAdapter utilsGuideAdapter = new AppUtilsGuideAdapter(null);
        mRvUtilsGuide.setAdapter(utilsGuideAdapter);
        utilsGuideAdapter.setNewData(mUtilsGuideDatas);

        mLLUtilsIndicator.setIsSnap(true);
        mLLUtilsIndicator.setCount(mUtilsGuideDatas.size());
        mRvUtilsGuide.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state updates the indicator, so the dots change once per settled
                // swipe rather than during a drag. findFirstCompletelyVisibleItemPosition returns
                // -1 (RecyclerView.NO_POSITION) if no page is fully on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLLUtilsIndicator.onPageSelected(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        mLLJumpToTopRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToTopRecommendListActivity.show(getActivity());
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // A null or empty price hides the whole link to the list, yet the text view is still set
        // to that null or empty value.
        String price = arguments.getString("price");
        if (AppTextHelper.isEmpty(price)) {
            mLLJumpToTopRecommend.setVisibility(View.GONE);
        }
        mTvPrice.setText(price);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.totop_recommend_guide_fragment;
    }
}
