package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Chip-like TextView switched with setSelected: its text colour, background and compound
 * drawables come from selector resources in the layout, which follow the selected state.
 */
public class DrawableStateTextView extends AppCompatTextView {

    public DrawableStateTextView(Context context) {
        super(context);
    }

    public DrawableStateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
