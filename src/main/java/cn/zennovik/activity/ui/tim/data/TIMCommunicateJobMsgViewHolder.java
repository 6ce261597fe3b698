/*
 * Renders a chat row for a communicate-job message, using one inflated layout that holds two
 * alternative wrappers. When the message has no attached resume-send payload, the first wrapper
 * shows a job card: contact avatar, job fields, company, contact line and a time line. Tapping
 * that card opens job detail. Otherwise the second wrapper shows a candidate summary from the
 * payload, and tapping it opens resume detail. Holders are recycled, so each branch sets the
 * visibility of both wrappers and rebuilds the tag views before filling them.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.JobDetailActivity;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.tim.TIMConfig;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.elvishew.xlog.XLog;
import com.nex3z.flowlayout.FlowLayout;
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding happens in layoutViews, and getVariableLayout supplies the layout that contains both
 * wrapper views.
 */
public class TIMCommunicateJobMsgViewHolder extends MessageItemHolder {

    public TIMCommunicateJobMsgViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Any other message type leaves the item's views unchanged.
        if (msg instanceof TIMCommunicateJobMsg) {
            TIMCommunicateJobMsg timCommunicateJobMsg = (TIMCommunicateJobMsg) msg;
            // A null resume payload selects the job card; any non-null payload selects the
            // candidate summary, even when the job fields are also present.
            if (timCommunicateJobMsg.getTIMSendResumeMsg() == null) {
                // Both visibilities are set explicitly because a recycled item may still show the
                // other wrapper from its previous message.
                itemView.findViewById(R.id.ll_communicate_job_wrapper1).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.ll_communicate_job_wrapper2).setVisibility(View.GONE);
                UserIconView mContactAvatar = itemView.findViewById(R.id.iv_ent_contact_people_avatar);
                // setIconUrls takes a list of objects, so the single avatar URL is wrapped in a
                // one-element list.
                List<Object> urls = new ArrayList<>();
                urls.add(timCommunicateJobMsg.getEntContactAvatar());
                mContactAvatar.setIconUrls(urls);
                // Setting the listener on every bind replaces the previous one, so a recycled row
                // never opens the job of an earlier message; the anonymous class captures this
                // bind's message.
                itemView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RecruitItemBean bean = new RecruitItemBean();
                        // Only the job serial number is put on the bean, read straight from the
                        // mJobSn field rather than through a getter.
                        bean.setJobSN(timCommunicateJobMsg.mJobSn);
                        JobDetailActivity.show(itemView.getContext(), bean);
                    }
                });
                ((TextView) itemView.findViewById(R.id.tv_job_name_new)).setText(timCommunicateJobMsg.getJobName());
                ((TextView) itemView.findViewById(R.id.tv_job_salary)).setText(timCommunicateJobMsg.getJobSalary());
                ((TextView) itemView.findViewById(R.id.tv_job_location)).setText(timCommunicateJobMsg.getJobWorkPlace());
                ((TextView) itemView.findViewById(R.id.tv_job_work_expr)).setText(timCommunicateJobMsg.getJobWorkExpr());
                ((TextView) itemView.findViewById(R.id.tv_job_edu_expr)).setText(timCommunicateJobMsg.getJobEduExpr());
                ((TextView) itemView.findViewById(R.id.tv_company_name)).setText(timCommunicateJobMsg.getCompanyName());

                TextView contactPeopleTextView = itemView.findViewById(R.id.tv_ent_contact_people);

                // With identity "HR" and contact "A" the line reads "A•HR"; with an empty identity
                // only the contact name is shown, with no separator.
                if (!AppTextHelper.isEmpty(timCommunicateJobMsg.getEntContactIdentity())) {
                    contactPeopleTextView.setText(String.format("%s•%s",

                            timCommunicateJobMsg.getEntContactPeople(),
                            timCommunicateJobMsg.getEntContactIdentity()));
                } else {
                    contactPeopleTextView.setText(String.format("%s", timCommunicateJobMsg.getEntContactPeople()));
                }

                TextView communicateTimeTextView = itemView.findViewById(R.id.tv_communicate_time);
                // On the enterprise client the line reads "<time> initiated communication with you
                // about the above position"; otherwise it reads "<time> communication initiated by
                // you".
                if (TIMConfig.isEntClient()) {
                    communicateTimeTextView.setText(String.format("%s 向您就以上职位发起沟通", timCommunicateJobMsg.getCommunicateTime()));
                } else {
                    communicateTimeTextView.setText(String.format("%s 由你发起的沟通", timCommunicateJobMsg.getCommunicateTime()));
                }
            } else {
                itemView.findViewById(R.id.ll_communicate_job_wrapper1).setVisibility(View.GONE);
                itemView.findViewById(R.id.ll_communicate_job_wrapper2).setVisibility(View.VISIBLE);
                // This is the same object as timCommunicateJobMsg, re-read from the original
                // parameter.
                TIMSendResumeMsg timSendResumeMsg = ((TIMCommunicateJobMsg) msg).getTIMSendResumeMsg();

                ((TextView) itemView.findViewById(R.id.tv_employee_name)).setText(timSendResumeMsg.getName());
                ((TextView) itemView.findViewById(R.id.tv_employee_edu_expr)).setText(timSendResumeMsg.getLearn());
                ((TextView) itemView.findViewById(R.id.tv_employee_age)).setText(timSendResumeMsg.getAge());
                ((TextView) itemView.findViewById(R.id.tv_employee_work_expr)).setText(timSendResumeMsg.getExprYears());
                // Intended job categories are joined with " | ", so ["A", "B", "C"] becomes "A | B
                // | C". An empty or null list yields "", which is still set so stale text is
                // cleared.
                StringBuilder intentJobs = new StringBuilder();
                if (!AppCollectionHelper.isEmpty(timSendResumeMsg.getJobCategoryCn())) {
                    for (int i = 0; i < timSendResumeMsg.getJobCategoryCn().size(); i++) {
                        if (i == 0) {
                            intentJobs.append(timSendResumeMsg.getJobCategoryCn().get(i));
                        } else {
                            intentJobs.append(" | ");
                            intentJobs.append(timSendResumeMsg.getJobCategoryCn().get(i));
                        }
                    }
                }

                ((TextView) itemView.findViewById(R.id.tv_employee_intent_job)).setText(intentJobs.toString());

                FlowLayout llTag = itemView.findViewById(R.id.tag_gold);
                // All existing tag children are removed first; without this, a recycled row would
                // pile new tags on top of the old ones.
                llTag.removeAllViews();
                if (!AppCollectionHelper.isEmpty(timSendResumeMsg.getGoldTag())) {
                    llTag.setVisibility(View.VISIBLE);
                    for (String keyword : timSendResumeMsg.getGoldTag()) {
                        // The tag is inflated with the FlowLayout as parent but not attached, so
                        // it gets that parent's layout params, and addView then attaches it
                        // exactly once.
                        View childView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.app_employee_info_gold_item, llTag, false);
                        ((TextView) childView.findViewById(R.id.tv_app_employee_info_gold_item)).setText(keyword);
                        llTag.addView(childView);
                    }
                } else {
                    // With no tags the whole FlowLayout is hidden rather than left as an empty
                    // gap.
                    llTag.setVisibility(View.GONE);
                }

                itemView.findViewById(R.id.ll_send_time);
                ((TextView) itemView.findViewById(R.id.tv_send_time)).setText(String.format("%s 沟通的职位-%s",
                        timCommunicateJobMsg.getCommunicateTime(), timCommunicateJobMsg.getJobName()));
                // The listener builds interview-type resume-detail parameters: resume and worker
                // serials plus the candidate name come from the resume payload, and job serial and
                // name come from the outer message.
                itemView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XLog.e("测试测试");
                        XLog.e(GsonConvert.toJson(timSendResumeMsg));
                        XLog.e("职位" + timSendResumeMsg.getCommunicateJob());
                        XLog.e("职位ID" + timSendResumeMsg.getCommunicateJobSn());
                        ResumeDetailRequestParams params = new ResumeDetailRequestParams();
                        // INTERVIEW is the only request type set on this path.
                        params.setType(ResumeDetailRequestParams.Type.INTERVIEW);
                        params.setResSn(String.valueOf(timSendResumeMsg.getRessn()));
                        params.setJwSn(String.valueOf(timSendResumeMsg.getJwsn()));
                        params.setJwName(timSendResumeMsg.getName());
                        // The job identifiers come from the enclosing communicate-job message, not
                        // from the payload's own communicate-job fields that are logged above.
                        params.setJobSn(timCommunicateJobMsg.getJobSn());
                        params.setJobName(timCommunicateJobMsg.getJobName());
                        ResumeDetailActivity.show(itemView.getContext(), params);

                    }
                });
            }

        }

    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_communicate_job_msg;
    }
}
