/*
 * Modify screen for an accurate promotion: loading, the form and the result all come from
 * RecommendModifyFragment, and save, reached only after judge() passes, calls the view model's
 * addModifyAccurateRecommend.
 */
package cn.zennovik.activity.ui.bidding.fragment;

import android.os.Bundle;

import cn.zennovik.activity.ui.bidding.viewmodel.AccurateRecommendViewModel;

/** 修改精准推广: the modify screen for a accurate promotion. */
public class AccurateRecommendModifyFragment extends RecommendModifyFragment<AccurateRecommendViewModel> {

    public static AccurateRecommendModifyFragment newInstance(Bundle bundle) {
        AccurateRecommendModifyFragment fragment = new AccurateRecommendModifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void save() {
        mViewModel.addModifyAccurateRecommend();
    }
}
