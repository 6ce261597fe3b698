/*
 * Binds one theme video cell. It shows a center-cropped cover loaded through Glide, the duration,
 * the title and an optional label with the enterprise short name.
 */
package cn.zennovik.activity.ui.discovery.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.bean.EntVideoTheme;
import cn.stzp.framework.utils.AppTextHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EntVideoThemeVideoItemAdapter extends BaseQuickAdapter<EntVideoTheme.BlocksBean.VideosBean, BaseViewHolder> {

    public EntVideoThemeVideoItemAdapter() {
        super(R.layout.ent_video_theme_video_tiem);
    }

    @Override protected void convert(BaseViewHolder helper, EntVideoTheme.BlocksBean.VideosBean item) {

        ImageView view = helper.getView(R.id.iv_ent_video_cover);
        Glide
                .with(mContext)
                .load(item.getCoverURL())
                .centerCrop()
                .into(view);

        helper.setText(R.id.tv_ent_video_time,item.getDuration());
        helper.setText(R.id.tv_ent_video_title,item.getTitle());

        TextView tvEntVideoTitle = helper.getView(R.id.tv_ent_video_title);

        // The enterprise label is made invisible rather than gone when the short name is empty, so
        // the cell layout keeps its space.
        if (AppTextHelper.isEmpty(item.getEntShortName()) == false) {
            helper.setVisible(R.id.tv_video_catalog, true);
            helper.setText(R.id.tv_video_catalog,item.getEntShortName());
        } else {
            helper.setVisible(R.id.tv_video_catalog, false);
        }
    }
}
