/*
 * Fills one scrolling resume detail page from a ResumeDetailBean, one section at a time: header
 * profile, languages, tags, job intent, part-time schedule, education and training, skills, work
 * and project history, job wants, self introduction and contact details. setData stores the bean
 * and the request parameters first, then runs every section method in a fixed order; each method
 * shows its block when the data is present and hides it otherwise. updateHistoryAction,
 * updateRemark and updateTipData refresh single blocks on their own and can be called after
 * setData. Two ObjectBox AppVisitEntity records, keyed by name and the current IM account, hold
 * state that outlives the page: the day the WeChat binding tip was dismissed, and whether a chat
 * text record exists. Lists with more than two entries show the first two plus an expand control,
 * and the search keyword from the request parameters is highlighted in free-text sections.
 */
package cn.zennovik.activity.ui.resume.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.adapter.SpaceTimeAdapter;
import cn.zennovik.activity.dao.AppVisitEntity;
import cn.zennovik.activity.dao.AppVisitEntity_;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.im.activity.IMJumpHelper;
import cn.zennovik.activity.ui.resume.adapter.ResumeDetailEducationAdapter;
import cn.zennovik.activity.ui.resume.adapter.ResumeDetailMyAdvantageAdapter;
import cn.zennovik.activity.ui.resume.adapter.ResumeDetailProjectAdapter;
import cn.zennovik.activity.ui.resume.adapter.ResumeDetailTrainExprAdapter;
import cn.zennovik.activity.ui.resume.adapter.ResumeDetailWorkAdapter;
import cn.zennovik.activity.ui.resume.adapter.ResumeInfoLanguageAdapter2;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.data.ResumeHistoryAction;
import cn.zennovik.activity.ui.resume.data.ResumeTagsBean;
import cn.zennovik.activity.ui.resume.data.ResumeTip;
import cn.zennovik.activity.ui.resume.data.ResumeVideo;
import cn.zennovik.activity.ui.resume.fragment.ResumeVideoPlayActivity;
import cn.zennovik.activity.ui.resume.view.ResumeAcctentionDialog;
import cn.zennovik.activity.ui.resume.viewmodel.ResumeViewModel;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.zennovik.activity.ui.tim.TIMConfig;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.view.DividerGridItemDecoration;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.view.AppLimitLayout;
import cn.stzp.framework.view.DrawableStateTextView;
import cn.stzp.framework.view.RoundConstraintLayout;

import com.elvishew.xlog.XLog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.nex3z.flowlayout.FlowLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.objectbox.Box;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

/**
 * View holder for the resume detail content; the BindView fields map views in the layout from
 * getLayoutId, and click handlers hand off to the view model, the IM chat screen, the dialer or
 * WeChat.
 */
public class ResumeDetailViewHolder extends BaseViewHolder {

