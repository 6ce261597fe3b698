/*
 * Shows company video cards, each with a rounded, centre-cropped cover, a title, a duration string
 * and an optional category tag. A spacer stub appears only before the first card.
 */
package cn.zennovik.activity.ui.entInfo.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.bean.EntDetailBean;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.AppPlaceDrawableBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EntDetailVideoAdapter extends BaseQuickAdapter<EntDetailBean.VideoDataBean, BaseViewHolder> {
    public EntDetailVideoAdapter(@Nullable List<EntDetailBean.VideoDataBean> data) {
        super(R.layout.entdetail_video_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntDetailBean.VideoDataBean item) {
        // setGone(id, true) shows the stub, so only position 0 displays it, and both branches keep
        // recycled holders correct.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.ll_view_stub, true);
        } else {
            helper.setGone(R.id.ll_view_stub, false);
        }

        ImageView ivEntPic = helper.getView(R.id.iv_ent_pic);

        // Cover loading matches the picture strip, with a white-backed placeholder, a centre crop
        // and then 6 dp rounded corners, but uses the video's cover URL.
        Glide.with(mContext).load(item.getCoverUrl())
                .placeholder(AppPlaceDrawableBuilder.build(
                        ActivityCompat.getDrawable(mContext, R.drawable.ic_app_place_holder),
                        Color.parseColor("#FFFFFF")))
                .transform(new CenterCrop(), new RoundedCornersTransformation(UIHelper.dpToPx(mContext, 6), 0))
                .into(ivEntPic);

        helper.setText(R.id.tv_ent_video_title, item.getTitle());
        // The duration is shown exactly as provided, with no formatting.
        helper.setText(R.id.tv_ent_video_time, item.getDuration());

        // With an empty or null category, setVisible(false) makes the tag INVISIBLE, so it keeps
        // its space in the layout.
        if (!AppTextHelper.isEmpty(item.getCate())) {
            helper.setVisible(R.id.tv_video_catalog, true);
            helper.setText(R.id.tv_video_catalog, item.getCate());
        } else {
            helper.setVisible(R.id.tv_video_catalog, false);
        }
    }
}
