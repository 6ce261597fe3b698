/*
 * Shows the detail page of one live session whose id arrives in the "live_id" argument.
 * initArguments stores the id, initData asks LiveViewModel for the session detail and its job
 * list, and the two LiveData observers registered in initLifeCycles fill the header and the job
 * list when the results arrive. The detail observer uses the session's status and state to choose
 * which action panel is shown: pending, finished or neither. It also sets up the start, share and
 * replay buttons. Starting a broadcast needs the start time to be no more than 15 minutes away and
 * camera and microphone permission; it then opens TIMLiveAnchorRoomActivity and finishes the host
 * activity.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.activity.TIMLiveAnchorRoomActivity;
import cn.zennovik.activity.ui.live.activity.TIMLiveRoomPlayBackActivity;
import cn.zennovik.activity.ui.live.data.LiveJobData;
import cn.zennovik.activity.ui.live.data.TIMLiveRoomDetail;
import cn.zennovik.activity.ui.live.view.TIMLiveRoomShareDialog;
import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RoundConstraintLayout;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TIMLiveDetailFragment extends BaseDetailFragment<LiveViewModel> {


    /**
     * TIMLiveDetailFragment_ViewBinding fills each annotated field from the layout and sets it
     * back to null in unbind, so these views must not be used after unbind.
     */
    @BindView(R.id.iv_activity_left_back)
    ImageView ivActivityLeftBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvAppointCount)
    TextView tvAppointCount;
    @BindView(R.id.tvJobCount)
    TextView tvJobCount;
    @BindView(R.id.tvLinkMicCount)
    TextView tvLinkMicCount;
    @BindView(R.id.lineAppoint)
    View lineAppoint;
    @BindView(R.id.llAppoint)
    LinearLayout llAppoint;
    @BindView(R.id.lineLink)
    View lineLink;
    @BindView(R.id.llLinkMic)
    LinearLayout llLinkMic;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.llStatePending)
    LinearLayout llStatePending;
    @BindView(R.id.tvStartLive)
    TextView tvStartLive;
    @BindView(R.id.llStateFinish)
    LinearLayout llStateFinish;
    @BindView(R.id.tvReplay)
    TextView tvReplay;
    @BindView(R.id.iv_share)
    ImageView mIvShare;

    /**
     * Holds 0 when the arguments have no "live_id" entry, because getLong falls back to 0. That 0
     * is then sent to the view model as the string "0".
     */
    private long mLiveId;
    /**
     * Kept as a field so the job-list observer can swap the adapter's data after the view is
     * built.
     */
    private BaseQuickAdapter<LiveJobData, BaseViewHolder> mJobListAdapter;

    /**
     * The latest detail pushed by the observer, or null until the first one arrives. The share
     * click reads this field, so it always uses the most recent emission.
     */
    TIMLiveRoomDetail mLiveDetailData;

    /**
     * The Bundle is attached as given. It must carry a long under "live_id" for initArguments to
     * find the session.
     */
    public static TIMLiveDetailFragment newInstance(final Bundle args) {
        final TIMLiveDetailFragment fragment = new TIMLiveDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(mJobListAdapter = new BaseQuickAdapter<LiveJobData, BaseViewHolder>(R.layout.live_job_item_view) {
            @Override
            protected void convert(BaseViewHolder holder, LiveJobData data) {
                // Corners are rounded so the rows together look like one card: the first row gets
                // the top corners, the last row gets the bottom corners, a lone row gets all four,
                // and middle rows get none. With 3 jobs, position 0 is rounded on top, position 1
                // is square and position 2 is rounded on the bottom.
                RoundConstraintLayout view = holder.getView(R.id.container_view);
                // Every branch sets all four corners because holders are recycled. A corner left
                // unset would keep the radius of whichever row the holder showed before.
                if (holder.getLayoutPosition() == 0) {
                    if (getData().size() == 1) {
                        view.getDelegate().setCornerRadius_TR(UIHelper.dpToPx(mContext, 11));
                        view.getDelegate().setCornerRadius_TL(UIHelper.dpToPx(mContext, 11));
                        view.getDelegate().setCornerRadius_BL(UIHelper.dpToPx(mContext, 11));
                        view.getDelegate().setCornerRadius_BR(UIHelper.dpToPx(mContext, 11));
                    } else {
                        view.getDelegate().setCornerRadius_TR(UIHelper.dpToPx(mContext, 11));
                        view.getDelegate().setCornerRadius_TL(UIHelper.dpToPx(mContext, 11));
                        view.getDelegate().setCornerRadius_BL(0);
                        view.getDelegate().setCornerRadius_BR(0);
                    }
                } else if (holder.getLayoutPosition() == getData().size() - 1) {
                    view.getDelegate().setCornerRadius_TR(0);
                    view.getDelegate().setCornerRadius_TL(0);
                    view.getDelegate().setCornerRadius_BL(UIHelper.dpToPx(mContext, 11));
                    view.getDelegate().setCornerRadius_BR(UIHelper.dpToPx(mContext, 11));
                } else {
                    view.getDelegate().setCornerRadius_TR(0);
                    view.getDelegate().setCornerRadius_TL(0);
                    view.getDelegate().setCornerRadius_BL(0);
                    view.getDelegate().setCornerRadius_BR(0);
                }
                holder.setText(R.id.tvJobName, data.getJobName());
                holder.setText(R.id.tvLocation, data.getWorkplace());
                holder.setText(R.id.tvWorkYear, data.getExprYears());
                holder.setText(R.id.tvCollege, data.getLearn());
                holder.setText(R.id.tvSalary, data.getMoney());
            }
        });

        ivActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole host activity rather than only leaving this fragment.
                getActivity().finish();
            }
        });

    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mLiveId = arguments.getLong("live_id");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The observer is tied to this fragment's lifecycle and runs again for every new detail,
        // so all view state below is recomputed on each emission.
        mViewModel.getLiveDetailLiveData().observe(this, new Observer<TIMLiveRoomDetail>() {
            @Override
            public void onChanged(TIMLiveRoomDetail liveDetailData) {
                mLiveDetailData = liveDetailData;
                tvTitle.setText(liveDetailData.getTitle());
                tvSubTitle.setText(liveDetailData.getTag());
                // getStartTime is read as epoch milliseconds and formatted in the device's default
                // time zone as month, day, hour and minute.
                String timeFormat = new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(liveDetailData.getStartTime()));
                tvStartTime.setText(timeFormat);
                // %s prints each count through its string form, followed by a fixed unit suffix.
                tvAppointCount.setText(String.format("%s个", liveDetailData.getReserveCount()));
                tvJobCount.setText(String.format("%s个", liveDetailData.getJobCount()));
                tvLinkMicCount.setText(String.format("%s个", liveDetailData.getCollCount()));

                // These rows are reset to their defaults before branching. Without the reset, an
                // earlier finished-state update would leave the appointment row hidden and the
                // link-mic row shown.
                lineAppoint.setVisibility(View.VISIBLE);
                llAppoint.setVisibility(View.VISIBLE);
                lineLink.setVisibility(View.GONE);
                llLinkMic.setVisibility(View.GONE);
                // Only status 3 shows an action panel. Any other status hides the share icon and
                // both panels.
                if (liveDetailData.getStatus() == 3) {
                    if (liveDetailData.getState() == 1 || liveDetailData.getState() == 2) { //未开始 || 播放中
                        llStatePending.setVisibility(View.VISIBLE);
                        llStateFinish.setVisibility(View.INVISIBLE);
                        // The label is replaced only for state 2. State 1 keeps whatever text the
                        // layout gives the button.
                        if(liveDetailData.getState() == 2){
                            tvStartLive.setText("直播中");
                        }
                        // The listener is replaced on each update and captures this emission's
                        // detail object.
                        tvStartLive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Entry is allowed once the start is at most 900000 ms (15
                                // minutes) away, or already past, which gives a negative
                                // difference. A start 20 minutes ahead gives 1200000 > 900000 and
                                // shows the error toast. A start 10 minutes ahead goes on to the
                                // permission request.
                                if (liveDetailData.getStartTime() - System.currentTimeMillis() > 15 * 60 * 1000) {
                                    AppToastHelper.error("开播前15分钟可进入直播间");
                                } else {
                                    XXPermissions.with(getActivity())
                                            .permission("android.permission.CAMERA")
                                            .permission("android.permission.RECORD_AUDIO")
                                            .interceptor(new PermissionInterceptor())
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    // all is true only when every requested permission
                                                    // was granted. A partial grant opens nothing.
                                                    if (all) {
                                                        TIMLiveRoomParams params = new TIMLiveRoomParams();
                                                        params.setId(liveDetailData.getId());
                                                        params.setRoomId(liveDetailData.getRoomId());

                                                        params.setRoomName(liveDetailData.getTitle());
                                                        params.setPushUrl(liveDetailData.getPushUrl());
                                                        params.setAccelerateUrl(liveDetailData.getAccelerateUrl());

                                                        // The account's getEntSN value serves as the user
                                                        // id, and the IM avatar serves as the cover image.
                                                        params.setUserId(AppAccountHelper.getAccount().getEntSN());
                                                        params.setCoverUrl(AppAccountHelper.getIMSendUserAvatar());
                                                        TIMLiveAnchorRoomActivity.show(getActivity(), params);

                                                        // The detail page is finished right after the anchor
                                                        // room starts, so the room does not return here.
                                                        getActivity().finish();
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {

                                                }
                                            });
                                }
                            }
                        });
                        mIvShare.setVisibility(View.VISIBLE);
                        mIvShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TIMLiveRoomShareDialog dialog = new TIMLiveRoomShareDialog(getActivity());
                                dialog.setTIMLiveRoomDetail(mLiveDetailData);
                                dialog.title(mLiveDetailData.getTitle());
                                dialog.description(mLiveDetailData.getTag());
                                dialog.jumpUrl(mLiveDetailData.getShareUrl());
                                dialog.imageUrl(mLiveDetailData.getCoverPicUrl());
                                dialog.show();
                            }
                        });
                    } else if (liveDetailData.getState() == 3) {
                        // In a finished session the appointment row gives way to the link-mic row.
                        // The title shows a fixed finished label, and the session title moves to
                        // the subtitle.
                        mIvShare.setVisibility(View.GONE);
                        lineAppoint.setVisibility(View.GONE);
                        llAppoint.setVisibility(View.GONE);
                        lineLink.setVisibility(View.VISIBLE);
                        llLinkMic.setVisibility(View.VISIBLE);
                        tvTitle.setText("直播结束");
                        tvSubTitle.setText(liveDetailData.getTitle());

                        llStatePending.setVisibility(View.INVISIBLE);
                        llStateFinish.setVisibility(View.VISIBLE);
                        // With no recording URL the replay button is hidden. Otherwise it opens
                        // playback.
                        if(AppTextHelper.isEmpty(liveDetailData.getRecordUrl())){
                            tvReplay.setVisibility(View.GONE);
                        }else{
                            tvReplay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TIMLiveRoomParams params = new TIMLiveRoomParams();
                                    params.setId(liveDetailData.getId());
                                    params.setRoomId(liveDetailData.getRoomId());
                                    // Playback receives only the session id and room id, not the
                                    // push or accelerate URLs.
                                    TIMLiveRoomPlayBackActivity.show(getContext(),params);
                                }
                            });
                        }
                    }
                } else {
                    mIvShare.setVisibility(View.GONE);
                    llStatePending.setVisibility(View.INVISIBLE);
                    llStateFinish.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Each emitted job list replaces the adapter's data as a whole.
        mViewModel.getLiveJobListLiveData().observe(this, new Observer<List<LiveJobData>>() {
            @Override
            public void onChanged(List<LiveJobData> jobList) {
                mJobListAdapter.setNewData(jobList);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Both requests use the same id, converted to a string, and their results arrive
        // separately through the two observers above.
        mViewModel.getLiveDetail(String.valueOf(mLiveId));
        mViewModel.getLiveJobList(String.valueOf(mLiveId));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_live_detail_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
