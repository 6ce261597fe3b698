/*
 * Shows one company video in a player, with a header that holds the video's title and description,
 * a strip of the company's other videos and the company's name and logo, above a vertical list of
 * that company's job postings. getContentData asks EntDetailViewModel for the video detail by the
 * id from the arguments. The detail observer fills the header, builds the player options and then
 * requests jobs with the company sn from that detail, and a second observer fills the job list.
 * Rotation stays off until the player reports prepared, and lifecycle callbacks pause, resume and
 * release the player.
 */
package cn.zennovik.activity.ui.discovery.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.adapter.EntDetailJobListAdapter;
import cn.zennovik.activity.ui.discovery.adapter.EntVideoItemAdapter2;
import cn.zennovik.activity.ui.discovery.bean.EntJobList;
import cn.zennovik.activity.ui.discovery.bean.EntVideoDetail;
import cn.zennovik.activity.ui.discovery.viewmodel.EntDetailViewModel;
import cn.zennovik.activity.ui.discovery.viewmodel.EntVideoViewModel;
import cn.zennovik.activity.view.AppShareVideoBottomDialog;
import cn.zennovik.activity.view.AppVideoView;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppColorHelper;
import cn.stzp.framework.widget.behavior.FixAppBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.HashMap;
import java.util.Map;

