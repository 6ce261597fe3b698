/*
 * Lists the other videos of an enterprise as rows with a cover, duration, title and optional
 * category label. The row whose id matches mSelectVideoID gets a play-state marker and the primary
 * colour.
 */
package cn.zennovik.activity.ui.discovery.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.bean.EntVideoDetail;
import cn.stzp.framework.utils.AppTextHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntVideoItemAdapter2 extends BaseQuickAdapter<EntVideoDetail.OtherVideoInfoBean, BaseViewHolder> {

    /**
     * This only stores the id. Rows already on screen keep their old highlight until they are
     * bound again.
     */
    public void setSelectVideoID(String selectVideoID) {
        mSelectVideoID = selectVideoID;
    }

    public String mSelectVideoID;

    public EntVideoItemAdapter2(List<EntVideoDetail.OtherVideoInfoBean> data) {
        super(R.layout.ent_video_item2,data);
    }

    @Override protected void convert(BaseViewHolder helper, EntVideoDetail.OtherVideoInfoBean item) {

        // Only the row at adapter position 0 has the ll_view_stub view gone; every later row shows
        // it.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.ll_view_stub,true);
        } else {
            helper.setGone(R.id.ll_view_stub,false);
        }

        ImageView view = helper.getView(R.id.iv_ent_video_cover);
        Glide
                .with(mContext)
                .load(item.getCoverURL())
                .centerCrop()
                .into(view);

        helper.setText(R.id.tv_ent_video_time,item.getDuration());
        helper.setText(R.id.tv_ent_video_title,item.getTitle());

        // Comparing the item's id against mSelectVideoID gives false while no selection is set
        // (null), so every row then gets the default colour.
        if (item.getVideoId().equals(mSelectVideoID)) {
            helper.setVisible(R.id.ll_ent_video_play_state,true);
            helper.setTextColor(R.id.tv_ent_video_title, ContextCompat.getColor(mContext,R.color.app_primary_color));
        } else {

            helper.setVisible(R.id.ll_ent_video_play_state,false);
            helper.setTextColor(R.id.tv_ent_video_title, ContextCompat.getColor(mContext,R.color.color_333333));
        }

        // The category label is hidden when getCate is empty. The view is made invisible, so it
        // still keeps its space.
        if (AppTextHelper.isEmpty(item.getCate()) == false) {
            helper.setVisible(R.id.tv_video_catalog, true);
            helper.setText(R.id.tv_video_catalog,item.getCate());
        } else {
            helper.setVisible(R.id.tv_video_catalog, false);
        }

    }
}
