package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout whose checkable or clickable children (with ids) act as one radio group:
 * tapping one selects (and checks, if checkable) it, clears the others and tells
 * OnItemClickListener with the child and its id.
 */
public class ConstraintRadioGroup extends ConstraintLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int id);
    }

    private OnItemClickListener mItemCheckListener;

    public ConstraintRadioGroup(Context context) {
        super(context);
    }

    public ConstraintRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemCheckListener(OnItemClickListener listener) {
        mItemCheckListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The choices are the checkable children and those made clickable in the layout.
        if (child.getId() == View.NO_ID || !(child instanceof Checkable || child.isClickable())) {
            return;
        }
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                check(v);
            }
        });
    }

    private void check(View chosen) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean on = child == chosen;
            child.setSelected(on);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(on);
            }
        }
        if (mItemCheckListener != null) {
            mItemCheckListener.onItemClick(chosen, chosen.getId());
        }
    }
}
