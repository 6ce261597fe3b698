/*
 * Shows either its own content children or a single lazily created state view for loading, empty,
 * or one of three error kinds. Each show method builds its state view on first use through
 * addStateView, then calls switchTo. switchTo walks all children, shows only the matching state
 * view, and hides content children after stashing their visibility in a view tag so showContent
 * can restore it. The addView override keeps content added during a non-content state hidden. The
 * three error states share one view whose message is swapped.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zennovik.activity.R;

/**
 * Page that switches between its content and the loading, empty, error, no-network and
 * location-error states. The children it holds (from the layout or addView) are the content.
 */
public class MultiplePageView extends FrameLayout {

    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;
    public static final int STATUS_LOCATION_ERROR = 5;

    private View mLoadingView;
    private View mEmptyView;
    private LinearLayout mErrorView;
    private TextView mErrorText;
    private OnClickListener mEmptyViewClickListener;
    private OnClickListener mRetryClickListener;
    /**
     * Holds one of the STATUS_ constants. It starts as content, so nothing is hidden until another
     * state is shown.
     */
    private int mViewStatus = STATUS_CONTENT;
    /** True while this view adds its own state views, so addView does not take them for content. */
    private boolean mAddingStateView;

    public MultiplePageView(Context context) {
        this(context, null);
    }

    public MultiplePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        switchTo(STATUS_CONTENT);
    }

    public void showLoading() {
        if (mLoadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            progressBar.setId(R.id.fw_mpv_loading);
            mLoadingView = addStateView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        switchTo(STATUS_LOADING);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            TextView textView = stateText(getContext().getString(R.string.fw_mpv_empty));
            textView.setId(R.id.fw_mpv_empty);
            setEmptyView(textView);
        }
        switchTo(STATUS_EMPTY);
    }

    public void showError() {
        showErrorView(R.string.fw_mpv_error, STATUS_ERROR);
    }

    public void showNoNetwork() {
        showErrorView(R.string.fw_mpv_no_network, STATUS_NO_NETWORK);
    }

    public void showLocationError() {
        showErrorView(R.string.fw_mpv_location_error, STATUS_LOCATION_ERROR);
    }

    /**
     * Replaces the view shown in the empty state. The empty-view click listener moves to it.
     */
    public void setEmptyView(View emptyView) {
        // Removing the old view first keeps only one empty view among the children.
        if (mEmptyView != null) {
            removeView(mEmptyView);
        }
        // addView refuses a child that already has a parent, so the view is detached from its
        // current parent before being added here.
        if (emptyView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyView = addStateView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // setOnClickListener makes a view clickable even when given a null listener, so
        // clickability is turned off explicitly when no listener is registered.
        mEmptyView.setOnClickListener(mEmptyViewClickListener);
        if (mEmptyViewClickListener == null) {
            mEmptyView.setClickable(false);
        }
        // Reapplies the current state so the new view's visibility matches it; for example, it is
        // visible at once if the page is already showing the empty state.
        switchTo(mViewStatus);
    }

    public void setEmptyViewClickListener(OnClickListener listener) {
        mEmptyViewClickListener = listener;
        // Before the empty view exists, the listener is only stored, and setEmptyView applies it
        // later.
        if (mEmptyView != null) {
            mEmptyView.setOnClickListener(listener);
        }
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        mRetryClickListener = listener;
    }

    public int getViewStatus() {
        return mViewStatus;
    }

    private void showErrorView(int textRes, int status) {
        if (mErrorView == null) {
            LinearLayout errorView = new LinearLayout(getContext());
            errorView.setId(R.id.fw_mpv_error);
            errorView.setOrientation(LinearLayout.VERTICAL);
            errorView.setGravity(Gravity.CENTER);
            // The text starts empty because every caller sets its own message right after this
            // block.
            mErrorText = stateText("");
            mErrorText.setId(R.id.fw_mpv_error_text);
            errorView.addView(mErrorText, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            Button retry = new Button(getContext());
            retry.setId(R.id.fw_mpv_retry);
            retry.setText(R.string.fw_mpv_retry);
            retry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is built once and reads the listener at click time, so
                    // setOnRetryClickListener also works after the error view exists.
                    if (mRetryClickListener != null) {
                        mRetryClickListener.onClick(v);
                    }
                }
            });
            errorView.addView(retry, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            mErrorView = (LinearLayout) addStateView(errorView, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // This runs on every call, so switching between error kinds changes only the message.
        mErrorText.setText(textRes);
        switchTo(status);
    }

    private TextView stateText(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(14);
        textView.setText(text);
        return textView;
    }

    /**
     * The state view's field is assigned only after this returns, so isStateView cannot recognise
     * the view yet. The flag tells the addView override to skip it, and finally clears the flag
     * even if addView throws.
     */
    private View addStateView(View view, LayoutParams params) {
        mAddingStateView = true;
        try {
            addView(view, params);
        } finally {
            mAddingStateView = false;
        }
        return view;
    }

    private boolean isStateView(View child) {
        return child == mLoadingView || child == mEmptyView || child == mErrorView;
    }

    private void switchTo(int status) {
        // True only on the step away from content, where every content child's visibility is
        // recorded afresh.
        boolean leavingContent = mViewStatus == STATUS_CONTENT && status != STATUS_CONTENT;
        mViewStatus = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mLoadingView) {
                child.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
            } else if (child == mEmptyView) {
                child.setVisibility(status == STATUS_EMPTY ? VISIBLE : GONE);
            } else if (child == mErrorView) {
                child.setVisibility(status == STATUS_ERROR || status == STATUS_NO_NETWORK
                        || status == STATUS_LOCATION_ERROR ? VISIBLE : GONE);
            } else if (status == STATUS_CONTENT) {
                // Content children get back the visibility they had before a state hid them.
                Object saved = child.getTag(R.id.fw_mpv_saved_visibility);
                if (saved instanceof Integer) {
                    child.setVisibility((Integer) saved);
                }
                // Clearing the tag lets the next departure from content record fresh values.
                child.setTag(R.id.fw_mpv_saved_visibility, null);
            } else {
                // Between two non-content states, for example loading to error, the original
                // visibility is kept instead of recording the GONE set by the previous switch.
                if (leavingContent || child.getTag(R.id.fw_mpv_saved_visibility) == null) {
                    child.setTag(R.id.fw_mpv_saved_visibility, child.getVisibility());
                }
                child.setVisibility(GONE);
            }
        }
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // ViewGroup's other public addView overloads delegate here, so children from inflation and
        // from code both pass this check.
        super.addView(child, index, params);
        // Content added while a state is shown stays hidden until showContent.
        if (!mAddingStateView && !isStateView(child) && mViewStatus != STATUS_CONTENT) {
            // Saving first lets showContent restore the child's own visibility; for example, an
            // INVISIBLE child comes back INVISIBLE.
            child.setTag(R.id.fw_mpv_saved_visibility, child.getVisibility());
            child.setVisibility(GONE);
        }
    }
}
