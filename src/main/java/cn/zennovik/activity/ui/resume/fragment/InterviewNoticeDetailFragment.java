/*
 * Displays one interview notice and offers actions on it: opening the résumé, dialing the
 * candidate, chatting, remarks, cancelling, and re-inviting or editing the interview. The notice
 * first comes from the fragment arguments, and getContentData asks the view model to reload it.
 * Each emission of the view model's detail LiveData replaces mInterViewNotice, rebuilds
 * mResumeDetail and redraws the fields and the buttons that depend on the status. Click listeners
 * read the mInterViewNotice field when clicked, so they act on the most recently loaded notice. A
 * CHANGE_INTERVIEW_STATE bus event, or an OK result for either request code, triggers a refresh.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.activity.IMJumpHelper;
import cn.zennovik.activity.ui.resume.activity.InterviewNoticeDetailActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeRemarkActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeSendInterviewNoticeActivity;
import cn.zennovik.activity.ui.resume.data.InterViewNotice;
import cn.zennovik.activity.ui.resume.data.ReceiverResume;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.viewmodel.InterviewNoticeViewModel;
import cn.zennovik.activity.ui.tim.TIMChatInfo;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * Detail screen bound to InterviewNoticeViewModel; views are injected through the BindView
 * annotations below.
 */
public class InterviewNoticeDetailFragment extends BaseDetailFragment<InterviewNoticeViewModel> {

    @BindView(R.id.ll_user_info)
    ConstraintLayout mLLUserInfo;
    @BindView(R.id.iv_employee_face)
    ImageView mIvEmployeeFace;
    @BindView(R.id.tv_interview_state)
    TextView mTvInterviewState;
    @BindView(R.id.iv_employee_sex)
    ImageView mIvEmployeeSex;
    @BindView(R.id.tv_employee_name)
    TextView mTvEmployeeName;
    @BindView(R.id.tv_interview_job)
    TextView mTvInterviewJob;
    @BindView(R.id.tv_interview_time)
    TextView mTvInterviewTime;
    @BindView(R.id.tv_interview_address)
    TextView mTvInterviewAddress;
    @BindView(R.id.tv_other_requirement)
    TextView mTvOtherRequirement;
    @BindView(R.id.tv_remark_content)
    TextView mTvRemarkContent;
    @BindView(R.id.ll_jump_resume)
    TextView mLLJumpResume;
    @BindView(R.id.ll_jump_phone)
    TextView mLLJumpPhone;
    @BindView(R.id.ll_jump_im)
    TextView mLLJumpIM;
    @BindView(R.id.ll_jump_resume_remark)
    TextView mLLJumpResumeRemark;
    @BindView(R.id.ll_action_change_interview)
    RoundTextView mLLActionChangeInterview;
    @BindView(R.id.tv_status_content)
    TextView mTvStatusContent;

    /**
     * Current notice: set from the arguments first, then overwritten by every LiveData emission,
     * so all handlers below always see the latest server copy.
     */
    private InterViewNotice mInterViewNotice;
    /**
     * Résumé summary derived from the notice on each emission; it stays null until the first
     * detail load arrives, and it feeds both the remark screen and the chat target.
     */
    private ResumeDetailBean mResumeDetail;

    /**
     * Request codes; a RESULT_OK result carrying either value makes onActivityResult reload the
     * notice.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_MARK_NEW = 1;
    public static final int ARGUMENT_REQUEST_CODE_INTERVIEW_COMMENT = 2;
    @Override
    protected int getContentLayoutId() {
        return R.layout.interview_notice_detail_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    /**
     * Arguments must carry an InterViewNotice under
     * InterviewNoticeDetailActivity.ARGUMENT_CLASS_INTERVIEWNOTICE, because initArguments reads it
     * from there.
     */
    public static InterviewNoticeDetailFragment newInstance(Bundle args) {
        InterviewNoticeDetailFragment fragment = new InterviewNoticeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // Tapping the header opens ResumeDetailOneActivity, keyed by the notice's Jw and Res
        // serial numbers converted to strings.
        mLLUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeDetailRequestParams params = new ResumeDetailRequestParams();
                // The field is read at click time rather than captured, so a notice reloaded after
                // initView is still used.
                params.setJwSn(String.valueOf(mInterViewNotice.getJwSN()));
                params.setResSn(String.valueOf(mInterViewNotice.getResSN()));

                ResumeDetailOneActivity.show(getActivity(),params);
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);

