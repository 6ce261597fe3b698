/*
 * Shows cover images for a live room, with one of them marked as chosen. selectIndex holds the
 * chosen position, and convert shows the overlay on the matching row. A tap moves selectIndex and
 * redraws the list, and getCoverId reads the id of the item at selectIndex.
 */
package cn.zennovik.activity.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.LiveCoverItemData;
import cn.stzp.framework.utils.UIHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Description :直播间封面adapter
 */
public class LiveCoverAdapter extends BaseQuickAdapter<LiveCoverItemData, BaseViewHolder> {

    /**
     * This starts at 0, so the first cover counts as chosen until the user taps another one. It is
     * public, so callers can also set it directly.
     */
    public int selectIndex;

    public int getCoverId(){
        // This needs a list with an item at selectIndex. With an empty list there is no cover
        // whose id could be read.
        final LiveCoverItemData coverItemData=getItem(selectIndex);
        return coverItemData.getId();
    }
    public LiveCoverAdapter() {
        super(R.layout.live_cover_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCoverItemData liveCoverItemData) {
        // The 12 dp corner radius is converted to pixels for the current screen before Glide
        // rounds the image.
        Glide.with(mContext).load(liveCoverItemData.getUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(UIHelper.dpToPx(mContext, 12))))
                .into((ImageView) helper.getView(R.id.ivCover));

        // setGone shows the view when its flag is true, so only the row at selectIndex shows the
        // selection overlay.
        helper.setGone(R.id.flSelect, selectIndex == helper.getAdapterPosition());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is redrawn so the previously chosen row hides its overlay.
                // Notifying only the tapped row would leave the old selection visible.
                selectIndex = helper.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }
}
