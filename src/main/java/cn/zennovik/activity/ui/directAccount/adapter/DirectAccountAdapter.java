/*
 * Binds each DirectAccount row of the account list. It loads the avatar as a circle, fills the
 * job, contact name and last-login text, and picks which action buttons show and how the WeChat
 * and state buttons are labelled. The branch on AppAccountHelper.isSubAccount() chooses the button
 * set. The five click registrations report taps on those views to whoever owns the adapter,
 * through its item-child click listener.
 */
package cn.zennovik.activity.ui.directAccount.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccount;
import cn.zennovik.activity.util.AppAccountHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DirectAccountAdapter extends BaseQuickAdapter<DirectAccount, BaseViewHolder> {

    public DirectAccountAdapter(List<DirectAccount> data) {
        super(R.layout.direct_account_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectAccount item) {
        // Row views are recycled, so both branches below set every button's visibility and label
        // again instead of relying on layout defaults or on a previous row.
        ImageView imageView = helper.getView(R.id.iv_sub_account_avatar);
        GlideApp.with(mContext)
                .load(item.getAvatarFullUrl())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .transform(new CircleCrop())
                .into(imageView);
        // In setGone the boolean means visible: true shows the view and false makes it GONE. When
        // AppAccountHelper.isSubAccount() is true, rows show the WeChat and modify buttons and
        // hide state and delete; otherwise WeChat is hidden and modify, state and delete show.
        if (AppAccountHelper.isSubAccount()) {
            helper.setGone(R.id.ll_action_bind_weichat, true);
            if (item.isBindWechat()) {
                helper.setText(R.id.ll_action_bind_weichat, "解绑微信");
            } else {
                helper.setText(R.id.ll_action_bind_weichat, "绑定微信");
            }
            helper.setGone(R.id.ll_action_modify_direct_account, true);
            helper.setGone(R.id.ll_action_change_direct_account_state, false);
            helper.setGone(R.id.ll_action_delete_direct_account, false);
        } else {
            //不是子账号隐藏微信绑定
            helper.setGone(R.id.ll_action_bind_weichat, false);
            helper.setGone(R.id.ll_action_modify_direct_account, true);
            helper.setGone(R.id.ll_action_change_direct_account_state, true);
            helper.setGone(R.id.ll_action_delete_direct_account, true);
        }
        //岗位
        helper.setText(R.id.tv_sub_account_job, String.format("%s(%s)", item.getPosition(), item.getEntContactPhone()));
        //负责人姓名
        helper.setText(R.id.tv_sub_account_name, item.getEntContactPeople());
        //最近一次登录时间
        helper.setText(R.id.tv_sub_account_login_time, String.format("%s登录", item.getEntLatestLoginStr()));

        // getState() true labels the toggle 停用 and false labels it 开启, so the button names the
        // opposite of the current state.
        if (item.getState()) {
            helper.setText(R.id.ll_action_change_direct_account_state, "停用");
        } else {
            helper.setText(R.id.ll_action_change_direct_account_state, "开启");
        }
        // Each id registered here reports its taps through the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.ll_action_bind_weichat);
        helper.addOnClickListener(R.id.ll_action_modify_direct_account_auth);
        helper.addOnClickListener(R.id.ll_action_modify_direct_account);
        helper.addOnClickListener(R.id.ll_action_change_direct_account_state);
        helper.addOnClickListener(R.id.ll_action_delete_direct_account);
    }
}
