package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical panel placed above the soft keyboard area of the comment form.
 */
public class KeyboardPanelView extends LinearLayout {

    public KeyboardPanelView(Context context) {
        this(context, null);
    }

    public KeyboardPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
