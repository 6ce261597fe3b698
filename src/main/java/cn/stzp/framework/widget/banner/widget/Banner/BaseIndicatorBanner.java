/*
 * Adds a page indicator to the banner's bottom bar: setSource sizes it to the item count and
 * resets it to the first dot, and each page the pager shows moves the selected dot.
 */
package cn.stzp.framework.widget.banner.widget.Banner;

import android.content.Context;
import android.util.AttributeSet;

import cn.stzp.framework.widget.banner.widget.Banner.base.BaseBanner;
import cn.stzp.framework.widget.indicator.FlycoPageIndicaor;

import java.util.ArrayList;

/**
 * Banner with a dot indicator at the right of its bottom bar, hidden for a single page.
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {

    private final FlycoPageIndicaor mIndicator;

    public BaseIndicatorBanner(Context context) {
        this(context, null);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIndicator = new FlycoPageIndicaor(context);
        addBarView(mIndicator);
    }

    @Override
    public T setSource(ArrayList<E> datas) {
        // super.setSource replaces mDatas (an empty list for null) and shows page 0 first, so the
        // sizes read below are the new item count.
        T banner = super.setSource(datas);
        mIndicator.setCount(mDatas.size());
        // With zero or one item there is nothing to page between, so the dots are hidden; two or
        // more items show them.
        mIndicator.setVisibility(mDatas.size() > 1 ? VISIBLE : GONE);
        mIndicator.onPageSelected(0);
        return banner;
    }

    @Override
    protected void onPageShown(int position) {
        super.onPageShown(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }
}
