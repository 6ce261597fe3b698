/*
 * Lists Discovery entries supplied by DiscoveryViewModel. getContentData asks the view model to
 * load, and the LiveData observer replaces the adapter's whole list and replays the bottom-up
 * layout animation. Tapping an item opens either an app page through AppJumpHelper or a web page
 * through AppShareWebViewActivity, but first sends the user to login if the entry requires it. The
 * list reloads when a city-change event arrives on LiveEventBus and when this tab is reselected.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.liveevent.LiveEventConfig;
import cn.zennovik.activity.ui.discovery.adapter.DiscoveryAdapter;
import cn.zennovik.activity.ui.discovery.bean.Discovery;
import cn.zennovik.activity.ui.discovery.viewmodel.DiscoveryViewModel;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.util.AppJumpHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.MainNavigateTabBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class DiscoveryFragment extends BaseRvListNoRefreshAndMoreFragment<DiscoveryViewModel>
        implements MainNavigateTabBar.OnTabReselectListener {

    public static DiscoveryFragment newInstance() {
        // Attaches an empty Bundle, so getArguments() returns a non-null bundle even though no
        // arguments are passed.
        Bundle args = new Bundle();
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Loaded once here but only played when the observer calls scheduleLayoutAnimation after
        // new data arrives.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this.getContext(), R.anim.layout_animation_from_bottom);
        mRecyclerView.setLayoutAnimation(controller);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter's data only comes from the Discovery list set
                // in the observer.
                Discovery discovery = (Discovery) adapter.getData().get(position);
                // Only entries flagged as needing login are gated; the early return means the tap
                // opens nothing, and the user must tap again after logging in.
                if (discovery.isIsLog()) {
                    //需要登录则跳转到登录页
                    if (!AppAccountHelper.isLogin()) {
                        AppAccountHelper.login(getActivity(), false);
                        return;
                    }
                }
                // App pages go to AppJumpHelper with the entry's app address; every other entry
                // opens its mobile address in the web view with an empty title and description and
                // sharing turned off.
                if (discovery.isIsAppPage()) {
                    AppJumpHelper.jumpToActivity(getActivity(), discovery.getAppUrl());
                } else {
                    AppWebViewParams appWebViewParams = new AppWebViewParams();
                    appWebViewParams.setTitle("");
                    appWebViewParams.setJumpUrl(discovery.getMobileUrl());
                    appWebViewParams.setDescript("");
                    appWebViewParams.setNeedShare(false);
                    AppShareWebViewActivity.show(getActivity(), appWebViewParams);
                }


            }
        });

        // A blank 60dp footer leaves empty space below the last item; it is added once here in
        // initView.
        View footerView = new View(getContext());
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dpToPx(getContext(), 60)));
        mBaseAdapter.addFooterView(footerView);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Created with null data; the adapter is filled later by setNewData in the discovery
        // observer.
        return new DiscoveryAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifeCycle) {
        super.initLifeCycles(lifeCycle);
        // Bound to this fragment as the lifecycle owner, and each emission replaces the list
        // wholesale instead of appending to it.
        mViewModel.getDiscoverysLiveData().observe(this, new Observer<ArrayList<Discovery>>() {
            @Override
            public void onChanged(ArrayList<Discovery> discoveries) {
                mBaseAdapter.setNewData(discoveries);
                mRecyclerView.scheduleLayoutAnimation();
            }
        });

        // The event payload is ignored; any post on this key triggers a full reload.
        LiveEventBus.get(LiveEventConfig.EVENT_EMPTY_CITY_CHANGE,
                Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getContentData();
            }
        });

    }

    @Override
    protected void getContentData() {
        // The base class runs its own work first, then the view model is asked for the discovery
        // list.
        super.getContentData();
        mViewModel.getDiscovers();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.discovery_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public void onTabReselect() {
        getContentData();
    }
}
