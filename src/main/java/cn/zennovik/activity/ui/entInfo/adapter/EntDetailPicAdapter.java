/*
 * Shows a horizontal strip of picture URLs, each loaded with Glide into a rounded, centre-cropped
 * image, with a spacer stub shown only on the first row.
 */
package cn.zennovik.activity.ui.entInfo.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import cn.zennovik.activity.R;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.AppPlaceDrawableBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EntDetailPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EntDetailPicAdapter(@Nullable List<String> data) {
        super(R.layout.entdetail_pic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // setGone(id, true) shows the stub, so it appears only at position 0, and every other row
        // hides it again after recycling.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.ll_view_stub, true);
        } else {
            helper.setGone(R.id.ll_view_stub, false);
        }

        ImageView ivEntPic = helper.getView(R.id.iv_ent_pic);

        // The placeholder wraps the app's placeholder drawable on a white background. The
        // transforms run in order, centre crop first and then 6 dp rounded corners with no margin,
        // so the corners fit the cropped bounds.
        Glide.with(mContext).load(item)
                .placeholder(AppPlaceDrawableBuilder.build(
                        ActivityCompat.getDrawable(mContext, R.drawable.ic_app_place_holder),
                        Color.parseColor("#FFFFFF")))
                .transform(new CenterCrop(), new RoundedCornersTransformation(UIHelper.dpToPx(mContext, 6), 0))
                .into(ivEntPic);
    }
}
