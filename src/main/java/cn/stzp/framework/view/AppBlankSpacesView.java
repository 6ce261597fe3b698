/*
 * Builds a clickable horizontal form row entirely in code: a name text, a single-line value text
 * that takes the spare width, and an arrow glyph. When inflated from XML, the name and hint come
 * from the fw_name and fw_hint attributes. Callers write the value through setBlankSpacesValue and
 * read the name and value back as plain strings.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zennovik.activity.R;

/**
 * Form row: a name on the left, the filled-in value (or a hint) on the right and an arrow. The
 * row is tapped to edit the value elsewhere; the result is put back with setBlankSpacesValue.
 * Layout attributes: fw_name, fw_hint.
 */
public class AppBlankSpacesView extends LinearLayout {

    /**
     * Package-visible, so code in the same package can reach both texts; each is assigned once, in
     * the constructor.
     */
    final TextView mTvName;
    final TextView mTvValue;

    public AppBlankSpacesView(Context context) {
        this(context, null);
    }

    public AppBlankSpacesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        float density = getResources().getDisplayMetrics().density;
        // Adds the default 15 dp side padding only when neither side has any, so padding set in
        // XML on either side is kept; at density 3 this is 45 px.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        }
        // Keeps the row at least 50 dp tall even when both texts are empty.
        setMinimumHeight((int) (50 * density));

        mTvName = new TextView(context);
        mTvName.setId(R.id.fw_blank_name);
        mTvName.setTextColor(Color.parseColor("#333333"));
        mTvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(mTvName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTvValue = new TextView(context);
        mTvValue.setId(R.id.fw_blank_value);
        mTvValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mTvValue.setTextColor(Color.parseColor("#666666"));
        mTvValue.setHintTextColor(Color.parseColor("#BBBBBB"));
        mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvValue.setSingleLine(true);
        mTvValue.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the value all the width left after the name and the
        // arrow; with single line and end ellipsis, a long value is cut short instead of pushing
        // the arrow out of the row.
        LayoutParams valueParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        valueParams.leftMargin = (int) (12 * density);
        addView(mTvValue, valueParams);

        TextView arrow = new TextView(context);
        arrow.setText("›");
        arrow.setTextColor(Color.parseColor("#BBBBBB"));
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = (int) (6 * density);
        addView(arrow, arrowParams);

        // Attributes exist only when the view is inflated from XML, so the one-argument
        // constructor leaves the name and hint empty; recycle returns the TypedArray for reuse.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppBlankSpacesView);
            mTvName.setText(a.getString(R.styleable.AppBlankSpacesView_fw_name));
            mTvValue.setHint(a.getString(R.styleable.AppBlankSpacesView_fw_hint));
            a.recycle();
        }
    }

    public void setBlankSpacesValue(String value) {
        mTvValue.setText(value);
    }

    public String getTvBlankSpacesValueString() {
        // Reads the value text, never the hint, so a row that has not been filled in gives an
        // empty string.
        return mTvValue.getText().toString();
    }

    public String getTvBlankSpacesNameString() {
        return mTvName.getText().toString();
    }
}
