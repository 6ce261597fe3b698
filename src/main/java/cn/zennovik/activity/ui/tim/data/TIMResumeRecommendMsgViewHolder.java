/*
 * Draws a talent-recommendation card in the chat list and records whether the viewer marks the
 * candidate as interesting or not. layoutViews acts only when the bound message is a
 * TIMResumeRecommendMsg. It fills the profile views and wires a tap that opens the resume detail
 * screen. It then looks up an ObjectBox record keyed by the message's Id string and the current
 * account's IM id. With a record, the card shows the stored result and both buttons are disabled.
 * Without one, it installs button handlers that write the record, update the label and call
 * TIMApi. TIMResumeRecommendResultMsgViewHolder writes these same records, so a result message can
 * set or change what this card shows on a later bind.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.im.dao.IMMessageVisitEntity;
import cn.zennovik.activity.ui.im.dao.IMMessageVisitEntity_;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.view.RoundConstraintLayout;

import com.nex3z.flowlayout.FlowLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import io.objectbox.Box;

public class TIMResumeRecommendMsgViewHolder extends MessageItemHolder {


    public TIMResumeRecommendMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_recommend_msg;
    }

    @Override
    public void layoutViews(TUIMessageBean tuiMessageBean, int i) {
        if (tuiMessageBean instanceof TIMResumeRecommendMsg) {
            TIMResumeRecommendMsg imRecommend = ((TIMResumeRecommendMsg) tuiMessageBean);
            if (imRecommend == null) {
                return;
            }
            // The tap listener passes jwSn and resSn as strings. A null jwSn becomes the text
            // "null" through String.valueOf, and a resSn of 45 becomes "45".
            RoundConstraintLayout llResumeContent = itemView.findViewById(R.id.ll_resume_content);
            llResumeContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResumeDetailRequestParams requestParams = new ResumeDetailRequestParams();
                    requestParams.setJwSn(String.valueOf(imRecommend.getJwSn()));
                    requestParams.setResSn(String.valueOf(imRecommend.getResSn()));
                    ResumeDetailActivity.show(itemView.getContext(), requestParams);
                }
            });
            ImageView ivUserFace = itemView.findViewById(R.id.iv_user_face);
            GlideApp.with(itemView.getContext()).load(imRecommend.getResPic()).into(ivUserFace);
            TextView tvUserName = itemView.findViewById(R.id.tv_employee_name);
            tvUserName.setText(imRecommend.getJwName());
            TextView tvUserSalary = itemView.findViewById(R.id.tv_employee_salary);
            tvUserSalary.setText(imRecommend.getMoney());
            TextView tvUserEduEx = itemView.findViewById(R.id.tv_employee_edu_expr);
            tvUserEduEx.setText(imRecommend.getLearn());
            TextView tvAge = itemView.findViewById(R.id.tv_employee_age);
            tvAge.setText(imRecommend.getAge());
            TextView tvWorkJobYear = itemView.findViewById(R.id.tv_employee_work_expr);
            tvWorkJobYear.setText(imRecommend.getExprYears());
            TextView tvIntentJob = itemView.findViewById(R.id.tv_employee_intent_job);
            // Categories are joined with " | " between entries but not before the first: ["A",
            // "B", "C"] gives "A | B | C". A null or empty list leaves the line empty.
            StringBuilder builder = new StringBuilder();
            if (!AppCollectionHelper.isEmpty(imRecommend.getJobCategoryList())) {
                for (int i1 = 0; i1 < imRecommend.getJobCategoryList().size(); i1++) {
                    if (i1 == 0) {
                        builder.append(imRecommend.getJobCategoryList().get(i1));
                    } else {
                        builder.append(" | ");
                        builder.append(imRecommend.getJobCategoryList().get(i1));
                    }
                }
            }
            // The pattern \\| is the regex for a literal bar, so the separators are what the
            // helper receives as key words, along with the color resource color_cccccc.
            tvIntentJob.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(itemView.getContext(), R.color.color_cccccc), builder.toString(), "\\|"));
            FlowLayout tagGold = itemView.findViewById(R.id.tag_gold);
            // Cleared first because the same item view can be bound again for another message.
            // Without this, chips from the earlier bind would remain next to the new ones.
            tagGold.removeAllViews();
            if (!AppCollectionHelper.isEmpty(imRecommend.getTags())) {
                tagGold.setVisibility(View.VISIBLE);
                for (String tag : imRecommend.getTags()) {
                    // Inflated with attachToRoot set to false and then added explicitly, so each
                    // tag gets the FlowLayout's layout params and is added only once.
                    View item = LayoutInflater.from(itemView.getContext()).inflate(R.layout.app_employee_info_gold_item, tagGold, false);
                    TextView tvGold = item.findViewById(R.id.tv_app_employee_info_gold_item);
                    tvGold.setText(tag);
                    tagGold.addView(item);
                }
            } else {
                tagGold.setVisibility(View.GONE);
            }

            TextView tvTip = itemView.findViewById(R.id.tv_tip);
            // The job name is placed inside the brackets as it is, so a null name appears as the
            // text "null".
            tvTip.setText("您想招的【" + imRecommend.getJobName() + "】职位候选人最近活跃，点击感兴趣主动发起聊天，人才更愿意回复");

            TextView tvAgree = itemView.findViewById(R.id.tv_agree);
            TextView tvRefuse = itemView.findViewById(R.id.tv_refuse);
            TextView tvResult = itemView.findViewById(R.id.tv_action_result);
            // Marks are stored in ObjectBox, one record per recommendation Id and account, so a
            // different account signed in on the same device sees its own marks.
            Box<IMMessageVisitEntity> imMessageVisitEntityBox = ObjectBox.get().boxFor(IMMessageVisitEntity.class);
            IMMessageVisitEntity entity = imMessageVisitEntityBox.query(IMMessageVisitEntity_.name.equal(String.valueOf(imRecommend.getID())).and(IMMessageVisitEntity_.accountId.equal(AppAccountHelper.getIMID()))).build().findFirst();
            // A record means a choice was already made, either here or by a result message. The
            // label shows that choice, and both buttons lose their listeners, which also clears
            // any handlers left over from an earlier bind of this view. A count of 1 reads as
            // interested; any other value, such as 0, reads as not interested.
            if (entity != null) {
                tvResult.setVisibility(View.VISIBLE);
                tvRefuse.setOnClickListener(null);
                tvAgree.setOnClickListener(null);
                if (entity.getCount() == 1) {
                    tvResult.setText("已标记感兴趣");
                } else {
                    tvResult.setText("已标记不感兴趣");
                }
            } else {
                // With no record yet, the label is hidden and each button can write a mark only
                // once, because whichever handler runs first removes both listeners.
                tvResult.setVisibility(View.GONE);
                tvRefuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores count 0, the value read above as not interested, then updates the
                        // label, detaches both buttons and reports the refusal through TIMApi.
                        IMMessageVisitEntity newEntity = new IMMessageVisitEntity();
                        newEntity.setName(String.valueOf(imRecommend.getID()));
                        newEntity.setAccountId(AppAccountHelper.getIMID());
                        newEntity.setCount(0);
                        imMessageVisitEntityBox.put(newEntity);
                        tvResult.setText("已标记不感兴趣");
                        tvResult.setVisibility(View.VISIBLE);
                        tvRefuse.setOnClickListener(null);
                        tvAgree.setOnClickListener(null);
                        TIMApi.refuseRecommend(imRecommend);
                    }
                });

                tvAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMMessageVisitEntity newEntity = new IMMessageVisitEntity();
                        newEntity.setName(String.valueOf(imRecommend.getID()));
                        newEntity.setAccountId(AppAccountHelper.getIMID());
                        // Stores 1, the value read above as interested. The result label is shown
                        // at once, and later binds find this record.
                        newEntity.setCount(1);
                        imMessageVisitEntityBox.put(newEntity);
                        tvResult.setText("已标记感兴趣");
                        tvResult.setVisibility(View.VISIBLE);
                        tvRefuse.setOnClickListener(null);
                        tvAgree.setOnClickListener(null);
                        TIMApi.agreeRecommend(imRecommend);

                    }
                });
            }
        }
    }
}
