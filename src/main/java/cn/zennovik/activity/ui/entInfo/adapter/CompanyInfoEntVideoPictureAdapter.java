/*
 * Shows company pictures in an editable grid. Each cell loads its picture URL through Glide and
 * shows a delete button only for items whose id is non-zero. getImageUrls collects the non-empty
 * URLs of the current data for the caller to use.
 */
package cn.zennovik.activity.ui.entInfo.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.bean.CompanyInfoPic;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoEntVideoPictureAdapter extends BaseQuickAdapter<CompanyInfoPic, BaseViewHolder> {

    public CompanyInfoEntVideoPictureAdapter(@Nullable List<CompanyInfoPic> data) {
        super(R.layout.company_info_pic_edit_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfoPic item) {
        ImageView imageView = helper.getView(R.id.iv);
        // The add-picture background is the placeholder, and the image is centre-cropped to fill
        // the cell.
        GlideApp.with(mContext).load(item.getPicUrl())
                .placeholder(R.drawable.ic_add_ent_pic_bg)
                .centerCrop().into(imageView);

        // Items with id 0 get no visible delete button; both branches set visibility because
        // recycled holders keep the previous row's state.
        if (item.getId() == 0) {
            helper.setVisible(R.id.iv_delete, false);
        } else {
            helper.setVisible(R.id.iv_delete, true);
        }
        // The child click is registered on every bind, even while the button is hidden, and is
        // reported through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_delete);
    }

    public ArrayList<String> getImageUrls() {
        ArrayList<String> result = new ArrayList<>();
        List<CompanyInfoPic> data = getData();
        for (CompanyInfoPic bean : data) {
            // Null or empty URLs are skipped, so the result can be shorter than the data list.
            if (AppTextHelper.isEmpty(bean.getPicUrl())) {
                continue;
            }

            result.add(bean.getPicUrl());
        }

        return result;
    }
}
