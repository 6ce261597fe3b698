/*
 * Plays back a recorded live room: it shows a video player, header details, a job-count button and
 * a paged chat history. The room params come from the fragment arguments. getContentData uses
 * their id to request detail, job list and chat messages from the view model, and LiveData
 * observers push each result into the views. The detail observer builds the player from the record
 * URL and starts it. Rotation stays disabled until the player is prepared, and isPlay/isPause
 * decide whether configuration changes reach the player. Back presses leave fullscreen before the
 * base class handles them.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.activity.TIMLiveRoomPlayBackActivity;
import cn.zennovik.activity.ui.live.data.LiveJobData;
import cn.zennovik.activity.ui.live.data.TIMLiveRoomDetail;
import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;
import cn.zennovik.activity.ui.tim.adapter.TIMLiveRoomChatAdapter;
import cn.zennovik.activity.ui.tim.data.TIMLiveRoomChatMsg;
import cn.zennovik.activity.view.video.AppVideoLiveView;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMLiveRoomPlayBackFragment extends BaseRvListFragment<LiveViewModel> {

    @BindView(R.id.ll_action_close)
    ImageView mLLActionClose;
    @BindView(R.id.tim_live_room_name)
    TextView mTIMLiveRoomName;
    @BindView(R.id.tim_live_room_count)
    TextView mTIMLiveRoomcount;
    @BindView(R.id.tim_live_room_cover)
    ImageView mTIMLiveRoomCover;
    @BindView(R.id.gsyvideo_palyer)
    AppVideoLiveView mAppVideoView;
    @BindView(R.id.tv_action_job_list)
    TextView mLLActionJobList;
    @BindView(R.id.tv_tim_live_title)
    TextView mTvTIMLiveTitle;
    @BindView(R.id.tv_tim_live_content)
    TextView mTvTIMLiveContent;

    /**
     * Read from the arguments in initArguments; getContentData, getMoreContentData and the
     * job-list click all dereference it, so the bundle must carry it.
     */
    public TIMLiveRoomParams mTIMLiveRoomParams;
    /**
     * Latest detail pushed by the detail observer; the player title is read back from this field.
     */
    TIMLiveRoomDetail mTIMLiveRoomDetailInfo;
    private OrientationUtils mOrientationUtils;
    /**
     * True between onPause and onResume; together with isPlay it gates rotation handling in
     * onConfigurationChanged.
     */
    private boolean isPause;
    private boolean isPlay;

    public static TIMLiveRoomPlayBackFragment newInstance(Bundle bundle) {
        TIMLiveRoomPlayBackFragment mFragment = new TIMLiveRoomPlayBackFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // Ties orientation handling to the hosting activity and this player view.
        mOrientationUtils = new OrientationUtils(getActivity(), mAppVideoView);
        //播放前先禁用旋转
        mOrientationUtils.setEnable(false);

        mLLActionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // getSerializable returns null when the key is absent, and every later use of the params
        // would then fail.
        mTIMLiveRoomParams = (TIMLiveRoomParams) bundle.getSerializable(TIMLiveRoomPlayBackActivity.ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Swaps in the live_load_more layout, whose three ids mark the loading, failed and
        // finished states of chat paging.
        mBaseAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.live_load_more;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }

        });

        // The parameter shadows the field of the same name, so the next line copies it into the
        // outer field explicitly.
        mViewModel.getLiveDetailLiveData().observe(this, new Observer<TIMLiveRoomDetail>() {
            @Override
            public void onChanged(TIMLiveRoomDetail mTIMLiveRoomDetailInfo) {
                TIMLiveRoomPlayBackFragment.this.mTIMLiveRoomDetailInfo = mTIMLiveRoomDetailInfo;
                mTIMLiveRoomName.setText(mTIMLiveRoomDetailInfo.getEntName());
                mTvTIMLiveTitle.setText(mTIMLiveRoomDetailInfo.getTitle());
                mTvTIMLiveContent.setText(mTIMLiveRoomDetailInfo.getTag());
                // With viewCount 120 and collCount 0 the text is "120热度"; with collCount 3 it
                // becomes "120热度  |  3连麦".
                if (mTIMLiveRoomDetailInfo.getCollCount() == 0) {
                    mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetailInfo.getViewCount()));
                } else {
                    mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetailInfo.getViewCount()) + "  |  " + String.format("%s连麦", mTIMLiveRoomDetailInfo.getCollCount()));
                }

                GlideApp.with(getContext())
                        .load(mTIMLiveRoomDetailInfo.getEntLogo())
                        .into(mTIMLiveRoomCover);

                // Each detail emission builds a fresh option set, applies it to mAppVideoView and
                // restarts playback. The Referer header goes with the record URL request, and the
                // player caches while it plays.
                GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", "http://android.example");
                gsyVideoOption.setUrl(mTIMLiveRoomDetailInfo.getRecordUrl())
                        .setVideoTitle(TIMLiveRoomPlayBackFragment.this.mTIMLiveRoomDetailInfo.getTitle())
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setAutoFullWithSize(true)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(true)
                        .setMapHeadData(headers)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                //开始播放了才能旋转和全屏
                                mOrientationUtils.setEnable(true);
                                // isPlay becomes true only after the first onPrepared;
                                // onConfigurationChanged depends on it.
                                isPlay = true;
                            }

                            // Leaving fullscreen also returns the orientation helper to portrait.
                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                if (mOrientationUtils != null) {
                                    mOrientationUtils.backToProtVideo();
                                }
                            }
                        }).setLockClickListener(new LockClickListener() {
                    // Locking the player switches rotation off, and unlocking switches it back on.
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (mOrientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            mOrientationUtils.setEnable(!lock);
                        }
                    }
                }).build(mAppVideoView);

                mAppVideoView.startPlayLogic();
            }
        });

        mViewModel.getLiveJobListLiveData().observe(this, new Observer<List<LiveJobData>>() {
            @Override
            public void onChanged(List<LiveJobData> mLiveJobList) {
                // With five jobs the label reads "职位(5)"; only the list size is used here.
                mLLActionJobList.setText(String.format("职位(%s)", mLiveJobList.size()));
                // The listener is replaced on every emission. The dialog loads jobs by room id
                // itself rather than receiving this list.
                mLLActionJobList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveJobListSelectDialogFragment.showDialog(getChildFragmentManager(), mTIMLiveRoomParams.getId(), "本场职位", null);
                    }
                });
            }
        });

        mViewModel.getChatMsgListLiveData().observe(this, new Observer<List<TIMLiveRoomChatMsg>>() {
            @Override
            public void onChanged(List<TIMLiveRoomChatMsg> timLiveRoomChatMsgs) {
                // A first-page load replaces all chat rows.
                mBaseAdapter.setNewData(timLiveRoomChatMsgs);
            }
        });

        mViewModel.getMoreChatMsgListLiveData().observe(this, new Observer<List<TIMLiveRoomChatMsg>>() {
            @Override
            public void onChanged(List<TIMLiveRoomChatMsg> timLiveRoomChatMsgs) {
                // A load-more page is appended after the rows already shown.
                mBaseAdapter.addData(timLiveRoomChatMsgs);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The detail request takes the id as a long, so a non-numeric id throws
        // NumberFormatException here; the job list and chat requests take it as a string.
        mViewModel.getLiveDetail1(Long.parseLong(mTIMLiveRoomParams.getId()));
        mViewModel.getLiveJobList(mTIMLiveRoomParams.getId());
        mViewModel.getLivePlayBackIMList(mTIMLiveRoomParams.getId());
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Fetches the next page of chat history; its result arrives through
        // getMoreChatMsgListLiveData and is appended.
        mViewModel.getMoreLivePlayBackIMList(mTIMLiveRoomParams.getId());
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; the chat observers fill it.
        return new TIMLiveRoomChatAdapter(null);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_live_room_play_back_fragment;
    }

    @Override
    public void onResume() {
        // Playback resumes before the base onResume runs, and then the pause flag clears.
        mAppVideoView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        // Playback pauses first, so a rotation while paused is ignored by onConfigurationChanged.
        mAppVideoView.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroyView() {
        // The player is released even if playback was never prepared (left while loading).
        mAppVideoView.getCurrentPlayer().release();
        if (mOrientationUtils != null)
            mOrientationUtils.releaseListener();
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Rotation is forwarded only after the first onPrepared and while not paused; before
            // that the player has nothing to resize.
            mAppVideoView.onConfigurationChanged(
                    getActivity(),
                    newConfig,
                    mOrientationUtils,
                    true,
                    true
            );
        }
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Portrait is restored first. If the player was in window fullscreen, backFromWindowFull
        // exits it and the press is consumed with CANCEL; otherwise the base class decides.
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }

        return super.onTurnBack();
    }
}
