/*
 * Binds invitation records to rows showing an avatar, the name, the job, the send date, a status
 * label shared by all rows and an optional remark. An optional checkbox writes its state into the
 * item's isChecked flag and then calls OnItemChangeListener so the host can react. The setters for
 * the title, the checkbox visibility and the listener only store values and do not redraw.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.InvitedRecordBean;
import cn.stzp.framework.utils.AppTextHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvitedRecordAdapter extends BaseQuickAdapter<InvitedRecordBean, BaseViewHolder> {

    /**
     * Status text shown on every row. setTitle does not redraw, so set it before the list is drawn
     * or notify the adapter afterwards.
     */
    String mTitle = "未查看";
    boolean isShowCB = true;
    OnItemChangeListener mItemChangeListener;

    public InvitedRecordAdapter(List<InvitedRecordBean> data) {
        super(R.layout.resume_item_invited_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitedRecordBean item) {

        int headRes = R.drawable.ic_app_default_male_face;
        if (item.getResSex() == 2) {
            headRes = R.drawable.ic_app_default_female_face;
        }
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        Glide.with(mContext).load(item.getResPic())
                .transform(new CircleCrop())
                .placeholder(headRes)
                .into(ivAvatar);

        CheckBox checkBox = helper.getView(R.id.check_box);
        // With setGone, true shows the checkbox and false hides it. The one flag applies to every
        // row.
        helper.setGone(R.id.check_box, isShowCB);

        // The listener is replaced before setChecked below. A recycled box still holds the
        // previous row's listener, which would otherwise write this bind's state into that other
        // item.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Binding also reaches this code, because setChecked below fires the listener when
                // the recycled box changes state. Unchecking always updates the item and notifies
                // the listener.
                if (isChecked == true) {
                    // already checked: nothing changes, no notification
                    if (item.isChecked) {
                        return;
                    }
                    item.isChecked = true;
                } else {
                    item.isChecked = false;
                }

                if (mItemChangeListener != null) {
                    mItemChangeListener.onCheckedChanged();
                }
            }
        });

        if (item.isChecked) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        helper.setText(R.id.tv_name, item.mJwName);
        helper.setText(R.id.tv_job, item.mJobName);
        // Keeps the first ten characters of mSendDate, so a send date shorter than ten characters
        // throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_time, item.mSendDate.substring(0, 10));
        helper.setText(R.id.tv_status, mTitle);

        // The remark row is hidden when there is no enterprise content, so a recycled row does not
        // keep an old remark.
        if (!AppTextHelper.isEmpty(item.mEntContent)) {
            helper.setGone(R.id.ll_mark, true);
            helper.setText(R.id.tv_mark, item.mEntContent);
        } else {
            helper.setGone(R.id.ll_mark, false);
        }
    }

    public void setShowCB(boolean showCB) {
        isShowCB = showCB;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setItemChangeListener(OnItemChangeListener itemChangeListener) {
        this.mItemChangeListener = itemChangeListener;
    }

    /**
     * Lets the host react after a row's checked state changes. It carries no position, so the host
     * has to read the items' isChecked flags itself.
     */
    public interface OnItemChangeListener {
        void onCheckedChanged();
    }
}
