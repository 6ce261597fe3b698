/*
 * Pairs a loaded ad drawable with the page tag it was loaded for.
 */
package cn.zennovik.activity.ui.ad.bean;

import android.graphics.drawable.Drawable;

public class HomeAdBean {
    public String mTag;
    public Drawable mDrawable;
}
