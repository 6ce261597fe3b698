/*
 * Reads the display's width and height in pixels once, when the class first loads.
 */
package cn.zennovik.activity.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The device screen size in pixels.
 */
public class LocalDisplay {
    public static final int SCREEN_WIDTH_PIXELS;
    public static final int SCREEN_HEIGHT_PIXELS;

    static {
        // The fields are final, so they keep the orientation in effect at load.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        SCREEN_WIDTH_PIXELS = metrics.widthPixels;
        SCREEN_HEIGHT_PIXELS = metrics.heightPixels;
    }
}
