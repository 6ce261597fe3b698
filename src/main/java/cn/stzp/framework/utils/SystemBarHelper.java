package cn.stzp.framework.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar colour and icon shade of an activity's window. */
public class SystemBarHelper {

    /** Lays the content under a status bar coloured black at {@code alpha} (0 = fully transparent). */
    public static void immersiveStatusBar(Activity activity, float alpha) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(alphaByte(alpha), 0, 0, 0));
    }

    /** Colours the status bar, darkened towards black by {@code alpha} (0 = the colour as it is). */
    public static void tintStatusBar(Activity activity, int color, float alpha) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float keep = 1f - Math.max(0f, Math.min(1f, alpha));
        window.setStatusBarColor(Color.rgb(Math.round(Color.red(color) * keep),
                Math.round(Color.green(color) * keep), Math.round(Color.blue(color) * keep)));
    }

    /** Dark status bar icons and text, for light pages. */
    public static void setStatusBarDarkMode(Activity activity) {
        setLightStatusBarFlag(activity, true);
    }

    /** Light status bar icons and text, for dark pages. */
    public static void setStatusBarLightMode(Activity activity) {
        setLightStatusBarFlag(activity, false);
    }

    private static void setLightStatusBarFlag(Activity activity, boolean darkIcons) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    private static int alphaByte(float alpha) {
        return Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
    }
}
