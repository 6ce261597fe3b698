/*
 * Shows the extra-filter options for the recommended-resume search and returns the chosen
 * parameters to the caller. initArguments reads the EntRequestParams from the arguments and gives
 * it to a ResumeSearcherMoreFilterViewHolder. It then adds the holder's view to the multi-page
 * view. When the holder reports a selection, that same params instance is put into a RESULT_OK
 * intent and the activity finishes.
 */
package cn.zennovik.activity.ui.home.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherMoreFilterViewHolder;
import cn.zennovik.activity.ui.home.home.viewmodel.HomeViewModel;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.base.EntRequestParams;

/**
 * Description :精选简历更多筛选
 */
public class SearchResumeMoreFilterFragment extends BaseDetailFragment<HomeViewModel> {
    public static SearchResumeMoreFilterFragment newInstance(Bundle bundle) {
        SearchResumeMoreFilterFragment mineResumeFragment = new SearchResumeMoreFilterFragment();
        mineResumeFragment.setArguments(bundle);
        return mineResumeFragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // The back icon is replaced with a close icon for this dismissible filter screen.
        mIvLeftBack.setImageResource(R.drawable.ic_app_left_close);
    }
    @Override
    protected void getContentData() {
        super.getContentData();
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Read with the key that SearchResumeMoreFilterActivity.show used to store it.
        final EntRequestParams mEntRequestParams  = (EntRequestParams) bundle.getSerializable(SearchResumeMoreFilterActivity.ARGUMENT_CLASS_ENTREQUESTPARAMS);
        ResumeSearcherMoreFilterViewHolder resumeSearcherMoreFilterViewHolder = new ResumeSearcherMoreFilterViewHolder(getContext());
        // The holder and the result intent share this one object, so the result carries whatever
        // the holder holds in it at selection time.
        resumeSearcherMoreFilterViewHolder.setEntRequestParams(mEntRequestParams);
        resumeSearcherMoreFilterViewHolder.setSelectedListener(new ResumeSearcherMoreFilterViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                Bundle bundle  = new Bundle();
                bundle.putSerializable( SearchResumeMoreFilterActivity.ARGUMENT_CLASS_ENTREQUESTPARAMS, mEntRequestParams);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The result is set before finish so the starting fragment receives RESULT_OK with
                // the params under the same key.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        mMultiplePageView.addView(resumeSearcherMoreFilterViewHolder.getView());
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
