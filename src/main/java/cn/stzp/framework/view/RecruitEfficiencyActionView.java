/*
 * A score dial that only fixes the ScoreGaugeView constructor values, so all drawing and value
 * handling come from the base class.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Recruit-action score dial (value out of max).
 */
public class RecruitEfficiencyActionView extends ScoreGaugeView {

    public RecruitEfficiencyActionView(Context context) {
        this(context, null);
    }

    public RecruitEfficiencyActionView(Context context, AttributeSet attrs) {
        super(context, attrs, 100, 135, 270, true);
    }
}
