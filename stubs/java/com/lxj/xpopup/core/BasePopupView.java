// Replacement for XPopup 2.x (core.BasePopupView), written for this project.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

/**
 * A popup shown in its own full-screen, dimmed Dialog. On the first show the content is made from
 * getImplLayoutId() (inflated with the popup's own context) and onCreate() is called; findViewById
 * then finds the content's views. Placement is given by the subclass (bottom or centre).
 */
public abstract class BasePopupView extends FrameLayout {
    /** The dialog the popup is shown in; made on the first show. */
    public Dialog dialog;
    public PopupInfo popupInfo = new PopupInfo();

    private final MaxSizeFrame contentFrame;
    private boolean created = false;
    private PopupAnimator popupAnimator;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        contentFrame = new MaxSizeFrame(context);
        // Taps on the content stay there; taps on the dimmed area close the popup when allowed.
        contentFrame.setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                    dismiss();
                }
            }
        });
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content is made and before the popup first shows. */
    protected void onCreate() {
    }

    /** Largest content width in px; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest content height in px; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Fixed content width in px; 0 to let the content decide. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Fixed content height in px; 0 to let the content decide. */
    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Where the content sits (Gravity) and its width when the popup gives none. */
    abstract int getContentGravity();

    abstract int getDefaultContentWidth();

    /** Makes the content view; the default inflates getImplLayoutId() into the content frame. */
    protected View createImplView(ViewGroup frame) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), frame, false);
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        if (!created) {
            created = true;
            int width = getPopupWidth() > 0 ? getPopupWidth() : getDefaultContentWidth();
            int height = getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
            addView(contentFrame, new LayoutParams(width, height, getContentGravity()));
            contentFrame.maxWidth = getMaxWidth();
            contentFrame.maxHeight = getMaxHeight();
            View content = createImplView(contentFrame);
            if (content != null) {
                contentFrame.addView(content);
            }
            onCreate();
        }
        dialog.setCancelable(!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed));
        dialog.show();
        popupAnimator = getPopupAnimator();
        if (popupAnimator != null) {
            popupAnimator.targetView = contentFrame;
            popupAnimator.initAnimator();
            popupAnimator.animateShow();
        }
        return this;
    }

    public void dismiss() {
        if (popupAnimator != null) {
            popupAnimator.animateDismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The activity the popup was made with, or null when its context has none. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Holds the content and keeps it within the popup's largest width and height. */
    private static final class MaxSizeFrame extends FrameLayout {
        int maxWidth;
        int maxHeight;

        MaxSizeFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
