package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Loading ring of the weekly report: the value is the swept angle, 0..360.
 */
public class RecruitEfficiencyEnterView extends ScoreGaugeView {

    public RecruitEfficiencyEnterView(Context context) {
        this(context, null);
    }

    public RecruitEfficiencyEnterView(Context context, AttributeSet attrs) {
        super(context, attrs, 360, -90, 360, false);
    }
}
