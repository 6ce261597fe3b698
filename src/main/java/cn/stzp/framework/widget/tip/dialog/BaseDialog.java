package cn.stzp.framework.widget.tip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.stzp.framework.widget.tip.animate.Swing;
import cn.zennovik.activity.R;

/**
 * Base of the framework dialogs. The subclass builds its view in {@link #onCreateView()} (once,
 * when the dialog is first shown), finds its children in {@link #onViewCreated(View)}, and fills
 * them in {@link #setUiBeforShow()}, which runs on every show. Setters return the dialog itself
 * ({@code T}) so calls can be chained.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    /** Share of the screen width the dialog takes; 0 or less keeps the content's own width. */
    protected float mWidthScale = 0.8f;
    protected View mContentView;
    private Swing mShowAnim;
    private boolean mAutoDismiss;
    private long mAutoDismissDelay = 1500;
    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public BaseDialog(Context context) {
        this(context, R.style.FwDialog);
    }

    protected BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public abstract View onCreateView();

    public void onViewCreated(View view) {
    }

    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = onCreateView();
        onViewCreated(mContentView);
        setContentView(mContentView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        applyWindowLayout(getWindow());
        if (mShowAnim != null) {
            mShowAnim.start(mContentView);
        }
        if (mAutoDismiss && mContentView != null) {
            mContentView.removeCallbacks(mDismissRunnable);
            mContentView.postDelayed(mDismissRunnable, mAutoDismissDelay);
        }
    }

    /** Sizes the window: {@link #mWidthScale} of the screen width, height as the content needs. */
    protected void applyWindowLayout(Window window) {
        if (window == null) {
            return;
        }
        int width = mWidthScale > 0
                ? (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        if (isShowing()) {
            applyWindowLayout(getWindow());
        }
        return self();
    }

    public T showAnim(Swing showAnim) {
        mShowAnim = showAnim;
        return self();
    }

    /** Closes the dialog by itself {@link #autoDismissDelay(long)} ms after it is shown. */
    public T autoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
        return self();
    }

    public T autoDismissDelay(long delay) {
        mAutoDismissDelay = delay;
        return self();
    }

    @Override
    public void dismiss() {
        if (mContentView != null) {
            mContentView.removeCallbacks(mDismissRunnable);
        }
        super.dismiss();
    }
}
