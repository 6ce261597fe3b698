package cn.zennovik.activity.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's banner carousel: the app banner, placed in the home list.
 */
public class HomeBannerView extends AppBannerView {
    public HomeBannerView(Context context) {
        super(context);
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
