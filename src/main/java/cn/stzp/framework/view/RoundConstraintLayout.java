/*
 * A ConstraintLayout that passes itself, its context and its attributes to a RoundLayoutDelegate
 * at construction and exposes that delegate through getDelegate. The rounded background is
 * therefore controlled through the delegate rather than by this class.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout with a rounded background (see RoundLayoutDelegate for its attributes).
 */
public class RoundConstraintLayout extends ConstraintLayout {

    private final RoundLayoutDelegate mDelegate;

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new RoundLayoutDelegate(this, context, attrs);
    }

    public RoundLayoutDelegate getDelegate() {
        return mDelegate;
    }
}
