/*
 * Horizontal row built in code from two text views. The left label is taken from the android:text
 * attribute and stretched by weight to fill the free space. The right value text is changed only
 * by setRightTextView.
 */
package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Setting row: a label on the left (the row's {@code android:text}) and a value on the right
 * ({@link #setRightTextView(String)}).
 */
public class ItemViewStyleTwo extends LinearLayout {
    private final TextView mRightTextView;

    public ItemViewStyleTwo(Context context) {
        this(context, null);
    }

    public ItemViewStyleTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Reads android:text at index 0 of this one-item attribute array. With no attrs (the
        // one-argument constructor), the label is null and the left view stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence label = a.getText(0);
        a.recycle();
        TextView left = new TextView(context);
        left.setText(label);
        left.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        left.setTextColor(0xFF333333);
        // Width 0 with weight 1 lets the label take all the space the right text does not need,
        // pushing the value to the right edge.
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightTextView = new TextView(context);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightTextView.setTextColor(0xFF666666);
        addView(mRightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRightTextView(String text) {
        mRightTextView.setText(text);
    }
}
