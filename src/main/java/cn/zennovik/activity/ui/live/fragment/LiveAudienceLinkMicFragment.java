/*
 * Fills the base audience list with the live's link-mic list, requested by mLiveId after the base
 * content load.
 */
package cn.zennovik.activity.ui.live.fragment;

import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;

public class LiveAudienceLinkMicFragment extends LiveAudienceBaseFragment<LiveViewModel> {

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getLiveAudienceLinkMicList(mLiveId);
    }
}
