/*
 * Shows a bottom sheet of three tabbed pages about one live room's audience, each page a fragment
 * given the same live id. showDialog puts the id into the arguments, and initArguments reads it
 * back. initData builds the pager from getPagers, which relies on mLiveId already being set. The
 * sheet closes from its close button or when a "live_anchor_link_mic" event is posted on
 * LiveEventBus. Reselecting a tab passes the reselect on to the current page when that page
 * implements OnTabReselectListener.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.LiveLinkMicEvent;
import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;
import cn.stzp.framework.base.BaseBottomSheetDialogFragment;
import cn.stzp.framework.base.adapter.BaseViewPagerFragmentAdapter;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.MainNavigateTabBar;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class LiveEmpAudienceDialogFragment extends BaseBottomSheetDialogFragment<LiveViewModel> {
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.viewpage)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    AppSlidingTabLayout mSlidingTabLayout;
    BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;
    private String mLiveId;

    public static void showDialog(FragmentManager fragmentManager, String liveId) {
        LiveEmpAudienceDialogFragment logRuleDialog = new LiveEmpAudienceDialogFragment();
        Bundle argument = new Bundle();
        argument.putString("live_id", liveId);
        logRuleDialog.setArguments(argument);
        logRuleDialog.show(fragmentManager, "LiveEmpAudienceDialogFragment");
    }

    @Override
    protected int isFixHeight() {
        // Fixes the sheet height at three quarters of the screen; for example, a 2400 px screen
        // gives 1800 px, with any fraction dropped by the int cast.
        return (int) (UIHelper.getScreenHeight(getContext()) * 3f / 4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_room_audience_fragment;
    }

    @Override
    public void initView() {
        super.initView();
        ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void initLifeCycles(Lifecycle lifeCycle) {
        super.initLifeCycles(lifeCycle);

        // Observed with this fragment as the owner, so the subscription follows the dialog's
        // lifecycle and closes the sheet when the anchor posts a link-mic event.
        LiveEventBus.get("live_anchor_link_mic", LiveLinkMicEvent.class)
                .observe(this, liveLinkMicEvent -> {
                    dismiss();
                });
    }

    @Override
    public void initData() {
        super.initData();

        mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(getContext(), getChildFragmentManager(), getPagers());
        mViewPager.setAdapter(mAppViewPagerFragmentAdapter);
        // A limit of 3 with three pages keeps every page alive while the user swipes between them.
        mViewPager.setOffscreenPageLimit(3);
        mSlidingTabLayout.setViewPager(mViewPager);

        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                // Only pages that implement the listener react to a reselect; the others are left
                // alone.
                if (mAppViewPagerFragmentAdapter.getCurFragment() != null && mAppViewPagerFragmentAdapter.getCurFragment() instanceof MainNavigateTabBar.OnTabReselectListener) {
                    ((MainNavigateTabBar.OnTabReselectListener) mAppViewPagerFragmentAdapter.getCurFragment()).onTabReselect();
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle argument) {
        super.initArguments(argument);
        mLiveId = argument.getString("live_id");
    }

    protected List<BaseViewPagerFragmentAdapter.FragmentPageInfo> getPagers() {
        ArrayList<BaseViewPagerFragmentAdapter.FragmentPageInfo> seriesPagerList = new ArrayList<>();
        // All three pages receive this one Bundle, which holds the live id.
        Bundle bundle = new Bundle();
        bundle.putString("live_id", mLiveId);
        seriesPagerList.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("围观", "LiveEmpAudienceListFragment", LiveEmpAudienceListFragment.class, bundle));
        seriesPagerList.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("投递", "LiveAudienceDeliverFragment", LiveAudienceDeliverFragment.class, bundle));
        seriesPagerList.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("连麦", "LiveAudienceLinkMicFragment", LiveAudienceLinkMicFragment.class, bundle));

        return seriesPagerList;
    }
}
