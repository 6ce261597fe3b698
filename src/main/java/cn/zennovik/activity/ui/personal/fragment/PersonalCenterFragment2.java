/*
 * Draws the company's personal page from the account stored in AppAccountHelper and sends each row
 * to its screen. onResume and onHiddenChanged ask MainViewModel to reload the account.
 * MainViewModel stores a successful result before posting it, and the observer then redraws
 * through showAccount, which reads the store rather than the posted value. Two per-instance flags
 * keep showAccount from reopening the settings tip the user closed or the contract screen already
 * shown. Click handling is split between listeners set in initView and the ButterKnife
 * onViewClicked method, which requires a login first.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.activity.AppSettingNotifyActivity;
import cn.zennovik.activity.activity.UploadEntLogoActivity;
import cn.zennovik.activity.data.bean.AccountInfo;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoEditActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoEntVideoPictureActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoSettingActivity;
import cn.zennovik.activity.ui.im.activity.IMEntAutoResponseActivity;
import cn.zennovik.activity.ui.atomic.AtomicFusionActivity;
import cn.zennovik.activity.ui.main.MainViewModel;
import cn.zennovik.activity.ui.mission.activity.MissionActivity;
import cn.zennovik.activity.ui.personal.activity.AutoRefreshAndRecruitUtilShadeActivity;
import cn.zennovik.activity.ui.personal.activity.ConsultationActivity;
import cn.zennovik.activity.ui.personal.activity.ContractActivity;
import cn.zennovik.activity.ui.personal.activity.EntCouponListActivity;
import cn.zennovik.activity.ui.personal.activity.JobSuggestActivity;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.personal.feedback.FeedbackActivity;
import cn.zennovik.activity.ui.personal.viewmodel.PersonalCenterViewModel;
import cn.zennovik.activity.ui.qrcode.CaptureActivity;
import cn.zennovik.activity.ui.question.activity.MyEntQuestionListActivity;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitEfficiencyInstructionActivity;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitManageActivity1;
import cn.zennovik.activity.ui.report.AppReportListActivity;
import cn.zennovik.activity.ui.resume.activity.InterviewCommentListActivity;
import cn.zennovik.activity.ui.resume.activity.InterviewNoticeActivity;
import cn.zennovik.activity.ui.resume.activity.MeSeeWhoActivity;
import cn.zennovik.activity.ui.resume.activity.ReceiveResumeActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeCollectGroupActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeRecommendActivity;
import cn.zennovik.activity.ui.resume.activity.WhoSeeMeActivity;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherListActivity;
import cn.zennovik.activity.ui.job.activity.PostNewJobActivity;
import cn.zennovik.activity.ui.tim.activity.TIMServiceActivity;
import cn.zennovik.activity.ui.vip.VipViewPagerActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.activity.AppWeixinNotificationActivity;
import cn.zennovik.activity.view.AppBannerView;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppImageHelper;
import cn.stzp.framework.view.DrawableStateTextView;
import cn.stzp.framework.view.MsgView;
import cn.stzp.framework.view.RoundConstraintLayout;
import cn.stzp.framework.view.RoundGradientLayout;

/**
 * 我的 (tab 5 of the main screen): the company's account (name, logo, membership), its counts
 * (received résumés, interviews, who viewed us, whom we viewed, active jobs) and the rows that open
 * the company's tools. The account comes from AppAccountHelper and is reloaded by the main
 * screen's MainViewModel each time this page shows; without a login the name row opens the login.
 */
public class PersonalCenterFragment2 extends BaseViewModelFragment<PersonalCenterViewModel> {

