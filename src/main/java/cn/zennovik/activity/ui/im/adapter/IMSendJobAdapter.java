/*
 * Lists jobs that can be sent in a chat, showing name and salary, with a check icon on the one job
 * set through setSelectIMChatResume.
 */
package cn.zennovik.activity.ui.im.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.TIMSendJobMsg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMSendJobAdapter extends BaseQuickAdapter<TIMSendJobMsg, BaseViewHolder> {

    /**
     * Only stores the selection. The caller must refresh the adapter for visible icons to change.
     */
    public void setSelectIMChatResume(TIMSendJobMsg selectIMChatResume) {
        this.mSelectImChatResume = selectIMChatResume;
    }

    TIMSendJobMsg mSelectImChatResume;

    public IMSendJobAdapter(List<TIMSendJobMsg> data) {
        super(R.layout.im_send_job_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMSendJobMsg item) {

        // Selection uses object identity. The selected object must be the same instance held in
        // the adapter data, and an equal copy stays unchecked.
        if (mSelectImChatResume != null && mSelectImChatResume == item) {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_im_chat_resume_cheked);
        } else {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_im_chat_resume_check);
        }

        helper.setText(R.id.tv_job_name, item.getJobName());
        helper.setText(R.id.tv_job_salary, item.getMoney());
    }
}
