/*
 * Shows each Integer item as a round image, with Glide loading each item as a drawable resource
 * id.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TipAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public TipAdapter(List<Integer> data) {
        super(R.layout.tip_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer tip) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv);
        // An Integer model makes Glide treat the value as a resource id, and circleCrop gives a
        // round result.
        GlideApp.with(mContext)
                .load(tip)
                .circleCrop()
                .into(imageView);
    }
}
