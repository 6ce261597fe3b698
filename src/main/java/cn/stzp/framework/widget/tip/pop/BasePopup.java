package cn.stzp.framework.widget.tip.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.stzp.framework.widget.tip.dialog.BaseDialog;

/**
 * Small menu shown next to an anchor view: below it, or over it with {@code alignCenter(true)}
 * (centred on the anchor). Without alignCenter it lines up with the anchor's left edge, or with its
 * right edge when the anchor sits in the right half of the screen. {@code offset} moves it by dp.
 * The subclass builds its view in {@link #onCreatePopupView()}.
 */
public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {
    private View mAnchorView;
    private int mOffsetX;
    private int mOffsetY;
    private boolean mAlignCenter;

    public BasePopup(Context context) {
        super(context);
        mWidthScale = 0;
    }

    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        return onCreatePopupView();
    }

    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return self();
    }

    public T offset(int xDp, int yDp) {
        mOffsetX = xDp;
        mOffsetY = yDp;
        return self();
    }

    public T alignCenter(boolean alignCenter) {
        mAlignCenter = alignCenter;
        return self();
    }

    @Override
    protected void applyWindowLayout(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mAnchorView == null) {
            window.setGravity(Gravity.CENTER);
            return;
        }
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        int[] location = new int[2];
        mAnchorView.getLocationOnScreen(location);
        int x;
        int y;
        if (mAlignCenter) {
            x = location[0] + (mAnchorView.getWidth() - width) / 2;
            y = location[1] + (mAnchorView.getHeight() - height) / 2;
        } else {
            boolean rightHalf = location[0] + mAnchorView.getWidth() / 2 > metrics.widthPixels / 2;
            x = rightHalf ? location[0] + mAnchorView.getWidth() - width : location[0];
            y = location[1] + mAnchorView.getHeight();
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = Math.max(0, x + (int) (mOffsetX * metrics.density));
        params.y = Math.max(0, y + (int) (mOffsetY * metrics.density));
        params.dimAmount = 0f;
        window.setAttributes(params);
    }
}
