/*
 * Fills an audience list page by asking the view model for the audience of mLiveId whenever
 * content data is requested.
 */
package cn.zennovik.activity.ui.live.fragment;

import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;

public class LiveEmpAudienceListFragment extends LiveAudienceBaseFragment<LiveViewModel> {

    @Override
    protected void getContentData() {
        super.getContentData();

        mViewModel.getLiveAudienceList(mLiveId);
    }
}