public class EntVideoDetailFragment extends BaseDetailFragment<EntDetailViewModel> {
    /**
     * Keys for the Bundle given to newInstance; initArguments reads the video id and the position.
     */
    public static final String ARGUMENT_STRING_VIDEO_ID = "video_id";
    public static final String ARGUMENT_CLASS_VIDEO_BASE_DATA = "base_video";
    public static final String ARGUMENT_CLASS_VIDEO_POSITION = "video_position";
    @BindView(R.id.gsyvideo_palyer)
    AppVideoView mAppVideoView = null;
    @BindView(R.id.rv_job)
    RecyclerView mRvJob;
    @BindView(R.id.appbar_layout)
    FixAppBarLayout mAppBarLayout;
    @BindView(R.id.rv_activity_title)
    RelativeLayout mActivityTitle;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.tv_activity_title)
    TextView mTitle;
    EntVideoViewModel mEntVideoViewModel;
    String mVideoId;

    /**
     * Passed to the player as its play position; Bundle.getInt yields 0 when the position argument
     * is absent.
     */
    int mVideoIndex;


    /**
     * 得到详情接口得到企业sn用于获取该企业下的招聘列表
     */
    String mEntSn;

    /**
     * These header views are not bound by ButterKnife because they live in the separately inflated
     * header layout and are looked up in initView.
     */
    TextView mTvEntVideoTitle;

    TextView mTvEntVideoInfo;

    TextView mLLActionShareVideo;

    ImageView mIvEntLogo;

    TextView mTvEntName;

    ConstraintLayout mLLEnterpriseInfo;

    TextView mTvJobColumnTitle;

    LinearLayout mLLVideoColumn;

    RecyclerView mRvEntVideo;

    private EntVideoItemAdapter2 mEntVideoItemAdapter2;
    private EntDetailJobListAdapter mEntDetailJobListAdapter;
    /**
     * 视频旋转工具
     */
    private OrientationUtils mOrientationUtils;
    /**
     * Set once the player reports prepared; with isPause it decides whether onConfigurationChanged
     * may switch to full screen.
     */
    private boolean isPlay;

    /**
     * Created afresh for each detail result in the same observer that fills the video strip, so it
     * already exists when a strip item can be clicked; strip clicks reuse it with only a new URL
     * and title.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;

    /**
     * 当前是否暂停
     */
    private boolean isPause;

    /**
     * True for a single detail result, and only in the fragment that claimed auto-play in
     * initLifeCycles.
     */
    private boolean mAutoPlay = false;


    /**
     * The Bundle should carry the video id, because getContentData requests the detail with it.
     */
    public static EntVideoDetailFragment newInstance(Bundle bundle) {
        EntVideoDetailFragment fragment = new EntVideoDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ent_video_detail_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLeftBack.setOnClickListener(v ->
                getActivity().finish()
        );
        // verticalOffset is 0 when the bar is fully open and grows more negative as it collapses,
        // so -verticalOffset is the distance scrolled, measured against a range of bar height
        // minus title height. For example, a 600 px bar with a 150 px title gives a range of 450,
        // so from an offset of -450 onward the title shows and the back icon turns black.
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            AppColorHelper.handleTitleBarColorEvaluate(getContext(), mActivityTitle, -verticalOffset, appBarLayout.getHeight() - mActivityTitle.getHeight(), R.color.transparent, R.color.white);
            if (appBarLayout.getHeight() - mActivityTitle.getHeight() <= -verticalOffset) {
                mTitle.setVisibility(View.VISIBLE);
                mIvLeftBack.setImageResource(R.drawable.ic_app_left_black_back);
            } else {
                mIvLeftBack.setImageResource(R.drawable.ic_app_left_back);
                mTitle.setVisibility(View.GONE);
            }
        });
        // Rotation by sensor stays off here and is turned on in onPrepared, so the screen cannot
        // turn before playback has begun.
        mOrientationUtils = new OrientationUtils(getActivity(), mAppVideoView);
        //初始化不打开外部的旋转
        mOrientationUtils.setEnable(false);

        mAppVideoView.getBackButton().setOnClickListener(v ->
                getActivity().onBackPressed()
        );

        // The orientation is switched first, then the player is moved into its full-screen window,
        // hiding the action bar and the status bar.
        mAppVideoView.getFullscreenButton().setOnClickListener(v -> {
            //直接横屏
            mOrientationUtils.resolveByClick();
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            mAppVideoView.startWindowFullscreen(getActivity(), true, true);
        });

        // Inflated with no parent because it is attached as the job adapter's header view further
        // down, so it scrolls together with the jobs.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.ent_video_detail_fragment_header_view, null);
        mTvEntVideoTitle = root.findViewById(R.id.tv_ent_video_title);
        mTvEntVideoInfo = root.findViewById(R.id.tv_ent_video_info);
        mLLActionShareVideo = root.findViewById(R.id.ll_action_share_video);
        mIvEntLogo = root.findViewById(R.id.iv_ent_logo);
        mTvEntName = root.findViewById(R.id.tv_ent_name);
        mLLEnterpriseInfo = root.findViewById(R.id.ll_enterprise_info);
        mTvJobColumnTitle = root.findViewById(R.id.tv_job_column);
        mLLVideoColumn = root.findViewById(R.id.ll_video_column);

        mRvEntVideo = root.findViewById(R.id.rv_ent_video);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvEntVideo.setLayoutManager(linearLayoutManager1);
        // Starts with no data; the detail observer supplies the list.
        mEntVideoItemAdapter2 = new EntVideoItemAdapter2(null);
        mRvEntVideo.setAdapter(mEntVideoItemAdapter2);
        mRvEntVideo.setNestedScrollingEnabled(false);

        // Switching videos marks the new selection, redraws the strip so the highlight moves, and
        // releases the current playback before the builder is rebuilt with the new URL and title.
        // Every other option, including the request header and the play tag, carries over from the
        // last detail build.
        mEntVideoItemAdapter2.setOnItemClickListener((adapter, view, position) -> {
            EntVideoDetail.OtherVideoInfoBean entVideo = (EntVideoDetail.OtherVideoInfoBean) adapter.getData().get(position);
            mEntVideoItemAdapter2.setSelectVideoID(entVideo.getVideoId());
            mEntVideoItemAdapter2.notifyDataSetChanged();
            mAppVideoView.release();
            mTvEntVideoTitle.setText(entVideo.getTitle());
            mTvEntVideoInfo.setText(entVideo.getDescription());

            gsyVideoOptionBuilder
                    .setUrl(entVideo.getPlayURL())
                    .setVideoTitle(entVideo.getTitle());


            gsyVideoOptionBuilder.build(mAppVideoView);
            mAppVideoView.startPlayLogic();
        });


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        mRvJob.setLayoutManager(linearLayoutManager2);
        mEntDetailJobListAdapter = new EntDetailJobListAdapter();
        // The header must be added before setAdapter so the list shows it from the first layout
        // pass.
        mEntDetailJobListAdapter.addHeaderView(root);
        mRvJob.setAdapter(mEntDetailJobListAdapter);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mVideoId = bundle.getString(ARGUMENT_STRING_VIDEO_ID);
        mVideoIndex = bundle.getInt(ARGUMENT_CLASS_VIDEO_POSITION);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // The auto-play flag lives on EntVideoViewModel, not on this fragment; only the first
        // fragment that finds it unset sets it and plays on its own.
        mEntVideoViewModel = addViewModelInstance(EntVideoViewModel.class);

        //避免重复播放
        if (!mEntVideoViewModel.isShouldAutoPlay()) {
            mEntVideoViewModel.setShouldAutoPlay(true);
            mAutoPlay = true;
        }

        mViewModel.getEntVideoDetailLiveData().observe(
                this, entVideoDetail -> {

                    // The strip is hidden when the list is null, empty or holds a single entry, so
                    // it appears only when there are at least two videos to choose from.
                    if (AppCollectionHelper.isEmpty(entVideoDetail.getOtherVideoInfo()) || entVideoDetail.getOtherVideoInfo().size() <= 1) {
                        mLLVideoColumn.setVisibility(View.GONE);
                    } else {
                        mEntVideoItemAdapter2.setSelectVideoID(entVideoDetail.getVideoId());
                        mEntVideoItemAdapter2.setNewData(entVideoDetail.getOtherVideoInfo());
                        // Finds the index of the current video and scrolls the strip to it after
                        // 1000 ms; the loop stops at the first match, and if no entry matches no
                        // scroll is posted.
                        for (int i = 0; i < entVideoDetail.getOtherVideoInfo().size(); i++) {
                            if (entVideoDetail.getOtherVideoInfo().get(i).getVideoId().equals(entVideoDetail.getVideoId())) {
                                int finalI = i;
                                mRvEntVideo.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mRvEntVideo != null)
                                            mRvEntVideo.smoothScrollToPosition(finalI);
                                    }
                                }, 1000);
                                break;
                            }
                        }
                        mLLVideoColumn.setVisibility(View.VISIBLE);
                    }


                    mTvEntVideoTitle.setText(entVideoDetail.getTitle());
                    mTvEntVideoInfo.setText(entVideoDetail.getDescription());
                    // The sn comes from the detail, so the job request can only start after a
                    // detail result; each new detail result sends the job request again.
                    mEntSn = String.valueOf(entVideoDetail.getEntSn());
                    mViewModel.getEntAccountPostJobs(mEntSn, "");
                    mTvEntName.setText(entVideoDetail.getEntName());
                    mTitle.setText(entVideoDetail.getEntName());
                    GlideApp.with(getContext()).load(entVideoDetail.getEntLogo()).placeholder(R.drawable.ic_app_default_ent_logo).into(mIvEntLogo);


                    // A new builder on each detail result drops any URL and title set by earlier
                    // strip clicks.
                    gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

                    // The map is passed through setMapHeadData and is sent as request headers when
                    // the media is fetched.
                    Map<String, String> header = new HashMap<>();
                    header.put("Referer", "http://android.jobs.example");
                    // Caching while playing and rotation only to landscape are set here; the play
                    // tag is the media URL and the play position is the index from the arguments.
                    gsyVideoOptionBuilder
                            .setUrl(entVideoDetail.getPlayURL())
                            .setVideoTitle(entVideoDetail.getTitle())
                            .setCacheWithPlay(true)
                            .setRotateViewAuto(true)
                            .setLockLand(false)
                            .setAutoFullWithSize(false)
                            .setShowFullAnimation(false)
                            .setOnlyRotateLand(true)
                            .setNeedLockFull(true)
                            .setMapHeadData(header)
                            .setPlayTag(entVideoDetail.getPlayURL())
                            .setPlayPosition(mVideoIndex)
                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                @Override
                                public void onPrepared(String url, Object... objects) {
                                    super.onPrepared(url, objects);
                                    //开始播放了才能旋转和全屏
                                    mOrientationUtils.setEnable(true);
                                    isPlay = true;
                                }

                                // Returns the screen to portrait when the player leaves full
                                // screen.
                                @Override
                                public void onQuitFullscreen(String url, Object... objects) {
                                    super.onQuitFullscreen(url, objects);
                                    if (mOrientationUtils != null) {
                                        mOrientationUtils.backToProtVideo();
                                    }
                                }
                            }).setLockClickListener((view, lock) -> {
                        if (mOrientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            mOrientationUtils.setEnable(!lock);
                        }
                    });
                    gsyVideoOptionBuilder.build(mAppVideoView);
                    // Auto-play runs at most once per claim: the flag is cleared right away, so
                    // later detail results only rebuild the player without starting it here.
                    // Starting also posts true to the guide LiveData.
                    if (mAutoPlay) {
                        mAppVideoView.getCurrentPlayer().startPlayLogic();
                        mAutoPlay = false;
                        mEntVideoViewModel.getShowEntGuideLiveData().setValue(true);
                    }

                    // Set again on each detail result, so the dialog always shares the most recent
                    // detail this observer captured.
                    mLLActionShareVideo.setOnClickListener(v -> {
                        new AppShareVideoBottomDialog(getActivity())
                                .jumpUrl(entVideoDetail.getShareUrl())
                                .title(entVideoDetail.getTitle())
                                .video(String.valueOf(entVideoDetail.getID()))
                                .imageUrl(entVideoDetail.getCoverURL())
                                .entSn(entVideoDetail.getEntSn())
                                .description(entVideoDetail.getDescription())
                                .show();
                    });

                });
        // When the job list is null or empty, only the column title is hidden; the adapter keeps
        // whatever data it already holds.
        mViewModel.getEntJobListLiveData().observe(this, entJobList -> {
            if (AppCollectionHelper.isEmpty(entJobList.getJobData())) {
                mTvJobColumnTitle.setVisibility(View.GONE);
            } else {
                mTvJobColumnTitle.setVisibility(View.VISIBLE);
                mEntDetailJobListAdapter.setNewData(entJobList.getJobData());
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Starts the chain: the detail result triggers the job request, which in turn fills the
        // job list.
        mViewModel.getVideoDetail(mVideoId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A paused player resumes where it stopped; a player in any other state, including one
        // that never started, goes through startPlayLogic.
        if (mAppVideoView != null) {
            if (mAppVideoView.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                mAppVideoView.getCurrentPlayer().onVideoResume(false);
            } else {
                mAppVideoView.getCurrentPlayer().startPlayLogic();
            }
        }
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAppVideoView != null) {
            // isPause is set after the player is paused, and onConfigurationChanged reads it to
            // ignore rotation while away.
            mAppVideoView.getCurrentPlayer().onVideoPause();
        }
        isPause = true;
    }

    @Override
    public void onDestroyView() {
        // The player and the orientation listener are released before super.onDestroyView() runs.
        if (mAppVideoView != null) {
            mAppVideoView.getCurrentPlayer().release();
        }
        //释放旋转监听
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            mAppVideoView.onConfigurationChanged(getActivity(), newConfig, mOrientationUtils, true, true);
        }
    }


    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Back first returns the screen to portrait; when the player was in full screen, leaving
        // it uses up the press and CANCEL keeps the page open, otherwise the default handling
        // runs.
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return super.onTurnBack();

    }


    @Override
    protected int getTitleId() {
        // Zero here, so the base class is given no title resource.
        return 0;
    }
}
