/*
 * Connects a resume detail view holder to the views of its layout. The constructor looks up each
 * view by resource id inside the given root view and stores it, typed, into a matching field of
 * the holder. unbind later sets every one of those fields back to null. Between the two calls the
 * binding object keeps the holder in its own field, which is what lets unbind run exactly once.
 * Construction must happen before the holder touches any of these fields, and after unbind all of
 * them are null again.
 */
package cn.zennovik.activity.ui.resume.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppLimitLayout;
import cn.stzp.framework.view.DrawableStateTextView;
import cn.stzp.framework.view.RoundConstraintLayout;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

/**
 * Implements the library's Unbinder contract, so callers can keep this object as a plain Unbinder
 * and release the view references without knowing the holder's field list.
 */
public class ResumeDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbinding; null means unbind has already run, and it is
   * the only state this object keeps.
   */
  private ResumeDetailViewHolder target;

  /**
   * Binds all 74 view fields eagerly in one pass. source must be the root view whose subtree
   * contains every listed id, since each lookup is required and none of them is optional or
   * conditional.
   */
  public ResumeDetailViewHolder_ViewBinding(ResumeDetailViewHolder target, View source) {
    // Stored before any lookup so unbind can later reach the same holder; if a lookup below
    // throws, the constructor never returns an object and so no unbind can follow.
    this.target = target;

    // Each call searches source's subtree for the id, then casts the result to the given class.
    // The library throws IllegalStateException when the id is absent or the view is of another
    // type, and the quoted string names the field in that message so the failing binding can be
    // identified.
    target.mTvGraduating = Utils.findRequiredViewAsType(source, R.id.tv_graduating, "field 'mTvGraduating'", TextView.class);
    target.mTvResumeDetailWork2 = Utils.findRequiredViewAsType(source, R.id.rv_resume_detail_work2, "field 'mTvResumeDetailWork2'", TextView.class);
    target.mTvVisit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'mTvVisit'", TextView.class);
    target.mTvInterview = Utils.findRequiredViewAsType(source, R.id.tv_interview, "field 'mTvInterview'", TextView.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
    target.mTvResumeDetailRemark = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_remark, "field 'mTvResumeDetailRemark'", TextView.class);
    // Field names and ids here do not always share a spelling, so renaming either the layout id or
    // the holder field means updating the matching line by hand; the description string is only
    // used in error text.
    target.mLlWeixinTip = Utils.findRequiredViewAsType(source, R.id.llWeixinTip, "field 'mLlWeixinTip'", LinearLayout.class);
    target.mIvWeixinCLose = Utils.findRequiredViewAsType(source, R.id.ivWeixinClose, "field 'mIvWeixinCLose'", ImageView.class);
    // Several lookups ask for custom widget classes such as the round layouts. The cast only
    // succeeds if the layout declares that class or a subclass at this id, so changing the widget
    // in XML requires changing the class literal here and the field's declared type in the holder.
    target.mLLResumeTip = Utils.findRequiredViewAsType(source, R.id.ll_resume_tip, "field 'mLLResumeTip'", RoundLinearLayout.class);
    target.mTvSpecialityCount = Utils.findRequiredViewAsType(source, R.id.tv_speciality_count, "field 'mTvSpecialityCount'", RoundTextView.class);
    target.mTvSpcialityCn = Utils.findRequiredViewAsType(source, R.id.tv_speciality_cn, "field 'mTvSpcialityCn'", TextView.class);
    target.mTvCareFulCount = Utils.findRequiredViewAsType(source, R.id.tv_careful_count, "field 'mTvCareFulCount'", RoundTextView.class);
    target.mTvCareFulCn = Utils.findRequiredViewAsType(source, R.id.tv_careful_cn, "field 'mTvCareFulCn'", TextView.class);
    target.mTvComma = Utils.findRequiredViewAsType(source, R.id.tv_comma, "field 'mTvComma'", TextView.class);
    target.mTvJwName = Utils.findRequiredViewAsType(source, R.id.tv_jw_name, "field 'mTvJwName'", TextView.class);
    target.mIvResumeDetailContactAvatar = Utils.findRequiredViewAsType(source, R.id.iv_resume_detail_contact_avatar, "field 'mIvResumeDetailContactAvatar'", ImageView.class);
    target.mIvResumeDetailJwGender = Utils.findRequiredViewAsType(source, R.id.iv_resume_detail_jw_gender, "field 'mIvResumeDetailJwGender'", ImageView.class);
    target.mTvResumeDetailJwStatus = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_jw_status, "field 'mTvResumeDetailJwStatus'", TextView.class);
    target.mTvResumeRecentLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_resume_recent_login_time, "field 'mTvResumeRecentLoginTime'", TextView.class);
    // The class literal decides the static type returned, and that type has to be assignable to
    // the holder field's declared type for this line to compile; a mismatch between the literal
    // and the XML only shows up at runtime, as the IllegalStateException described above.
    target.mTvResumeWorkExperience = Utils.findRequiredViewAsType(source, R.id.tv_resume_work_experience, "field 'mTvResumeWorkExperience'", DrawableStateTextView.class);
    target.mTvResumeEducate = Utils.findRequiredViewAsType(source, R.id.tv_resume_educate, "field 'mTvResumeEducate'", DrawableStateTextView.class);
    target.mTvResumeAge = Utils.findRequiredViewAsType(source, R.id.tv_resume_age, "field 'mTvResumeAge'", DrawableStateTextView.class);
    // RecyclerView lookups only fetch the list view; no layout manager or adapter is attached
    // here, so those have to be set before any items can show.
    target.mRvJobPreference = Utils.findRequiredViewAsType(source, R.id.rv_job_preference, "field 'mRvJobPreference'", RecyclerView.class);
    target.mLLLanguage = Utils.findRequiredViewAsType(source, R.id.ll_language, "field 'mLLLanguage'", LinearLayout.class);
    target.mRvLanguageList = Utils.findRequiredViewAsType(source, R.id.rv_language_list, "field 'mRvLanguageList'", RecyclerView.class);
    // Lookups are independent of one another, so their order only matters for which missing id is
    // reported first when several are absent.
    target.mResumeDetailSituation = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_situation, "field 'mResumeDetailSituation'", LinearLayout.class);
    target.tvResumeDetailDetailScanJobCount = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_detail_scan_job_count, "field 'tvResumeDetailDetailScanJobCount'", TextView.class);
    target.tvResumeDetailDetailApplyJobCount = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_detail_apply_job_count, "field 'tvResumeDetailDetailApplyJobCount'", TextView.class);
    target.tvResumeDetailDetailScanedCount = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_detail_scaned_count, "field 'tvResumeDetailDetailScanedCount'", TextView.class);
    target.tvResumeDetailDetailInvitedCount = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_detail_invited_count, "field 'tvResumeDetailDetailInvitedCount'", TextView.class);
    target.tvResumeDetailDetailInterviewNotifyCount = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_detail_interview_notify_count, "field 'tvResumeDetailDetailInterviewNotifyCount'", TextView.class);
    target.mLlResumeDetailAdvantage = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_advantage, "field 'mLlResumeDetailAdvantage'", LinearLayout.class);
    target.mFlResumeDetailMyAdvantage = Utils.findRequiredViewAsType(source, R.id.fl_resume_detail_my_advantage, "field 'mFlResumeDetailMyAdvantage'", RecyclerView.class);
    target.mTvResumeDetailIntentJobs = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_intent_jobs, "field 'mTvResumeDetailIntentJobs'", TextView.class);
    target.mTvResumeDetailIntentSalary = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_intent_salary, "field 'mTvResumeDetailIntentSalary'", TextView.class);
    target.mTvResumeDetailIntentJobType = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_intent_job_type, "field 'mTvResumeDetailIntentJobType'", TextView.class);
    target.mTvResumeDetailIntentAddress = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_intent_address, "field 'mTvResumeDetailIntentAddress'", TextView.class);
    target.mRvResumeDetailPartTime = Utils.findRequiredViewAsType(source, R.id.rv_resume_detail_part_time, "field 'mRvResumeDetailPartTime'", RecyclerView.class);
    target.mLlResumeDetailEdu = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_edu, "field 'mLlResumeDetailEdu'", LinearLayout.class);
    target.mRvResumeDetailEducate = Utils.findRequiredViewAsType(source, R.id.rv_resume_detail_educate, "field 'mRvResumeDetailEducate'", RecyclerView.class);
    target.mLlResumeDetailTrain = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_train, "field 'mLlResumeDetailTrain'", LinearLayout.class);
    target.mRvResumeDetailTrain = Utils.findRequiredViewAsType(source, R.id.rv_resume_detail_train, "field 'mRvResumeDetailTrain'", RecyclerView.class);
    target.mLlResumeDetailSkill = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_skill, "field 'mLlResumeDetailSkill'", LinearLayout.class);
    target.mTvResumeDetailSkill = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_skill, "field 'mTvResumeDetailSkill'", TextView.class);
    target.mLlResumeDetailWork = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_work, "field 'mLlResumeDetailWork'", LinearLayout.class);
    target.mRvResumeDetailWork = Utils.findRequiredViewAsType(source, R.id.rv_resume_detail_work, "field 'mRvResumeDetailWork'", RecyclerView.class);
    target.mLlResumeDetailProject = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_project, "field 'mLlResumeDetailProject'", LinearLayout.class);
    target.mRvResumeDetailProject = Utils.findRequiredViewAsType(source, R.id.rv_resume_detail_project, "field 'mRvResumeDetailProject'", RecyclerView.class);
    target.mLlResumeDetailTrend = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_trend, "field 'mLlResumeDetailTrend'", LinearLayout.class);
    target.mTvResumeDetailTrend = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_trend, "field 'mTvResumeDetailTrend'", TextView.class);
    // mTvResumeDetailSelfComment is bound as an AppLimitLayout, so its declared type in the holder
    // must accept that class rather than a text view type.
    target.mTvResumeDetailSelfComment = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_self_comment, "field 'mTvResumeDetailSelfComment'", AppLimitLayout.class);
    target.mTvResumeDetailCheckContact = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_check_contact, "field 'mTvResumeDetailCheckContact'", TextView.class);
    target.mTvResumeContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_resume_contact_phone, "field 'mTvResumeContactPhone'", DrawableStateTextView.class);
    target.mTvResumeContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_resume_contact_address, "field 'mTvResumeContactAddress'", DrawableStateTextView.class);
    target.mTvResumeContactQq = Utils.findRequiredViewAsType(source, R.id.tv_resume_contact_qq, "field 'mTvResumeContactQq'", DrawableStateTextView.class);
    target.mTvResumeContactEmail = Utils.findRequiredViewAsType(source, R.id.tv_resume_contact_email, "field 'mTvResumeContactEmail'", DrawableStateTextView.class);
    target.mLLVideoResume = Utils.findRequiredViewAsType(source, R.id.ll_video_resume, "field 'mLLVideoResume'", RoundConstraintLayout.class);
    // Action views like this one are only looked up here; no click listener is attached in this
    // class.
    target.mLLActionAppReportPhone = Utils.findRequiredViewAsType(source, R.id.ll_action_app_report_phone, "field 'mLLActionAppReportPhone'", ImageView.class);
    target.mLLResumeContactPhone = Utils.findRequiredViewAsType(source, R.id.ll_resume_contact_phone, "field 'mLLResumeContactPhone'", LinearLayout.class);
    // The expand rows come in pairs, a container and its text, one pair per section (work,
    // educate, project, train); both members of each pair must exist in the layout even if a
    // section is hidden at runtime.
    target.mLLResumeDetailWorkExpand = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_work_expand, "field 'mLLResumeDetailWorkExpand'", LinearLayout.class);
    target.mTVResumeDetailWorkExpand = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_work_expand, "field 'mTVResumeDetailWorkExpand'", TextView.class);
    target.mLLResumeDetailEducateExpand = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_educate_expand, "field 'mLLResumeDetailEducateExpand'", LinearLayout.class);
    target.mTvResumeDetailEducateExpand = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_educate_expand, "field 'mTvResumeDetailEducateExpand'", TextView.class);
    target.mLLResumeDetailProjectExpand = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_project_expand, "field 'mLLResumeDetailProjectExpand'", LinearLayout.class);
    target.mTvResumeDetailProjectExpand = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_project_expand, "field 'mTvResumeDetailProjectExpand'", TextView.class);
    target.mLLResumeDetailTrainExpand = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_train_expand, "field 'mLLResumeDetailTrainExpand'", LinearLayout.class);
    target.mTvResumeDetailTrainExpand = Utils.findRequiredViewAsType(source, R.id.tv_resume_detail_train_expand, "field 'mTvResumeDetailTrainExpand'", TextView.class);
    // Views that may be hidden at runtime still have to be present in the inflated layout, because
    // a missing id fails the whole constructor rather than leaving one field null.
    target.mLLFileResume = Utils.findRequiredViewAsType(source, R.id.ll_file_resume, "field 'mLLFileResume'", RoundConstraintLayout.class);
    target.mLLResumeDetailWorkTip = Utils.findRequiredViewAsType(source, R.id.ll_resume_detail_work_tip, "field 'mLLResumeDetailWorkTip'", RoundLinearLayout.class);
    target.mLLActionCloseWorkTip = Utils.findRequiredViewAsType(source, R.id.ll_action_close_work_tip, "field 'mLLActionCloseWorkTip'", ImageView.class);
    target.mLLActionJumpIM = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_im, "field 'mLLActionJumpIM'", TextView.class);
    target.mLLResumeWorks = Utils.findRequiredViewAsType(source, R.id.ll_resume_works, "field 'mLLResumeWorks'", LinearLayout.class);
    target.mTvWorksCount = Utils.findRequiredViewAsType(source, R.id.tv_works_count, "field 'mTvWorksCount'", TextView.class);
    // This is the last lookup. A new field needs a line here and a matching null assignment in
    // unbind, or the holder keeps a view reference after release.
    target.mTvWorksTitle = Utils.findRequiredViewAsType(source, R.id.tv_works_title, "field 'mTvWorksTitle'", TextView.class);
  }

  /**
   * Releases the view references so the holder no longer keeps the inflated views reachable; it
   * may be called only once per binding object.
   */
  @Override
  public void unbind() {
    // Read into a local so this.target can be cleared at once while the holder stays reachable for
    // the assignments below.
    ResumeDetailViewHolder target = this.target;
    // A second call finds null here and throws IllegalStateException instead of silently doing
    // nothing, so a double release surfaces immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above triggers on any later call.
    this.target = null;

    // Fields are reset in the same order as they were bound, one null per binding in the
    // constructor, 74 in total; only the holder's references are dropped, and the views themselves
    // are not detached or changed.
    target.mTvGraduating = null;
    target.mTvResumeDetailWork2 = null;
    target.mTvVisit = null;
    target.mTvInterview = null;
    target.mTvInvite = null;
    target.mTvResumeDetailRemark = null;
    target.mLlWeixinTip = null;
    target.mIvWeixinCLose = null;
    target.mLLResumeTip = null;
    target.mTvSpecialityCount = null;
    target.mTvSpcialityCn = null;
    target.mTvCareFulCount = null;
    target.mTvCareFulCn = null;
    target.mTvComma = null;
    target.mTvJwName = null;
    target.mIvResumeDetailContactAvatar = null;
    target.mIvResumeDetailJwGender = null;
    target.mTvResumeDetailJwStatus = null;
    target.mTvResumeRecentLoginTime = null;
    target.mTvResumeWorkExperience = null;
    target.mTvResumeEducate = null;
    target.mTvResumeAge = null;
    target.mRvJobPreference = null;
    target.mLLLanguage = null;
    target.mRvLanguageList = null;
    target.mResumeDetailSituation = null;
    target.tvResumeDetailDetailScanJobCount = null;
    target.tvResumeDetailDetailApplyJobCount = null;
    target.tvResumeDetailDetailScanedCount = null;
    target.tvResumeDetailDetailInvitedCount = null;
    target.tvResumeDetailDetailInterviewNotifyCount = null;
    target.mLlResumeDetailAdvantage = null;
    target.mFlResumeDetailMyAdvantage = null;
    target.mTvResumeDetailIntentJobs = null;
    target.mTvResumeDetailIntentSalary = null;
    target.mTvResumeDetailIntentJobType = null;
    target.mTvResumeDetailIntentAddress = null;
    target.mRvResumeDetailPartTime = null;
    target.mLlResumeDetailEdu = null;
    target.mRvResumeDetailEducate = null;
    target.mLlResumeDetailTrain = null;
    target.mRvResumeDetailTrain = null;
    target.mLlResumeDetailSkill = null;
    target.mTvResumeDetailSkill = null;
    target.mLlResumeDetailWork = null;
    target.mRvResumeDetailWork = null;
    target.mLlResumeDetailProject = null;
    target.mRvResumeDetailProject = null;
    target.mLlResumeDetailTrend = null;
    target.mTvResumeDetailTrend = null;
    target.mTvResumeDetailSelfComment = null;
    target.mTvResumeDetailCheckContact = null;
    target.mTvResumeContactPhone = null;
    target.mTvResumeContactAddress = null;
    target.mTvResumeContactQq = null;
    target.mTvResumeContactEmail = null;
    target.mLLVideoResume = null;
    target.mLLActionAppReportPhone = null;
    target.mLLResumeContactPhone = null;
    target.mLLResumeDetailWorkExpand = null;
    target.mTVResumeDetailWorkExpand = null;
    target.mLLResumeDetailEducateExpand = null;
    target.mTvResumeDetailEducateExpand = null;
    target.mLLResumeDetailProjectExpand = null;
    target.mTvResumeDetailProjectExpand = null;
    target.mLLResumeDetailTrainExpand = null;
    target.mTvResumeDetailTrainExpand = null;
    target.mLLFileResume = null;
    target.mLLResumeDetailWorkTip = null;
    target.mLLActionCloseWorkTip = null;
    target.mLLActionJumpIM = null;
    target.mLLResumeWorks = null;
    target.mTvWorksCount = null;
    // After this line every view field of the holder is null, so holder code that still runs must
    // check for null or avoid touching views.
    target.mTvWorksTitle = null;
  }
}
