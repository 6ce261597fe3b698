// Replacement for the ZXing scan screen's ViewfinderView (copied by apps, not in ZXing core), written for this project.
package com.google.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/** Dims the view outside a centred square frame (where a code is to be held) and marks its corners. */
public final class ViewfinderView extends View {
    private final Paint mShade = new Paint();
    private final Paint mCorner = new Paint();
    private final Rect mFrame = new Rect();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShade.setColor(0x60000000);
        mCorner.setColor(0xFF2E9E44);
    }

    /** Draws the frame again. */
    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The frame comes from the view's own size here; the usual scan-screen view takes it from
        // CameraManager's framing rect and also draws a laser line and result points.
        int side = Math.min(width, height) * 3 / 5;
        mFrame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        canvas.drawRect(0, 0, width, mFrame.top, mShade);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mShade);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mShade);
        canvas.drawRect(0, mFrame.bottom, width, height, mShade);
        int len = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        int thick = len / 4;
        Rect f = mFrame;
        canvas.drawRect(f.left, f.top, f.left + len, f.top + thick, mCorner);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + len, mCorner);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + thick, mCorner);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + len, mCorner);
        canvas.drawRect(f.left, f.bottom - thick, f.left + len, f.bottom, mCorner);
        canvas.drawRect(f.left, f.bottom - len, f.left + thick, f.bottom, mCorner);
        canvas.drawRect(f.right - len, f.bottom - thick, f.right, f.bottom, mCorner);
        canvas.drawRect(f.right - thick, f.bottom - len, f.right, f.bottom, mCorner);
    }
}
