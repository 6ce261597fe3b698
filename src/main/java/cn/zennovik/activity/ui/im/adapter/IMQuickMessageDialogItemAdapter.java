/*
 * Lists saved quick messages in a dialog, one row per IMQuickMessageEntity showing its text.
 */
package cn.zennovik.activity.ui.im.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.dao.IMQuickMessageEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMQuickMessageDialogItemAdapter extends BaseQuickAdapter<IMQuickMessageEntity, BaseViewHolder> {

    public void setSelectIMQucikMessage(String selectIMQucikMessage) {
        this.mQuickMessage = selectIMQucikMessage;
    }

    /**
     * Holds the string last passed to setSelectIMQucikMessage, and is null until then.
     */
    String mQuickMessage;

    public IMQuickMessageDialogItemAdapter(List<IMQuickMessageEntity> data) {
        super(R.layout.im_quick_message_dialog_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMQuickMessageEntity item) {
        helper.setText(R.id.tv_im_chat_resume_name, item.getQuickMessage());
    }
}
