/*
 * Lists the audience for a live id. Tapping an online member starts a link-mic request, and the
 * adapter's mute toggle is sent to the view model. getContentData asks the view model for the
 * list, and each LiveData delivery replaces the adapter data and is kept in mLiveAudienceData. The
 * live_enter and live_leave bus events then flip the online flag of matching entries in that list
 * and redraw it. The link-mic event posted on live_anchor_link_mic2 also closes
 * TIMLiveEntAudienceDialog.
 */
package cn.zennovik.activity.ui.live2.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.ui.live.data.LiveEntAudienceData;
import cn.zennovik.activity.ui.live.data.LiveLinkMicEvent2;
import cn.zennovik.activity.ui.live.viewmodel.TIMLiveEmpViewModel;
import cn.zennovik.activity.ui.live2.adapter.TIMLiveEntAudienceListAdapter;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class TIMLiveEntAudienceListFragment extends BaseRvListNoRefreshAndMoreFragment<TIMLiveEmpViewModel> {
    protected String mLiveId;
    protected String mRoomId;
    /**
     * Null until the view model first delivers; while it is null or empty, the enter and leave
     * handlers skip their loop.
     */
    List<LiveEntAudienceData> mLiveAudienceData;

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new TIMLiveEntAudienceListAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on a row acts the same, whichever view was hit; offline members
                // get an error toast instead of an event.
                LiveEntAudienceData liveEntAudienceData = (LiveEntAudienceData) mBaseAdapter.getItem(position);
                if (liveEntAudienceData.isOnline()) {
                    LiveLinkMicEvent2 liveLinkMicEvent2 = new LiveLinkMicEvent2(liveEntAudienceData.getUserId(), liveEntAudienceData.getEntName());
                    LiveEventBus.get("live_anchor_link_mic2").post(liveLinkMicEvent2);
                } else {
                    AppToastHelper.error("对方不在线");
                }
            }
        });

        ((TIMLiveEntAudienceListAdapter) mBaseAdapter).setMuteCallback(new TIMLiveEntAudienceListAdapter.MuteCallback() {
            @Override
            public void onMute(String userId, boolean isMute) {
                // Sends the room id, not the live id, with isMute taken as the adapter reports it.
                mViewModel.forbidUser(mRoomId, userId, isMute);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // These literal keys match the dialog's argument constants; if the bundle lacks them, both
        // ids stay null.
        mLiveId = bundle.getString("live_id");
        mRoomId = bundle.getString("room_id");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        LiveEventBus.get("live_enter", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!AppCollectionHelper.isEmpty(mLiveAudienceData)) {
                    for (LiveEntAudienceData liveEntAudienceData : mLiveAudienceData) {
                        // Every matching entry is marked, so repeated user ids all turn online,
                        // and the list is redrawn even when nothing matched.
                        if (String.format(liveEntAudienceData.getUserId()).equals(s)) {
                            liveEntAudienceData.setOnline(true);
                        }
                    }
                }
                mBaseAdapter.notifyDataSetChanged();
            }
        });

        // Mirrors live_enter, but clears the online flag instead.
        LiveEventBus.get("live_leave", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!AppCollectionHelper.isEmpty(mLiveAudienceData)) {
                    for (LiveEntAudienceData liveEntAudienceData : mLiveAudienceData) {
                        if (String.format(liveEntAudienceData.getUserId()).equals(s)) {
                            liveEntAudienceData.setOnline(false);
                        }
                    }
                }
                mBaseAdapter.notifyDataSetChanged();
            }
        });

        // Each delivery replaces the whole list, so the online flags then come from the new
        // entries.
        mViewModel.getLiveAudienceLiveData().observe(this, new Observer<List<LiveEntAudienceData>>() {
            @Override
            public void onChanged(List<LiveEntAudienceData> liveAudienceData) {
                mLiveAudienceData = liveAudienceData;
                mBaseAdapter.setNewData(liveAudienceData);
            }
        });

        // Passes the posted user id to the adapter's forbidUser; the effect is decided in the
        // adapter.
        LiveEventBus.get("live_mute_user", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ((TIMLiveEntAudienceListAdapter) mBaseAdapter).forbidUser(s);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Requests by live id; the result arrives through getLiveAudienceLiveData, observed in
        // initLifeCycles.
        mViewModel.getLiveEntAudienceList(mLiveId);
    }
}
