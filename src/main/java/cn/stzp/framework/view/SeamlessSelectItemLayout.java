/*
 * Stacks an optional title above an EditText that shows a value but takes no keyboard input.
 * Callers attach their own click handling through getEditText and write the chosen value with
 * setText. The hint comes from fw_hint in the SeamlessLayout styleable.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zennovik.activity.R;

/**
 * Filter row with a title and a read-only field: the field is tapped to pick a value on another
 * screen, and the picked text is put in with setText. Layout attributes: fw_title, fw_hint.
 */
public class SeamlessSelectItemLayout extends LinearLayout {

    private final EditText mEditText;

    public SeamlessSelectItemLayout(Context context) {
        this(context, null);
    }

    public SeamlessSelectItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = SeamlessViews.titleView(context, SeamlessViews.readTitle(context, attrs, null));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mEditText = new EditText(context);
        mEditText.setId(R.id.fw_select_item_edit);
        // Not focusable and showing no cursor, so a tap produces a click instead of opening the
        // keyboard.
        mEditText.setFocusable(false);
        mEditText.setCursorVisible(false);
        mEditText.setSingleLine(true);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEditText.setTextColor(Color.parseColor("#333333"));
        mEditText.setHintTextColor(Color.parseColor("#BBBBBB"));
        // Without attrs the field has no hint, and readTitle has already returned null, which
        // hides the title.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeamlessLayout);
            mEditText.setHint(a.getString(R.styleable.SeamlessLayout_fw_hint));
            a.recycle();
        }
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editParams.topMargin = (int) (6 * SeamlessViews.density(context));
        addView(mEditText, editParams);
    }

    /**
     * Exposes the field so the owner can set a click listener on it and read its text.
     */
    public EditText getEditText() {
        return mEditText;
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }
}
