package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * New-employer task score dial (value out of max).
 */
public class NoviceTaskActionView extends ScoreGaugeView {

    public NoviceTaskActionView(Context context) {
        this(context, null);
    }

    public NoviceTaskActionView(Context context, AttributeSet attrs) {
        super(context, attrs, 100, 135, 270, true);
    }
}
