/*
 * A LinearLayout that builds a RoundLayoutDelegate from itself, its context and its XML attributes
 * in its constructor and hands that delegate out through getDelegate. The rounded, gradient
 * background is configured on the delegate.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout with a rounded, optionally gradient background (see RoundLayoutDelegate for its
 * attributes).
 */
public class RoundGradientLayout extends LinearLayout {

    private final RoundLayoutDelegate mDelegate;

    public RoundGradientLayout(Context context) {
        this(context, null);
    }

    public RoundGradientLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new RoundLayoutDelegate(this, context, attrs);
    }

    public RoundLayoutDelegate getDelegate() {
        return mDelegate;
    }
}
