/*
 * Vertical, centred stack of a progress spinner above a small grey label from the string
 * resources. The children are built in the constructor and the layout keeps no state, so it is
 * shown and hidden only through the inherited setVisibility.
 */
package cn.stzp.framework.widget.loading;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zennovik.activity.R;

/**
 * Loading indicator: a spinner with a "loading" text, shown and hidden with setVisibility.
 */
public class AppLoadingLayout extends LinearLayout {

    /**
     * Both constructors end in the two-argument one, so created and inflated instances get the
     * same children.
     */
    public AppLoadingLayout(Context context) {
        this(context, null);
    }

    public AppLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setText(R.string.fw_loading);
        text.setTextColor(Color.parseColor("#999999"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
