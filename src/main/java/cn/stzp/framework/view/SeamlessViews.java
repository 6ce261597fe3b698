/*
 * Static helpers that build in code the pieces shared by the filter rows. They read the title and
 * column count from the SeamlessLayout styleable, make a title TextView that hides itself when
 * empty, and make selectable chips whose text colour and background follow the view's selected
 * state. The rows set that selected state themselves; the chip only renders it.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zennovik.activity.R;

/**
 * Shared parts of the Seamless* filter rows: the title line and the chips.
 */
final class SeamlessViews {

    /**
     * The accent colour shared by chip text, chip border and the range bar highlight.
     */
    static final int COLOR_SELECTED = Color.parseColor("#0378D8");

    private SeamlessViews() {
    }

    static float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Reads fw_title (and fw_columns into columns[0]) from the Seamless styleable. */
    static String readTitle(Context context, AttributeSet attrs, int[] columns) {
        // No attrs means no title, and columns keeps the caller's default.
        if (attrs == null) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeamlessLayout);
        String title = a.getString(R.styleable.SeamlessLayout_fw_title);
        if (columns != null) {
            // columns works as an in-out slot: its current value is the default and is replaced by
            // fw_columns when that attribute is set, e.g. {4} stays 4 unless the layout gives
            // another count.
            columns[0] = a.getInt(R.styleable.SeamlessLayout_fw_columns, columns[0]);
        }
        a.recycle();
        return title;
    }

    static TextView titleView(Context context, String title) {
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // An empty or null title removes the view from layout with GONE instead of leaving a blank
        // line.
        textView.setVisibility(TextUtils.isEmpty(title) ? LinearLayout.GONE : LinearLayout.VISIBLE);
        return textView;
    }

    /** A chip that shows its selected state: blue text and border when selected, grey otherwise. */
    static TextView chip(Context context, String text) {
        float density = density(context);
        TextView chip = new TextView(context);
        chip.setText(text);
        chip.setGravity(Gravity.CENTER);
        chip.setSingleLine(true);
        chip.setEllipsize(TextUtils.TruncateAt.END);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = (int) (7 * density);
        // Horizontal padding is half the vertical: at density 2 that is 14 px top and bottom and 7
        // px at the sides.
        chip.setPadding(padding / 2, padding, padding / 2, padding);
        // The selected state set comes first because the empty set matches every state and would
        // win if listed earlier; the background below uses the same order.
        chip.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{COLOR_SELECTED, Color.parseColor("#666666")}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected},
                chipShape(Color.parseColor("#E5F0FF"), COLOR_SELECTED, density));
        // The unselected stroke matches its fill, so no border shows while both states keep the
        // same stroke width.
        background.addState(new int[]{}, chipShape(Color.parseColor("#F5F6F8"),
                Color.parseColor("#F5F6F8"), density));
        chip.setBackground(background);
        chip.setClickable(true);
        return chip;
    }

    private static GradientDrawable chipShape(int fill, int stroke, float density) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fill);
        // The stroke is one dp but never under 1 px, and the corners are 3 dp.
        shape.setStroke((int) Math.max(1, density), stroke);
        shape.setCornerRadius(3 * density);
        return shape;
    }
}
