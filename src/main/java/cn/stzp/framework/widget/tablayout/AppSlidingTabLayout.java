package cn.stzp.framework.widget.tablayout;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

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
        this(context, (XmlResourceParser) emptyAttributes(context));
    }

    private AppSlidingTabLayout(Context context, XmlResourceParser attrs) {
        super(context, attrs);
        attrs.close();
    }

    public AppSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tabs for a ViewPager2: the strip runs on a detached ViewPager with one empty page per title,
     * kept in step with the ViewPager2 both ways.
     */
    public void setViewPager(final ViewPager2 pager2, final String[] titles) {
        final ViewPager strip = new ViewPager(getContext());
        strip.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                return new View(container.getContext());
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }
        });
        strip.setCurrentItem(pager2.getCurrentItem(), false);
        setViewPager(strip, titles);
        strip.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pager2.getCurrentItem() != position) {
                    pager2.setCurrentItem(position);
                }
            }
        });
        pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (strip.getCurrentItem() != position) {
                    strip.setCurrentItem(position, false);
                }
            }
        });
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
            parser.close();
            throw new IllegalStateException(e);
        }
        return parser;
    }
}
