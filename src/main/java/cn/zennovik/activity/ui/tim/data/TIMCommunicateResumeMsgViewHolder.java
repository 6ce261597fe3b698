/*
 * Renders a chat row for a communicate-resume message, filling a candidate card from the message's
 * fields. The avatar is hidden when no URL is present, the age gets a unit suffix, intended jobs
 * are joined into one line, and gold tags are rebuilt as child views. Tapping the card opens
 * resume detail for the message's resume id. The worker serial for that request comes from the
 * current chat id of TIMServiceHelper. Any failure while launching is swallowed, so the tap then
 * does nothing.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.tim.service.TIMServiceHelper;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;

import com.nex3z.flowlayout.FlowLayout;
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.ArrayList;
import java.util.List;

public class TIMCommunicateResumeMsgViewHolder extends MessageItemHolder {

    public TIMCommunicateResumeMsgViewHolder(View v) {
        super(v);
    }


    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Messages of any other type leave the row untouched.
        if (msg instanceof TIMCommunicateResumeMsg) {
            TIMCommunicateResumeMsg timCommunicateResumeMsg = (TIMCommunicateResumeMsg) msg;

            UserIconView avatarImageView = itemView.findViewById(R.id.iv_employee_avatar);
            // Both branches set visibility, because a recycled row may have hidden the avatar for
            // a previous message.
            if (AppTextHelper.isEmpty(timCommunicateResumeMsg.getEmployeeAvatar())) {
                avatarImageView.setVisibility(View.GONE);
            } else {
                // setIconUrls expects a list of objects, so the single URL is wrapped in a
                // one-element list.
                List<Object> urls = new ArrayList<>();
                urls.add(timCommunicateResumeMsg.getEmployeeAvatar());
                avatarImageView.setIconUrls(urls);
                avatarImageView.setVisibility(View.VISIBLE);
            }

            ((TextView) itemView.findViewById(R.id.tv_employee_name)).setText(timCommunicateResumeMsg.getEmployeeName());
            ((TextView) itemView.findViewById(R.id.tv_employee_salary)).setText(timCommunicateResumeMsg.getEmployeeIntetnSalary());
            ((TextView) itemView.findViewById(R.id.tv_employee_edu_expr)).setText(timCommunicateResumeMsg.getEmployeeEduExpr());
            ((TextView) itemView.findViewById(R.id.tv_employee_age)).setText(timCommunicateResumeMsg.getEmployeeAge() == null ? "" : String.format("%s岁", timCommunicateResumeMsg.getEmployeeAge()));
            ((TextView) itemView.findViewById(R.id.tv_employee_work_expr)).setText(timCommunicateResumeMsg.getEmployeeWorkExpr());
            // Intended jobs are joined with " | ", so ["A", "B"] becomes "A | B". A null or empty
            // list gives "", which still clears stale text.
            StringBuilder intentJobs = new StringBuilder();
            if (!AppCollectionHelper.isEmpty(timCommunicateResumeMsg.getEmployeeIntentJobs())) {
                for (int i = 0; i < timCommunicateResumeMsg.getEmployeeIntentJobs().size(); i++) {
                    if (i == 0) {
                        intentJobs.append(timCommunicateResumeMsg.getEmployeeIntentJobs().get(i));
                    } else {
                        intentJobs.append(" | ");
                        intentJobs.append(timCommunicateResumeMsg.getEmployeeIntentJobs().get(i));
                    }
                }
            }

            ((TextView) itemView.findViewById(R.id.tv_employee_intent_job)).setText(intentJobs.toString());

            FlowLayout llTag = itemView.findViewById(R.id.tag_gold);
            // Old tag views are cleared first so a recycled row does not accumulate tags from
            // earlier messages.
            llTag.removeAllViews();
            if (!AppCollectionHelper.isEmpty(timCommunicateResumeMsg.getEmployeeGoldTags())) {
                llTag.setVisibility(View.VISIBLE);
                for (String keyword : timCommunicateResumeMsg.getEmployeeGoldTags()) {
                    // Inflating against the FlowLayout without attaching gives the tag the
                    // parent's layout params; addView then attaches it once.
                    View childView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.app_employee_info_gold_item, llTag, false);
                    ((TextView) childView.findViewById(R.id.tv_app_employee_info_gold_item)).setText(keyword);
                    llTag.addView(childView);
                }
            } else {
                // The tag area is hidden entirely when there are no tags.
                llTag.setVisibility(View.GONE);
            }

            // The listener is reinstalled on each bind so it always refers to the message
            // currently shown.
            itemView.findViewById(R.id.ll_im_chat_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ResumeDetailRequestParams params = new ResumeDetailRequestParams();
                        // The first two characters of the chat id are dropped, so "ab123" becomes
                        // "123". An id shorter than two characters, or a null id, throws and is
                        // caught below.
                        params.setJwSn(TIMServiceHelper.getInstance().getChatId().substring(2));
                        // The resume id is passed through as is; unlike the job-message path, no
                        // request type is set.
                        params.setResSn(timCommunicateResumeMsg.getResumeId());
                        ResumeDetailActivity.show(itemView.getContext(), params);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_communicate_resume_msg;
    }
}
