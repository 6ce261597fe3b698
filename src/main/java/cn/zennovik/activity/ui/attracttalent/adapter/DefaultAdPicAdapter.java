/*
 * Shows default ad pictures as thumbnails loaded with Glide from each item's small image. The row
 * becomes clickable only once its image has loaded, and clicks are turned off if the load fails. A
 * selection overlay is shown or hidden from the item's select flag.
 */
package cn.zennovik.activity.ui.attracttalent.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.bean.DefalutAdPicBean;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DefaultAdPicAdapter extends BaseQuickAdapter<DefalutAdPicBean, BaseViewHolder> {

    public DefaultAdPicAdapter() {
        super(R.layout.bidding_show_default_pic_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DefalutAdPicBean item) {
        final ImageView iv = helper.getView(R.id.iv_default_pic);

        // Loading is asynchronous, so the listener callbacks run after convert returns and change
        // the clickable state later.
        GlideApp.with(mContext)
                .load(item.getSmallImg())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                      helper.itemView.setClickable(false);
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        helper.itemView.setClickable(true);

                        // Returning false lets Glide still set the drawable on the ImageView
                        // itself.
                        return false;
                    }
                })
                .into(iv);

        // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so the overlay keeps
        // its space when hidden.
        helper.setVisible(R.id.select_pic, item.isSelect());
    }
}
