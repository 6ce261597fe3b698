/*
 * Shows a live-square page with four entry points. The trial-room entry requests camera and
 * microphone. When both are granted, it asks LiveViewModel for room detail with id 0. The observer
 * on the detail LiveData then builds the room parameters and opens the anchor room, so the click
 * and the screen change are linked only through that observer. The other three entries open the
 * shared web view on one page path. They differ only in their title and in the type query value.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.activity.TIMLiveAnchorRoomActivity;
import cn.zennovik.activity.ui.live.data.TIMLiveRoomDetail;
import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;

import java.util.List;

public class LiveSquareFragment extends BaseDetailFragment<LiveViewModel> {

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static LiveSquareFragment newInstance() {
        Bundle args = new Bundle();
        LiveSquareFragment fragment = new LiveSquareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Uses the bound views, so the view binding must be in place before initView runs.
        llTrialLiveRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(getActivity())
                        .permission(Manifest.permission.CAMERA)
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The detail request is made only when every requested permission
                                // was granted. Its result arrives through getLiveDetailLiveData.
                                if (all) {
                                    mViewModel.getLiveDetail1(0L);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean zhuanjiao) {

                            }
                        });
            }
        });
        llEntIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setTitle("企业介绍");
                // Only the title and the type value change between the three web entries: type=2
                // here, 3 for the job entry and 1 for the interview entry.
                appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/activity/video/video1.aspx?type=2");
                AppShareWebViewActivity.show(getContext(), appWebViewParams);
            }
        });
        llJobIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setTitle("职位介绍");
                appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/activity/video/video1.aspx?type=3");
                AppShareWebViewActivity.show(getContext(), appWebViewParams);
            }
        });
        llInterview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setTitle("连麦面试");
                appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/activity/video/video1.aspx?type=1");
                AppShareWebViewActivity.show(getContext(), appWebViewParams);
            }
        });
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        ((LiveViewModel) mViewModel).getLiveDetailLiveData().observe(this, new Observer<TIMLiveRoomDetail>() {
            @Override
            public void onChanged(TIMLiveRoomDetail timLiveRoomDetail) {
                TIMLiveRoomParams liveRoomParams = new TIMLiveRoomParams();
                // The numeric id is passed as its decimal String.
                liveRoomParams.setId(String.valueOf(timLiveRoomDetail.getId()));
                liveRoomParams.setRoomId(timLiveRoomDetail.getRoomId());
                liveRoomParams.setRoomName(timLiveRoomDetail.getTitle());
                //设置主播推流地址
                liveRoomParams.setPushUrl(timLiveRoomDetail.getPushUrl());
                //accelerateURL 为旁路直播加速地址
                liveRoomParams.setAccelerateUrl(timLiveRoomDetail.getAccelerateUrl());
                // The anchor's user id comes from the current account's EntSN.
                liveRoomParams.setUserId(AppAccountHelper.getAccount().getEntSN());
                TIMLiveAnchorRoomActivity.show(getContext(), liveRoomParams);
            }
        });
    }

    /**
     * Filled by LiveSquareFragment_ViewBinding from live_square_fragment. Set back to null on
     * unbind.
     */
    @BindView(R.id.llTrialLiveRoom)
    ConstraintLayout llTrialLiveRoom;
    @BindView(R.id.llEntIntro)
    LinearLayout llEntIntro;
    @BindView(R.id.llJobIntro)
    LinearLayout llJobIntro;
    @BindView(R.id.llInterview)
    LinearLayout llInterview;

    @Override
    protected int getContentLayoutId() {
        return R.layout.live_square_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
