/*
 * Builds one GradientDrawable as a view's background and keeps it in step with later calls. The
 * constructor reads the RoundLayout attributes and picks a gradient or a solid fill. It then sets
 * the stroke and the shared corner radius and installs the drawable on the view. The four corner
 * setters change one entry of the radii array and push all eight values back through applyRadii,
 * while setColor switches the fill to a two-colour gradient; each change invalidates the view so
 * it redraws.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import cn.zennovik.activity.R;

/**
 * Background of the round layouts: a fill colour or a left-to-right gradient, per-corner radii
 * and a stroke. Layout attributes (styleable RoundLayout): fw_rv_backgroundColor,
 * fw_rv_startColor, fw_rv_endColor, fw_rv_cornerRadius, fw_rv_strokeColor, fw_rv_strokeWidth.
 */
public class RoundLayoutDelegate {

    private final View mView;
    private final GradientDrawable mDrawable = new GradientDrawable();
    /** Radii of the corners top-left, top-right, bottom-right, bottom-left. */
    private final float[] mRadii = new float[4];

    /**
     * Package-private: the owning view passes itself in. Without attrs every value keeps its
     * default: a transparent fill, zero radius, and a transparent stroke of width 0.
     */
    RoundLayoutDelegate(View view, Context context, AttributeSet attrs) {
        mView = view;
        int background = Color.TRANSPARENT;
        int startColor = 0;
        int endColor = 0;
        int strokeColor = Color.TRANSPARENT;
        int strokeWidth = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
            background = a.getColor(R.styleable.RoundLayout_fw_rv_backgroundColor, Color.TRANSPARENT);
            startColor = a.getColor(R.styleable.RoundLayout_fw_rv_startColor, 0);
            endColor = a.getColor(R.styleable.RoundLayout_fw_rv_endColor, 0);
            float radius = a.getDimension(R.styleable.RoundLayout_fw_rv_cornerRadius, 0);
            // The single fw_rv_cornerRadius value seeds all four corners; the per-corner setters
            // can override them one at a time later.
            for (int i = 0; i < 4; i++) {
                mRadii[i] = radius;
            }
            strokeColor = a.getColor(R.styleable.RoundLayout_fw_rv_strokeColor, Color.TRANSPARENT);
            strokeWidth = a.getDimensionPixelSize(R.styleable.RoundLayout_fw_rv_strokeWidth, 0);
            a.recycle();
        }
        // A non-zero start or end colour chooses the gradient path and backgroundColor is then not
        // used; with both at 0 the solid fill is applied.
        if (startColor != 0 || endColor != 0) {
            setColor(startColor, endColor);
        } else {
            mDrawable.setColor(background);
        }
        mDrawable.setStroke(strokeWidth, strokeColor);
        applyRadii();
        view.setBackground(mDrawable);
    }

    /**
     * Replaces only the top-left radius, in pixels, then reapplies all four.
     */
    public void setCornerRadius_TL(int radius) {
        mRadii[0] = radius;
        applyRadii();
    }

    public void setCornerRadius_TR(int radius) {
        mRadii[1] = radius;
        applyRadii();
    }

    public void setCornerRadius_BR(int radius) {
        mRadii[2] = radius;
        applyRadii();
    }

    public void setCornerRadius_BL(int radius) {
        mRadii[3] = radius;
        applyRadii();
    }

    /** Fills with a gradient from startColor on the left to endColor on the right. */
    public void setColor(int startColor, int endColor) {
        mDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        mDrawable.setColors(new int[]{startColor, endColor});
        mView.invalidate();
    }

    private void applyRadii() {
        // GradientDrawable takes eight values, an x and a y radius per corner in the order
        // top-left, top-right, bottom-right, bottom-left, so each stored radius is used twice;
        // e.g. radii {8,0,0,8} round only the left side.
        mDrawable.setCornerRadii(new float[]{mRadii[0], mRadii[0], mRadii[1], mRadii[1],
                mRadii[2], mRadii[2], mRadii[3], mRadii[3]});
        mView.invalidate();
    }
}
