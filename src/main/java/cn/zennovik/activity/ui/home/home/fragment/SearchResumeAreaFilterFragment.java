/*
 * Shows a city picker for the recommended-resume search and returns the chosen parameters to the
 * caller. initArguments reads the EntRequestParams from the arguments and hands it to a
 * ResumeSearcherCityViewHolder. It then adds the holder's view to the multi-page view. When the
 * holder reports a selection, that same params instance is placed in a RESULT_OK intent and the
 * activity finishes.
 */
package cn.zennovik.activity.ui.home.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherCityViewHolder;
import cn.zennovik.activity.ui.home.home.viewmodel.HomeViewModel;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.base.EntRequestParams;

/**
 * Description :精选简历地区选择
 */
public class SearchResumeAreaFilterFragment extends BaseDetailFragment<HomeViewModel> {
    public static SearchResumeAreaFilterFragment newInstance(Bundle bundle) {
        SearchResumeAreaFilterFragment mineResumeFragment = new SearchResumeAreaFilterFragment();
        mineResumeFragment.setArguments(bundle);
        return mineResumeFragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // The back icon is replaced with a close icon, since the picker is dismissed rather than
        // navigated back from.
        mIvLeftBack.setImageResource(R.drawable.ic_app_left_close);
    }
    @Override
    protected void getContentData() {
        super.getContentData();
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The key from SearchResumeMoreFilterActivity is the same canonical-name string that
        // SearchResumeAreaFilterActivity uses, so the lookup finds the value put there.
        final EntRequestParams entRequestParams = (EntRequestParams) bundle.getSerializable(SearchResumeMoreFilterActivity.ARGUMENT_CLASS_ENTREQUESTPARAMS);
        ResumeSearcherCityViewHolder resumeSearcherCityViewHolder = new ResumeSearcherCityViewHolder(getContext());
        // The holder and the result intent share this one object, so the result carries whatever
        // the holder holds in it at selection time.
        resumeSearcherCityViewHolder.setEntRequestParams(entRequestParams);
        resumeSearcherCityViewHolder.setSelectedListener(new ResumeSearcherCityViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                Bundle bundle = new Bundle();
                bundle.putSerializable( SearchResumeMoreFilterActivity.ARGUMENT_CLASS_ENTREQUESTPARAMS, entRequestParams);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The result is set before finish so the starting fragment receives RESULT_OK and
                // the params extra.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        mMultiplePageView.addView(resumeSearcherCityViewHolder.getView());
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
