/*
 * Fills each item_device_auth row from a DeviceAuth.DatasBean: an icon chosen by device type, the
 * parsed device name, the mobile number, an optional remark, and a marker when the entry is the
 * device running the app.
 */
package cn.zennovik.activity.ui.authorization.adapter;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.DeviceAuth;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeviceAuthListAdapter extends BaseQuickAdapter<DeviceAuth.DatasBean, BaseViewHolder> {
    public DeviceAuthListAdapter(List<DeviceAuth.DatasBean> data) {
        super(R.layout.item_device_auth, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DeviceAuth.DatasBean item) {
        // Device types 3 and 4 get the phone icon; any other value, for example 1, gets the PC
        // icon.
        if (item.getDeviceType() == 3 || item.getDeviceType() == 4) {
            helper.setImageResource(R.id.iv_device_type, R.drawable.ic_device_auth_phone);
        } else {
            helper.setImageResource(R.id.iv_device_type, R.drawable.ic_device_auth_pc);
        }
        helper.setText(R.id.tv_device_name, item.getDeviceNameParsed());
        helper.setText(R.id.tv_device_phone, item.getMobile());
        // With BaseQuickAdapter's setGone, false means GONE, so an empty remark removes its line
        // and leaves no blank space.
        if (AppTextHelper.isEmpty(item.getRemark())) {
            helper.setGone(R.id.tv_remark, false);
        } else {
            helper.setGone(R.id.tv_remark, true);
            helper.setText(R.id.tv_remark, item.getRemark());
        }
        // setVisible(false) makes the view INVISIBLE, so the marker keeps its space on every row.
        // It shows only when the row's device code equals this install's device token from
        // AppConfig.
        if (!item.getDeviceCode().equals(AppConfig.getAppDeviceToken())) {
            helper.setVisible(R.id.tv_own, false);
        } else {
            helper.setVisible(R.id.tv_own, true);
        }
    }
}
