/*
 * Shows company benefit badges as an icon and a name, with the icon loaded through Glide and a
 * spacer stub shown only on the first row.
 */
package cn.zennovik.activity.ui.entInfo.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.bean.EntDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntDetailWelfareItemAdapter extends BaseQuickAdapter<EntDetailBean.NewMedal, BaseViewHolder> {
    public EntDetailWelfareItemAdapter(@Nullable List<EntDetailBean.NewMedal> data) {
        super(R.layout.entdetail_welfare_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntDetailBean.NewMedal item) {
        // setGone(id, true) shows the stub, so only position 0 displays it, and both branches
        // reset recycled holders.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.ll_view_stub, true);
        } else {
            helper.setGone(R.id.ll_view_stub, false);
        }
        helper.setText(R.id.tv_entdetail_welfare, item.getMedalName());
        ImageView imageView = helper.getView(R.id.iv_entdetail_welfare);

        // The custom-welfare drawable stands in while the icon URL loads.
        GlideApp.with(mContext).load(item.getIcon())
                .placeholder(R.drawable.ic_ent_custom_welfare)
                .into(imageView);
    }
}
