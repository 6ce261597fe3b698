// Replacement for SmartRefreshLayout v1 (SmartRefreshLayout), written for this project.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view (e.g. a RecyclerView). Pulling the content down past the header's height
 * when it is scrolled to its top starts a refresh: the header stays shown and the OnRefreshListener
 * is called until finishRefresh. Pulling up at the bottom asks the OnLoadMoreListener, when load
 * more is enabled. autoRefresh starts a refresh at once. The content moves with the pull (no
 * animation).
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader mRefreshHeader;
    private View mContentView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private int mState = STATE_NONE;
    private float mOffset;
    private float mDownY;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
        if (mRefreshHeader == null) {
            // Without a header, this layout falls back to a bare spinner strip. The library's
            // default header is its own animated header class.
            setRefreshHeader(new DefaultHeader(getContext()));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContentView == null && !(child instanceof RefreshHeader)) {
            mContentView = child;
        }
    }

    private View headerView() {
        return mRefreshHeader == null ? null : mRefreshHeader.getView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = 0;
        int contentHeight = 0;
        View header = headerView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == header) {
                LayoutParams lp = child.getLayoutParams();
                int hSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY), hSpec);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                contentWidth = Math.max(contentWidth, child.getMeasuredWidth());
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View header = headerView();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == header) {
                // Sits just above the top edge; it comes into view as the content moves down.
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
        }
        if (mState == STATE_REFRESHING) {
            // A refresh started before the first layout shows the header once its height is known.
            mOffset = headerHeight();
        }
        applyOffset();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- dragging ----

    private int headerHeight() {
        View header = headerView();
        return header == null ? 0 : header.getMeasuredHeight();
    }

    private boolean canPullDown() {
        return mEnableRefresh && mState == STATE_NONE && mContentView != null && !mContentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mEnableLoadMore && mLoadMoreListener != null && mState == STATE_NONE
                && mContentView != null && !mContentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown()) {
                    mState = STATE_PULL_DOWN;
                    mDownY = ev.getY();
                    return true;
                }
                // Load more starts only from a pull. With its defaults, the library also starts it
                // by itself when the list is scrolled to its end.
                if (dy < -mTouchSlop && canPullUp()) {
                    mState = STATE_PULL_UP;
                    mDownY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != STATE_PULL_DOWN && mState != STATE_PULL_UP) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - mDownY) * DRAG_RATE;
                mOffset = mState == STATE_PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy);
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return true;
        }
    }

    private void release(boolean up) {
        int threshold = Math.max(headerHeight(), mTouchSlop);
        if (mState == STATE_PULL_DOWN) {
            if (up && mOffset >= threshold) {
                startRefresh();
                return;
            }
        } else if (mState == STATE_PULL_UP) {
            if (up && -mOffset >= threshold) {
                // The content springs back and no footer is shown. The library keeps a loading
                // footer in view until finishLoadMore.
                mState = STATE_LOADING;
                mOffset = 0;
                applyOffset();
                mLoadMoreListener.onLoadMore(this);
                return;
            }
        }
        mState = STATE_NONE;
        mOffset = 0;
        applyOffset();
    }

    private void applyOffset() {
        View header = headerView();
        if (mContentView != null) {
            mContentView.setTranslationY(mOffset);
        }
        if (header != null) {
            header.setTranslationY(Math.max(0, mOffset));
        }
        if (mRefreshHeader != null && mState != STATE_REFRESHING) {
            int h = headerHeight();
            mRefreshHeader.onMoving(h == 0 ? 0f : Math.max(0, mOffset) / h);
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mOffset = headerHeight();
        applyOffset();
        if (mRefreshHeader != null) {
            mRefreshHeader.onRefreshing(true);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    // ---- RefreshLayout ----

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** No over-scroll bounce is drawn by this layout, so there is nothing to switch. */
    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        View old = headerView();
        if (old != null) {
            removeView(old);
        }
        mRefreshHeader = header;
        View view = header.getView();
        LayoutParams lp = view.getLayoutParams();
        MarginLayoutParams mlp = new MarginLayoutParams(LayoutParams.MATCH_PARENT,
                lp != null && lp.height > 0 ? lp.height : LayoutParams.WRAP_CONTENT);
        addView(view, 0, mlp);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a listener enables load more, unless setEnableLoadMore chose otherwise. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    /** Starts a refresh now (listener called) unless refreshing is disabled or one is running. */
    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        // This starts at once, calling onRefresh before autoRefresh returns. The library first
        // animates the header down and calls the listener after that.
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            // The header closes at once here. The library animates it back after a short minimum
            // delay.
            mState = STATE_NONE;
            if (mRefreshHeader != null) {
                mRefreshHeader.onRefreshing(false);
            }
            mOffset = 0;
            applyOffset();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    /** The header used when none is set: a 60 dp strip with a spinner. */
    private static final class DefaultHeader extends FrameLayout implements RefreshHeader {
        private final ProgressBar progress;

        DefaultHeader(Context context) {
            super(context);
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) (60 * context.getResources().getDisplayMetrics().density)));
            progress = new ProgressBar(context);
            progress.setIndeterminate(true);
            progress.setVisibility(INVISIBLE);
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onMoving(float percent) {
            progress.setVisibility(percent > 0 ? VISIBLE : INVISIBLE);
        }

        @Override
        public void onRefreshing(boolean refreshing) {
            progress.setVisibility(refreshing ? VISIBLE : INVISIBLE);
        }
    }
}
