/*
 * Lists HotSpotBean names in the same row layout as the city list, highlighting the row whose name
 * equals the stored selection.
 */
package cn.zennovik.activity.ui.job.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.HotSpotBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotAreaRightAdapter extends BaseQuickAdapter<HotSpotBean, BaseViewHolder> {

    /**
     * Set by the caller and read back through getSelectHotSpotBean; setting it does not redraw
     * rows, so a notify call is needed afterward.
     */
    HotSpotBean mSelectHotSpotBean;
    public HotAreaRightAdapter(List<HotSpotBean> data) {
        super(R.layout.select_city_item_district, data);
    }

    public void setSelectHotSpotBean(HotSpotBean pSelectHotSpotBean) {
        mSelectHotSpotBean = pSelectHotSpotBean;
    }

    public HotSpotBean getSelectHotSpotBean() {
        return mSelectHotSpotBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSpotBean item) {
        helper.setText(R.id.tv_district, item.getName());
        // Matching is by name string, so two beans with the same name both show as selected; the
        // stored bean must have a non-null name for this comparison.
        if (mSelectHotSpotBean != null && mSelectHotSpotBean.getName().equals(item.getName())) {
            //选中
            helper.setTextColor(R.id.tv_district, ContextCompat.getColor(mContext, R.color.app_primary_color));
            helper.setBackgroundColor(R.id.tv_district, Color.parseColor("#ffffff"));
        } else {
            //未选中
            helper.setTextColor(R.id.tv_district, ContextCompat.getColor(mContext, R.color.color_666666));
            helper.setBackgroundColor(R.id.tv_district, Color.parseColor("#ffffff"));
        }
    }

}
