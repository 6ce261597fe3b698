package cn.stzp.framework.utils;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

/** Colours blended between two colour resources, e.g. a title bar that fills in as the page scrolls. */
public class AppColorHelper {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    /**
     * Sets the bar's background to the blend of start and end colour at offset / range, clamped
     * to 0..1: offset 0 gives the start colour, offset at or past the range the end colour.
     */
    public static void handleTitleBarColorEvaluate(Context context, View titleBar, float offset, float range, int startColorRes, int endColorRes) {
        if (context == null || titleBar == null) return;
        float fraction = range <= 0 ? (offset > 0 ? 1f : 0f) : Math.max(0f, Math.min(1f, offset / range));
        titleBar.setBackgroundColor(getNewColorByStartEndColor(context, fraction, startColorRes, endColorRes));
    }

    /** The colour at {@code fraction} (0..1) between the two colour resources. */
    public static int getNewColorByStartEndColor(Context context, float fraction, int startColorRes, int endColorRes) {
        int start = ContextCompat.getColor(context, startColorRes);
        int end = ContextCompat.getColor(context, endColorRes);
        return (Integer) EVALUATOR.evaluate(Math.max(0f, Math.min(1f, fraction)), start, end);
    }
}
