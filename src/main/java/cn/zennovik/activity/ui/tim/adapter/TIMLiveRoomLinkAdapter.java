/*
 * Lists AppRoomInfo entries as rows: the icon is loaded into the logo view through the app's Glide
 * API, and the name is set as text.
 */
package cn.zennovik.activity.ui.tim.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.AppRoomInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TIMLiveRoomLinkAdapter extends BaseQuickAdapter<AppRoomInfo, BaseViewHolder> {
    public TIMLiveRoomLinkAdapter(List<AppRoomInfo> data) {
        super(R.layout.tim_live_room_link_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppRoomInfo item) {
        ImageView imageView = helper.getView(R.id.iv_ent_logo);
        GlideApp.with(mContext)
                .load(item.getIcon())
                .into(imageView);

        helper.setText(R.id.tv_ent_name, item.getName());
    }
}
