/*
 * Shows the anchor's audience, with a mute toggle for each viewer. When a toggle is tapped,
 * convert reports the user id and the opposite of the current flag through MuteCallback without
 * changing the item itself. The caller then applies the change with forbidUser, which flips that
 * user's flag and redraws. Taps on the separate action icon are delivered through the adapter's
 * child click listener.
 */
package cn.zennovik.activity.ui.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.LiveEmpAudienceData;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Description :主播观众列表适配器
 */
public class LiveEmpAudienceListAdapter extends BaseQuickAdapter<LiveEmpAudienceData, BaseViewHolder> {

    public LiveEmpAudienceListAdapter() {
        super(R.layout.live_audience_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveEmpAudienceData item) {
        // A new listener is set on every bind and replaces the one from a recycled row, so a tap
        // always reports the item that is currently bound.
        final ImageView ivAction = helper.getView(R.id.toggleButton);
        ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no callback has been set, tapping the toggle does nothing.
                if(mMuteCallback!=null){
                    // Sends the wanted state. A muted user yields false, which means unmute, and
                    // an unmuted user yields true.
                    mMuteCallback.onMute(item.getUserId(), !item.isIsForbidSendMsg());
                }
            }
        });
        // The toggle icon shows the current flag, so it only changes once forbidUser flips the
        // flag and the list is redrawn.
        if (item.isIsForbidSendMsg()) {
            ivAction.setImageResource(R.drawable.ic_live_audience_muted);
        } else {
            ivAction.setImageResource(R.drawable.ic_live_audience_mute);
        }

        GlideApp.with(mContext).load(item.getLogo()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.ivHead));

        helper.setText(R.id.tvUserName, item.getJwName());
        helper.setText(R.id.tvLocation, item.getInfo());
        helper.setText(R.id.tvJob, item.getJobName());
        // The job line is hidden when the job name is null or empty. It is shown otherwise.
        helper.setGone(R.id.tvJob, !TextUtils.isEmpty(item.getJobName()));
        // Online viewers get the link-mic icon, and all other viewers get the invite icon.
        helper.setImageResource(R.id.ivAction, item.isOnline() ? R.drawable.ic_live_audience_link_mic : R.drawable.ic_live_audience_invite_deliver);

        // Any resSex value other than 1 shows the female icon.
        helper.setImageResource(R.id.ivGender, item.getResSex() == 1 ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);

        helper.addOnClickListener(R.id.ivAction);
    }

    /**
     * Flips the flag of the first item whose userId matches, then stops. If no item matches,
     * nothing changes, but the list is still redrawn. Because the flag is toggled rather than set,
     * calling this twice for one user restores the original state. Every item before the match
     * must have a non-null userId, since equals is called on it.
     */
    public void forbidUser(String userId) {
        for (int i = 0; i < getData().size(); i++) {
            final LiveEmpAudienceData item = getItem(i);
            if (item.getUserId().equals(userId)) {
                item.setIsForbidSendMsg(!item.isIsForbidSendMsg());
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * This field is null until setMuteCallback is called.
     */
    MuteCallback mMuteCallback;
    public void setMuteCallback(MuteCallback muteCallback){
        this.mMuteCallback=muteCallback;
    }
    public interface MuteCallback{
        void onMute(String userId, boolean mute);
    }
}
