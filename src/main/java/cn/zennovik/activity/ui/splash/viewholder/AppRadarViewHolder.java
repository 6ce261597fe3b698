/*
 * Holds one avatar-and-name item for a radar view on the splash screen. The constructor stores
 * which of five fixed slots the item uses, and getLeft and getTop read that slot's coordinates.
 * initView fills the name text and loads the avatar as a circle once the bound views exist.
 */
package cn.zennovik.activity.ui.splash.viewholder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.widget.radar.RadarHolder;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.List;

public class AppRadarViewHolder extends RadarHolder {
    int mIndex;
    String mAvatar;
    String mName;

    /**
     * Five coordinate pairs with values between 0 and 1. getLeft returns the first value of the
     * pair at mIndex and getTop the second, so mIndex must be 0 to 4 or get throws
     * IndexOutOfBoundsException.
     */
    List<float[]> mFixRect = new ArrayList<>();

    public AppRadarViewHolder(Context context, int index, String avatar, String name) {
        super(context);
        mFixRect = new ArrayList<>();
        // Slot 0 gives left 0.40 and top 0.15. Items built with different indices land at
        // different spots.
        mFixRect.add(new float[]{0.40f, 0.15f});
        mFixRect.add(new float[]{0.10f, 0.50f});
        mFixRect.add(new float[]{0.85f, 0.65f});
        mFixRect.add(new float[]{0.52f, 0.88f});
        mFixRect.add(new float[]{0.78f, 0.20f});

        mIndex = index;
        mAvatar = avatar;
        mName = name;
    }

    @BindView(R.id.tv_splash_talent_item_name)
    TextView mTvSplashTalentItemName;

    @BindView(R.id.iv_splash_talent_item_avatar)
    ImageView mIvSplashTalentItemAvatar;

    @Override
    protected int getLayoutId() {
        return R.layout.splash_radar_item_view;
    }

    @Override
    public int getViewWidth() {
        // The item is sized 70dp by 80dp, converted to pixels for the current screen density.
        return UIHelper.dpToPx(mContext, 70);
    }

    @Override
    public int getViewHeight() {
        return UIHelper.dpToPx(mContext, 80);
    }

    @Override
    public float getLeft() {
        return mFixRect.get(mIndex)[0];
    }

    @Override
    public float getTop() {
        return mFixRect.get(mIndex)[1];
    }

    @Override
    public void initView() {
        // 初始化视图内容
        if (!AppTextHelper.isEmpty(mName)) {
            // When the name is empty, the text view keeps whatever its layout sets.
            mTvSplashTalentItemName.setText(mName);
        }

        if (!AppTextHelper.isEmpty(mAvatar)) {
            // The placeholder shows while the image loads. The item is not loaded at all when
            // mAvatar is empty.
            GlideApp.with(mContext)
                    .load(mAvatar)
                    .placeholder(R.drawable.ic_app_default_emp_logo)
                    .transform(new CircleCrop())
                    .into(mIvSplashTalentItemAvatar);
        }
    }
}
