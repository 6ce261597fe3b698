/*
 * Binds AppCalendarBean items into the same app_calendar_item cell layout, showing the day number,
 * a month label on the first day of a month, and a marker for today.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.view.AppCalendarBean;
import cn.stzp.framework.utils.AppTimeHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AppMonthAdapter extends BaseQuickAdapter<AppCalendarBean, BaseViewHolder> {

    /**
     * Holds tv_lunar's colours captured from the first bound view before any recolouring.
     * Restoring them on every bind stops a recycled view that once showed today from keeping the
     * primary colour.
     */
    private ColorStateList lunarDefaultColors;

    public AppMonthAdapter(List<AppCalendarBean> beans) {
        super(R.layout.app_calendar_item, beans);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppCalendarBean bean) {
        helper.setText(R.id.tv_item, String.valueOf(bean.getDate()));
        TextView lunar = helper.getView(R.id.tv_lunar);
        if (lunarDefaultColors == null) {
            lunarDefaultColors = lunar.getTextColors();
        }
        lunar.setTextColor(lunarDefaultColors);
        if (bean.getDate() == 1) {
            helper.setVisible(R.id.tv_lunar, true);
            helper.setText(R.id.tv_lunar, AppTimeHelper.formatMonth(bean.getMonth()));
        } else {
            helper.setVisible(R.id.tv_lunar, false);
        }
        // Today overrides the day number with "今" and the label with a primary-coloured "·", even
        // on the 1st.
        if (bean.isToday) {
            helper.setText(R.id.tv_item, "今");
            helper.setVisible(R.id.tv_lunar, true);
            helper.setText(R.id.tv_lunar, "·");
            helper.setTextColor(R.id.tv_lunar, ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
        }
    }
}
