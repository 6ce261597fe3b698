// Replacement for FlycoRoundView (RoundViewDelegate), written for this project.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/**
 * Draws a round view's background: a GradientDrawable with the background colour, the stroke and
 * the corner radii (one radius for all corners, or per corner when any of TL/TR/BL/BR is set). The
 * layout attributes rv_* (stubs/res/values/stubs_roundview_attrs.xml) give the start values;
 * setters take pixels and redraw at once.
 */
public class RoundViewDelegate {
    /**
     * Only these nine attributes are read; the library's delegate also reads others, such as
     * pressed-state colours and a ripple flag, which this stub ignores.
     */
    private static final String[] ATTR_NAMES = {
            "rv_backgroundColor", "rv_strokeColor", "rv_strokeWidth", "rv_cornerRadius",
            "rv_cornerRadius_TL", "rv_cornerRadius_TR", "rv_cornerRadius_BL", "rv_cornerRadius_BR",
            "rv_isRadiusHalfHeight"};

    private final View view;
    private final GradientDrawable gdBackground = new GradientDrawable();
    private int backgroundColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private int cornerRadius;
    private int cornerRadiusTL;
    private int cornerRadiusTR;
    private int cornerRadiusBL;
    private int cornerRadiusBR;
    private boolean isRadiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    /** The attribute ids are looked up by name, so this stand-in needs no generated R class. */
    private void readAttributes(Context context, AttributeSet attrs) {
        int n = ATTR_NAMES.length;
        long[] idAndIndex = new long[n];
        int found = 0;
        for (int i = 0; i < n; i++) {
            int id = context.getResources().getIdentifier(ATTR_NAMES[i], "attr", context.getPackageName());
            if (id != 0) {
                idAndIndex[found++] = ((long) id << 8) | i;
            }
        }
        if (found == 0) {
            return;
        }
        // obtainStyledAttributes wants the ids in ascending order.
        long[] sorted = Arrays.copyOf(idAndIndex, found);
        Arrays.sort(sorted);
        int[] ids = new int[found];
        int[] names = new int[found];
        for (int i = 0; i < found; i++) {
            ids[i] = (int) (sorted[i] >>> 8);
            names[i] = (int) (sorted[i] & 0xff);
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, ids);
        try {
            for (int i = 0; i < found; i++) {
                if (!ta.hasValue(i)) {
                    continue;
                }
                switch (names[i]) {
                    case 0: backgroundColor = ta.getColor(i, backgroundColor); break;
                    case 1: strokeColor = ta.getColor(i, strokeColor); break;
                    case 2: strokeWidth = ta.getDimensionPixelSize(i, 0); break;
                    case 3: cornerRadius = ta.getDimensionPixelSize(i, 0); break;
                    case 4: cornerRadiusTL = ta.getDimensionPixelSize(i, 0); break;
                    case 5: cornerRadiusTR = ta.getDimensionPixelSize(i, 0); break;
                    case 6: cornerRadiusBL = ta.getDimensionPixelSize(i, 0); break;
                    case 7: cornerRadiusBR = ta.getDimensionPixelSize(i, 0); break;
                    case 8: isRadiusHalfHeight = ta.getBoolean(i, false); break;
                    default: break;
                }
            }
        } finally {
            ta.recycle();
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setBgSelector();
    }

    /**
     * The argument is used as pixels here, whereas the library's setters convert it from dp first.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public void setCornerRadius_TL(int cornerRadius_TL) {
        this.cornerRadiusTL = cornerRadius_TL;
        setBgSelector();
    }

    public void setCornerRadius_TR(int cornerRadius_TR) {
        this.cornerRadiusTR = cornerRadius_TR;
        setBgSelector();
    }

    public void setCornerRadius_BL(int cornerRadius_BL) {
        this.cornerRadiusBL = cornerRadius_BL;
        setBgSelector();
    }

    public void setCornerRadius_BR(int cornerRadius_BR) {
        this.cornerRadiusBR = cornerRadius_BR;
        setBgSelector();
    }

    public boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    /** Builds the background from the current values and sets it on the view. */
    public void setBgSelector() {
        // This stub sets one plain GradientDrawable, so a press shows no feedback; the library
        // builds a StateListDrawable with a pressed state, or a RippleDrawable when ripple is on.
        gdBackground.setColor(backgroundColor);
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            gdBackground.setCornerRadii(new float[]{
                    cornerRadiusTL, cornerRadiusTL, cornerRadiusTR, cornerRadiusTR,
                    cornerRadiusBR, cornerRadiusBR, cornerRadiusBL, cornerRadiusBL});
        } else {
            gdBackground.setCornerRadius(cornerRadius);
        }
        gdBackground.setStroke(strokeWidth, strokeColor);
        if (view.getBackground() != gdBackground) {
            view.setBackground(gdBackground);
        } else {
            gdBackground.invalidateSelf();
        }
    }
}
