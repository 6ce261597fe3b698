/*
 * Wires a PersonalCenterFragment2 to its inflated layout through Butter Knife. The constructor
 * looks up each required view by id under source, stores typed references in the fragment's
 * fields, and attaches debounced click listeners. Every click goes to the single
 * target.onViewClicked, so that method must tell entries apart by the View it receives, and one
 * entry also sends long presses to target.onViewLongClicked. Each view that gets a listener is
 * also kept in a field here, so unbind can detach the listeners and null all the references.
 * unbind can run only once per binding.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.zennovik.activity.view.AppBannerView;
import cn.stzp.framework.view.DrawableStateTextView;
import cn.stzp.framework.view.MsgView;
import cn.stzp.framework.view.RoundConstraintLayout;
import cn.stzp.framework.view.RoundGradientLayout;

public class PersonalCenterFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private PersonalCenterFragment2 target;

  /**
   * Each ...View field below holds a view that was given a listener. This includes views the
   * fragment has no field for, such as the logo wrapper and the report text, so unbind can detach
   * each listener without going through the fragment.
   */
  private View tvUserNameView;

  private View llTaskActionView;

  private View llJumpWeixinView;

  private View llJumpJobFairView;

  private View ivImServiceView;

  private View llConsultationPhoneView;

  private View ivEntLogoWrapperView;

  private View llReceiverResumeView;

  private View llUserNoticeView;

  private View llUserVisitView;

  private View llUserLookView;

  private View llRecommendResumeView;

  private View llJobWelcomeView;

  private View llSearchUtilsView;

  private View llJumpCompanyInfoView;

  private View llPostJobView;

  private View llResumeCollectView;

  private View llRecruitUtilView;

  private View llRecruitReportView;

  private View llJobManagerOrRefreshView;

  private View llJumpEntQuestionView;

  private View llJumpSuggestionView;

  private View llJumpAccountSettingView;

  private View llMyCouponView;

  private View llJumpPicRecruitView;

  private View tvReportView;

  /**
   * source is the root that every id is searched under. All lookups are required ones, so a
   * missing id throws IllegalStateException when binding, and so does a view of the wrong class.
   * The quoted description naming the field or method goes into that message instead of a null
   * being left for later.
   */
  public PersonalCenterFragment2_ViewBinding(PersonalCenterFragment2 target, View source) {
    this.target = target;

    // Scratch variable reused for every view that gets a listener; each value is copied into its
    // ...View field before the next lookup replaces it.
    View view;
    target.mIvScanner = Utils.findRequiredViewAsType(source, R.id.iv_app_qrcode, "field 'mIvScanner'", ImageView.class);
    // Looked up untyped first because the same instance is needed twice: cast into mTvUserName,
    // and kept as the click source in tvUserNameView.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName' and method 'onViewClicked'");
    target.mTvUserName = Utils.castView(view, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    this.tvUserNameView = view;
    // DebouncingOnClickListener drops a click while an earlier click from any debounced listener
    // has not yet been re-enabled by its posted reset. Two quick taps, even on different entries,
    // therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the captured constructor parameter, not this.target. Clicks keep reaching
        // the fragment until the listener itself is removed in unbind.
        target.onViewClicked(p0);
      }
    });
    target.mIvEntLogo = Utils.findRequiredViewAsType(source, R.id.iv_ent_logo, "field 'mIvEntLogo'", ImageView.class);
    target.mLlVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'mLlVip'", LinearLayout.class);
    target.mIvZpVipStatus = Utils.findRequiredViewAsType(source, R.id.iv_zp_vip_status, "field 'mIvZpVipStatus'", ImageView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_personal_center_vip, "field 'mTvVip'", TextView.class);
    target.mTvReceiverResumeTip = Utils.findRequiredViewAsType(source, R.id.tv_receiver_resume, "field 'mTvReceiverResumeTip'", TextView.class);
    target.mTvReceiverResume = Utils.findRequiredViewAsType(source, R.id.tv_receiver_resume_num, "field 'mTvReceiverResume'", TextView.class);
    target.mTvUserNotice = Utils.findRequiredViewAsType(source, R.id.tv_user_notice, "field 'mTvUserNotice'", TextView.class);
    target.mTvUserVisit = Utils.findRequiredViewAsType(source, R.id.tv_user_visit, "field 'mTvUserVisit'", TextView.class);
    target.mTvUserLook = Utils.findRequiredViewAsType(source, R.id.tv_user_look, "field 'mTvUserLook'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mIvPersonalAd = Utils.findRequiredViewAsType(source, R.id.iv_personal_ad, "field 'mIvPersonalAd'", ImageView.class);
    // Bound as a plain View with no cast, as are mLLAd, mLlUnreadPop, mTvAction, mTvRead and
    // mIvClose, so these fields only guarantee View methods.
    target.mLlZPMall = Utils.findRequiredView(source, R.id.ll_zhi_ping_mall, "field 'mLlZPMall'");
    target.mLLAd = Utils.findRequiredView(source, R.id.ll_personalcenter_ad, "field 'mLLAd'");
    target.mBvAd = Utils.findRequiredViewAsType(source, R.id.bv_personalcenter_ad, "field 'mBvAd'", AppBannerView.class);
    // Cast to DrawableStateTextView. If the layout declares another class for this id, castView
    // throws rather than binding.
    view = Utils.findRequiredView(source, R.id.ll_jump_app_task, "field 'llTaskAction' and method 'onViewClicked'");
    target.llTaskAction = Utils.castView(view, R.id.ll_jump_app_task, "field 'llTaskAction'", DrawableStateTextView.class);
    this.llTaskActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEntQuestionMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_ent_question_msg_count, "field 'mTvEntQuestionMsgCount'", MsgView.class);
    view = Utils.findRequiredView(source, R.id.ll_jump_bind_weichat, "field 'mJumpWeixin' and method 'onViewClicked'");
    target.mJumpWeixin = Utils.castView(view, R.id.ll_jump_bind_weichat, "field 'mJumpWeixin'", DrawableStateTextView.class);
    this.llJumpWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_job_fair, "field 'mJumpJobFail' and method 'onViewClicked'");
    target.mJumpJobFail = Utils.castView(view, R.id.ll_jump_job_fair, "field 'mJumpJobFail'", DrawableStateTextView.class);
    this.llJumpJobFairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvInterviewReward = Utils.findRequiredViewAsType(source, R.id.iv_interview_reward, "field 'mIvInterviewReward'", ImageView.class);
    target.mTvReceiverResumeMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_receiver_resume_msg_count, "field 'mTvReceiverResumeMsgCount'", MsgView.class);
    view = Utils.findRequiredView(source, R.id.iv_app_service, "field 'mIvImService' and method 'onViewClicked'");
    target.mIvImService = Utils.castView(view, R.id.iv_app_service, "field 'mIvImService'", ImageView.class);
    this.ivImServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to RoundGradientLayout, so the view with this id must be that class or a subclass of
    // it.
    view = Utils.findRequiredView(source, R.id.ll_consultation_phone, "field 'mIvConsultationPhone' and method 'onViewClicked'");
    target.mIvConsultationPhone = Utils.castView(view, R.id.ll_consultation_phone, "field 'mIvConsultationPhone'", RoundGradientLayout.class);
    this.llConsultationPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRecruitJobCount = Utils.findRequiredViewAsType(source, R.id.tv_recruit_job_count, "field 'mTvRecruitJobCount'", TextView.class);
    target.mLLLiveAd = Utils.findRequiredViewAsType(source, R.id.ll_live_ad, "field 'mLLLiveAd'", ConstraintLayout.class);
    target.mIvLiveAd = Utils.findRequiredViewAsType(source, R.id.iv_live_ad, "field 'mIvLiveAd'", ImageView.class);
    target.mIvAppSetting = Utils.findRequiredViewAsType(source, R.id.iv_app_setting, "field 'mIvAppSetting'", ImageView.class);
    target.mIvEntSettingClose = Utils.findRequiredViewAsType(source, R.id.iv_ent_setting_close, "field 'mIvEntSettingClose'", ImageView.class);
    target.mLLEntSettingTipWrapper = Utils.findRequiredViewAsType(source, R.id.ll_ent_setting_tip_wrapper, "field 'mLLEntSettingTipWrapper'", LinearLayout.class);
    target.mLLSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'mLLSuggest'", RoundConstraintLayout.class);
    target.mTvSuggest1 = Utils.findRequiredViewAsType(source, R.id.tv_suggest_1, "field 'mTvSuggest1'", TextView.class);
    target.mLlUnreadPop = Utils.findRequiredView(source, R.id.ll_unread_pop, "field 'mLlUnreadPop'");
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_resume_unread_content, "field 'mTvContent'", TextView.class);
    target.mTvAction = Utils.findRequiredView(source, R.id.tv_resume_unread_action, "field 'mTvAction'");
    target.mTvRead = Utils.findRequiredView(source, R.id.tv_resume_set_read, "field 'mTvRead'");
    target.mIvClose = Utils.findRequiredView(source, R.id.iv_resume_unread_close, "field 'mIvClose'");
    target.mTvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'mTvMall'", TextView.class);
    target.mLLAtomicAd = Utils.findRequiredViewAsType(source, R.id.ll_atomic_ad, "field 'mLLAtomicAd'", ConstraintLayout.class);
    // From here on, views are bound only for their click. The description names just the method
    // and the fragment gets no field, so the ...View field here is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_ent_logo_wrapper, "method 'onViewClicked'");
    this.ivEntLogoWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receiver_resume, "method 'onViewClicked'");
    this.llReceiverResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_notice, "method 'onViewClicked'");
    this.llUserNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_visit, "method 'onViewClicked'");
    this.llUserVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_look, "method 'onViewClicked'");
    this.llUserLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend_resume, "method 'onViewClicked'");
    this.llRecommendResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_welcome, "method 'onViewClicked'");
    this.llJobWelcomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_utils, "method 'onViewClicked'");
    this.llSearchUtilsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_company_info, "method 'onViewClicked'");
    this.llJumpCompanyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post_job, "method 'onViewClicked'");
    this.llPostJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_resume_collect, "method 'onViewClicked'");
    this.llResumeCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recruit_util, "method 'onViewClicked'");
    this.llRecruitUtilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recruit_report, "method 'onViewClicked'");
    this.llRecruitReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has two handlers, so its description names both methods and unbind clears both
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_job_manager_or_refresh, "method 'onViewClicked' and method 'onViewLongClicked'");
    this.llJobManagerOrRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain View.OnLongClickListener, not debounced. The boolean from onViewLongClicked is
    // returned as is, and returning true marks the long press as consumed, so Android does not
    // also perform the click.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_ent_question, "method 'onViewClicked'");
    this.llJumpEntQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_suggestion, "method 'onViewClicked'");
    this.llJumpSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_account_setting, "method 'onViewClicked'");
    this.llJumpAccountSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_coupon, "method 'onViewClicked'");
    this.llMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_pic_recruit, "method 'onViewClicked'");
    this.llJumpPicRecruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; after the constructor returns, every required id has been found, or an
    // exception has already stopped binding.
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    this.tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It first takes the target and clears this.target, then nulls every
   * fragment field bound above, then removes each listener before dropping the view that held it.
   */
  @Override
  public void unbind() {
    PersonalCenterFragment2 target = this.target;
    // A second call throws instead of quietly doing nothing, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so if any later line throws, the binding still counts as
    // used and a retry fails at the guard.
    this.target = null;

    // The fragment's view fields read as null from here on, so fragment code that runs after
    // unbind has to check them before use.
    target.mIvScanner = null;
    target.mTvUserName = null;
    target.mIvEntLogo = null;
    target.mLlVip = null;
    target.mIvZpVipStatus = null;
    target.mTvVip = null;
    target.mTvReceiverResumeTip = null;
    target.mTvReceiverResume = null;
    target.mTvUserNotice = null;
    target.mTvUserVisit = null;
    target.mTvUserLook = null;
    target.mScrollView = null;
    target.mIvPersonalAd = null;
    target.mLlZPMall = null;
    target.mLLAd = null;
    target.mBvAd = null;
    target.llTaskAction = null;
    target.mTvEntQuestionMsgCount = null;
    target.mJumpWeixin = null;
    target.mJumpJobFail = null;
    target.mIvInterviewReward = null;
    target.mTvReceiverResumeMsgCount = null;
    target.mIvImService = null;
    target.mIvConsultationPhone = null;
    target.mTvRecruitJobCount = null;
    target.mLLLiveAd = null;
    target.mIvLiveAd = null;
    target.mIvAppSetting = null;
    target.mIvEntSettingClose = null;
    target.mLLEntSettingTipWrapper = null;
    target.mLLSuggest = null;
    target.mTvSuggest1 = null;
    target.mLlUnreadPop = null;
    target.mTvContent = null;
    target.mTvAction = null;
    target.mTvRead = null;
    target.mIvClose = null;
    target.mTvMall = null;
    target.mLLAtomicAd = null;

    // Each listener captured the fragment, so leaving it in place would keep the fragment
    // reachable from the view, and a later tap would still call onViewClicked.
    this.tvUserNameView.setOnClickListener(null);
    this.tvUserNameView = null;
    this.llTaskActionView.setOnClickListener(null);
    this.llTaskActionView = null;
    this.llJumpWeixinView.setOnClickListener(null);
    this.llJumpWeixinView = null;
    this.llJumpJobFairView.setOnClickListener(null);
    this.llJumpJobFairView = null;
    this.ivImServiceView.setOnClickListener(null);
    this.ivImServiceView = null;
    this.llConsultationPhoneView.setOnClickListener(null);
    this.llConsultationPhoneView = null;
    this.ivEntLogoWrapperView.setOnClickListener(null);
    this.ivEntLogoWrapperView = null;
    this.llReceiverResumeView.setOnClickListener(null);
    this.llReceiverResumeView = null;
    this.llUserNoticeView.setOnClickListener(null);
    this.llUserNoticeView = null;
    this.llUserVisitView.setOnClickListener(null);
    this.llUserVisitView = null;
    this.llUserLookView.setOnClickListener(null);
    this.llUserLookView = null;
    this.llRecommendResumeView.setOnClickListener(null);
    this.llRecommendResumeView = null;
    this.llJobWelcomeView.setOnClickListener(null);
    this.llJobWelcomeView = null;
    this.llSearchUtilsView.setOnClickListener(null);
    this.llSearchUtilsView = null;
    this.llJumpCompanyInfoView.setOnClickListener(null);
    this.llJumpCompanyInfoView = null;
    this.llPostJobView.setOnClickListener(null);
    this.llPostJobView = null;
    this.llResumeCollectView.setOnClickListener(null);
    this.llResumeCollectView = null;
    this.llRecruitUtilView.setOnClickListener(null);
    this.llRecruitUtilView = null;
    this.llRecruitReportView.setOnClickListener(null);
    this.llRecruitReportView = null;
    // Both listeners are cleared for this view, matching the click and long-click listeners set in
    // the constructor.
    this.llJobManagerOrRefreshView.setOnClickListener(null);
    this.llJobManagerOrRefreshView.setOnLongClickListener(null);
    this.llJobManagerOrRefreshView = null;
    this.llJumpEntQuestionView.setOnClickListener(null);
    this.llJumpEntQuestionView = null;
    this.llJumpSuggestionView.setOnClickListener(null);
    this.llJumpSuggestionView = null;
    this.llJumpAccountSettingView.setOnClickListener(null);
    this.llJumpAccountSettingView = null;
    this.llMyCouponView.setOnClickListener(null);
    this.llMyCouponView = null;
    this.llJumpPicRecruitView.setOnClickListener(null);
    this.llJumpPicRecruitView = null;
    this.tvReportView.setOnClickListener(null);
    this.tvReportView = null;
  }
}
