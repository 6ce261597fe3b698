/*
 * Tells the enclosing Boss layout when this panel opens or closes: setVisibility compares the new
 * value with the old one and, only on a real change, walks up the parents to the nearest
 * AirPanelLinearLayout.
 */
package cn.stzp.framework.widget.airpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

/**
 * Panel of an AirPanelLinearLayout: showing or hiding it tells the Boss layout around it.
 */
public class AirPanelRelativeLayout extends RelativeLayout {

    public AirPanelRelativeLayout(Context context) {
        super(context);
    }

    public AirPanelRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        // Read before super changes it, so setting the current value again reports nothing; GONE
        // to INVISIBLE still counts and reports closed.
        boolean changed = visibility != getVisibility();
        super.setVisibility(visibility);
        if (!changed) {
            return;
        }
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof AirPanelLinearLayout) {
                ((AirPanelLinearLayout) parent).onPanelVisibilityChanged(visibility == View.VISIBLE);
                return;
            }
        }
    }
}
