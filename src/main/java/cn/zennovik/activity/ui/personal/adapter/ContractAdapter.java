/*
 * Shows a list of image sources, one per row: each row's string is handed to AppImageHelper, which
 * loads it into that row's image view.
 */
package cn.zennovik.activity.ui.personal.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.R;
import cn.stzp.framework.utils.AppImageHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ContractAdapter extends BaseQuickAdapter <String, BaseViewHolder> {
    public ContractAdapter() {
        super(R.layout.contract_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.iv);

        AppImageHelper.setImageViewSrc(mContext, imageView, item);
    }
}
