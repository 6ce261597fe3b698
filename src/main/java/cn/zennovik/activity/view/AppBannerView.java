/*
 * Banner carousel of AppBanner items that inflates one item view per position. An item with a
 * local drawable id shows it directly. Otherwise Glide loads picUrl with a grey-tinted
 * placeholder, center crop and 4dp rounded corners. The selected item's name becomes the title
 * text.
 */
package cn.zennovik.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.AppBanner;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.AppPlaceDrawableBuilder;
import cn.stzp.framework.widget.banner.widget.Banner.BaseIndicatorBanner;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AppBannerView extends BaseIndicatorBanner<AppBanner, AppBannerView> {
    public AppBannerView(Context context) {
        this(context, null);
    }

    public AppBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        // mDatas is held by the base banner; position must be a valid index.
        final AppBanner mode = mDatas.get(position);
        // A null name leaves the previous title text in place.
        if (mode.getName() != null) {
            tv.setText(mode.getName());
        }
    }

    @Override
    public View onCreateItemView(int position) {
        View guideView = View.inflate(mContext, R.layout.app_banner_item, null);
        ImageView imageView = guideView.findViewById(R.id.iv_banner_item);
        // -1 means no local drawable. Example: resUrl set to a drawable id shows that drawable;
        // resUrl -1 loads picUrl instead.
        if (mDatas.get(position).getResUrl() != -1) {
            imageView.setImageResource(mDatas.get(position).getResUrl());
        } else {
            GlideApp.with(mContext)
                    .load(mDatas.get(position).getPicUrl())
                    .placeholder(AppPlaceDrawableBuilder.build(ActivityCompat.getDrawable(mContext, R.drawable.ic_app_place_holder), Color.parseColor("#eeeeee")))
                    .transform(new CenterCrop(), new RoundedCornersTransformation(UIHelper.dpToPx(getContext(), 4), 0))
                    .into(imageView);
        }
        return guideView;
    }
}
