/*
 * Binding a recommendation-result message draws nothing. It hides the row and writes the outcome
 * into the same ObjectBox mark that TIMResumeRecommendMsgViewHolder reads, keyed by RecommendId as
 * a string and the current account's IM id. A recommendation card bound afterwards then shows this
 * outcome instead of its buttons.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.im.dao.IMMessageVisitEntity;
import cn.zennovik.activity.ui.im.dao.IMMessageVisitEntity_;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.utils.AppTimeHelper;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import io.objectbox.Box;

public class TIMResumeRecommendResultMsgViewHolder extends MessageItemHolder {

    public TIMResumeRecommendResultMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_resume_recommend_result_msg;
    }

    @Override
    public void layoutViews(TUIMessageBean tuiMessageBean, int i) {
        if (tuiMessageBean instanceof TIMResumeRecommendResultMsg) {
            TIMResumeRecommendResultMsg timResumeRecommendResultMsg = (TIMResumeRecommendResultMsg) tuiMessageBean;
            // Hidden on every bind, because this message only updates the stored mark.
            itemView.setVisibility(View.GONE);
            Box<IMMessageVisitEntity> imMessageVisitEntityBox = ObjectBox.get().boxFor(IMMessageVisitEntity.class);
            IMMessageVisitEntity entity = imMessageVisitEntityBox.query(IMMessageVisitEntity_.name.equal(String.valueOf(timResumeRecommendResultMsg.getRecommendId())).and(IMMessageVisitEntity_.accountId.equal(AppAccountHelper.getIMID()))).build().findFirst();
            // The mark takes the outcome (1 interested, 0 not), also over one set on this device.
            if (entity == null) {
                entity = new IMMessageVisitEntity();
                entity.setAccountId(AppAccountHelper.getIMID());
                entity.setName(String.valueOf(timResumeRecommendResultMsg.getRecommendId()));
                // Only a newly created record gets a date; an existing one keeps its date and has
                // only its count overwritten.
                entity.setDateString(AppTimeHelper.getNowString());
            }
            entity.setCount(timResumeRecommendResultMsg.isIsAgree() ? 1 : 0);
            // put inserts the new record or updates the one that was found, and it runs every time
            // this row is bound.
            imMessageVisitEntityBox.put(entity);
        }
    }
}
