/*
 * Shows a live room's audience entries, each with a circular logo, a name, a contact and a mute
 * toggle. The toggle does not change the data itself. It reports the wanted state through
 * MuteCallback, and the list changes only when forbidUser is later called with that user's id.
 */
package cn.zennovik.activity.ui.live2.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.LiveEntAudienceData;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TIMLiveEntAudienceListAdapter extends BaseQuickAdapter<LiveEntAudienceData, BaseViewHolder> {
    /**
     * Optional; while it is null, toggle taps are ignored.
     */
    MuteCallback mMuteCallback;

    public TIMLiveEntAudienceListAdapter() {
        super(R.layout.live_audience_list_item_view2);
    }

    /**
     * Flips, rather than sets, the mute flag of the first entry whose user id equals userId, then
     * redraws everything. An unknown id only causes a redraw. Entries need a non-null user id,
     * since equals is called on it.
     */
    public void forbidUser(String userId) {
        for (int i = 0; i < getData().size(); i++) {
            LiveEntAudienceData item = getItem(i);
            if (item.getUserId().equals(userId)) {
                item.setIsForbidSendMsg(!item.isIsForbidSendMsg());
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveEntAudienceData item) {
        ImageView ivAction = helper.getView(R.id.toggleButton);
        // A new listener is set on every bind so that it captures the item now shown in this
        // recycled row.
        ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMuteCallback != null) {
                    // Asks for the opposite of the current flag; for example, an unmuted user
                    // produces onMute(id, true).
                    mMuteCallback.onMute(item.getUserId(), !item.isIsForbidSendMsg());
                }
            }
        });
        if (item.isIsForbidSendMsg()) {
            ivAction.setImageResource(R.drawable.ic_live_audience_muted);
        } else {
            ivAction.setImageResource(R.drawable.ic_live_audience_mute);
        }

        GlideApp.with(mContext)
                .load(item.getLogo())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_ent_logo));
        helper.setText(R.id.tv_ent_name, item.getEntName());
        helper.setText(R.id.tv_ent_contact_people, item.getEntContectPeople());
        helper.addOnClickListener(R.id.ivAction);
    }

    public void setMuteCallback(MuteCallback muteCallback) {
        mMuteCallback = muteCallback;
    }

    public static interface MuteCallback {
        void onMute(String userId, boolean mute);
    }
}
