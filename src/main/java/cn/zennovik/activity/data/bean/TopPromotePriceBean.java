/*
 * Serializable holder of five promotion prices, one for each duration of one, three, seven,
 * fifteen and thirty days.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;

public class TopPromotePriceBean implements Serializable {

    private static final long serialVersionUID = 1793496256199332886L;
    /**
     * Each price is a boxed Float, so any duration may be null.
     */
    public Float OneDay;
    public Float ThreeDays;
    public Float SevenDays;
    public Float FifteenDays;
    public Float ThirtyDays;

}
