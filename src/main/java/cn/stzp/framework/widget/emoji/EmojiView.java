/*
 * Builds a fixed grid of emoji cells, eight per row, from a table of Unicode code points. Each
 * cell's click handler replaces the selection of the EditText from setEditText with that emoji, or
 * inserts it at the cursor when nothing is selected. Taps made before setEditText do nothing.
 */
package cn.stzp.framework.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * Emoji panel of the chat screen: a grid of emoji; tapping one inserts it at the cursor of the
 * EditText given with setEditText.
 */
public class EmojiView extends GridLayout {

    private static final int[] EMOJI = {0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605,
            0x1F606, 0x1F609, 0x1F60A, 0x1F60B, 0x1F60D, 0x1F60E, 0x1F610, 0x1F612, 0x1F614,
            0x1F618, 0x1F61C, 0x1F622, 0x1F62D, 0x1F631, 0x1F44D, 0x1F44F, 0x1F64F, 0x1F389};

    private EditText mEditText;

    public EmojiView(Context context) {
        this(context, null);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(8);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int codePoint : EMOJI) {
            // Character.toChars gives a surrogate pair for code points above U+FFFF, so each of
            // these emoji strings is two chars long.
            final String emoji = new String(Character.toChars(codePoint));
            TextView cell = new TextView(context);
            cell.setText(emoji);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEditText != null) {
                        // The selection indices are -1 when the field has none; clamping to 0 and
                        // ordering the ends lets replace work for a backward selection too, e.g.
                        // start 5 and end 2 replace chars 2 to 5.
                        int start = Math.max(0, mEditText.getSelectionStart());
                        int end = Math.max(0, mEditText.getSelectionEnd());
                        mEditText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
                    }
                }
            });
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            addView(cell, params);
        }
    }

    public void setEditText(EditText editText) {
        mEditText = editText;
    }
}
