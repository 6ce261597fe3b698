package cn.stzp.framework.widget.tablayout;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

import org.xmlpull.v1.XmlPullParser;

import cn.zennovik.activity.R;

/**
 * Sliding tab strip for a ViewPager whose tab texts can be replaced by styled text (e.g. a
 * name with a coloured count).
 */
public class AppSlidingTabLayout extends SlidingTabLayout {

    public AppSlidingTabLayout(Context context) {
        // The library reads its attributes (and the layout size) without a null check, so a
        // plain set with only a wrap_content size is given.
        this(context, emptyAttributes(context));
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

    private static AttributeSet emptyAttributes(Context context) {
        XmlResourceParser parser = context.getResources().getLayout(R.layout.fw_view_plain);
        try {
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return parser;
    }
}
