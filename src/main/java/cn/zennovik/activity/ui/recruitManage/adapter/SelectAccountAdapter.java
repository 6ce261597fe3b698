/*
 * Binds DirectAccount entries into rows that show a circular avatar, the contact name, and a
 * position line that may include a phone number.
 */
package cn.zennovik.activity.ui.recruitManage.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccount;
import cn.stzp.framework.utils.AppTextHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectAccountAdapter extends BaseQuickAdapter<DirectAccount, BaseViewHolder> {
    public SelectAccountAdapter(List<DirectAccount> data) {
        super(R.layout.select_account_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectAccount item) {
        ImageView imgView = helper.getView(R.id.iv_sub_account_avatar);
        // Glide loads the avatar URL with a circle crop and shows the default logo as a
        // placeholder until the image arrives.
        GlideApp.with(mContext)
                .load(item.getAvatarFullUrl())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgView);
        // When AppTextHelper.isEmpty reports no phone, the line is just the position; otherwise it
        // reads position(phone), for example "Manager(123)".
        if (AppTextHelper.isEmpty(item.getEntContactPhone())) {
            helper.setText(R.id.tv_sub_account_job, String.format("%s", item.getPosition()));
        } else {
            helper.setText(R.id.tv_sub_account_job, String.format("%s(%s)",
                    item.getPosition(), item.getEntContactPhone()));
        }
        helper.setText(R.id.tv_sub_account_name, item.getEntContactPeople());
    }

}
