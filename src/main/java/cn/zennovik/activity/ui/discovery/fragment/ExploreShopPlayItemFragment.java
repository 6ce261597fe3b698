/*
 * Shows one video page: the name from getEntShortName, the description, a cover image, and looping
 * playback that starts on resume and stops on pause. The Video object comes in through setVideo,
 * not through the argument bundle, which carries only the position. With no video the page shows
 * an error and never plays. Each resume rebuilds the player options with a Referer header, the
 * play URL as both URL and play tag, and caching and looping turned on. It then logs a play
 * through the view model.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.bean.ExploreShopData;
import cn.zennovik.activity.ui.discovery.viewmodel.ExploreShopViewModel;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoExploreShopActivity;
import cn.zennovik.activity.view.video.AppVideoPortraitView;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.UIHelper;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.HashMap;

public class ExploreShopPlayItemFragment extends BaseViewModelFragment<ExploreShopViewModel> {
    public static final String ARGUMENT_CLASS_VIDEO = "video";
    /**
     * Bundle key for the page position. initArguments reads it into mVideoIndex, which becomes the
     * player's play position.
     */
    public static final String ARGUMENT_CLASS_VIDEO_POSITION = "video_position";
    @BindView(R.id.video_view)
    AppVideoPortraitView mVideoView;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_content)
    TextView mTvLessonContent;
    @BindView(R.id.llPostVideo)
    LinearLayout mLlPostVideo;

    int mVideoIndex = 0;
    ExploreShopData.Video mVideo;

    GSYVideoOptionBuilder mGsyVideoOptionBuilder;

    public ExploreShopPlayItemFragment() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.explore_shop_play_item_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    public static ExploreShopPlayItemFragment newInstance(Bundle bundle) {
        ExploreShopPlayItemFragment fragment = new ExploreShopPlayItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be called before initArguments runs. The labels are filled only if mVideo is already
     * set by then.
     */
    public void setVideo(ExploreShopData.Video video) {
        mVideo = video;
    }

    @Override
    public Class<? extends LifecycleOwner> bindContext() {
        //跟随宿主活动生命周期
        return getActivity().getClass();
    }

    @Override
    protected void initView() {
        super.initView();
        mLlPostVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyInfoExploreShopActivity.show(getContext());
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Bundle.getInt returns 0 when the key is absent.
        mVideoIndex = bundle.getInt(ARGUMENT_CLASS_VIDEO_POSITION);
        if (mVideo == null) {
            return;
        }
        mTvUserName.setText(mVideo.getEntShortName());
        mTvLessonContent.setText(mVideo.getDescription());
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing video shows a toast and the player's error state. onResume and onPause also
        // skip playback in that case.
        if (mVideo == null) {
            AppToastHelper.error("视频已失效");
            mVideoView.showError();
            return;
        }
        mVideoView.setCoverLoad(new AppVideoPortraitView.CoverLoad() {
            @Override
            public void onCoverLoad(int pointX, int pointY) {
                // unbind nulls this field, so the cover can finish loading after the view is gone;
                // hence the check.
                if (mVideoView != null) {
                    // Multiplying by 1.0f forces float division. With ints, 1080/1920 would be 0.
                    float width = pointX * 1.0f;
                    float height = pointY * 1.0f;
                    float ratio = width / height;
                    // Example: a 1080x1080 cover gives a ratio of 1.0, above 0.75, so 75 dp of
                    // bottom padding is added. A 720x1280 cover gives 0.5625, so the padding is
                    // reset to zero.
                    if (ratio > 0.75f) {
                        mVideoView.setPadding(0, 0, 0, UIHelper.dpToPx(getContext(), 75));
                        return;
                    }
                    mVideoView.setPadding(0, 0, 0, 0);
                }
            }
        });
        mVideoView.loadCoverImage(mVideo.getCoverUrl(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null && mVideo != null) {
            // A fresh builder on each resume keeps the options in line with the current mVideo and
            // position.
            mGsyVideoOptionBuilder = new GSYVideoOptionBuilder();
            HashMap<String, String> header = new HashMap<>();
            header.put("Referer", "http://android.app.example");
            // The play URL also serves as the play tag, and the page index as the play position.
            // Together they identify this player to the video library.
            mGsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setMapHeadData(header)
                    .setUrl(mVideo.getPlayUrl())
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(false) //自动转向
                    .setLockLand(false) //旋转角度
                    .setLooping(true) //循环播放
                    .setPlayTag(mVideo.getPlayUrl())
                    .setNeedLockFull(false) //设置定全屏旋转
                    .setPlayPosition(mVideoIndex)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                        }

                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);
                        }
                    })
                    .build(mVideoView);
            // Playback starts only after build has applied the options to the view.
            mVideoView.startPlayLogic();

            //添加播放日志
            mViewModel.addLessonPlayLog(String.valueOf(mVideo.getVideoID()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null && mVideo != null) {
            // onCompletion ends playback so a paused page does not keep playing. onResume later
            // rebuilds the options and restarts it.
            mVideoView.onCompletion();
        }
    }
}
