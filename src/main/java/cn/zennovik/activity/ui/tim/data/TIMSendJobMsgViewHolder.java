/*
 * Fills the job card for a TIMSendJobMsg with the job title, salary, company, workplace,
 * experience and education texts, a round contact avatar and a contact line, and hides the
 * send-time row. The kit calls layoutVariableViews each time a row is bound. Views are looked up
 * inside the layout whose id getVariableLayout returns, so every id used here must exist in
 * tim_chat_item_job_msg.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zennovik.activity.App;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.stzp.framework.utils.AppTextHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

public class TIMSendJobMsgViewHolder extends MessageContentHolder {

    public TIMSendJobMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Other bean types are ignored, and the views keep whatever they showed before.
        if (msg instanceof TIMSendJobMsg) {
            TIMSendJobMsg timSendJobMsg = (TIMSendJobMsg) msg;
            ((TextView) itemView.findViewById(R.id.tv_job_name)).setText(timSendJobMsg.getJobName());
            ((TextView) itemView.findViewById(R.id.tv_job_salary)).setText(timSendJobMsg.getMoney());
            ((TextView) itemView.findViewById(R.id.tv_company_name)).setText(timSendJobMsg.getCompanyName());
            ((TextView) itemView.findViewById(R.id.tv_job_location)).setText(timSendJobMsg.getWorkplace());
            ((TextView) itemView.findViewById(R.id.tv_job_work_expr)).setText(timSendJobMsg.getExpr());
            ((TextView) itemView.findViewById(R.id.tv_job_edu_expr)).setText(timSendJobMsg.getLearn());

            ImageView ivCompanyLogo = itemView.findViewById(R.id.iv_company_logo);
            // Loads with the application context rather than the row's context. The default
            // company logo shows until the avatar arrives, and CircleCrop makes the image round.
            GlideApp.with(App.getContext())
                    .load(timSendJobMsg.getEntContactAvatar())
                    .placeholder(R.drawable.ic_app_default_ent_logo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivCompanyLogo);

            TextView tvEntContactInfo = itemView.findViewById(R.id.tv_ent_contact_info);
            // With an identity the line reads "name · identity". Without one it is the contact
            // name followed by a single space.
            if (!AppTextHelper.isEmpty(timSendJobMsg.getEntContactIdentity())) {
                tvEntContactInfo.setText(String.format("%s · %s", timSendJobMsg.getEntContactPeople(), timSendJobMsg.getEntContactIdentity()));
            } else {
                tvEntContactInfo.setText(String.format("%s ", timSendJobMsg.getEntContactPeople()));
            }

            LinearLayout llSendTime = itemView.findViewById(R.id.ll_send_time);
            // The send-time row in this layout is never shown for job cards, whatever the row
            // showed before.
            llSendTime.setVisibility(View.GONE);
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_job_msg;
    }

}
