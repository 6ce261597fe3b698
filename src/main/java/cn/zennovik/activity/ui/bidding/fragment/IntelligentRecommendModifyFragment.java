/*
 * Modify screen for an intelligent promotion: RecommendModifyFragment does the loading, the form
 * and the result, and save, reached once judge() passes, sends the IntelligentRecommendViewModel's
 * addModifyAccurateRecommend request.
 */
package cn.zennovik.activity.ui.bidding.fragment;

import android.os.Bundle;

import cn.zennovik.activity.ui.bidding.viewmodel.IntelligentRecommendViewModel;

/** 设置智能推广: the modify screen for a intelligent promotion. */
public class IntelligentRecommendModifyFragment extends RecommendModifyFragment<IntelligentRecommendViewModel> {

    public static IntelligentRecommendModifyFragment newInstance(Bundle bundle) {
        IntelligentRecommendModifyFragment fragment = new IntelligentRecommendModifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void save() {
        mViewModel.addModifyAccurateRecommend();
    }
}