    /**
     * Resume being shown; every section method reads it, so setData must assign it before any of
     * them runs.
     */
    private ResumeDetailBean mResumeDetailBean;
    /**
     * Search parameters of the request; their keyword is highlighted in skills, job wants, self
     * introduction, work and project lists, and their Jw serial number goes into call statistics.
     */
    private ResumeDetailRequestParams mResumeDetailRequestParams;
    @BindView(R.id.iv_resume_detail_contact_avatar)
    ImageView mIvResumeDetailContactAvatar;
    @BindView(R.id.tv_jw_name)
    TextView mTvJwName;
    @BindView(R.id.iv_resume_detail_jw_gender)
    ImageView mIvResumeDetailJwGender;
    @BindView(R.id.ll_video_resume)
    RoundConstraintLayout mLLVideoResume;
    @BindView(R.id.ll_file_resume)
    RoundConstraintLayout mLLFileResume;
    @BindView(R.id.tv_resume_detail_jw_status)
    TextView mTvResumeDetailJwStatus;
    @BindView(R.id.tv_graduating)
    TextView mTvGraduating;
    @BindView(R.id.tv_resume_work_experience)
    DrawableStateTextView mTvResumeWorkExperience;
    @BindView(R.id.tv_resume_educate)
    DrawableStateTextView mTvResumeEducate;
    @BindView(R.id.tv_resume_age)
    DrawableStateTextView mTvResumeAge;
    @BindView(R.id.rv_job_preference)
    RecyclerView mRvJobPreference;
    @BindView(R.id.ll_language)
    LinearLayout mLLLanguage;
    @BindView(R.id.rv_language_list)
    RecyclerView mRvLanguageList;
    @BindView(R.id.ll_resume_detail_advantage)
    LinearLayout mLlResumeDetailAdvantage;
    @BindView(R.id.fl_resume_detail_my_advantage)
    RecyclerView mFlResumeDetailMyAdvantage;
    @BindView(R.id.ll_resume_detail_work)
    LinearLayout mLlResumeDetailWork;
    @BindView(R.id.rv_resume_detail_work)
    RecyclerView mRvResumeDetailWork;
    @BindView(R.id.ll_resume_detail_edu)
    LinearLayout mLlResumeDetailEdu;
    @BindView(R.id.rv_resume_detail_educate)
    RecyclerView mRvResumeDetailEducate;
    @BindView(R.id.rv_resume_detail_train)
    RecyclerView mRvResumeDetailTrain;
    @BindView(R.id.rv_resume_detail_part_time)
    RecyclerView mRvResumeDetailPartTime;
    /**
     * Shared by updateRemark and updateHistoryAction, so whichever of the two runs last decides
     * what this remark line shows.
     */
    @BindView(R.id.tv_resume_detail_remark)
    TextView mTvResumeDetailRemark;
    @BindView(R.id.ll_resume_detail_train)
    LinearLayout mLlResumeDetailTrain;
    @BindView(R.id.ll_resume_detail_skill)
    LinearLayout mLlResumeDetailSkill;
    @BindView(R.id.tv_resume_detail_skill)
    TextView mTvResumeDetailSkill;
    @BindView(R.id.ll_resume_detail_project)
    LinearLayout mLlResumeDetailProject;
    @BindView(R.id.rv_resume_detail_project)
    RecyclerView mRvResumeDetailProject;
    @BindView(R.id.ll_resume_detail_trend)
    LinearLayout mLlResumeDetailTrend;
    @BindView(R.id.tv_resume_detail_trend)
    TextView mTvResumeDetailTrend;
    /**
     * Folding text block; setSelfComment limits it to two lines with an unfold label.
     */
    @BindView(R.id.tv_resume_detail_self_comment)
    AppLimitLayout mTvResumeDetailSelfComment;
    @BindView(R.id.ll_resume_detail_train_expand)
    LinearLayout mLLResumeDetailTrainExpand;
    @BindView(R.id.tv_resume_detail_train_expand)
    TextView mTvResumeDetailTrainExpand;
    @BindView(R.id.ll_resume_detail_work_expand)
    LinearLayout mLLResumeDetailWorkExpand;
    @BindView(R.id.tv_resume_detail_work_expand)
    TextView mTVResumeDetailWorkExpand;
    @BindView(R.id.ll_resume_detail_work_tip)
    RoundLinearLayout mLLResumeDetailWorkTip;
    @BindView(R.id.ll_action_close_work_tip)
    ImageView mLLActionCloseWorkTip;
    /**
     * Button in the work tip that asks the candidate about later jobs; its label switches between
     * the asked and not asked texts.
     */
    @BindView(R.id.ll_action_jump_im)
    TextView mLLActionJumpIM;
    /**
     * Receives the prepared question text when the work tip button is tapped; with no listener
     * set, the tap does nothing.
     */
    public OnJumpIMClickListener mOnJumpIMClickListener;
    @BindView(R.id.ll_resume_detail_project_expand)
    LinearLayout mLLResumeDetailProjectExpand;
    @BindView(R.id.ll_resume_detail_educate_expand)
    LinearLayout mLLResumeDetailEducateExpand;
    @BindView(R.id.tv_resume_detail_project_expand)
    TextView mTvResumeDetailProjectExpand;
    @BindView(R.id.tv_resume_detail_educate_expand)
    TextView mTvResumeDetailEducateExpand;
    @BindView(R.id.tv_visit)
    TextView mTvVisit;
    @BindView(R.id.tv_interview)
    TextView mTvInterview;
    @BindView(R.id.tv_invite)
    TextView mTvInvite;
    @BindView(R.id.tv_resume_detail_intent_salary)
    TextView mTvResumeDetailIntentSalary;
    @BindView(R.id.tv_resume_detail_intent_jobs)
    TextView mTvResumeDetailIntentJobs;
    @BindView(R.id.tv_resume_detail_intent_job_type)
    TextView mTvResumeDetailIntentJobType;
    @BindView(R.id.tv_resume_detail_intent_address)
    TextView mTvResumeDetailIntentAddress;
    @BindView(R.id.ll_resume_tip)
    RoundLinearLayout mLLResumeTip;
    @BindView(R.id.tv_works_count)
    TextView mTvWorksCount;
    @BindView(R.id.ll_resume_works)
    LinearLayout mLLResumeWorks;
    @BindView(R.id.tv_resume_contact_phone)
    DrawableStateTextView mTvResumeContactPhone;
    @BindView(R.id.tv_resume_contact_address)
    DrawableStateTextView mTvResumeContactAddress;
    @BindView(R.id.tv_resume_contact_qq)
    DrawableStateTextView mTvResumeContactQq;
    @BindView(R.id.tv_resume_contact_email)
    DrawableStateTextView mTvResumeContactEmail;
    @BindView(R.id.ll_action_app_report_phone)
    ImageView mLLActionAppReportPhone;
    @BindView(R.id.ll_resume_contact_phone)
    LinearLayout mLLResumeContactPhone;
    @BindView(R.id.tv_resume_detail_check_contact)
    TextView mTvResumeDetailCheckContact;
    @BindView(R.id.tv_speciality_cn)
    TextView mTvSpcialityCn;
    @BindView(R.id.tv_speciality_count)
    RoundTextView mTvSpecialityCount;
    @BindView(R.id.tv_comma)
    TextView mTvComma;
    @BindView(R.id.tv_careful_count)
    RoundTextView mTvCareFulCount;
    @BindView(R.id.tv_careful_cn)
    TextView mTvCareFulCn;
    @BindView(R.id.tv_resume_recent_login_time)
    TextView mTvResumeRecentLoginTime;
    @BindView(R.id.llWeixinTip)
    LinearLayout mLlWeixinTip;
    @BindView(R.id.ivWeixinClose)
    ImageView mIvWeixinCLose;
    @BindView(R.id.ll_resume_detail_situation)
    LinearLayout mResumeDetailSituation;
    @BindView(R.id.tv_resume_detail_detail_apply_job_count)
    TextView tvResumeDetailDetailApplyJobCount;
    @BindView(R.id.tv_resume_detail_detail_interview_notify_count)
    TextView tvResumeDetailDetailInterviewNotifyCount;
    @BindView(R.id.tv_resume_detail_detail_invited_count)
    TextView tvResumeDetailDetailInvitedCount;
    @BindView(R.id.tv_resume_detail_detail_scaned_count)
    TextView tvResumeDetailDetailScanedCount;
    @BindView(R.id.tv_resume_detail_detail_scan_job_count)
    TextView tvResumeDetailDetailScanJobCount;
    /**
     * Handles the network actions started from this page: call statistics, contact reports and the
     * request to show contact details.
     */
    private ResumeViewModel mViewModel;
    @BindView(R.id.tv_works_title)
    TextView mTvWorksTitle;
    /**
     * Despite its id this is a text view; it shows the Res_Dir text when the resume has no work
     * list.
     */
    @BindView(R.id.rv_resume_detail_work2)
    TextView mTvResumeDetailWork2;

    /**
     * Keeps the view model for later click handlers; the views themselves are not filled until
     * setData runs.
     */
    public ResumeDetailViewHolder(Context context, ResumeViewModel viewModel) {
        super(context);
        mViewModel = viewModel;
    }