        // Starting notice from the arguments; getContentData sends this object to the view model,
        // so it must be present before the first load.
        mInterViewNotice = (InterViewNotice)arguments.getSerializable(InterviewNoticeDetailActivity.ARGUMENT_CLASS_INTERVIEWNOTICE);

        // The résumé button uses the same Jw/Res key pair as the header but opens the full
        // ResumeDetailActivity instead of the one-page variant.
        mLLJumpResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeDetailRequestParams params = new ResumeDetailRequestParams();
                params.setJwSn(String.valueOf(mInterViewNotice.getJwSN()));
                params.setResSn(String.valueOf(mInterViewNotice.getResSN()));

                ResumeDetailActivity.show(getActivity(),params);
            }
        });

        mLLJumpPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A missing or empty phone number only shows an error toast, and no dialog is
                // built.
                if (AppTextHelper.isEmpty(mInterViewNotice.getJwContactPhone())) {
                    AppToastHelper.error("该求职者暂无联系电话");
                    return;
                }

                // The confirm dialog maps its first button text to the first listener and its
                // second text to the second: the first dials the number, the second dismisses the
                // dialog.
                final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                appBaseConfirmDialog.setTitle("联系电话");
                appBaseConfirmDialog.content(mInterViewNotice.getJwContactPhone());
                appBaseConfirmDialog.btnText("拨打电话","取消");
                appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                                                        @Override
                                                        public void onBtnClick() {
                                                            // ACTION_DIAL opens the dialer with the number
                                                            // filled in but does not place the call, so the user
                                                            // still confirms it there.
                                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mInterViewNotice.getJwContactPhone()));
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            startActivity(intent);
                                                        }
                                                    },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                appBaseConfirmDialog.dismiss();
                            }
                        });
                appBaseConfirmDialog.show();

            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Central render step: every new notice from the view model flows through here and redraws
        // the whole screen.
        mViewModel.getInterviewDetailLiveData().observe(this, new Observer<InterViewNotice>() {
            @Override
            public void onChanged(InterViewNotice interViewNotice) {
                mInterViewNotice = interViewNotice;

                // A fresh ResumeDetailBean is built from the notice on every emission, so remarks
                // and chat always use the current values.
                mResumeDetail = new ResumeDetailBean();
                mResumeDetail.setJw_SN(String.valueOf(mInterViewNotice.getJwSN()));
                mResumeDetail.setRes_Pic(mInterViewNotice.getRes_Pic_Show());
                mResumeDetail.setJw_Name(mInterViewNotice.getJwName());
                // Sex code 2 maps to "女"; every other value, such as 1 or 0, falls through to "男".
                // The same rule picks the placeholder and gender icon below.
                mResumeDetail.setSex(mInterViewNotice.getResSex() == 2? "女":"男");
                mResumeDetail.setAge(mInterViewNotice.getResBirthdayStr());
                mResumeDetail.setShowmoney(mInterViewNotice.getSalaryStr());
                mResumeDetail.setResJobTypeCn(mInterViewNotice.getJobName());
                mResumeDetail.setBieZhuContent(mInterViewNotice.getEntContent());

                // The chat listener is attached only once a detail has loaded, because it depends
                // on mResumeDetail.
                mLLJumpIM.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TIMChatInfo info = new TIMChatInfo();
                        info.setChatName(String.format("%s",mResumeDetail.getJw_Name()));
                        // The chat id is "jw" followed by the Jw serial number, for example Jw_SN
                        // "1024" gives "jw1024". String.format with %s turns a null name into the
                        // text "null".
                        info.setId("jw" + mResumeDetail.getJw_SN());
                        info.mJobSn = String.valueOf(mInterViewNotice.getJobSN());
                        info.mResSn = String.valueOf(mInterViewNotice.getResSN());
                        IMJumpHelper.jumpTIMChatActivity(getActivity(),info);
                    }
                });

                // The placeholder face is chosen by the same sex rule, so it matches the gender
                // icon while the photo loads.
                int faceResId = mInterViewNotice.getResSex() == 2 ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face;

                // Glide loads the photo URL into the avatar, cropped to a circle, and shows the
                // default face until the image arrives.
                Glide.with(getContext()).load(mInterViewNotice.getRes_Pic_Show())
                        .transform(new CircleCrop())
                        .placeholder(faceResId)
                        .into(mIvEmployeeFace);

                if (mInterViewNotice.getResSex() == 2) {
                    mIvEmployeeSex.setImageResource(R.drawable.ic_gender_female);
                } else {
                    mIvEmployeeSex.setImageResource(R.drawable.ic_gender_male);
                }

                mTvEmployeeName.setText(mInterViewNotice.getJwName());

                // The raw status string is displayed as is, and the same string selects the
                // branches below, so they are matched by exact text.
                mTvInterviewState.setText(mInterViewNotice.getInterviewStatus());

                mTvInterviewJob.setText(mInterViewNotice.getJobName() + " " + mInterViewNotice.getSalaryStr());

                // Date and extra time detail are joined with one space, giving for example IVDate
                // "2-3" and IVDateMore "10:00" as "2-3 10:00".
                mTvInterviewTime.setText(mInterViewNotice.getIVDate() +" "+mInterViewNotice.getIVDateMore());
                mTvInterviewAddress.setText(mInterViewNotice.getIVAddr());

                mTvOtherRequirement.setText(mInterViewNotice.getIVMess());

                // An empty enterprise remark falls back to a fixed placeholder text so the row is
                // never blank.
                if (!AppTextHelper.isEmpty(mInterViewNotice.getEntContent())) {
                    mTvRemarkContent.setText(mInterViewNotice.getEntContent());
                } else {
                    mTvRemarkContent.setText("暂无备注信息");
                }

                // The candidate's reply is shown only for the "求职者拒绝" status. The "求职者回复：" prefix
                // is passed as the keyword, with #666666 as its color; for any other status the
                // row is hidden with GONE.
                if ("求职者拒绝".equals(mInterViewNotice.getInterviewStatus())) {
                    mTvStatusContent.setVisibility(View.VISIBLE);
                    mTvStatusContent.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#666666"),
                            String.format("求职者回复：%s",mInterViewNotice.getStatusContent()),
                            "求职者回复："));
                } else {
                    mTvStatusContent.setVisibility(View.GONE);
                }

                // The status decides what the secondary button does: for "已约面" it becomes a cancel
                // button, otherwise it opens the remark editor.
                if ("已约面".equals(mInterViewNotice.getInterviewStatus())) {
                    mLLJumpResumeRemark.setText("取消面试");
                    mLLJumpResumeRemark.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                            appBaseConfirmDialog.content("是否取消面试通知");
                            appBaseConfirmDialog.btnText("我再想想","确认取消");
                            // Here the first button ("我再想想") only closes the dialog, and the
                            // second asks the view model to cancel the interview.
                            appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    appBaseConfirmDialog.dismiss();
                                }
                            }, new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    // Cancellation goes through the view model; this handler does
                                    // not redraw the screen itself.
                                    mViewModel.cancelInterview(mInterViewNotice);
                                    appBaseConfirmDialog.dismiss();
                                }
                            });
                            appBaseConfirmDialog.show();
                        }
                    });
                } else {
                    // The remark editor is launched from this fragment with
                    // ARGUMENT_REQUEST_CODE_RESUME_MARK_NEW, so an OK result reloads the notice
                    // through onActivityResult.
                    mLLJumpResumeRemark.setText("备注");
                    mLLJumpResumeRemark.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ResumeRemarkActivity.show(mFragment,ARGUMENT_REQUEST_CODE_RESUME_MARK_NEW,mResumeDetail);
                        }
                    });
                }

                // Visibility is reset to VISIBLE on each emission because an earlier emission with
                // an unmatched status may have hidden the button.
                mLLActionChangeInterview.setVisibility(View.VISIBLE);
                // "求职者拒绝" and "已取消" both offer a re-invite, "已约面" offers an edit, and any other
                // status hides the button. All three listeners send the same single-item payload.
                if ("求职者拒绝".equals(mInterViewNotice.getInterviewStatus())) {
                    mLLActionChangeInterview.setText("重新邀约面试");
                    mLLActionChangeInterview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ReceiverResume carries the candidate, job and résumé serials as
                            // strings, plus the application id and the interview id, which the
                            // invite screen needs.
                            ReceiverResume resume = new ReceiverResume();
                            resume.setJwSN(String.valueOf(mInterViewNotice.getJwSN()));
                            resume.setJwName(mInterViewNotice.getJwName());
                            resume.setJobSN(String.valueOf(mInterViewNotice.getJobSN()));
                            resume.setResSN(String.valueOf(mInterViewNotice.getResSN()));
                            resume.setJobName(mInterViewNotice.getJobName());
                            resume.setId(mInterViewNotice.getApplyId());
                            resume.setInterviewId(String.valueOf(mInterViewNotice.getId()));

                            // The invite screen takes a list, so this single candidate is wrapped
                            // in a one-element list.
                            ArrayList<ReceiverResume> list = new ArrayList<>();
                            list.add(resume);
                            ResumeSendInterviewNoticeActivity.show(mFragment,list);
                        }
                    });
                } else if ("已取消".equals(mInterViewNotice.getInterviewStatus())) {
                    mLLActionChangeInterview.setText("重新邀约面试");
                    mLLActionChangeInterview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReceiverResume resume = new ReceiverResume();
                            resume.setJwSN(String.valueOf(mInterViewNotice.getJwSN()));
                            resume.setJwName(mInterViewNotice.getJwName());
                            resume.setJobSN(String.valueOf(mInterViewNotice.getJobSN()));
                            resume.setResSN(String.valueOf(mInterViewNotice.getResSN()));
                            resume.setJobName(mInterViewNotice.getJobName());
                            resume.setId(mInterViewNotice.getApplyId());
                            resume.setInterviewId(String.valueOf(mInterViewNotice.getId()));

                            ArrayList<ReceiverResume> list = new ArrayList<>();
                            list.add(resume);
                            ResumeSendInterviewNoticeActivity.show(mFragment,list);
                        }
                    });
                }else if ("已约面".equals(mInterViewNotice.getInterviewStatus())) {
                    // For a scheduled interview the same invite screen is opened with the existing
                    // interview id, so it works as an edit of that interview.
                    mLLActionChangeInterview.setText("修改面试");
                    mLLActionChangeInterview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReceiverResume resume = new ReceiverResume();
                            resume.setJwSN(String.valueOf(mInterViewNotice.getJwSN()));
                            resume.setJwName(mInterViewNotice.getJwName());
                            resume.setJobSN(String.valueOf(mInterViewNotice.getJobSN()));
                            resume.setResSN(String.valueOf(mInterViewNotice.getResSN()));
                            resume.setJobName(mInterViewNotice.getJobName());
                            resume.setId(mInterViewNotice.getApplyId());
                            resume.setInterviewId(String.valueOf(mInterViewNotice.getId()));

                            ArrayList<ReceiverResume> list = new ArrayList<>();
                            list.add(resume);
                            ResumeSendInterviewNoticeActivity.show(mFragment,list);
                        }
                    });
                } else  {
                    // Statuses other than the three matched above show no change or re-invite
                    // action.
                    mLLActionChangeInterview.setVisibility(View.GONE);
                }


            }
        });

        // Any post on CHANGE_INTERVIEW_STATE refreshes the screen. The Boolean payload is ignored,
        // and the observer is tied to this fragment's lifecycle.
        LiveEventBus
                .get("CHANGE_INTERVIEW_STATE",Boolean.class)
                .observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getRefreshContent();
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();

        // Sends the current notice to the view model; the reloaded detail comes back through
        // getInterviewDetailLiveData and is rendered by the observer above.
        mViewModel.getInterviewDetail(mInterViewNotice);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored. Only ARGUMENT_REQUEST_CODE_INTERVIEW_COMMENT
        // and ARGUMENT_REQUEST_CODE_RESUME_MARK_NEW trigger a reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_INTERVIEW_COMMENT || requestCode == ARGUMENT_REQUEST_CODE_RESUME_MARK_NEW) {
            getRefreshContent();
        }
    }
}
