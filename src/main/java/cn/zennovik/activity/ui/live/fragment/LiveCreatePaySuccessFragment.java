/*
 * Shows the pay-success screen for a live room, with the dark title theme and its own layout, and
 * holds no state or logic; newInstance attaches an empty argument Bundle.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.os.Bundle;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;

public class LiveCreatePaySuccessFragment extends BaseViewModelFragment<LiveViewModel> {

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.live_create_pay_success_fragment;
    }

    public static LiveCreatePaySuccessFragment newInstance() {
        Bundle argument = new Bundle();
        LiveCreatePaySuccessFragment liveCreatePayFragment = new LiveCreatePaySuccessFragment();
        liveCreatePayFragment.setArguments(argument);
        return liveCreatePayFragment;
    }
}
