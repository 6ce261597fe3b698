/*
 * Shows a code input as a row of box TextViews under one EditText whose text is transparent and
 * whose cursor is hidden. The EditText is added last, so it lies on top and receives the taps and
 * typing. After each change, afterTextChanged copies one character into each box, highlights the
 * next box to fill, and reports to VerifyFill. A LengthFilter caps the text at mLength characters,
 * so text and boxes stay in step.
 */
package cn.stzp.framework.widget.verifycode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zennovik.activity.R;

/**
 * Code input shown as a row of boxes, one digit each, over one hidden number field. After each
 * change VerifyFill is told whether all boxes are filled and the code so far. Layout attribute:
 * fw_codeLength (default 6).
 */
public class VerifyCodeEditView extends FrameLayout {

    public interface VerifyFill {
        void onFill(boolean isFill, String content);
    }

    private final int mLength;
    private final EditText mEditText;
    private final TextView[] mBoxes;
    private VerifyFill mVerifyFill;

    public VerifyCodeEditView(Context context) {
        this(context, null);
    }

    public VerifyCodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Used when there are no attributes or fw_codeLength is not set.
        int length = 6;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeEditView);
            length = a.getInt(R.styleable.VerifyCodeEditView_fw_codeLength, length);
            a.recycle();
        }
        // Clamped to at least one box; e.g. fw_codeLength 0 gives a single box.
        mLength = Math.max(1, length);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        mBoxes = new TextView[mLength];
        for (int i = 0; i < mLength; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#333333"));
            // Width 0 with weight 1 shares the row equally among the boxes. They are 48dp tall,
            // the same height as the EditText laid over them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            // 8dp gap before every box except the first.
            params.leftMargin = i == 0 ? 0 : (int) (8 * density);
            boxes.addView(box, params);
            mBoxes[i] = box;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setId(R.id.fw_verify_code_input);
        // Number input with a length filter, so the field never holds more characters than there
        // are boxes.
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mLength)});
        // With transparent text, no cursor and no background, only the boxes are visible, yet the
        // field still takes focus and input.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setBackground(null);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                refreshBoxes(code);
                if (mVerifyFill != null) {
                    // isFill is true only when the length equals mLength. This also runs on
                    // deletions, so a listener sees it turn false again.
                    mVerifyFill.onFill(code.length() == mLength, code);
                }
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));
        // Draws the empty state up front: blank boxes with the first one highlighted.
        refreshBoxes("");
    }

    public void setVerifyFill(VerifyFill verifyFill) {
        mVerifyFill = verifyFill;
    }

    /** After delayMillis, focuses the field and shows the soft keyboard. */
    public void openInput(long delayMillis) {
        // Runs later on the UI thread, after the given delay, so the view can be attached and laid
        // out before focus and the keyboard are requested.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, delayMillis);
    }

    /**
     * Rebuilds every box's text and border on each change, so highlighting never depends on the
     * previous state.
     */
    private void refreshBoxes(String code) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mLength; i++) {
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setCornerRadius(4 * density);
            // The highlighted box is the next to fill, or the last once all are filled; e.g. with
            // length 6, "12" highlights index 2 and "123456" index 5.
            boolean active = i == Math.min(code.length(), mLength - 1);
            // The stroke is at least 1px, so borders stay visible on low-density screens.
            border.setStroke((int) Math.max(1, density), active ? Color.parseColor("#0378D8")
                    : Color.parseColor("#DDDDDD"));
            mBoxes[i].setBackground(border);
        }
    }
}
