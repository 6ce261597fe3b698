/*
 * Clips a RelativeLayout and its children to a rounded rectangle through the view outline. The
 * corner radius is read once from the layout attributes.
 */
package cn.stzp.framework.widget.rclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import cn.zennovik.activity.R;

/**
 * RelativeLayout whose content is clipped to rounded corners (layout attribute fw_rc_radius).
 */
public class RCRelativeLayout extends RelativeLayout {

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCRelativeLayout);
            // The radius is read in pixels. Without attrs or without the attribute it is 0, and
            // the corners stay square.
            radius = a.getDimension(R.styleable.RCRelativeLayout_fw_rc_radius, 0);
            a.recycle();
        }
        final float cornerRadius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's current size each time the outline is requested, so the rounding
                // follows size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }
}
