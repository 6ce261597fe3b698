/*
 * Shows an audience list for one live session and lets the host act on each viewer; subclasses
 * only choose which list the ViewModel fetches. The ViewModel's audience LiveData fills both the
 * adapter and mLiveAudienceData, and the "live_enter" and "live_leave" bus events then flip online
 * flags on that cached list. Tapping a row opens a resume dialog. Tapping a child view opens a job
 * picker: for an online viewer the chosen job becomes a link-mic event, and for an offline viewer
 * it becomes an invitation request whose result comes back through getInviteLiveData as a toast.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.adapter.LiveEmpAudienceListAdapter;
import cn.zennovik.activity.ui.live.data.LiveEmpAudienceData;
import cn.zennovik.activity.ui.live.data.LiveJobData;
import cn.zennovik.activity.ui.live.data.LiveLinkMicEvent;
import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public abstract class LiveAudienceBaseFragment<T extends LiveViewModel> extends BaseRvListNoRefreshAndMoreFragment<T> {
    /**
     * Read from the "live_id" argument. It is passed to the job picker dialogs and forbidUser
     * here, and subclasses pass it to their list requests.
     */
    protected String mLiveId;
    /**
     * Latest list from the ViewModel, which is also the list handed to the adapter. The enter and
     * leave handlers change its items and then refresh the adapter. It is null until the first
     * list arrives.
     */
    List<LiveEmpAudienceData> mLiveAudienceData;

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // initView and the live_mute_user observer cast mBaseAdapter to
        // LiveEmpAudienceListAdapter, so returning any other adapter type would make those casts
        // throw ClassCastException.
        return new LiveEmpAudienceListAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        // The row's jwSn is turned into a string and sent as the only field of
        // ResumeDetailRequestParams; the dialog is hosted by the child fragment manager.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveEmpAudienceData resumeData = (LiveEmpAudienceData) mBaseAdapter.getItem(position);
                ResumeDetailRequestParams resumeDetailRequestParams = new ResumeDetailRequestParams();
                resumeDetailRequestParams.setJwSn(String.valueOf(resumeData.getJwSn()));
                LiveResumeDetailDialogFragment.show(getChildFragmentManager(), resumeDetailRequestParams);
            }
        });
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LiveEmpAudienceData audienceData = (LiveEmpAudienceData) mBaseAdapter.getItem(position);
                // The online flag picks the action. Online viewers are invited to link mic for a
                // job, and offline viewers are invited to apply to a job; both use the same job
                // picker with a different title.
                if (audienceData.isOnline()) {
                    LiveJobListSelectDialogFragment.showDialog(getChildFragmentManager(), mLiveId, "请选择连麦职位", new LiveJobListSelectDialogFragment.JobSelect() {
                        @Override
                        public void onJobSelect(LiveJobData data) {
                            //选择职位
                            LiveLinkMicEvent liveLinkMicEvent = new LiveLinkMicEvent(audienceData.getJwSn(), data.getJobSn(), data.getJobName());
                            // No ViewModel call is made here; whatever observes
                            // "live_anchor_link_mic" receives the viewer's jwSn and the chosen
                            // job's sn and name.
                            LiveEventBus.get("live_anchor_link_mic").post(liveLinkMicEvent);
                        }
                    });
                } else {
                    LiveJobListSelectDialogFragment.showDialog(getChildFragmentManager(), mLiveId, "请选择邀请投递职位", new LiveJobListSelectDialogFragment.JobSelect() {
                        @Override
                        public void onJobSelect(LiveJobData data) {
                            //选择职位
                            mViewModel.Invitation2Join(String.valueOf(data.getJobSn()), String.valueOf(audienceData.getJwSn()), String.valueOf(audienceData.getResSn()));

                        }
                    });
                }
            }
        });
        ((LiveEmpAudienceListAdapter) mBaseAdapter).setMuteCallback(new LiveEmpAudienceListAdapter.MuteCallback() {
            @Override
            public void onMute(String userId, boolean mute) {
                // The adapter's mute toggle is forwarded with the current live id, so muting
                // always targets this fragment's live.
                mViewModel.forbidUser(mLiveId, userId, mute);
            }
        });
    }


    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Bundle.getString returns null when "live_id" is absent, and that null would then flow
        // into the dialogs and requests.
        mLiveId = bundle.getString("live_id");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The payload is matched against "jw" plus each viewer's jwSn; for example, jwSn 1024
        // matches key "jw1024". Because the fragment is the lifecycle owner, the observer is
        // removed automatically with it.
        LiveEventBus.get("live_enter", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String chatRoomKey) {
                // A null or empty cache skips the loop, and the loop does not stop at the first
                // match, so every matching entry is updated.
                if (!AppCollectionHelper.isEmpty(mLiveAudienceData)) {
                    for (LiveEmpAudienceData emp : mLiveAudienceData) {
                        String uid = String.format("jw%s", emp.getJwSn());
                        if (uid.equals(chatRoomKey)) {
                            emp.setOnline(true);
                        }
                    }
                }
                // The whole list is redrawn even when no entry matched.
                mBaseAdapter.notifyDataSetChanged();
            }
        });

        // Same matching as live_enter, but it clears the online flag.
        LiveEventBus.get("live_leave", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String chatRoomKey) {
                if (!AppCollectionHelper.isEmpty(mLiveAudienceData)) {
                    for (LiveEmpAudienceData emp : mLiveAudienceData) {
                        String uid = String.format("jw%s", emp.getJwSn());
                        if (uid.equals(chatRoomKey)) {
                            emp.setOnline(false);
                        }
                    }
                }
                mBaseAdapter.notifyDataSetChanged();
            }
        });
        // Each new list replaces both the cache and the adapter data. Online flags set on the
        // previous list are not copied over, so they come from whatever the new items carry.
        mViewModel.getLiveAudienceLiveData().observe(this, new Observer<List<LiveEmpAudienceData>>() {
            @Override
            public void onChanged(List<LiveEmpAudienceData> data) {
                mLiveAudienceData = data;
                mBaseAdapter.setNewData(data);
            }
        });

        // The payload string is handed unchanged to the adapter's forbidUser.
        LiveEventBus.get("live_mute_user", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ((LiveEmpAudienceListAdapter) mBaseAdapter).forbidUser(s);
            }
        });

        mViewModel.getInviteLiveData().observe(this, new Observer<AppResponse<Object>>() {
            @Override
            public void onChanged(AppResponse<Object> response) {
                // On success the server message is shown. Failures go to one of two error paths
                // below.
                if (response.isSuccessCode()) {
                    AppToastHelper.success(response.getMessage());
                } else {
                    // Only when both conditions hold does the user get the VIP tip and the product
                    // page opened with "invite". Any other failure just shows the server's
                    // Message.
                    if (AppAccountHelper.isVipNew() && "-1".equals(response.ExtId)) {
                        AppToastHelper.error(getString(R.string.zp_vip_tip_invite));
                        ProductActivity.show(getActivity(), "invite");
                    } else {
                        AppToastHelper.error(response.Message);
                    }
                }
            }
        });
    }
}
