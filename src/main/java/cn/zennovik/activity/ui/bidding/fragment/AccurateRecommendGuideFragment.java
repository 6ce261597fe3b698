/*
 * Shows a guide screen with four fixed cards in a horizontal pager, a dot indicator and a price
 * line, plus a tappable block that opens the recommendation list screen. initView fills the
 * RecyclerView and moves the indicator whenever scrolling settles. initArguments reads the price
 * from the arguments bundle and hides the jump block when the price is empty. Because
 * initArguments touches bound views, it needs the binding to have run before it is called.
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
import cn.zennovik.activity.ui.bidding.activity.AccurateRecommendListActivity;
import cn.stzp.framework.base.BaseTitleFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.indicator.FlycoPageIndicaor;

import java.util.ArrayList;

public class AccurateRecommendGuideFragment extends BaseTitleFragment {


    @BindView(R.id.rv_utils_guide)
    RecyclerView mRvUtilsGuide;
    @BindView(R.id.ll_utils_indicator)
    FlycoPageIndicaor mLLUtilsIndicator;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_jump_accurate_recommend)
    ConstraintLayout mLLJumpAccurateRecommend;

    /**
     * The bundle is stored unchanged. initArguments later reads its "price" string, and an empty
     * price hides the jump block.
     */
    public static AccurateRecommendGuideFragment newInstance(Bundle arguments) {
        AccurateRecommendGuideFragment fragment = new AccurateRecommendGuideFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.accurate_recommend_guide_fragment;
    }

    @Override
    protected void initView() {
        // Each card has a title, a subtitle and a background drawable. The indicator count below
        // is taken from this list's size, so adding or removing a card keeps the dots in step.
        ArrayList<AppUtilsGuideData> appUtilsGuideData = new ArrayList<>();
        appUtilsGuideData.add(new AppUtilsGuideData("独占头条 海量曝光", "占职位消息搜索列表的最顶部黄金位置", R.drawable.ic_accurate_recommend_guide_bg1));
        appUtilsGuideData.add(new AppUtilsGuideData("专属标记 吸引眼球", "精准专属标记，更加吸引求职者眼球", R.drawable.ic_accurate_recommend_guide_bg2));
        appUtilsGuideData.add(new AppUtilsGuideData("成本可控 效果付费", "效果评估方便，随时统计效果，调整推广策略", R.drawable.ic_accurate_recommend_guide_bg3));
        appUtilsGuideData.add(new AppUtilsGuideData("智能过滤 防止被刷", "按IP来源自动过滤，防止同行恶意点击推广", R.drawable.ic_accurate_recommend_guide_bg4));

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // PagerSnapHelper makes every fling settle on one whole card. This is what lets the idle
        // handler below treat the first completely visible item as the current page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRvUtilsGuide);
        mRvUtilsGuide.setLayoutManager(linearLayoutManager);
        // Created with a null list and filled by setNewData two lines later.
        AppUtilsGuideAdapter mAppUtilsGuideAdapter = new AppUtilsGuideAdapter(null);
        mRvUtilsGuide.setAdapter(mAppUtilsGuideAdapter);
        mAppUtilsGuideAdapter.setNewData(appUtilsGuideData);

        mLLUtilsIndicator.setIsSnap(true);
        mLLUtilsIndicator.setCount(appUtilsGuideData.size());
        mRvUtilsGuide.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //获取第一个完全显示的itemposition
                int index = 0;
                // Only the idle state updates the indicator, so it moves once per settled page
                // rather than on every scroll frame. If no card is fully visible,
                // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1),
                // and that value is passed on unchanged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    index = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    mLLUtilsIndicator.onPageSelected(index);
                }
            }
        });
        mLLJumpAccurateRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccurateRecommendListActivity.show(getActivity());
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // A bundle without a "price" key gives null here. The text is set whether or not the block
        // was hidden.
        String price = bundle.getString("price");
        if (AppTextHelper.isEmpty(price)) {
            mLLJumpAccurateRecommend.setVisibility(View.GONE);
        }
        mTvPrice.setText(price);
    }

}
