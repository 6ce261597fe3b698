/*
 * Fills one home_fragment_video_item row for each EntVideoItem: company name, contact line, video
 * title, company logo and cover image.
 */
package cn.zennovik.activity.ui.home.home.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.discovery.bean.EntVideoItem;
import cn.stzp.framework.utils.AppTextHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeVideoAdapter extends BaseQuickAdapter<EntVideoItem, BaseViewHolder> {
    public HomeVideoAdapter(List<EntVideoItem> data) {
        super(R.layout.home_fragment_video_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntVideoItem item) {
        helper.setText(R.id.tv_company_name, item.getEntName());
        // The contact line is the person alone when the title is empty, otherwise "person·title".
        if (AppTextHelper.isEmpty(item.getEnt_Contact_Title())) {
            helper.setText(R.id.tv_ent_contact_people, String.format("%s", item.getEnt_Contact_People()));
        } else {
            helper.setText(R.id.tv_ent_contact_people, String.format("%s·%s", item.getEnt_Contact_People(), item.getEnt_Contact_Title()));
        }
        helper.setText(R.id.tv_ent_video_title, item.getTitle());
        ImageView ivCompanyLogo = helper.getView(R.id.iv_company_logo);
        // The default company logo serves as both the loading placeholder and the error image.
        GlideApp.with(mContext).load(item.getEntLogo()).placeholder(R.drawable.ic_app_default_ent_logo).error(R.drawable.ic_app_default_ent_logo).into(ivCompanyLogo);

        ImageView ivEntVideoCover = helper.getView(R.id.iv_ent_video_cover);
        // This request uses the application context, so Glide ties it to the application's
        // lifecycle rather than to the screen's.
        Glide.with(mContext.getApplicationContext())
                .load(item.getCoverURL())
                .into(ivEntVideoCover);
    }
}
