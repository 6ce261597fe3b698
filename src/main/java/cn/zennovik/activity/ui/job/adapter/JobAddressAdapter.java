/*
 * Lists saved job addresses with a check icon on the one stored by setAddress and a delete label
 * that shows text only while delete mode is on.
 */
package cn.zennovik.activity.ui.job.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.Address;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class JobAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    /**
     * Public and also flipped by changeDeleteMode; neither path refreshes rows, so callers notify
     * the adapter after switching.
     */
    public boolean deleteMode = false;

    Address mAddress;

    public boolean isDeleteMode() {
        return deleteMode;
    }

    public void changeDeleteMode() {
        deleteMode = !deleteMode;
    }

    public void setAddress(Address pAddress) {
        mAddress = pAddress;
    }

    public Address getAddress() {
        return mAddress;
    }

    public JobAddressAdapter() {
        super(R.layout.job_address_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_title, item.getAddress());
        // Detail and sub-detail are joined with no separator.
        helper.setText(R.id.tv_sub_title, item.getAddressDetail() + item.getSubDetail());
        //选择图片
        if (mAddress != null && mAddress.getId().equals(item.getId())) {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_check1);
        } else {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_no_check1);
        }
        if (isDeleteMode()) {
            helper.setText(R.id.ll_action_delete, "删除");
            helper.setTextColor(R.id.ll_action_delete, mContext.getColor(R.color.app_third_primary_color));
        } else {
            helper.setText(R.id.ll_action_delete, "");
        }
        // The click listener is registered in both modes, so the child click handler also receives
        // taps on the blank label and can tell the modes apart with isDeleteMode.
        helper.addOnClickListener(R.id.ll_action_delete);
    }

}
