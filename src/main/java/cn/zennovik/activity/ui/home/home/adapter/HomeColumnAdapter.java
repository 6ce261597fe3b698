/*
 * Shows home-page menu entries, each as a title with an icon loaded from the entry's picture URL.
 */
package cn.zennovik.activity.ui.home.home.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.BannerAndMenu;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeColumnAdapter extends BaseQuickAdapter<BannerAndMenu.FuncMenuV2Bean, BaseViewHolder> {


    public HomeColumnAdapter(List<BannerAndMenu.FuncMenuV2Bean> data) {
        // Single-layout adapter over the supplied list.
        super(R.layout.home_fragment_column_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BannerAndMenu.FuncMenuV2Bean item) {

        helper.setText(R.id.tv_home_column, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_home_column);
        // Both Glide caches are bypassed and the animation is off, so each bind fetches the icon
        // from the URL again and it appears without a fade.
        GlideApp.with(mContext)
                .load(item.getPicUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .into(imageView);

    }
}