    /**
     * Views bound by ButterKnife from personal_center_fragment2 by the ids in the annotations;
     * some are only set up in initView, others only written by showAccount.
     */
    @BindView(R.id.iv_app_qrcode)
    ImageView mIvScanner;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_ent_logo)
    ImageView mIvEntLogo;
    @BindView(R.id.ll_vip)
    LinearLayout mLlVip;
    @BindView(R.id.iv_zp_vip_status)
    ImageView mIvZpVipStatus;
    @BindView(R.id.tv_personal_center_vip)
    TextView mTvVip;
    @BindView(R.id.tv_receiver_resume)
    TextView mTvReceiverResumeTip;
    @BindView(R.id.tv_receiver_resume_num)
    TextView mTvReceiverResume;
    @BindView(R.id.tv_user_notice)
    TextView mTvUserNotice;
    @BindView(R.id.tv_user_visit)
    TextView mTvUserVisit;
    @BindView(R.id.tv_user_look)
    TextView mTvUserLook;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.iv_personal_ad)
    ImageView mIvPersonalAd;
    @BindView(R.id.ll_zhi_ping_mall)
    View mLlZPMall;
    @BindView(R.id.ll_personalcenter_ad)
    View mLLAd;
    @BindView(R.id.bv_personalcenter_ad)
    AppBannerView mBvAd;
    @BindView(R.id.ll_jump_app_task)
    DrawableStateTextView llTaskAction;
    @BindView(R.id.tv_ent_question_msg_count)
    MsgView mTvEntQuestionMsgCount;
    @BindView(R.id.ll_jump_bind_weichat)
    DrawableStateTextView mJumpWeixin;
    @BindView(R.id.ll_jump_job_fair)
    DrawableStateTextView mJumpJobFail;
    @BindView(R.id.iv_interview_reward)
    ImageView mIvInterviewReward;
    @BindView(R.id.tv_receiver_resume_msg_count)
    MsgView mTvReceiverResumeMsgCount;
    @BindView(R.id.iv_app_service)
    ImageView mIvImService;
    @BindView(R.id.ll_consultation_phone)
    RoundGradientLayout mIvConsultationPhone;
    @BindView(R.id.tv_recruit_job_count)
    TextView mTvRecruitJobCount;
    @BindView(R.id.ll_live_ad)
    ConstraintLayout mLLLiveAd;
    @BindView(R.id.iv_live_ad)
    ImageView mIvLiveAd;
    @BindView(R.id.iv_app_setting)
    ImageView mIvAppSetting;
    @BindView(R.id.iv_ent_setting_close)
    ImageView mIvEntSettingClose;
    @BindView(R.id.ll_ent_setting_tip_wrapper)
    LinearLayout mLLEntSettingTipWrapper;
    @BindView(R.id.ll_suggest)
    RoundConstraintLayout mLLSuggest;
    @BindView(R.id.tv_suggest_1)
    TextView mTvSuggest1;
    @BindView(R.id.ll_unread_pop)
    View mLlUnreadPop;
    @BindView(R.id.tv_resume_unread_content)
    TextView mTvContent;
    @BindView(R.id.tv_resume_unread_action)
    View mTvAction;
    @BindView(R.id.tv_resume_set_read)
    View mTvRead;
    @BindView(R.id.iv_resume_unread_close)
    View mIvClose;
    @BindView(R.id.tv_mall)
    TextView mTvMall;
    @BindView(R.id.ll_atomic_ad)
    ConstraintLayout mLLAtomicAd;

    /**
     * Obtained through addViewModelInstance in initLifeCycles; onResume and onHiddenChanged call
     * it, so both rely on initLifeCycles having run first.
     */
    private MainViewModel mMainViewModel;
    /** The company-settings tip stays closed for the rest of the session once closed. */
    private boolean mEntSettingTipClosed;
    /** A recruitment contract waiting for confirmation is brought up once per page. */
    private boolean mContractShown;

    @Override
    protected int getContentLayoutId() {
        return R.layout.personal_center_fragment2;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * Listeners for views that onViewClicked does not cover; only the settings and
     * interview-reward handlers check the login, the rest open their screens directly.
     */
    @Override
    protected void initView() {
        super.initView();
        mIvScanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaptureActivity.show(getContext());
            }
        });
        mLlVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A company that is not a VIP member yet is offered the membership itself.
                if (AppAccountHelper.isLogin() && !AppAccountHelper.isVVipNew()) {
                    ProductActivity.show(PersonalCenterFragment2.this, ProductFragment.CATEGORY_ZP_VIP);
                    return;
                }
                // Reached when logged out, or when the account already has the membership: the
                // general membership pager opens instead of the product screen.
                VipViewPagerActivity.show(getContext());
            }
        });
        mIvAppSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppAccountHelper.login(getContext())) {
                    AppSettingNotifyActivity.show(getContext());
                }
            }
        });
        mLLAtomicAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AtomicFusionActivity.show(getContext());
            }
        });
        // The mall is a web page under BASE_URL_WEB_URL; its title is taken from the row's label,
        // so the two always match.
        mLlZPMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams params = new AppWebViewParams();
                params.setNeedShare(false);
                params.setTitle(mTvMall.getText().toString());
                params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/Tool.aspx");
                AppShareWebViewActivity.show(getContext(), params);
            }
        });
        mLLSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JobSuggestActivity.show(getContext());
            }
        });
        // Tapping the tip body opens the company editor, but only the close icon hides the tip.
        mLLEntSettingTipWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyInfoEditActivity.show(getContext());
            }
        });
        mIvEntSettingClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before hiding, because every later showAccount (resume, reload) checks this
                // flag and would otherwise show the tip again.
                mEntSettingTipClosed = true;
                mLLEntSettingTipWrapper.setVisibility(View.GONE);
            }
        });
        mTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three pop buttons hides the pop first; only the "set read" button
                // also tells the server.
                mLlUnreadPop.setVisibility(View.GONE);
                ReceiveResumeActivity.show(getContext());
            }
        });
        mTvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlUnreadPop.setVisibility(View.GONE);
                // If the server still reports unread résumés, the next showAccount shows the pop
                // again.
                mViewModel.setResumeRead();
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the pop; it reappears on the next showAccount while the
                // unread count stays above 0.
                mLlUnreadPop.setVisibility(View.GONE);
            }
        });
        mIvInterviewReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppAccountHelper.login(getContext())) {
                    InterviewCommentListActivity.show(getContext());
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mMainViewModel = addViewModelInstance(MainViewModel.class);
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again with a new view; the posted info is ignored because MainViewModel has
        // already stored it in AppAccountHelper.
        mMainViewModel.getAccountInfoLiveData().observe(getViewLifecycleOwner(), new Observer<AccountInfo>() {
            @Override
            public void onChanged(AccountInfo accountInfo) {
                showAccount();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws the stored account at once, then asks for a fresh copy; the answer redraws the
        // page through the observer.
        showAccount();
        if (AppAccountHelper.isLogin()) {
            mMainViewModel.getAccountInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Tab switches hide and show the fragment without a new onResume, so this is the refresh
        // point for those switches.
        super.onHiddenChanged(hidden);
        // Shown again by the tab bar: the counts may have changed on the other tabs.
        if (!hidden && AppAccountHelper.isLogin()) {
            mMainViewModel.getAccountInfo();
        }
    }

    /**
     * Redraws everything from AppAccountHelper on each call, so calling it repeatedly only repeats
     * the same drawing and needs no diff.
     */
    private void showAccount() {
        // Returns without drawing while the views are not bound.
        if (mTvUserName == null) {
            return;
        }
        boolean login = AppAccountHelper.isLogin();
        // Logged out, or logged in with no stored info, both give the logged-out layout below.
        AccountInfo info = login ? AppAccountHelper.getAccountInfo() : null;
        if (info == null) {
            mTvUserName.setText("登录/注册");
            mIvEntLogo.setImageResource(R.drawable.start_ent_logo_placeholder);
            mTvVip.setText("登录后查看会员权益");
            mIvZpVipStatus.setVisibility(View.GONE);
            // Counts are reset to 0 so figures from a previous account are not left on screen.
            setCount(mTvReceiverResume, 0);
            setCount(mTvUserNotice, 0);
            setCount(mTvUserVisit, 0);
            setCount(mTvUserLook, 0);
            setCount(mTvRecruitJobCount, 0);
            mTvReceiverResumeMsgCount.setVisibility(View.GONE);
            mLlUnreadPop.setVisibility(View.GONE);
            mLLEntSettingTipWrapper.setVisibility(View.GONE);
            mLLAtomicAd.setVisibility(View.GONE);
            return;
        }
        mTvUserName.setText(info.getEntName());
        AppImageHelper.setEntFaceImageViewSrc(getContext(), mIvEntLogo, info.getEntLogo());
        // Members see their membership text from the account; others see the upsell line.
        mTvVip.setText(info.isVip() ? info.getVipInfo() : "开通会员，招聘更高效");
        mIvZpVipStatus.setVisibility(info.isZPVipMember() ? View.VISIBLE : View.GONE);
        setCount(mTvReceiverResume, info.getSdjlCount());
        setCount(mTvUserNotice, info.getMstzCount());
        setCount(mTvUserVisit, info.getSkgwCount());
        setCount(mTvUserLook, info.getWkgsCount());
        setCount(mTvRecruitJobCount, info.getJobActiveCount());
        // The badge is capped while the pop text is not: 150 unread gives "99+" on the badge but
        // 150 in the pop sentence, and 7 gives 7 in both.
        int unread = info.getNewRecresumeCount();
        mTvReceiverResumeMsgCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        mTvReceiverResumeMsgCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
        mLlUnreadPop.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        mTvContent.setText(String.format("您有%s份新简历未查看", unread));
        // Shown only while the company has no industry set and the user has not closed the tip in
        // this fragment instance.
        mLLEntSettingTipWrapper.setVisibility(!info.isHasEntIndustry() && !mEntSettingTipClosed ? View.VISIBLE : View.GONE);
        // Shown only while WeChat is not bound yet.
        mJumpWeixin.setVisibility(info.isHasBindWx() ? View.GONE : View.VISIBLE);
        mLLAtomicAd.setVisibility(info.isShowEntInviteRegister() ? View.VISIBLE : View.GONE);
        // The flag is never reset, so the contract screen opens at most once per fragment
        // instance. If the tab is hidden when the flag comes in, nothing opens, and a later
        // showAccount while visible (e.g. after the reload on showing the tab) opens it.
        if (info.getShowContract() && !mContractShown && isVisible()) {
            mContractShown = true;
            ContractActivity.show(getContext());
        }
    }

    /**
     * String.valueOf is needed because TextView.setText(int) treats the int as a string resource
     * id, not as text.
     */
    private static void setCount(TextView view, int count) {
        view.setText(String.valueOf(count));
    }

    @OnClick({R.id.tv_user_name, R.id.iv_ent_logo_wrapper, R.id.ll_jump_app_task, R.id.ll_jump_bind_weichat,
            R.id.ll_jump_job_fair, R.id.iv_app_service, R.id.ll_consultation_phone, R.id.ll_receiver_resume,
            R.id.ll_user_notice, R.id.ll_user_visit, R.id.ll_user_look, R.id.ll_recommend_resume, R.id.ll_job_welcome,
            R.id.ll_search_utils, R.id.ll_jump_company_info, R.id.ll_post_job, R.id.ll_resume_collect,
            R.id.ll_recruit_util, R.id.ll_recruit_report, R.id.ll_job_manager_or_refresh, R.id.ll_jump_ent_question,
            R.id.ll_jump_suggestion, R.id.ll_jump_account_setting, R.id.ll_my_coupon, R.id.ll_jump_pic_recruit,
            R.id.tv_report})
    public void onViewClicked(View view) {
        // Every row works on the company's account: without a login it opens the login instead.
        if (!AppAccountHelper.login(getContext())) {
            return;
        }
        switch (view.getId()) {
            // The name row and the company-info row open the same editor.
            case R.id.tv_user_name:
            case R.id.ll_jump_company_info:
                CompanyInfoEditActivity.show(getContext());
                break;
            case R.id.iv_ent_logo_wrapper:
                UploadEntLogoActivity.show(getContext());
                break;
            case R.id.ll_jump_app_task:
                MissionActivity.show(getContext());
                break;
            case R.id.ll_jump_bind_weichat:
                AppWeixinNotificationActivity.show(getContext());
                break;
            case R.id.ll_jump_job_fair:
                // Same web-page pattern as the mall: the row's label is the title and the URL is
                // under BASE_URL_WEB_URL.
                AppWebViewParams params = new AppWebViewParams();
                params.setNeedShare(false);
                params.setTitle(mJumpJobFail.getText().toString());
                params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/JobFairs/Index.aspx");
                AppShareWebViewActivity.show(getContext(), params);
                break;
            case R.id.iv_app_service:
                TIMServiceActivity.show(getContext());
                break;
            case R.id.ll_consultation_phone:
                ConsultationActivity.show(getContext());
                break;
            case R.id.ll_receiver_resume:
                ReceiveResumeActivity.show(getContext());
                break;
            case R.id.ll_user_notice:
                InterviewNoticeActivity.show(getContext());
                break;
            case R.id.ll_user_visit:
                WhoSeeMeActivity.show(getContext());
                break;
            case R.id.ll_user_look:
                MeSeeWhoActivity.show(getContext());
                break;
            case R.id.ll_recommend_resume:
                ResumeRecommendActivity.show(getContext());
                break;
            case R.id.ll_job_welcome:
                IMEntAutoResponseActivity.show(getContext());
                break;
            case R.id.ll_search_utils:
                ResumeSearcherListActivity.show(getContext());
                break;
            case R.id.ll_post_job:
                PostNewJobActivity.show(getContext());
                break;
            case R.id.ll_resume_collect:
                ResumeCollectGroupActivity.show(getContext());
                break;
            case R.id.ll_recruit_util:
                // "2": the tools page of the membership screen.
                VipViewPagerActivity.show(getContext(), "2");
                break;
            case R.id.ll_recruit_report:
                RecruitEfficiencyInstructionActivity.show(getContext());
                break;
            case R.id.ll_job_manager_or_refresh:
                RecruitManageActivity1.show(getContext());
                break;
            case R.id.ll_jump_ent_question:
                MyEntQuestionListActivity.show(getContext());
                break;
            case R.id.ll_jump_suggestion:
                FeedbackActivity.show(getContext());
                break;
            case R.id.ll_jump_account_setting:
                CompanyInfoSettingActivity.show(getContext());
                break;
            case R.id.ll_my_coupon:
                EntCouponListActivity.show(getContext());
                break;
            case R.id.ll_jump_pic_recruit:
                CompanyInfoEntVideoPictureActivity.show(getContext());
                break;
            case R.id.tv_report:
                AppReportListActivity.show(this);
                break;
            default:
                break;
        }
    }

    /**
     * A long press on the job-management row explains job management and automatic refreshing.
     */
    @OnLongClick(R.id.ll_job_manager_or_refresh)
    public boolean onViewLongClicked(View view) {
        // Returning true consumes the long press, so the row's click handler does not also run
        // after it.
        AutoRefreshAndRecruitUtilShadeActivity.show(this);
        return true;
    }
}
