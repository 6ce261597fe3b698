/*
 * Shows one company's detail screen. The company serial comes from the launching intent, and
 * getContentData uses it to ask the view model for three things: the company detail, its live list
 * and its job list. Each result arrives through its own LiveData observer. setHeadData fills the
 * header from the detail bean: title bar, media tabs, rank tags, welfare, Q&A, sub-accounts and a
 * WeChat mini-program share. Each job list result rebuilds mTitles and mFragments, increments
 * mJobListGeneration and installs a fresh JobListPagerAdapter. The code relies on initArguments
 * setting mEntSn before the requests are sent, and on initView creating the lists before any job
 * list arrives.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.activity.EntVideoDetailListActivity;
import cn.zennovik.activity.ui.discovery.bean.EntJobItem;
import cn.zennovik.activity.ui.discovery.bean.EntJobList;
import cn.zennovik.activity.ui.discovery.bean.EntVideoBaseItem;
import cn.zennovik.activity.ui.entInfo.adapter.EntDetailLiveAdapter;
import cn.zennovik.activity.ui.entInfo.adapter.EntDetailPicAdapter;
import cn.zennovik.activity.ui.entInfo.adapter.EntDetailQuestionAdapter;
import cn.zennovik.activity.ui.entInfo.adapter.EntDetailSubAccountAdapter;
import cn.zennovik.activity.ui.entInfo.adapter.EntDetailVideoAdapter;
import cn.zennovik.activity.ui.entInfo.adapter.EntDetailWelfareItemAdapter;
import cn.zennovik.activity.ui.entInfo.bean.EntDetailBean;
import cn.zennovik.activity.ui.entInfo.bean.TIMLiveItem;
import cn.zennovik.activity.ui.entInfo.fragment.EntDetailJobListFragment;
import cn.zennovik.activity.ui.entInfo.viewmodel.EntDetailViewModel;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailViewModelActivity;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppColorHelper;
import cn.stzp.framework.utils.AppFileOperateHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.ScreenShotHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.AppLimitLayout;
import cn.stzp.framework.view.AppPlaceDrawableBuilder;
import cn.stzp.framework.view.AppScrollView2;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EntDetailActivity extends BaseDetailViewModelActivity<EntDetailViewModel> {
    /**
     * Extra key for the company serial; show writes it into the intent bundle and initArguments
     * reads it back.
     */
    public static final String ARGUMENT_STRING_ENTSN = "ARGUMENT_STRING_ENTSN";

    @BindView(R.id.ent_detail_bg)
    ImageView mEntDetailBg;
    @BindView(R.id.ll_ent_detail_info_wrapper)
    ConstraintLayout mLLEntDetailInfoWrapper;
    @BindView(R.id.ll_sub_account_wrapper)
    LinearLayout mLLSubAccountWrapper;
    @BindView(R.id.rv_ent_live)
    RecyclerView mRvEntLive;
    @BindView(R.id.ll_tab_layout)
    AppSlidingTabLayout mTabLayout;
    @BindView(R.id.vp_entdetail)
    ViewPager mViewPager;
    @BindView(R.id.ll_job_list)
    LinearLayout mLLJobList;
    @BindView(R.id.rv_ent_media)
    RecyclerView mRvEntMedia;
    @BindView(R.id.iv_ent_logo)
    ImageView mIvEntLogo;
    /**
     * Foldable text for the company intro; initView sets its fold limit and expand label before
     * any text arrives.
     */
    @BindView(R.id.tv_ent_info)
    AppLimitLayout mTvEntDetailInfo;
    @BindView(R.id.ll_ent_detail_question_wrapper)
    LinearLayout mLLEntDetailQuestionWrapper;
    @BindView(R.id.rv_ent_welfare)
    RecyclerView mRvEntWelfare;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.tv_job_count)
    TextView mTvJobCount;
    @BindView(R.id.rv_ent_question)
    RecyclerView mRvEntQuestion;
    @BindView(R.id.tv_ent_detail_location)
    TextView mTvEntDetailLocation;
    @BindView(R.id.ll_ent_welfare_wrapper)
    ConstraintLayout mLLEntWelFareWrapper;
    @BindView(R.id.ll_entdetail_media_wrapper)
    LinearLayout mLLEntDetailMediaWrapper;
    @BindView(R.id.ll_ent_live_wrapper)
    LinearLayout mLLEntLiveWrapper;
    @BindView(R.id.ll_rank_tag_wrapper)
    ConstraintLayout mLLRankTagWrapper;
    /**
     * Each of the four rank tag views is tied to one keyword that setHeadData matches against the
     * rank tag strings.
     */
    @BindView(R.id.tv_rank_tab1)
    RoundTextView mTvRankTag1;
    @BindView(R.id.tv_rank_tab2)
    RoundTextView mTvRankTag2;
    @BindView(R.id.tv_rank_tab3)
    RoundTextView mTvRankTag3;
    @BindView(R.id.tv_rank_tab4)
    RoundTextView mTvRankTag4;

    /**
     * Two mutually exclusive tabs that decide whether mRvEntMedia shows pictures or videos;
     * whichever was clicked last gets the highlighted colours.
     */
    @BindView(R.id.ll_tab_ent_pic)
    RoundTextView mLLTabEntPic;
    @BindView(R.id.ll_tab_ent_video)
    RoundTextView mLLTabEntVideo;
    @BindView(R.id.tv_ent_num)
    TextView mTvEntNum;
    @BindView(R.id.tv_ent_fortune)
    TextView mTvEntFortune;
    @BindView(R.id.tv_ent_name)
    TextView mTvEntName;
    @BindView(R.id.tv_ent_property)
    TextView mTvEntProperty;
    @BindView(R.id.rv_sub_account)
    RecyclerView mRvSubAccount;
    /**
     * Title bar whose colour and title text setHeadData drives from the scroll offset.
     */
    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.tv_activity_title)
    TextView mTitle;
    @BindView(R.id.iv_ent_share)
    ImageView mIvEntShare;
    @BindView(R.id.ll_jump_ent_welfare_all)
    TextView mLLJumpEntWelFareAll;
    @BindView(R.id.ll_jump_ent_live_all)
    TextView mLLJumpEntLiveAll;
    @BindView(R.id.tv_ent_website)
    TextView mTvEntHomePage;
    @BindView(R.id.scroll_view)
    AppScrollView2 mAppScrollView;

    /**
     * Tab titles for the job pager. Each job list result replaces this list with the department
     * names, and getPageTitle indexes it in step with mFragments.
     */
    private List<String> mTitles;
    /**
     * One job list fragment per entry in mTitles, at the same index. The job observer clears and
     * refills this same list object, and the adapter reads it live.
     */
    private List<Fragment> mFragments;

    /**
     * Company serial sent with every request. initArguments overwrites the empty default with
     * Bundle.getString, which returns null when the extra is absent.
     */
    private String mEntSn = "";

    /**
     * Adapter for the current job list result; it is replaced with a new instance on every
     * emission rather than refreshed.
     */
    private JobListPagerAdapter mJobListPagerAdapter;

    /**
     * Count of job list emissions. It is incremented just before each adapter is built, so the
     * first adapter snapshots 1, the next 2, and so on.
     */
    private int mJobListGeneration;

    /**
     * Launches this screen with the serial packed into an extras bundle under
     * ARGUMENT_STRING_ENTSN.
     */
    public static void show(Context context, String argumentStringEntSn) {

        Intent intent = new Intent(context, EntDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_ENTSN, argumentStringEntSn);

        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // A missing extra yields null here, and that null is then passed to all three view model
        // requests.
        mEntSn = arguments.getString(ARGUMENT_STRING_ENTSN);
    }

    @Override
    protected void initView() {
        super.initView();

        // Folds the intro after four lines and appends the ellipsis and expand label, with the
        // label drawn in the given colour.
        mTvEntDetailInfo.setFoldLine(4);
        mTvEntDetailInfo.setEllipsize("...");
        mTvEntDetailInfo.setUnfoldText(" 查看更多");
        mTvEntDetailInfo.setFoldColor(Color.parseColor("#FFD089"));

        // The back arrow in the custom title bar behaves like the system back key.
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // post defers this until after layout. Before layout, mCoordinatorLayout.getHeight()
        // returns 0 and the job list would get a negative height.
        mLLJobList.post(new Runnable() {
            @Override
            public void run() {

                // The cast requires mLLJobList's layout params to be
                // CoordinatorLayout.LayoutParams, that is, its parent must be a CoordinatorLayout.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mLLJobList.getLayoutParams();
                // Job list height is the coordinator height minus 100dp. For example, a 2000px
                // coordinator at density 3 gives 2000 - 300 = 1700px.
                layoutParams.height = mCoordinatorLayout.getHeight() - UIHelper.dpToPx(mActivity,100);

                mLLJobList.setLayoutParams(layoutParams);
            }
        });

        // Both lists must exist before the first job list emission, because the observer calls
        // mFragments.clear() rather than creating a new list.
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {

        // Observers use this activity as lifecycle owner, so LiveData delivers only while it is at
        // least started and removes them on destroy. Every detail emission reruns setHeadData in
        // full.
        mViewModel.getEntDetailDataLiveData().observe(this, new Observer<EntDetailBean>() {
            @Override
            public void onChanged(EntDetailBean bean) {
                setHeadData(bean);
            }
        });

        mViewModel.getEntLiveData().observe(this, new Observer<List<TIMLiveItem>>() {

            @Override
            public void onChanged(List<TIMLiveItem> bean) {

                // A non-empty live list shows a horizontal strip; an empty one hides the whole
                // live section.
                if (!AppCollectionHelper.isEmpty(bean)) {

                    mLLEntLiveWrapper.setVisibility(View.VISIBLE);
                    // Each emission installs a new layout manager and adapter, so the strip is
                    // rebuilt rather than updated.
                    mRvEntLive.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

                    EntDetailLiveAdapter entLiveAdapter = new EntDetailLiveAdapter(bean);
                    mRvEntLive.setAdapter(entLiveAdapter);
                    mLLJumpEntLiveAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    mLLEntLiveWrapper.setVisibility(View.GONE);
                }

            }
        });

        mViewModel.getEntJobListLiveData().observe(this, new Observer<EntJobList>() {
            @Override
            public void onChanged(EntJobList bean) {

                // The department names become the tab titles directly, so a duplicated name
                // produces two tabs with identical contents.
                mTitles = bean.getDeptData();

                mFragments.clear();

                // Builds one fragment per department by filtering the full job data for that name.
                for (String deptName : mTitles) {

                    // tmpJobList is used only by the "所有部门" branch; every other department uses
                    // entJobList.
                    EntJobList tmpJobList = new EntJobList();

                    ArrayList<EntJobItem> jobData = new ArrayList<>();
                    EntJobList entJobList = new EntJobList();
                    List<EntJobItem> data = bean.getJobData();

                    //根据部门名，筛选出该部门的岗位
                    for (EntJobItem item : data) {

                        // Matching ignores case. For example, with titles [所有部门, 技术部] and jobs A
                        // in 技术部 and B in 市场部, tab 0 gets A and B and tab 1 gets only A. A job
                        // whose department is not among the titles appears only in the "所有部门" tab.
                        if (deptName.equalsIgnoreCase(item.DeptName)) {
                            jobData.add(item);
                        }
                    }

                    entJobList.JobData = jobData;

                    // For the "所有部门" title, the filtered list built above is discarded and the
                    // full job data is used instead.
                    if ("所有部门".equalsIgnoreCase(deptName)) {
                        tmpJobList.JobData = bean.getJobData();
                        mFragments.add(EntDetailJobListFragment.newInstance(tmpJobList));

                        // The job count reflects the full list; for example, 12 jobs show "热招职位 ・
                        // 12". If no title equals "所有部门", the count text keeps its previous value.
                        mTvJobCount.setText(String.format("热招职位 ・ %s", tmpJobList.getJobData().size()));

                    } else {
                        mFragments.add(EntDetailJobListFragment.newInstance(entJobList));
                    }
                }

                // The increment must come before the constructor, because the adapter's field
                // initializer reads mJobListGeneration at construction time.
                mJobListGeneration++;
                // A new adapter combined with generation-based item ids gives the fragments new
                // tags, so FragmentPagerAdapter does not reattach fragments from the previous
                // emission.
                mJobListPagerAdapter = new JobListPagerAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(mJobListPagerAdapter);
                // Rebinding the tab layout makes it read the new adapter's count and page titles.
                mTabLayout.setViewPager(mViewPager);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen; every @BindView id above refers into it.
        return R.layout.entdetail_activity;
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    /**
     * Left empty because mTitle's text is driven by the scroll listener installed in setHeadData.
     */
    @Override
    protected void initTitle() {

    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Three independent requests keyed by mEntSn. Each result is handled by its own observer
        // from initLifeCycles, so none of them waits on another.
        mViewModel.getEntDetail(mEntSn);
        mViewModel.getEntLiveList(mEntSn);
        mViewModel.getEntAccountPostJobs(mEntSn, "");
    }


    private String buildTransaction(final String type) {
        // Appends the current millisecond count to the type, giving "miniProgram" followed by the
        // millis. A null type yields the millis alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /*
     * 设置头部 view 的数据
     */
    private void setHeadData(final EntDetailBean entDetailBean) {

        // 监听滑动
        mAppScrollView.setOnScollChangedListener(new AppScrollView2.OnScollChangedListener() {
            // Runs on every scroll of mAppScrollView. It closes over the entDetailBean of the
            // latest setHeadData call, because each call replaces the listener.
            @Override
            public void onScrollChanged(AppScrollView2 who, int l, int t, int oldl, int oldty) {

                // Only the vertical offset t is used, taken as its absolute value so an overscroll
                // above the top counts like a downward scroll.
                float f = Math.abs(t) * 1.0f;

                // Past 50dp the bar shows the company name. At density 2 that threshold is 100px:
                // t = 120 shows the name and t = 80 clears it.
                if (f > UIHelper.dpToPx(mActivity, 50)) {
                    mTitle.setText(entDetailBean.EntName);
                } else {
                    mTitle.setText("");
                }

                // Passes the offset, the current bar height and the two colour resources to
                // AppColorHelper on every scroll event.
                AppColorHelper.handleTitleBarColorEvaluate(mActivity, mRvActivityTitle,
                        f, mRvActivityTitle.getHeight(),
                        R.color.transparent, R.color.ent_detail_title_color);
            }
        });

        // 分享按钮设置点击事件
        mIvEntShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sharing happens only when ShareMsg is non-empty, although the message built
                // below does not use ShareMsg's text.
                if (!AppTextHelper.isEmpty(entDetailBean.ShareMsg)) {

                    // The card is inflated with no parent and never attached to the window, so it
                    // has to be measured and laid out by hand before it can be drawn to a bitmap.
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.entdetail_share_bg, null);
                    LinearLayout cardBg = view.findViewById(R.id.ll_entdetail_share_bg);

                    TextView tvEntName = view.findViewById(R.id.tv_ent_name);
                    tvEntName.setText(entDetailBean.EntName);
                    TextView tvEntInfo = view.findViewById(R.id.tv_ent_info);
                    // Shows property and employee count separated by two spaces; string
                    // concatenation prints a null field as "null".
                    tvEntInfo.setText(entDetailBean.EntProperty + "  " + entDetailBean.EntEmpNum);
                    TextView tvLocation = view.findViewById(R.id.tv_location);
                    tvLocation.setText(entDetailBean.Address);

                    ImageView ivEntLogo = view.findViewById(R.id.iv_ent_logo);

                    // Glide loads the logo first; both the failure and success callbacks then
                    // build and send the share, so a share is sent whether or not the logo loads.
                    GlideApp.with((Activity) mActivity)
                            .asDrawable()
                            .load(entDetailBean.EntLogo)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // The failure path repeats the success path except that
                                    // ivEntLogo keeps whatever its layout gave it.
                                    super.onLoadFailed(errorDrawable);

                                    // The card size comes from cardBg's layout params, that is,
                                    // the fixed dimensions declared in the share layout.
                                    final ViewGroup.LayoutParams layoutParams = cardBg.getLayoutParams();
                                    int tmpTargetWidth = layoutParams.width;
                                    int tmpTargetHeight = layoutParams.height;

                                    final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(tmpTargetWidth, View.MeasureSpec.EXACTLY);
                                    final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(tmpTargetHeight, View.MeasureSpec.EXACTLY);

                                    final int width = View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.EXACTLY);
                                    final int height = View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.EXACTLY);

                                    // 指定视图的大小
                                    view.measure(width, height);
                                    // 指定视图的位置
                                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

                                    // 将视图截取为位图
                                    Bitmap cacheBitmapFromView = ScreenShotHelper.getCacheBitmapFromView(view);
                                    // 微信获取的 appid
                                    String wxAppId = AppConfig.getWXAppId();
                                    // A WeChat API handle is created for each share with the
                                    // configured app id.
                                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, wxAppId);

                                    // The share is a WeChat mini-program card rather than a plain
                                    // link.
                                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                    miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                                    miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                                    miniProgramObj.userName = AppConfig.getWxMiniId();///小程序原始id
                                    // The path carries this company's EntSn, so the mini-program
                                    // page opens for the same company.
                                    miniProgramObj.path = "Pages/Job/ent?EntSn=" + entDetailBean.EntSn;///小程序页面路径，
                                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                    msg.title = "你的好朋友说这家公司提供了不错的工作机会哦~";// 小程序消息title
                                    msg.description = "你的好朋友说这家公司提供了不错的工作机会哦~";
                                    // The thumbnail is the rendered share card, converted to bytes
                                    // by AppFileOperateHelper.
                                    msg.thumbData = AppFileOperateHelper.getBytesFromBitmap(cacheBitmapFromView);

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    // The transaction tag is unique per millisecond, for example
                                    // "miniProgram" followed by the millis.
                                    req.transaction = buildTransaction("miniProgram");
                                    req.message = msg;
                                    req.scene = 0; // SendMessageToWX.Req.WXSceneSession  是分享到好友会话  WXSceneTimeline  是分享到朋友圈 ;WXSceneFavorite  是分享到微信收藏
                                    // Hands the request to the WeChat app.
                                    api.sendReq(req);
                                }

                                @Override
                                public void onResourceReady(@NonNull Drawable response, @Nullable Transition<? super Drawable> transition) {
                                    // The logo is set before measuring so the captured bitmap
                                    // includes it.
                                    ivEntLogo.setImageDrawable(response);

                                    final ViewGroup.LayoutParams layoutParams = cardBg.getLayoutParams();
                                    int tmpTargetWidth = layoutParams.width;
                                    int tmpTargetHeight = layoutParams.height;

                                    final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(tmpTargetWidth, View.MeasureSpec.EXACTLY);
                                    final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(tmpTargetHeight, View.MeasureSpec.EXACTLY);

                                    final int width = View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.EXACTLY);
                                    final int height = View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.EXACTLY);

                                    // 指定视图的大小
                                    view.measure(width, height);
                                    // 指定视图的位置
                                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

                                    // 将视图截取为位图
                                    Bitmap cacheBitmapFromView = ScreenShotHelper.getCacheBitmapFromView(view);

                                    String wxAppId = AppConfig.getWXAppId();
                                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, wxAppId);

                                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                                    miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                                    miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                                    miniProgramObj.userName = AppConfig.getWxMiniId();///小程序原始id
                                    miniProgramObj.path = "Pages/Job/ent?EntSn=" + entDetailBean.EntSn;///小程序页面路径，
                                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                                    msg.title = "你的好朋友说这家公司提供了不错的工作机会哦~";// 小程序消息title
                                    msg.description = "你的好朋友说这家公司提供了不错的工作机会哦~";
                                    msg.thumbData = AppFileOperateHelper.getBytesFromBitmap(cacheBitmapFromView);

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = buildTransaction("miniProgram");
                                    req.message = msg;
                                    req.scene = 0; // SendMessageToWX.Req.WXSceneSession  是分享到好友会话  WXSceneTimeline  是分享到朋友圈 ;WXSceneFavorite  是分享到微信收藏
                                    api.sendReq(req);
                                }
                            });

                }
            }
        });

        // 加载头部的背景图片
        if (!AppTextHelper.isEmpty(entDetailBean.EntLogo)) {

            // The header background is the company logo, center-cropped, loaded only when the logo
            // URL is non-empty.
            GlideApp.with(mActivity)
                    .load(entDetailBean.EntLogo)
                    .centerCrop()
                    .into(mEntDetailBg);
        }

        // Loaded even when EntLogo is empty, so the placeholder shows. CenterCrop runs before the
        // 4dp rounded corners, so the corners are cut on the final cropped image.
        GlideApp.with(mActivity)
                .load(entDetailBean.EntLogo)
                .placeholder(AppPlaceDrawableBuilder.build(ActivityCompat.getDrawable(mActivity, R.drawable.ic_app_place_holder), Color.parseColor("#eeeeee"))) // 占位图
                .transform(new CenterCrop(), new RoundedCornersTransformation(UIHelper.dpToPx(mActivity, 4), 0))
                .into(mIvEntLogo);

        // 公司网站
        if (AppTextHelper.isNoEmpty(entDetailBean.HomePage)) {

            // Shown only when a homepage exists; the label prefixes the URL text.
            mTvEntHomePage.setVisibility(View.VISIBLE);
            mTvEntHomePage.setText("公司网站：" + entDetailBean.HomePage);
        } else {
            mTvEntHomePage.setVisibility(View.GONE);
        }

        // 公司简介
        if (AppTextHelper.isNoEmpty(entDetailBean.Intro)) {

            // The intro section is visible only when an intro exists; otherwise its wrapper is
            // hidden.
            mTvEntDetailInfo.setText(entDetailBean.Intro);
            mLLEntDetailInfoWrapper.setVisibility(View.VISIBLE);
        } else {
            mLLEntDetailInfoWrapper.setVisibility(View.GONE);
        }

        // 公司地址
        mTvEntDetailLocation.setText(entDetailBean.Address);


        // Set once per setHeadData call; the two media tabs swap only the adapter on this list.
        mRvEntMedia.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        mLLTabEntPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Splits EntImg on commas. "a.jpg,b.jpg" gives two URLs; "a.jpg,b.jpg," also gives
                // two, because String.split drops trailing empty strings. A leading comma,
                // however, leaves an empty first entry.
                List<String> entImgUrls = Arrays.asList(entDetailBean.EntImg.split(","));
                final EntDetailPicAdapter entDetailPicAdapter = new EntDetailPicAdapter(entImgUrls);
                mRvEntMedia.setAdapter(entDetailPicAdapter);

                entDetailPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Uses the adapter's own data so the preview opens on exactly the images
                        // shown, starting at the tapped index.
                        List<String> imageList = entDetailPicAdapter.getData();

                        ImagePreview
                                .getInstance()

                                // 上下文，必须是activity
                                .setContext(mActivity)

                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(position)

                                // 设置图片地址集合
                                .setImageList(imageList)

                                // 允许拖拽关闭
                                .setEnableDragClose(true)

                                // 显示关闭按钮
                                .setShowCloseButton(true)

                                // 开启预览
                                .start();
                    }
                });

                // Highlights the picture tab and dims the video tab; the video tab's listener does
                // the reverse.
                mLLTabEntPic.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                mLLTabEntPic.setTextColor(Color.parseColor("#FF483B2D"));

                mLLTabEntVideo.getDelegate().setBackgroundColor(Color.parseColor("#1AFFFFFF"));
                mLLTabEntVideo.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });

        mLLTabEntVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EntDetailVideoAdapter entDetailVideoAdapter = new EntDetailVideoAdapter(entDetailBean.getVideoData());
                entDetailVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Builds an id-only item for every video, not just the tapped one, and
                        // passes the tapped position so the list screen opens at that item.
                        ArrayList<EntVideoBaseItem> entVideoBaseItems = new ArrayList<>();

                        for (int index = 0; index < adapter.getData().size(); index++) {

                            // Items are cast to VideoDataBean because this adapter is built from
                            // getVideoData().
                            EntDetailBean.VideoDataBean dataBean = (EntDetailBean.VideoDataBean) adapter.getData().get(index);
                            EntVideoBaseItem entVideoBaseItem = new EntVideoBaseItem(dataBean.getId());
                            entVideoBaseItems.add(entVideoBaseItem);
                        }

                        EntVideoDetailListActivity.show(mActivity, entVideoBaseItems, position);
                    }
                });
                mRvEntMedia.setAdapter(entDetailVideoAdapter);

                mLLTabEntVideo.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                mLLTabEntVideo.setTextColor(Color.parseColor("#FF483B2D"));

                mLLTabEntPic.getDelegate().setBackgroundColor(Color.parseColor("#1AFFFFFF"));
                mLLTabEntPic.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        // The listeners above must already be registered: performClick runs the picture listener
        // at once so pictures are the default tab.
        if (!AppTextHelper.isEmpty(entDetailBean.EntImg)) {

            mLLTabEntPic.setVisibility(View.VISIBLE);
            mLLTabEntPic.performClick();
        } else {
            mLLTabEntPic.setVisibility(View.GONE);
        }

        if (!AppCollectionHelper.isEmpty(entDetailBean.getVideoData())) {

            mLLTabEntVideo.setVisibility(View.VISIBLE);

            // The video tab is auto-selected only when there are no pictures, so with both present
            // pictures win.
            if (AppTextHelper.isEmpty(entDetailBean.EntImg)) {
                mLLTabEntVideo.performClick();
            }
        } else {
            mLLTabEntVideo.setVisibility(View.GONE);
        }

        // The media section disappears only when there are neither pictures nor videos.
        if (AppTextHelper.isEmpty(entDetailBean.EntImg) && AppCollectionHelper.isEmpty(entDetailBean.getVideoData())) {
            mLLEntDetailMediaWrapper.setVisibility(View.GONE);
        } else {
            mLLEntDetailMediaWrapper.setVisibility(View.VISIBLE);
        }

        // Resets every rank tag first because setHeadData can run again on a later emission and
        // must not keep tags from the previous one.
        mLLRankTagWrapper.setVisibility(View.GONE);
        mTvRankTag1.setVisibility(View.GONE);
        mTvRankTag2.setVisibility(View.GONE);
        mTvRankTag3.setVisibility(View.GONE);
        mTvRankTag4.setVisibility(View.GONE);

        // 排行榜
        if (!AppCollectionHelper.isEmpty(entDetailBean.getRankListTag())) {

            mLLRankTagWrapper.setVisibility(View.VISIBLE);

            // Each tag string is tested against all four keywords with contains. One string can
            // light several views, and a later string matching the same keyword replaces the
            // earlier text.
            for (String rankList : entDetailBean.getRankListTag()) {

                if (rankList.contains("急招")) {
                    mTvRankTag1.setVisibility(View.VISIBLE);
                    mTvRankTag1.setText(rankList);
                }

                if (rankList.contains("最活跃")) {
                    mTvRankTag2.setVisibility(View.VISIBLE);
                    mTvRankTag2.setText(rankList);
                }

                if (rankList.contains("回复快")) {
                    mTvRankTag3.setVisibility(View.VISIBLE);
                    mTvRankTag3.setText(rankList);
                }

                if (rankList.contains("都想去")) {
                    mTvRankTag4.setVisibility(View.VISIBLE);
                    mTvRankTag4.setText(rankList);
                }

            }

        }

        // Merges medals and plain tags into one list: medals first, then each tag wrapped as a
        // NewMedal with only its name set.
        ArrayList<EntDetailBean.NewMedal> mList = new ArrayList<>();

        if (!AppCollectionHelper.isEmpty(entDetailBean.getNewMedalsList())) {
            mList.addAll(entDetailBean.getNewMedalsList());
        }

        if (!AppCollectionHelper.isEmpty(entDetailBean.getTagList())) {

            for (String tagName : entDetailBean.getTagList()) {

                EntDetailBean.NewMedal newMedal = new EntDetailBean.NewMedal();
                newMedal.setMedalName(tagName);
                mList.add(newMedal);
            }
        }

        if (!AppCollectionHelper.isEmpty(mList)) {

            mLLEntWelFareWrapper.setVisibility(View.VISIBLE);

            mRvEntWelfare.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            EntDetailWelfareItemAdapter entDetailWelfareAdapter = new EntDetailWelfareItemAdapter(mList);
            mRvEntWelfare.setAdapter(entDetailWelfareAdapter);

            // The welfare list screen receives the same merged list that this strip shows.
            mLLJumpEntWelFareAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 跳转到福利列表页
                    EntDetailWelFareListActivity.show(mActivity, mList);
                }
            });
        } else {

            mLLEntWelFareWrapper.setVisibility(View.GONE);
        }

        mRvEntQuestion.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        // The Q&A section is shown only when its data list is non-empty; otherwise the wrapper is
        // hidden.
        if (!AppCollectionHelper.isEmpty(entDetailBean.QAData.getData())) {
            final EntDetailQuestionAdapter entDetailQuestionAdapter = new EntDetailQuestionAdapter(entDetailBean.QAData.getData());
            entDetailQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            mRvEntQuestion.setAdapter(entDetailQuestionAdapter);
            mLLEntDetailQuestionWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            mLLEntDetailQuestionWrapper.setVisibility(View.VISIBLE);
        } else {
            mLLEntDetailQuestionWrapper.setVisibility(View.GONE);
        }

        // 公司名称
        mTvEntName.setText(entDetailBean.EntName);
        // 公司性质
        if (!AppTextHelper.isEmpty(entDetailBean.EntProperty) && !"0".equals(entDetailBean.EntProperty)) {

            // Reached only when EntProperty is non-empty and not "0"; the value "0" is treated
            // like an empty one and hides the view.
            mTvEntProperty.setText(entDetailBean.EntProperty);
            mTvEntProperty.setVisibility(View.VISIBLE);
        } else {
            mTvEntProperty.setVisibility(View.GONE);
        }

        // 公司人数
        if (!AppTextHelper.isEmpty(entDetailBean.EntEmpNum)) {
            // Employee count and, below it, funding each show only when their field is non-empty.
            mTvEntNum.setText(entDetailBean.EntEmpNum);
            mTvEntNum.setVisibility(View.VISIBLE);
        } else {
            mTvEntNum.setVisibility(View.GONE);
        }

        // 公司资金
        if (!AppTextHelper.isEmpty(entDetailBean.EntFund)) {
            mTvEntFortune.setText(entDetailBean.EntFund);
            mTvEntFortune.setVisibility(View.VISIBLE);
        } else {
            mTvEntFortune.setVisibility(View.GONE);
        }

        if (!AppCollectionHelper.isEmpty(entDetailBean.getSubAccountList())) {

            // A non-empty sub-account list shows a horizontal strip; an empty one hides the whole
            // section.
            mLLSubAccountWrapper.setVisibility(View.VISIBLE);
            mRvSubAccount.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            EntDetailSubAccountAdapter entDetailSubAccountAdapter = new EntDetailSubAccountAdapter(entDetailBean.getSubAccountList());
            entDetailSubAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    EntDetailBean.SubAccount tmpSubAccount = (EntDetailBean.SubAccount) adapter.getData().get(position);
                }
            });

            mLLJumpEntLiveAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The adapter is attached after its click listener is set.
            mRvSubAccount.setAdapter(entDetailSubAccountAdapter);
        } else {
            mLLSubAccountWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * This is an inner class, so getItem, getCount and getPageTitle read the activity's current
     * mFragments and mTitles rather than a copy. Only the generation number is fixed per instance.
     */
    public class JobListPagerAdapter extends FragmentPagerAdapter {

        /**
         * Snapshot of the generation at construction; later emissions increment the outer counter
         * without affecting this adapter.
         */
        private final long mGeneration = mJobListGeneration;

        public JobListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public long getItemId(int position) {
            // Each emission gets its own ids, so fragments from an earlier list are not reused.
            return (mGeneration << 32) | position;
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls this only for item ids that have no fragment already
            // held by the FragmentManager; an existing fragment with that id is reattached
            // instead.
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            // Returns 0 when the list is absent, so a pager bound before any emission has no
            // pages.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as getItem, so mTitles must be at least as long as mFragments.
            return mTitles.get(position);
        }
    }
}
