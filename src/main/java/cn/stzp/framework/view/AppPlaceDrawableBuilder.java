/*
 * Static factory that stacks an icon over a solid colour, or returns just the colour when no icon
 * is given.
 */
package cn.stzp.framework.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

/**
 * Builds image placeholders: the given icon centred, unscaled, on a plain background colour.
 */
public final class AppPlaceDrawableBuilder {

    private AppPlaceDrawableBuilder() {
    }

    public static Drawable build(Drawable icon, int backgroundColor) {
        ColorDrawable background = new ColorDrawable(backgroundColor);
        if (icon == null) {
            return background;
        }
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, icon});
        // Layer 1 is the icon; centre gravity keeps it at its intrinsic size instead of stretching
        // it to the bounds.
        layers.setLayerGravity(1, Gravity.CENTER);
        return layers;
    }
}
