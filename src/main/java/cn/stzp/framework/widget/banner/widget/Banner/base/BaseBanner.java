package cn.stzp.framework.widget.banner.widget.Banner.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Carousel: a pager over the items of setSource, each page made by onCreateItemView, with a bar
 * at the bottom holding the page title (onTitleSlect) and, in subclasses, an indicator. After
 * startScroll it moves to the next page every few seconds, from the last back to the first.
 *
 * @param <E> item type
 * @param <T> the concrete banner, returned by setSource for chaining
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    /** Told of a tap on a page, with its item. */
    public interface OnItemClickL {
        void onItemClick(Object item);
    }

    /** Told of a tap on a page, with its item and position. */
    public interface OnItemClick {
        void onItemClick(Object item, int position);
    }

    private static final long SCROLL_PERIOD = 4000;

    protected Context mContext;
    protected ArrayList<E> mDatas = new ArrayList<>();

    private final ViewPager mViewPager;
    private final LinearLayout mBottomBar;
    private final TextView mTvTitle;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemClickL mOnItemClickL;
    private OnItemClick mOnItemClick;
    private boolean mScrolling;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mScrolling && mDatas.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size(), true);
                mHandler.postDelayed(this, SCROLL_PERIOD);
            }
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        mBottomBar = new LinearLayout(context);
        mBottomBar.setOrientation(LinearLayout.HORIZONTAL);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * density);
        mBottomBar.setPadding(padding, padding / 2, padding, padding / 2);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvTitle.setSingleLine(true);
        mTvTitle.setVisibility(GONE);
        mBottomBar.addView(mTvTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomBar, barParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(position);
            }
        });
    }

    /** Makes the view of the page at position. */
    public abstract View onCreateItemView(int position);

    /** Fills the title of the page at position. */
    public abstract void onTitleSlect(TextView tv, int position);

    /** Subclass hook: puts a view at the end of the bottom bar (e.g. an indicator). */
    protected void addBarView(View view) {
        mBottomBar.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
    }

    /** Subclass hook: told when the page at position is shown. */
    protected void onPageShown(int position) {
        if (position < mDatas.size()) {
            mTvTitle.setText("");
            onTitleSlect(mTvTitle, position);
            mTvTitle.setVisibility(mTvTitle.getText().length() > 0 ? VISIBLE : GONE);
        }
    }

    @SuppressWarnings("unchecked")
    public T setSource(ArrayList<E> datas) {
        mDatas = datas == null ? new ArrayList<E>() : datas;
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.setCurrentItem(0, false);
        onPageShown(0);
        return (T) this;
    }

    public void startScroll() {
        mScrolling = true;
        mHandler.removeCallbacks(mScrollTask);
        if (mDatas.size() > 1) {
            mHandler.postDelayed(mScrollTask, SCROLL_PERIOD);
        }
    }

    public void pauseScroll() {
        mHandler.removeCallbacks(mScrollTask);
    }

    /** Resumes scrolling if it was started before. */
    public void goOnScroll() {
        if (mScrolling) {
            startScroll();
        }
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = onCreateItemView(position);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    E item = mDatas.get(position);
                    if (mOnItemClickL != null) {
                        mOnItemClickL.onItemClick(item);
                    }
                    if (mOnItemClick != null) {
                        mOnItemClick.onItemClick(item, position);
                    }
                }
            });
            container.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
