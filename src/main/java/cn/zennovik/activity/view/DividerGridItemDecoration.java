/*
 * Draws light grey 1 px grid lines: getItemOffsets leaves a gap right of and below every cell, and
 * onDraw paints those gaps under each visible child.
 */
package cn.zennovik.activity.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin lines between the cells of a grid (a 1 px line right of and below each cell).
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private static final int LINE = 1;
    private final Paint mPaint = new Paint();

    public DividerGridItemDecoration() {
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every cell gets the offset, including those in the last column and row, so the grid also
        // has lines on its right and bottom edges.
        outRect.set(0, 0, LINE, LINE);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Both rectangles reach one pixel past the cell's right and bottom edges, so the two
            // lines meet and fill the corner.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + LINE, child.getBottom() + LINE, mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + LINE, child.getBottom() + LINE, mPaint);
        }
    }
}
