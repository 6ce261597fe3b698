/*
 * Lays children into equal-width cells, a fixed number per row, in child order, skipping GONE
 * children. onMeasure and onLayout each derive the cell width from the available width, the column
 * count and the spacing, so both agree on where a row wraps. Each row is as tall as its tallest
 * child, and the spacing separates rows as well as cells.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.zennovik.activity.R;

/**
 * Grid-like flow: children are laid out in rows of a fixed number of columns, all of the same
 * width, wrapping to the next row. Layout attributes: fw_columns (default 4), fw_spacing (gap
 * between cells, default 8dp).
 */
public class AverageFlowLayout extends ViewGroup {

    private int mColumns = 4;
    private int mSpacing;

    public AverageFlowLayout(Context context) {
        this(context, null);
    }

    public AverageFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default gap is 8dp truncated to pixels, for example 16px at density 2.0.
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AverageFlowLayout);
            // At least one column, which keeps the cell-width division from dividing by zero.
            mColumns = Math.max(1, a.getInt(R.styleable.AverageFlowLayout_fw_columns, mColumns));
            mSpacing = a.getDimensionPixelSize(R.styleable.AverageFlowLayout_fw_spacing, mSpacing);
            a.recycle();
        }
    }

    void setColumns(int columns) {
        mColumns = Math.max(1, columns);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        // Spacing sits only between cells: a width of 360px, 4 columns and 16px spacing give (360
        // - 48) / 4 = 78px per cell.
        int cellWidth = Math.max(0, (inner - mSpacing * (mColumns - 1)) / mColumns);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int column = 0;
        int rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            column++;
            if (column == mColumns) {
                // Spacing is added only before the second and later rows: two full rows of 40px
                // children give 40 + (40 + 16) = 96px plus padding.
                height += rowHeight + (rows > 0 ? mSpacing : 0);
                rows++;
                rowHeight = 0;
                column = 0;
            }
        }
        // A last row with fewer cells than columns still adds its height.
        if (column > 0) {
            height += rowHeight + (rows > 0 ? mSpacing : 0);
        }
        // Width is always the spec size, so the layout fills the width it is offered.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = Math.max(0, r - l - getPaddingLeft() - getPaddingRight());
        int cellWidth = Math.max(0, (inner - mSpacing * (mColumns - 1)) / mColumns);
        int top = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + column * (cellWidth + mSpacing);
            // Children sit at the top of their cell at their measured height; a shorter child
            // leaves empty space below it within the row.
            child.layout(left, top, left + cellWidth, top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            column++;
            if (column == mColumns) {
                top += rowHeight + mSpacing;
                rowHeight = 0;
                column = 0;
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
