/*
 * Shows a company's welfare items in a two-column grid with spacing between cells, under a
 * full-width title bar tinted a dark colour. The item list comes from the fragment arguments under
 * EntDetailWelFareListActivity.ARGUEMENT_LIST_WELFARE and goes straight into the adapter, so the
 * caller must put a serializable list there before the fragment starts. No click handling is set
 * up, so the grid is display only.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.activity.EntDetailWelFareListActivity;
import cn.zennovik.activity.ui.entInfo.adapter.EntDetailWelfareItemAdapter2;
import cn.zennovik.activity.ui.entInfo.viewmodel.EntDetailViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.GridSpacingDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class EntDetailWelFareListFragment extends BaseRvListNoRefreshAndMoreFragment<EntDetailViewModel> {

    public static EntDetailWelFareListFragment newInstance(Bundle bundle) {
        EntDetailWelFareListFragment fragment = new EntDetailWelFareListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View titleBarView) {
        super.initTitleBar(titleBarView);
        // The parsed hex colour replaces the base title bar background, which pairs with the
        // full-width title layout chosen in getTitleId.
        mRvActivityTitle.setBackgroundColor(Color.parseColor("#201717"));
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Both spacing values are given in dp and converted to pixels for the current screen
        // density, for example 10 dp is 30 px at density 3.
        mRecyclerView.addItemDecoration(
                new GridSpacingDecoration(
                        UIHelper.dpToPx(getContext(), 10),
                        UIHelper.dpToPx(getContext(), 20)
                )
        );
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new EntDetailWelfareItemAdapter2(null);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Uses an unchecked raw List cast, so the element type is not checked here and must match
        // what EntDetailWelfareItemAdapter2 expects. Filling the adapter in initArguments requires
        // mBaseAdapter to exist already when this method runs.
        List recommendFuliData = (List) bundle.getSerializable(EntDetailWelFareListActivity.ARGUEMENT_LIST_WELFARE);
        mBaseAdapter.setNewData(recommendFuliData);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_detail_welfare_list_fragment;
    }

    @Override
    protected int getTitleId() {
        // Supplies a layout resource as the title, so the title bar comes from
        // app_base_title_full.
        return R.layout.app_base_title_full;
    }
}
