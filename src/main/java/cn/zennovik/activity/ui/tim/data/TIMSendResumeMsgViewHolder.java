/*
 * Draws the resume card for a TIMSendResumeMsg and makes the card open the resume detail screen.
 * layoutVariableViews fills the name, salary, education, age and experience texts, joins the job
 * categories into one line, and rebuilds the tag area. It shows the job header only when a job is
 * named, then sets a click listener that builds ResumeDetailRequestParams from the message.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;

import com.nex3z.flowlayout.FlowLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

public class TIMSendResumeMsgViewHolder extends MessageContentHolder {
    public TIMSendResumeMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (msg instanceof TIMSendResumeMsg) {
            TIMSendResumeMsg timSendResumeMsg = (TIMSendResumeMsg) msg;
            ((TextView) itemView.findViewById(R.id.tv_employee_name)).setText(timSendResumeMsg.getName());
            ((TextView) itemView.findViewById(R.id.tv_employee_salary)).setText(timSendResumeMsg.getMoney());
            ((TextView) itemView.findViewById(R.id.tv_employee_edu_expr)).setText(timSendResumeMsg.getLearn());
            ((TextView) itemView.findViewById(R.id.tv_employee_age)).setText(timSendResumeMsg.getAge());
            ((TextView) itemView.findViewById(R.id.tv_employee_work_expr)).setText(timSendResumeMsg.getExprYears());

            // Puts " | " between entries, so ["Sales", "Support"] gives "Sales | Support". A null
            // or empty list leaves the line blank.
            StringBuilder sb = new StringBuilder();
            if (!AppCollectionHelper.isEmpty(timSendResumeMsg.getJobCategoryCn())) {
                for (int i = 0; i < timSendResumeMsg.getJobCategoryCn().size(); i++) {
                    if (i == 0) {
                        sb.append(timSendResumeMsg.getJobCategoryCn().get(i));
                    } else {
                        sb.append(" | ");
                        sb.append(timSendResumeMsg.getJobCategoryCn().get(i));
                    }
                }
            }
            ((TextView) itemView.findViewById(R.id.tv_employee_intent_job)).setText(sb.toString());
            FlowLayout flowLayout = itemView.findViewById(R.id.tag_gold);
            // Rows are recycled, so tags from the previous message are removed before new ones are
            // added; otherwise tags would pile up across bindings.
            flowLayout.removeAllViews();
            if (!AppCollectionHelper.isEmpty(timSendResumeMsg.getGoldTag())) {
                flowLayout.setVisibility(View.VISIBLE);
                for (String tagName : timSendResumeMsg.getGoldTag()) {
                    // Inflated with the FlowLayout as parent but not attached, so the item's own
                    // layout params apply when addView adds it.
                    View tagView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.app_employee_info_gold_item, flowLayout, false);
                    ((TextView) tagView.findViewById(R.id.tv_app_employee_info_gold_item)).setText(tagName);
                    flowLayout.addView(tagView);
                }
            } else {
                flowLayout.setVisibility(View.GONE);
            }

            View llSendTime = itemView.findViewById(R.id.ll_send_time);
            llSendTime.setVisibility(View.VISIBLE);
            // The row shows only when communicateJob has text. The header then puts sendTime
            // before the fixed sentence, and the job name and salary fill the row.
            if (AppTextHelper.isEmpty(timSendResumeMsg.getCommunicateJob())) {
                llSendTime.setVisibility(View.GONE);
            } else {
                llSendTime.setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(R.id.tv_send_time)).setText(String.format("%s 向您就以下职位发送简历", timSendResumeMsg.getSendTime()));
                ((TextView) itemView.findViewById(R.id.tv_job_name)).setText(timSendResumeMsg.getCommunicateJob());
                ((TextView) itemView.findViewById(R.id.tv_job_salary)).setText(timSendResumeMsg.getCommunicateJobSalary());
            }
            // A new listener replaces the one from the row's previous binding, so a tap always
            // uses the message bound last.
            itemView.findViewById(R.id.ll_im_chat_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResumeDetailRequestParams params = new ResumeDetailRequestParams();
                    // The detail request is of type INTERVIEW and carries the resume and job
                    // identifiers taken from this message.
                    params.setType(ResumeDetailRequestParams.Type.INTERVIEW);
                    params.setResSn(String.valueOf(timSendResumeMsg.getRessn()));
                    params.setJwSn(String.valueOf(timSendResumeMsg.getJwsn()));
                    params.setJwName(timSendResumeMsg.getName());
                    // communicateJobSn and communicateJob are passed as they are, even when empty
                    // and the header row is hidden.
                    params.setJobSn(timSendResumeMsg.getCommunicateJobSn());
                    params.setJobName(timSendResumeMsg.getCommunicateJob());
                    ResumeDetailActivity.show(itemView.getContext(), params);
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_resume_msg;
    }
}
