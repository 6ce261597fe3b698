/*
 * Shows a help page for the feature with three parts. A horizontally paged guide of four fixed
 * cards has a dot indicator that follows the snapped card. A price comes from the fragment
 * arguments, next to a button that opens AttractTalentActivity and closes the host activity. The
 * right title action opens a help web page. Arguments enter through the Bundle given to
 * newInstance and are read by initArguments under the key "price".
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentActivity;
import cn.zennovik.activity.ui.attracttalent.adapter.AppUtilsGuideAdapter;
import cn.zennovik.activity.ui.attracttalent.bean.AppUtilsGuideData;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseTitleFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.indicator.FlycoPageIndicaor;

import java.util.ArrayList;
import java.util.List;

public class AttractTalentHelperFragment extends BaseTitleFragment {

    @BindView(R.id.rv_utils_guide)
    RecyclerView mRvUtilsGuide;
    @BindView(R.id.ll_utils_indicator)
    FlycoPageIndicaor mLLUtilsIndicator;
    @BindView(R.id.ll_jump_attract_talent)
    ConstraintLayout mLLJumpAttractTalent;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @Override
    protected int getContentLayoutId() {
        return R.layout.attract_talent_helper_fragment;
    }


    /**
     * The bundle is expected to carry a "price" string; when initArguments finds it empty, the
     * jump button is hidden.
     */
    public static AttractTalentHelperFragment newInstance(Bundle bundle) {
        AttractTalentHelperFragment fragment = new AttractTalentHelperFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("了解更多");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams webViewParams = new AppWebViewParams();
                webViewParams.setTitle("");
                // The page address is the configured web base URL followed by a fixed help path;
                // sharing is turned off, and the title and description are left empty.
                webViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/HelpCenter/Help.aspx?Type=26");
                webViewParams.setDescript("");
                webViewParams.setNeedShare(false);
                AppShareWebViewActivity.show(getActivity(), webViewParams);
            }
        });
    }

    @Override
    protected void initView() {
        // The four cards are fixed here, each with a heading, a line of text and a background
        // drawable; the indicator count below is taken from this list's size.
        List<AppUtilsGuideData> data = new ArrayList<>();
        data.add(new AppUtilsGuideData("精准匹配 定向投放", "定向筛选求职者，人岗高度匹配", R.drawable.ic_attract_talent_guide_bg1));
        data.add(new AppUtilsGuideData("自主选择投放方式", "展示付费/点击付费，按效果付费节约成本", R.drawable.ic_attract_talent_guide_bg2));
        data.add(new AppUtilsGuideData("多个端口黄金位置展示", "网页、触屏、手机APP黄金位置进行进行展示", R.drawable.ic_attract_talent_guide_bg3));
        data.add(new AppUtilsGuideData("获得效果 随时进行调整", "投放后有效率，投放数据实时查看", R.drawable.ic_attract_talent_guide_bg4));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The snap helper makes each fling settle on a single card, so the first completely
        // visible position after scrolling is the card now shown.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRvUtilsGuide);
        mRvUtilsGuide.setLayoutManager(linearLayoutManager);
        AppUtilsGuideAdapter adapter = new AppUtilsGuideAdapter(null);
        mRvUtilsGuide.setAdapter(adapter);
        adapter.setNewData(data);

        mLLUtilsIndicator.setIsSnap(true);
        mLLUtilsIndicator.setCount(data.size());
        mRvUtilsGuide.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The indicator moves only once scrolling has stopped, not during drags or flings.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {  //是否滚动停止
                    mLLUtilsIndicator.onPageSelected(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });

        mLLJumpAttractTalent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is finished right after the list screen starts, so going back
                // does not return to this help page.
                AttractTalentActivity.show(getActivity());
                getActivity().finish();
            }
        });

    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        String price = bundle.getString("price");
        // When AppTextHelper.isEmpty reports the price as empty, the jump button is hidden, but
        // the text view still receives the value.
        if (AppTextHelper.isEmpty(price)) {
            mLLJumpAttractTalent.setVisibility(View.GONE);
        }
        mTvPrice.setText(price);


    }

}
