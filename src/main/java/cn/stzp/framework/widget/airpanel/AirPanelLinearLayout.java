package cn.stzp.framework.widget.airpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Boss layout: when its height shrinks by more than a fifth of the tallest height seen, the soft
 * keyboard is taken as shown (and any open panel is closed); when it grows back, as hidden. When
 * its panel (an AirPanelRelativeLayout inside it) opens, the keyboard is asked to hide.
 */
public class AirPanelLinearLayout extends LinearLayout implements AirPanel.Boss {

    private AirPanel.PanelListener mPanelListener;
    private AirPanel.OnStateChangedListener mListener;
    private int mMaxHeight;
    private boolean mKeyboardVisible;

    public AirPanelLinearLayout(Context context) {
        super(context);
    }

    public AirPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(AirPanel.PanelListener panelListener) {
        mPanelListener = panelListener;
    }

    @Override
    public void setOnStateChangedListener(AirPanel.OnStateChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            mMaxHeight = h;
        }
        mMaxHeight = Math.max(mMaxHeight, h);
        boolean keyboard = mMaxHeight - h > mMaxHeight / 5;
        if (keyboard != mKeyboardVisible) {
            mKeyboardVisible = keyboard;
            if (keyboard) {
                closePanels(this);
            }
            if (mListener != null) {
                mListener.onSoftKeyboardStateChanged(keyboard);
            }
        }
    }

    /** Called by a panel inside when it is shown or hidden. */
    void onPanelVisibilityChanged(boolean open) {
        if (open && mPanelListener != null) {
            mPanelListener.requestHideSoftKeyboard();
        }
        if (mListener != null) {
            mListener.onPanelStateChanged(open);
        }
    }

    private static void closePanels(View view) {
        if (view instanceof AirPanelRelativeLayout) {
            view.setVisibility(GONE);
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                closePanels(group.getChildAt(i));
            }
        }
    }
}
