/*
 * A weekly-report dial that is a ScoreGaugeView with one fixed configuration, where setProgress
 * hands the level straight to setProgressValue.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Efficiency level dial of the weekly report (level 0..100).
 */
public class EfficiencyView extends ScoreGaugeView {

    public EfficiencyView(Context context) {
        this(context, null);
    }

    public EfficiencyView(Context context, AttributeSet attrs) {
        super(context, attrs, 100, 135, 270, true);
    }

    public void setProgress(int progress) {
        setProgressValue(progress);
    }
}
