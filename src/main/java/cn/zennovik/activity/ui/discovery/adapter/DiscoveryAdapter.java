/*
 * Binds Discovery entries to rows of the discovery_item layout. Each row loads the entry's image
 * through GlideApp and shows its title and description.
 */
package cn.zennovik.activity.ui.discovery.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.bean.Discovery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscoveryAdapter extends BaseQuickAdapter<Discovery, BaseViewHolder> {

    public DiscoveryAdapter(List<Discovery> data) {
        super(R.layout.discovery_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Discovery item) {

        ImageView view = helper.getView(R.id.iv_discovery);

        // The image is loaded with the adapter's context mContext, so the Glide request is tied to
        // that context.
        GlideApp
                .with(mContext)
                .load(item.getImgUrl())
                .into(view);

        helper.setText(R.id.tv_discovery_name,item.getTitle());
        helper.setText(R.id.tv_discovery_descript,item.getDescribe());
    }
}