    /**
     * Stores the resume and the request first, because every method called below reads these two
     * fields. The request may only be null when no section that highlights the keyword has
     * content, since those sections call getKeyWord on it. Calling again with a new bean rebuilds
     * each section and replaces its adapters.
     */
    public void setData(ResumeDetailBean resumeDetailBean, ResumeDetailRequestParams requestParams) {
        mResumeDetailBean = resumeDetailBean;
        mResumeDetailRequestParams = requestParams;
        updateWeixin();
        updateJWProfile();
        setBaseInfo();
        setSituation();
        setResumeVideo();
        setMyAdvantage();
        setWorkIntent();
        setPartTime();
        setEducation();
        setSkill();
        setWorkExperience();
        setProjectExperience();
        setWorkTrend();
        setSelfComment();
        updateProfilePage();
    }

    /**
     * Supplies the layout resource that holds every view bound by the fields above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.resume_detail_activity_content_view;
    }

    @Override
    protected void initView() {

    }

    protected View generateTagView(String tag, FlowLayout layout) {
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.resume_detail_advantage_gradient_item, layout, false);
        view.setText(tag);
        return view;
    }

    /**
     * Shows the WeChat binding tip at most until it is dismissed, then hides it for the rest of
     * that day. Dismissal state lives in one AppVisitEntity named bing_wx_tip for the current IM
     * account, whose date string holds the time of the last dismissal.
     */
    public void updateWeixin() {
        Box<AppVisitEntity> appVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
        // ObjectBox findFirst returns null when this account has never dismissed the tip.
        AppVisitEntity appVisitEntity = appVisitEntityBox.query(AppVisitEntity_.name.equal("bing_wx_tip")
                .and(AppVisitEntity_.accountId.equal(AppAccountHelper.getIMID())))
                .build().findFirst();
        if (appVisitEntity == null) {
            // A fresh record is only built in memory here; it reaches the box only when the tip or
            // its close icon is tapped.
            appVisitEntity = new AppVisitEntity();
            appVisitEntity.setAccountId(AppAccountHelper.getIMID());
            appVisitEntity.setName("bing_wx_tip");
        }

        boolean tip = true;

        // A stored date that falls on today suppresses the tip; a date from yesterday or earlier
        // lets it show again, and so does an empty date.
        if (!AppTextHelper.isEmpty(appVisitEntity.getDateString()) && AppTimeHelper.isToday(AppTimeHelper.string2Date(appVisitEntity.getDateString()))) {
            tip = false;
        }

        // The tip needs all three conditions: a logged-in account, no WeChat bound to it yet, and
        // no dismissal today.
        if (AppAccountHelper.isLogin() && !AppAccountHelper.getAccountInfo().isHasBindWx() && tip) {
            // 显示微信提示
            mLlWeixinTip.setVisibility(View.VISIBLE);
            // Copied to a final local so the two anonymous listeners below can capture it.
            final AppVisitEntity finalAppVisitEntity = appVisitEntity;
            mLlWeixinTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLlWeixinTip.setVisibility(View.GONE);
                    // The dismissal is saved before WeChat is launched, so the tip stays hidden
                    // today even when WeChat is not installed and only the error toast appears.
                    finalAppVisitEntity.setDateString(AppTimeHelper.getNowString());
                    appVisitEntityBox.put(finalAppVisitEntity);

                    String appId = AppConfig.getWXAppId();
                    IWXAPI apI = WXAPIFactory.createWXAPI(mContext, appId);

                    if (apI.isWXAppInstalled()) {
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = AppConfig.getWXEntMiniId();
                        // The mini program path carries the account token and the channel as query
                        // values, so the mini program can tie the binding to this app account.
                        req.path = String.format("/Pages/My/navParam?type=bindwx&app_token=%s&channel=%s", AppAccountHelper.getAccount().getToken(), AppConfig.getBaiduChannel());
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        apI.sendReq(req);
                    } else {
                        AppToastHelper.error("微信未安装");
                    }
                }
            });

            // Closing the tip records the same dismissal time as tapping it, but opens nothing.
            mIvWeixinCLose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLlWeixinTip.setVisibility(View.GONE);
                    finalAppVisitEntity.setDateString(AppTimeHelper.getNowString());
                    appVisitEntityBox.put(finalAppVisitEntity);
                }
            });
        } else {
            // 隐藏微信提示
            mLlWeixinTip.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header: name, avatar, gender icon, status line, last login, experience, education,
     * graduate label and age.
     */
    public void updateJWProfile() {
        mTvJwName.setText(mResumeDetailBean.getJw_Name());
        // Only the exact value 女 (female), ignoring case, picks the female placeholder and icon;
        // any other value, including null, falls back to the male ones.
        int resPlaceHolderFaceResId = "女".equalsIgnoreCase(mResumeDetailBean.getSex()) ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face;
        int resGenderIconId = "女".equalsIgnoreCase(mResumeDetailBean.getSex()) ? R.drawable.ic_gender_female : R.drawable.ic_gender_male;
        // The placeholder chosen above shows while the avatar URL loads.
        GlideApp.with(mContext).load(mResumeDetailBean.getRes_Pic()).placeholder(resPlaceHolderFaceResId).into(mIvResumeDetailContactAvatar);
        mIvResumeDetailJwGender.setImageResource(resGenderIconId);
        // A tap opens a full-screen preview of the single avatar image at index 0, and is wired
        // only when the picture URL is not empty.
        if (mResumeDetailBean != null && !AppTextHelper.isEmpty(mResumeDetailBean.getRes_Pic())) {
            mIvResumeDetailContactAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreview
                            .getInstance()
                            .setContext(mContext)
                            .setIndex(0)
                            .setImage(mResumeDetailBean.getRes_Pic())
                            .start();
                }
            });
        }


        // The status line takes no space at all when the bean has no status text.
        if (!AppTextHelper.isEmpty(mResumeDetailBean.Jw_Action_str)) {
            mTvResumeDetailJwStatus.setVisibility(View.VISIBLE);
            mTvResumeDetailJwStatus.setText(mResumeDetailBean.Jw_Action_str);
        } else {
            mTvResumeDetailJwStatus.setVisibility(View.GONE);
        }

        // Keeps the first ten characters of the last-login value after the label; the value must
        // hold at least ten characters, or substring throws.
        mTvResumeRecentLoginTime.setText("最近登录：" + mResumeDetailBean.Jw_Latest_Login.substring(0, 10));

        mTvResumeWorkExperience.setText(mResumeDetailBean.getExpr());
        mTvResumeEducate.setText(mResumeDetailBean.getLearn());

        // The graduate label is hidden for an empty value and shown with that text otherwise.
        if (AppTextHelper.isEmpty(mResumeDetailBean.RecentGraduate)) {
            mTvGraduating.setVisibility(View.GONE);
        } else {
            mTvGraduating.setText(mResumeDetailBean.RecentGraduate);
            mTvGraduating.setVisibility(View.VISIBLE);
        }

        // Age is shown as the number followed by the years suffix, for example 25 becomes 25岁.
        mTvResumeAge.setText(mResumeDetailBean.getAge() + "岁");

    }

    public void setTag(final List<ResumeTagsBean> tags) {

    }

    private void setSituation() {

    }

    /**
     * Shows the attachment and video entries only when the resume has them. The attachment entry
     * does not open a file; it opens a chat with the candidate, whose id is jw plus the Jw serial
     * number, with a prefilled question about the attached resume.
     */
    private void setResumeVideo() {
        if (mResumeDetailBean.isHasAttachmentResume()) {
            mLLFileResume.setVisibility(View.VISIBLE);
            mLLFileResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TIMChatInfo chatInfo = new TIMChatInfo();
                    chatInfo.setChatName(String.format("%s", mResumeDetailBean.getJw_Name()));
                    chatInfo.setId("jw" + mResumeDetailBean.getJw_SN());
                    chatInfo.setEditText("方便了解下你附件简历里的内容吗?");
                    IMJumpHelper.jumpTIMChatActivity((Activity) mContext, chatInfo);
                }
            });
        } else {
            mLLFileResume.setVisibility(View.GONE);
        }
        // The video entry depends only on a non-empty play URL; the cover URL is passed along as
        // it is.
        if (!AppTextHelper.isEmpty(mResumeDetailBean.getVideoPlayUrl())) {
            mLLVideoResume.setVisibility(View.VISIBLE);
            mLLVideoResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResumeVideo resumeVideo = new ResumeVideo();
                    resumeVideo.setDemoCoverUrl(mResumeDetailBean.getVideoCoverUrl());
                    resumeVideo.setDemoPlayUrl(mResumeDetailBean.getVideoPlayUrl());
                    ResumeVideoPlayActivity.show(mContext, resumeVideo);
                }
            });
        } else {
            mLLVideoResume.setVisibility(View.GONE);
        }
    }


    /**
     * Lists the candidate's languages in a vertical list and hides the block when there are none.
     */
    private void setBaseInfo() {
        if (!AppCollectionHelper.isEmpty(mResumeDetailBean.getLanguage())) {
            mLLLanguage.setVisibility(View.VISIBLE);
            mRvLanguageList.setLayoutManager(new LinearLayoutManager(mContext));
            ResumeInfoLanguageAdapter2 languageAdapter = new ResumeInfoLanguageAdapter2(null);
            mRvLanguageList.setAdapter(languageAdapter);
            languageAdapter.setNewData(mResumeDetailBean.getLanguage());
            // Turning off touch focus and nested scrolling lets the inner list scroll with the
            // outer page instead of on its own.
            mRvLanguageList.setFocusableInTouchMode(false);
            mRvLanguageList.setNestedScrollingEnabled(false);
            mRvLanguageList.requestFocus();
        } else {
            mLLLanguage.setVisibility(View.GONE);
        }
    }

    /**
     * Builds two wrapping tag rows with the same adapter type: job category tags and gold tags.
     * Each row uses a flexbox layout manager that fills tags left to right and wraps onto new
     * lines.
     */
    private void setMyAdvantage() {
        // Without job category tags only the list itself is hidden, while the gold tag row hides
        // its whole surrounding block.
        if (!AppCollectionHelper.isEmpty(mResumeDetailBean.JobCategoryTag)) {
            FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(mContext);
            layoutManager1.setFlexDirection(FlexDirection.ROW);
            layoutManager1.setFlexWrap(FlexWrap.WRAP);
            layoutManager1.setJustifyContent(JustifyContent.FLEX_START);
            mRvJobPreference.setLayoutManager(layoutManager1);
            ResumeDetailMyAdvantageAdapter jobPreferenceAdapter = new ResumeDetailMyAdvantageAdapter(mResumeDetailBean.JobCategoryTag);
            mRvJobPreference.setAdapter(jobPreferenceAdapter);
            mRvJobPreference.setVisibility(View.VISIBLE);
        } else {
            mRvJobPreference.setVisibility(View.GONE);
        }

        if (!AppCollectionHelper.isEmpty(mResumeDetailBean.Jw_GoldTag)) {
            mLlResumeDetailAdvantage.setVisibility(View.VISIBLE);

            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            mFlResumeDetailMyAdvantage.setLayoutManager(layoutManager);

            ResumeDetailMyAdvantageAdapter myAdvantageAdapter = new ResumeDetailMyAdvantageAdapter(mResumeDetailBean.Jw_GoldTag);
            mFlResumeDetailMyAdvantage.setAdapter(myAdvantageAdapter);
        } else {
            mLlResumeDetailAdvantage.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the comma-separated job types with a middle dot. For A,B,C the loop gives A · B · C; a
     * leading empty piece adds no separator, so ,A gives A, but an inner empty piece still adds
     * one, so A,,B gives A ·  · B.
     */
    private void setWorkIntent() {
        List<String> workIntents = Arrays.asList(mResumeDetailBean.getResJobTypeCn().split(","));
        String jobStr = "";
        // The separator is added only once jobStr already holds text, so no separator starts the
        // string.
        for (int i = 0; i < workIntents.size(); i++) {
            String workIntent = workIntents.get(i);
            if (!TextUtils.isEmpty(jobStr)) {
                jobStr += " · ";
            }
            jobStr += workIntent;
        }
        mTvResumeDetailIntentJobs.setText(jobStr);
        mTvResumeDetailIntentSalary.setText(mResumeDetailBean.showmoney);
        mTvResumeDetailIntentJobType.setText(mResumeDetailBean.jobkind);
        mTvResumeDetailIntentAddress.setText(mResumeDetailBean.Res_Workcity_Cn);
    }

    /**
     * The weekly schedule grid appears only when a work-time value exists and the job kind is 兼职,
     * compared ignoring case; full-time resumes never show it.
     */
    private void setPartTime() {
        if (!AppTextHelper.isEmpty(mResumeDetailBean.PtJob_WorkTime) && "兼职".equalsIgnoreCase(mResumeDetailBean.jobkind)) {
            mRvResumeDetailPartTime.setVisibility(View.VISIBLE);
            // Eight columns per grid row; the layout of cells inside a row comes from
            // SpaceTimeAdapter.
            mRvResumeDetailPartTime.setLayoutManager(new GridLayoutManager(mContext, 8));
            // Adding the divider only when none exists keeps repeated setData calls from stacking
            // dividers on the same list.
            if (mRvResumeDetailPartTime.getItemDecorationCount() == 0) mRvResumeDetailPartTime.addItemDecoration(new DividerGridItemDecoration());
            SpaceTimeAdapter spaceTimeAdapter = new SpaceTimeAdapter(mContext);
            spaceTimeAdapter.setSpaceTime(mResumeDetailBean.PtJob_WorkTime);
            mRvResumeDetailPartTime.setAdapter(spaceTimeAdapter);
            mRvResumeDetailPartTime.setFocusableInTouchMode(false);
            mRvResumeDetailPartTime.setNestedScrollingEnabled(false);
            mRvResumeDetailPartTime.requestFocus();
        } else {
            mRvResumeDetailPartTime.setVisibility(View.GONE);
        }
    }

    /**
     * Shows education and then training; both use the same two-entry preview with an expand
     * control.
     */
    private void setEducation() {
        if (!AppCollectionHelper.isEmpty(mResumeDetailBean.EduList)) {
            // Only the first entry is checked: an empty school there hides the whole education
            // block, whatever the later entries hold.
            if (AppTextHelper.isEmpty(mResumeDetailBean.EduList.get(0).School)) {
                mLlResumeDetailEdu.setVisibility(View.GONE);
            } else {
                mLlResumeDetailEdu.setVisibility(View.VISIBLE);
                ResumeDetailEducationAdapter educationAdapter;
                // For more than two entries the adapter starts with the first two, a view backed
                // by the list, and the control states the full count; for 5 entries it shows two
                // rows and a label with 5.
                if (mResumeDetailBean.EduList.size() > 2) {
                    educationAdapter = new ResumeDetailEducationAdapter(mResumeDetailBean.EduList.subList(0, 2));
                    mLLResumeDetailEducateExpand.setVisibility(View.VISIBLE);
                    mTvResumeDetailEducateExpand.setText(String.format("展开全部%s个教育经历", mResumeDetailBean.EduList.size()));
                    mLLResumeDetailEducateExpand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Expanding swaps in the whole list once and removes the control;
                            // nothing shrinks it back until setData runs again.
                            educationAdapter.setNewData(mResumeDetailBean.EduList);
                            mLLResumeDetailEducateExpand.setVisibility(View.GONE);
                        }
                    });
                } else {
                    educationAdapter = new ResumeDetailEducationAdapter(mResumeDetailBean.EduList);
                    mLLResumeDetailEducateExpand.setVisibility(View.GONE);
                }
                mRvResumeDetailEducate.setLayoutManager(new LinearLayoutManager(mContext));
                mRvResumeDetailEducate.setAdapter(educationAdapter);
                mRvResumeDetailEducate.setFocusableInTouchMode(false);
                mRvResumeDetailEducate.setNestedScrollingEnabled(false);
                mRvResumeDetailEducate.requestFocus();
            }

        } else {
            mLlResumeDetailEdu.setVisibility(View.GONE);
        }

        // 展示培训
        if (!AppCollectionHelper.isEmpty(mResumeDetailBean.TrainList)) {
            mLlResumeDetailTrain.setVisibility(View.VISIBLE);
            ResumeDetailTrainExprAdapter trainExprAdapter;
            // Training follows the same rule as education: for 4 entries two are shown and the
            // expand label carries 4.
            if (mResumeDetailBean.TrainList.size() > 2) {
                trainExprAdapter = new ResumeDetailTrainExprAdapter(mResumeDetailBean.TrainList.subList(0, 2));
                mLLResumeDetailTrainExpand.setVisibility(View.VISIBLE);
                mTvResumeDetailTrainExpand.setText(String.format("展开全部%s个培训经历", mResumeDetailBean.TrainList.size()));
                mLLResumeDetailTrainExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trainExprAdapter.setNewData(mResumeDetailBean.TrainList);
                        mLLResumeDetailTrainExpand.setVisibility(View.GONE);
                    }
                });
            } else {
                trainExprAdapter = new ResumeDetailTrainExprAdapter(mResumeDetailBean.TrainList);
                mLLResumeDetailTrainExpand.setVisibility(View.GONE);
            }
            mRvResumeDetailTrain.setLayoutManager(new LinearLayoutManager(mContext));
            mRvResumeDetailTrain.setAdapter(trainExprAdapter);
            mRvResumeDetailTrain.setFocusableInTouchMode(false);
            mRvResumeDetailTrain.setNestedScrollingEnabled(false);
            mRvResumeDetailTrain.requestFocus();
        } else {
            mLlResumeDetailTrain.setVisibility(View.GONE);
        }
    }

    /**
     * The skill text has each carriage return turned into a line break before the keyword is
     * coloured, so a\r\nb shows as a, an empty line, then b.
     */
    private void setSkill() {
        if (!AppTextHelper.isEmpty(mResumeDetailBean.Res_Ability)) {
            mLlResumeDetailSkill.setVisibility(View.VISIBLE);
            mTvResumeDetailSkill.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), mResumeDetailBean.Res_Ability.replace("\r", "\n"), mResumeDetailRequestParams.getKeyWord()));
        } else {
            mLlResumeDetailSkill.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a remark as label, full-width colon, value, with the value coloured. Without a colon
     * split returns one piece, split[1] throws, and the remark is hidden instead of shown
     * uncoloured.
     */
    public void updateRemark(String remakr) {
        if (!AppTextHelper.isEmpty(remakr)) {
            mTvResumeDetailRemark.setVisibility(View.VISIBLE);
            try {
                // Only the second piece is coloured; in a：b：c just b is highlighted.
                String[] split = remakr.split("：");
                mTvResumeDetailRemark.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#FF6168"), remakr, split[1]));
            } catch (Exception ignore) {
                mTvResumeDetailRemark.setVisibility(View.GONE);
            }
        } else {
            mTvResumeDetailRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Shows work history with the two-entry preview, plus a tip inviting the recruiter to ask
     * about later jobs when the latest entry ended long ago.
     */
    private void setWorkExperience() {
        if (mResumeDetailBean.ExprList != null && mResumeDetailBean.ExprList.size() > 0) {
            // As with education, an empty company on the first entry hides the whole work block.
            if (AppTextHelper.isEmpty(mResumeDetailBean.ExprList.get(0).Company)) {
                mLlResumeDetailWork.setVisibility(View.GONE);
            } else {
                // 判断是否展示引流
                if (!AppTextHelper.isEmpty(mResumeDetailBean.ExprList.get(0).Departuredate)) {
                    // The departure date is read in the yyyy-MM-dd format, so only the day part
                    // counts.
                    long mills = AppTimeHelper.string2Millis(mResumeDetailBean.ExprList.get(0).Departuredate, new SimpleDateFormat("yyyy-MM-dd"));
                    // The limit is 6 × 24 × 60 × 60 × 1000 = 518,400,000 ms, six days; it fits in
                    // an int and is widened when compared with the long difference.
                    if (AppTimeHelper.getNowMills() - mills > 6 * 24 * 60 * 60 * 1000) {
                        mLLResumeDetailWorkTip.setVisibility(View.VISIBLE);
                        mLLActionCloseWorkTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLLResumeDetailWorkTip.setVisibility(View.GONE);
                            }
                        });

                        // The question names the company of the first entry, and the text is
                        // passed to the listener rather than sent from here.
                        mLLActionJumpIM.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnJumpIMClickListener != null) {
                                    mOnJumpIMClickListener.onJumpIM("你好,在[" + mResumeDetailBean.ExprList.get(0).Company + "]之后,你是否还有其他工作经历");
                                }
                            }
                        });

                        // The label depends only on whether any record named TIMConfig.TIMTEXT
                        // exists for the current IM account; this resume is not part of the query.
                        if (ObjectBox.get().boxFor(AppVisitEntity.class)
                                .query(AppVisitEntity_.name.equal(TIMConfig.TIMTEXT)
                                        .and(AppVisitEntity_.accountId.equal(AppAccountHelper.getIMID())))
                                .build().findFirst() == null) {
                            mLLActionJumpIM.setText("询问TA");
                        } else {
                            mLLActionJumpIM.setText("已询问");

                        }


                    } else {
                        mLLResumeDetailWorkTip.setVisibility(View.GONE);
                    }
                } else {
                    mLLResumeDetailWorkTip.setVisibility(View.GONE);
                }

                mLlResumeDetailWork.setVisibility(View.VISIBLE);
                ResumeDetailWorkAdapter workAdapter;
                // A list of more than two jobs is cut to two with an expand control, for example 3
                // jobs show two rows and a label with 3.
                if (mResumeDetailBean.ExprList.size() > 2) {
                    workAdapter = new ResumeDetailWorkAdapter(mResumeDetailBean.ExprList.subList(0, 2));
                    mLLResumeDetailWorkExpand.setVisibility(View.VISIBLE);
                    mTVResumeDetailWorkExpand.setText(String.format("展开全部%s个工作经验", mResumeDetailBean.ExprList.size()));
                    mLLResumeDetailWorkExpand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            workAdapter.setNewData(mResumeDetailBean.ExprList);
                            mLLResumeDetailWorkExpand.setVisibility(View.GONE);
                        }
                    });
                } else {
                    workAdapter = new ResumeDetailWorkAdapter(mResumeDetailBean.ExprList);
                    mLLResumeDetailWorkExpand.setVisibility(View.GONE);
                }
                // The keyword is set after the adapter is built in either branch, so truncated and
                // full lists both highlight it.
                workAdapter.setKeyWord(mResumeDetailRequestParams.getKeyWord());
                mRvResumeDetailWork.setLayoutManager(new LinearLayoutManager(mContext));
                mRvResumeDetailWork.setAdapter(workAdapter);
                mRvResumeDetailWork.setFocusableInTouchMode(false);
                mRvResumeDetailWork.setNestedScrollingEnabled(false);
                mRvResumeDetailWork.requestFocus();
            }
        } else {
            // Without a work list the tip is hidden, and the Res_Dir text takes the place of the
            // list when it exists; an empty Res_Dir hides the block.
            mLLResumeDetailWorkTip.setVisibility(View.GONE);
            if (!AppTextHelper.isEmpty(mResumeDetailBean.Res_Dir)) {
                mTvResumeDetailWork2.setText(mResumeDetailBean.Res_Dir);
            } else {
                mLlResumeDetailWork.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Project history uses the same two-entry preview and keyword highlighting as work history,
     * but has no first-entry check: any non-empty list is shown.
     */
    private void setProjectExperience() {
        if (mResumeDetailBean.getProjectExperList() != null && mResumeDetailBean.getProjectExperList().size() > 0) {
            mLlResumeDetailProject.setVisibility(View.VISIBLE);
            ResumeDetailProjectAdapter projectAdapter;
            // The getter is called again for each use, and the expand handler calls it at tap
            // time, so it reads whatever list the bean holds then.
            if (mResumeDetailBean.getProjectExperList().size() > 2) {
                projectAdapter = new ResumeDetailProjectAdapter(mResumeDetailBean.getProjectExperList().subList(0, 2));
                mLLResumeDetailProjectExpand.setVisibility(View.VISIBLE);
                mTvResumeDetailProjectExpand.setText(String.format("展开全部%s个项目经验", mResumeDetailBean.getProjectExperList().size()));
                mLLResumeDetailProjectExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        projectAdapter.setNewData(mResumeDetailBean.getProjectExperList());
                        mLLResumeDetailProjectExpand.setVisibility(View.GONE);
                    }
                });
            } else {
                projectAdapter = new ResumeDetailProjectAdapter(mResumeDetailBean.getProjectExperList());
                mLLResumeDetailProjectExpand.setVisibility(View.GONE);
            }
            // Set in both branches, so the preview and the expanded list highlight the same
            // keyword.
            projectAdapter.setKeyWord(mResumeDetailRequestParams.getKeyWord());
            mRvResumeDetailProject.setLayoutManager(new LinearLayoutManager(mContext));
            mRvResumeDetailProject.setAdapter(projectAdapter);
            mRvResumeDetailProject.setFocusableInTouchMode(false);
            mRvResumeDetailProject.setNestedScrollingEnabled(false);
            mRvResumeDetailProject.requestFocus();
        } else {
            mLlResumeDetailProject.setVisibility(View.GONE);
        }
    }

    /**
     * Job wants get the same line-break and keyword treatment as the skill text.
     */
    private void setWorkTrend() {
        if (!AppTextHelper.isEmpty(mResumeDetailBean.Res_Job_Want)) {
            mLlResumeDetailTrend.setVisibility(View.VISIBLE);
            mTvResumeDetailTrend.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), mResumeDetailBean.Res_Job_Want.replace("\r", "\n"), mResumeDetailRequestParams.getKeyWord()));
        } else {
            mLlResumeDetailTrend.setVisibility(View.GONE);
        }
    }

    /**
     * The self introduction gets the same keyword colouring, then is folded to two lines with an
     * ellipsis and an unfold label in the primary colour.
     */
    private void setSelfComment() {
        if (!AppTextHelper.isEmpty(mResumeDetailBean.Res_Self_Intro)) {
            mTvResumeDetailSelfComment.setVisibility(View.VISIBLE);
            mTvResumeDetailSelfComment.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), mResumeDetailBean.Res_Self_Intro.replace("\r", "\n"), mResumeDetailRequestParams.getKeyWord()), null);
            // Folding options are set after the text; their effect on the first layout depends on
            // AppLimitLayout.
            mTvResumeDetailSelfComment.setFoldLine(2);
            mTvResumeDetailSelfComment.setEllipsize("...");
            mTvResumeDetailSelfComment.setUnfoldText(" 查看更多");
            mTvResumeDetailSelfComment.setFoldColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            mTvResumeDetailSelfComment.setVisibility(View.GONE);
        }
    }

    /**
     * Shows each of the three history messages only when it has text, and parses the remark
     * message with the same colon rule as updateRemark, hiding it when no colon is present.
     */
    public void updateHistoryAction(ResumeHistoryAction historyAction) {
        if (!AppTextHelper.isEmpty(historyAction.getViewResMsg())) {
            mTvVisit.setVisibility(View.VISIBLE);
            mTvVisit.setText(historyAction.getViewResMsg());
        } else {
            mTvVisit.setVisibility(View.GONE);
        }

        if (!AppTextHelper.isEmpty(historyAction.getViewMsg())) {
            mTvInterview.setVisibility(View.VISIBLE);
            mTvInterview.setText(historyAction.getViewMsg());
        } else {
            mTvInterview.setVisibility(View.GONE);
        }

        if (!AppTextHelper.isEmpty(historyAction.getInviteMsg())) {
            mTvInvite.setVisibility(View.VISIBLE);
            mTvInvite.setText(historyAction.getInviteMsg());
        } else {
            mTvInvite.setVisibility(View.GONE);
        }

        // Writes the same remark view as updateRemark; the later of the two calls wins.
        if (!AppTextHelper.isEmpty(historyAction.getRemarkMsg())) {
            mTvResumeDetailRemark.setVisibility(View.VISIBLE);
            try {
                String[] queues = historyAction.getRemarkMsg().split("：");
                mTvResumeDetailRemark.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#FF6168"), historyAction.getRemarkMsg(), queues[1]));
            } catch (Exception ignore) {
                mTvResumeDetailRemark.setVisibility(View.GONE);
            }
        } else {
            mTvResumeDetailRemark.setVisibility(View.GONE);
        }
    }

    /**
     * When contact details are visible for this resume, shows phone, address, QQ and email, each
     * only if present; otherwise wires the button that asks the view model for them. The works
     * block at the end is handled in both cases.
     */
    public void updateProfilePage() {
        if (mResumeDetailBean.isVContact()) {
            mTvResumeDetailCheckContact.setVisibility(View.GONE);
            // The phone row is hidden first and shown again only for a non-empty number, so no row
            // remains for a missing one.
            mLLResumeContactPhone.setVisibility(View.GONE);
            if (!AppTextHelper.isEmpty(mResumeDetailBean.Jw_Contact_Mobile)) {
                mLLResumeContactPhone.setVisibility(View.VISIBLE);
                mLLActionAppReportPhone.setVisibility(View.VISIBLE);
                mTvResumeContactPhone.setVisibility(View.VISIBLE);
                mTvResumeContactPhone.setText(mResumeDetailBean.Jw_Contact_Mobile);
                if (mResumeDetailBean.Jw_Contact_Mobile.length() > 0) {
                    mTvResumeContactPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The call is counted with the Jw serial number from the request
                            // parameters before the dialer opens.
                            mViewModel.postCallStatistical(mResumeDetailRequestParams.getJwSn());
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mResumeDetailBean.Jw_Contact_Mobile));
                            // New-task flag lets the dialer start from a context that may not be
                            // an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The dialer is started only when some activity can handle it, so a
                            // device without one does nothing instead of throwing.
                            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }

                // Reporting the number opens a dialog; only agreeing in it sends the report, with
                // the Jw serial number and the chosen reason.
                mLLActionAppReportPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ResumeContactReportDialog resumeContactReportDialog = new ResumeContactReportDialog(mContext);
                        resumeContactReportDialog.setOnClickListener(new ResumeContactReportDialog.OnClickListener() {
                            @Override
                            public void onArgee(String reason) {
                                // 上报该用户
                                mViewModel.resumeContactReport(mResumeDetailBean.getJw_SN(), reason);
                            }
                        });
                        resumeContactReportDialog.show();
                    }
                });


            } else {
                mLLResumeContactPhone.setVisibility(View.GONE);
                mTvResumeContactPhone.setVisibility(View.GONE);
                mLLActionAppReportPhone.setVisibility(View.GONE);
            }

            if (!AppTextHelper.isEmpty(mResumeDetailBean.Jw_Contact_Address)) {
                mTvResumeContactAddress.setVisibility(View.VISIBLE);
                mTvResumeContactAddress.setText(mResumeDetailBean.Jw_Contact_Address);
            } else {
                mTvResumeContactAddress.setVisibility(View.GONE);
            }
            if (!AppTextHelper.isEmpty(mResumeDetailBean.Jw_Contact_QQ)) {
                mTvResumeContactQq.setVisibility(View.VISIBLE);
                mTvResumeContactQq.setText(mResumeDetailBean.Jw_Contact_QQ);
            } else {
                mTvResumeContactQq.setVisibility(View.GONE);
            }

            if (!AppTextHelper.isEmpty(mResumeDetailBean.jw_Contact_Email)) {
                mTvResumeContactEmail.setVisibility(View.VISIBLE);
                mTvResumeContactEmail.setText(mResumeDetailBean.jw_Contact_Email);
            } else {
                mTvResumeContactEmail.setVisibility(View.GONE);
            }
        } else {
            // Hidden contacts keep the check button, and a tap asks the view model to show the
            // contact ways.
            mTvResumeDetailCheckContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A false login result stops the tap here.
                    if (!AppAccountHelper.login(mContext, true)) return;

                    // Checked again at tap time, because the bean may have changed or become
                    // visible since the listener was set.
                    if (mResumeDetailBean == null || mResumeDetailBean.isVContact()) {
                        return;
                    }

                    // String concatenation turns both serial numbers into text for the view model
                    // call.
                    mViewModel.showLinkWays("" + mResumeDetailBean.Jw_SN, "" + mResumeDetailBean.Res_SN);
                }
            });
        }

        // The works block appears only when the composition list has items, showing its name and
        // the item count, for example 3 items give 包含3个文件.
        if (!AppCollectionHelper.isEmpty(mResumeDetailBean.getDataDTO().getCompositionItems())) {
            mTvWorksCount.setText(String.format("包含%s个文件", mResumeDetailBean.getDataDTO().getCompositionItems().size()));
            mTvWorksTitle.setText(mResumeDetailBean.getDataDTO().getCompositionName());
            mLLResumeWorks.setVisibility(View.VISIBLE);
            mLLResumeWorks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            XLog.e("设置为隐藏");
            mLLResumeWorks.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a summary of highlights and cautions as counts, and opens a dialog with the full tip
     * on tap. A null tip returns at once and leaves the block as it was.
     */
    public void updateTipData(ResumeTip resumeTip) {
        if (resumeTip == null) return;
        // Both lists empty hides the whole block, so the branches below always have at least one
        // list.
        if (AppCollectionHelper.isEmpty(resumeTip.getHighlight()) && AppCollectionHelper.isEmpty(resumeTip.getLimelight())) {
            mLLResumeTip.setVisibility(View.GONE);
        } else {
            mLLResumeTip.setVisibility(View.VISIBLE);
            // With both lists the two counts show joined by the comma, for example 3 highlights
            // and 2 cautions show 3, then 2.
            if (!AppCollectionHelper.isEmpty(resumeTip.getHighlight()) && !AppCollectionHelper.isEmpty(resumeTip.getLimelight())) {
                mTvSpecialityCount.setVisibility(View.VISIBLE);
                mTvSpcialityCn.setVisibility(View.VISIBLE);
                mTvComma.setVisibility(View.VISIBLE);
                mTvCareFulCount.setVisibility(View.VISIBLE);
                mTvCareFulCn.setVisibility(View.VISIBLE);
                mTvSpecialityCount.setText(String.valueOf(resumeTip.getHighlight().size()));
                mTvCareFulCount.setText(String.valueOf(resumeTip.getLimelight().size()));
            } else if (!AppCollectionHelper.isEmpty(resumeTip.getHighlight())) {
                mTvSpecialityCount.setText(String.valueOf(resumeTip.getHighlight().size()));
                mTvSpecialityCount.setVisibility(View.VISIBLE);
                mTvSpcialityCn.setVisibility(View.VISIBLE);
                mTvComma.setVisibility(View.GONE);
                mTvCareFulCount.setVisibility(View.GONE);
                mTvCareFulCn.setVisibility(View.GONE);
            } else {
                mTvSpecialityCount.setVisibility(View.GONE);
                mTvSpcialityCn.setVisibility(View.GONE);
                mTvComma.setVisibility(View.GONE);
                mTvCareFulCount.setVisibility(View.VISIBLE);
                mTvCareFulCn.setVisibility(View.VISIBLE);
                mTvCareFulCount.setText(String.valueOf(resumeTip.getLimelight().size()));
            }
            // The dialog receives the whole tip, both lists included, not just the counts.
            mLLResumeTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the details needs a logged-in account; a false login result ends the
                    // tap.
                    if (!AppAccountHelper.login(mContext, true)) {
                        return;
                    }

                    ResumeAcctentionDialog resumeAcctentionDialog = new ResumeAcctentionDialog(mContext);
                    resumeAcctentionDialog.setData(resumeTip);
                    resumeAcctentionDialog.show();
                }
            });
        }
    }


    /**
     * Set this before the work tip button is tapped; until then the tap does nothing.
     */
    public void setOnJumpIMClickListener(OnJumpIMClickListener onJumpIMClickListener) {
        mOnJumpIMClickListener = onJumpIMClickListener;
    }

    /**
     * Callback for the work tip button, receiving the question text for the chat.
     */
    public interface OnJumpIMClickListener {
        void onJumpIM(String text);
    }

}
