/*
 * Shows benefit badges like EntDetailWelfareItemAdapter, with a name and a Glide-loaded icon, but
 * uses a second layout and has no first-row spacer logic.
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

public class EntDetailWelfareItemAdapter2 extends BaseQuickAdapter<EntDetailBean.NewMedal, BaseViewHolder> {
    public EntDetailWelfareItemAdapter2(@Nullable List<EntDetailBean.NewMedal> data) {
        super(R.layout.entdetail_welfare_tag_item2, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, EntDetailBean.NewMedal item) {
        // The medal name is set directly, since this layout carries no spacer that depends on
        // position.
        helper.setText(R.id.tv_entdetail_welfare, item.getMedalName());

        ImageView imageView = helper.getView(R.id.iv_entdetail_welfare);

        // The custom-welfare drawable is the placeholder while the icon URL loads.
        GlideApp.with(mContext).load(item.getIcon())
                .placeholder(R.drawable.ic_ent_custom_welfare)
                .into(imageView);
    }
}
