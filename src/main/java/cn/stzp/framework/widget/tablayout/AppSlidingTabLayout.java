package cn.stzp.framework.widget.tablayout;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Sliding tab strip for a ViewPager whose tab texts can be replaced by styled text (e.g. a
 * name with a coloured count).
 */
public class AppSlidingTabLayout extends SlidingTabLayout {

    public AppSlidingTabLayout(Context context) {
        super(context);
    }

    public AppSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateTabText(int position, SpannableString text) {
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        TextView title = getTitleView(position);
        if (title != null) {
            title.setText(text);
        }
    }
}
