/*
 * Keeps two indices into a list of DataInfo steps, a lower and an upper end, and shows them both
 * as text in the header and as thumbs on a custom bar below it. setRangeDatas resets the ends to
 * the whole list, setMinMaxValue places them by id, and touches on the inner RangeBar move them
 * directly. Every change goes through update, which rewrites the text and redraws the bar. Each
 * path keeps min at or below max, and both are 0 for an empty list.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.stzp.framework.base.DataInfo;
import cn.zennovik.activity.R;

/**
 * Filter row with a title, the chosen range as text and a two-thumb bar over the steps of a
 * list: dragging or tapping moves the nearer thumb to the nearest step. The ends are read with
 * getMinDataInfo / getMaxDataInfo. Layout attribute: fw_title.
 */
public class SeamlessRangeSeekBarLayout extends LinearLayout {

    private final TextView mTvRange;
    private final RangeBar mRangeBar;
    private ArrayList<DataInfo> mDatas = new ArrayList<>();
    private int mMinIndex;
    private int mMaxIndex;

    public SeamlessRangeSeekBarLayout(Context context) {
        this(context, null);
    }

    public SeamlessRangeSeekBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = SeamlessViews.titleView(context, SeamlessViews.readTitle(context, attrs, null));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTvRange = new TextView(context);
        mTvRange.setId(R.id.fw_range_text);
        mTvRange.setTextColor(SeamlessViews.COLOR_SELECTED);
        mTvRange.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        header.addView(mTvRange, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRangeBar = new RangeBar(context);
        mRangeBar.setId(R.id.fw_range_bar);
        addView(mRangeBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (40 * SeamlessViews.density(context))));
    }

    /** The steps of the bar; the range starts as the whole list. */
    public void setRangeDatas(ArrayList<DataInfo> datas) {
        mDatas = datas == null ? new ArrayList<DataInfo>() : datas;
        mMinIndex = 0;
        // Math.max keeps max at 0 for an empty list; the getters then return null instead of
        // indexing.
        mMaxIndex = Math.max(0, mDatas.size() - 1);
        update();
    }

    /** Moves the ends to the steps with these ids; an id not in the list puts that end at the list's end. */
    public void setMinMaxValue(String minId, String maxId) {
        int min = indexOf(minId);
        int max = indexOf(maxId);
        // A missing minId falls back to the first step and a missing maxId to the last, then a
        // reversed pair is swapped: ids found at 4 and 1 end as min 1, max 4.
        mMinIndex = min < 0 ? 0 : min;
        mMaxIndex = max < 0 ? Math.max(0, mDatas.size() - 1) : max;
        if (mMinIndex > mMaxIndex) {
            int swap = mMinIndex;
            mMinIndex = mMaxIndex;
            mMaxIndex = swap;
        }
        update();
    }

    public DataInfo getMinDataInfo() {
        return mDatas.isEmpty() ? null : mDatas.get(mMinIndex);
    }

    public DataInfo getMaxDataInfo() {
        return mDatas.isEmpty() ? null : mDatas.get(mMaxIndex);
    }

    private int indexOf(String id) {
        for (int i = 0; i < mDatas.size(); i++) {
            String itemId = mDatas.get(i).getId();
            if (itemId == null ? id == null : itemId.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private void update() {
        // The text shows one name when both ends sit on the same step and "min - max" otherwise,
        // e.g. steps named 3k and 8k read "3k - 8k".
        if (mDatas.isEmpty()) {
            mTvRange.setText("");
        } else if (mMinIndex == mMaxIndex) {
            mTvRange.setText(mDatas.get(mMinIndex).getName());
        } else {
            mTvRange.setText(mDatas.get(mMinIndex).getName() + " - " + mDatas.get(mMaxIndex).getName());
        }
        mRangeBar.invalidate();
    }

    /** Moves the thumb nearer to the step to that step. */
    void moveNearerThumbTo(int step) {
        // A tie goes to the lower thumb unless the step lies past the upper one: with min 2 and
        // max 5, step 3 moves min, step 4 moves max, step 6 moves max and step 1 moves min.
        if (Math.abs(step - mMinIndex) <= Math.abs(step - mMaxIndex) && step <= mMaxIndex) {
            mMinIndex = step;
        } else if (step >= mMinIndex) {
            mMaxIndex = step;
        } else {
            mMinIndex = step;
        }
        update();
    }

    private class RangeBar extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mThumbRadius;
        /** -1 none, 0 the min thumb, 1 the max thumb, while a drag lasts. */
        private int mDragging = -1;

        RangeBar(Context context) {
            super(context);
            mThumbRadius = 10 * SeamlessViews.density(context);
        }

        private float xOf(int step) {
            // Maps a step to its thumb centre along the width left after one thumb radius at each
            // end; last is at least 1 so a one-item list does not divide by zero. E.g. width 220
            // px, radius 10 px, 5 steps: step 2 sits at 10 + 200 * 2 / 4 = 110.
            int last = Math.max(1, mDatas.size() - 1);
            float usable = getWidth() - 2 * mThumbRadius;
            return mThumbRadius + usable * step / last;
        }

        private int stepAt(float x) {
            // The inverse of xOf, rounded to the nearest step and clamped to 0..last, so touches
            // beyond either end snap to the first or last step; usable is at least 1 so the
            // division stays defined before layout.
            int last = Math.max(0, mDatas.size() - 1);
            float usable = Math.max(1, getWidth() - 2 * mThumbRadius);
            int step = Math.round((x - mThumbRadius) / usable * last);
            return Math.max(0, Math.min(last, step));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cy = getHeight() / 2f;
            mPaint.setStrokeWidth(4 * SeamlessViews.density(getContext()));
            mPaint.setColor(Color.parseColor("#E5E5E5"));
            // The track is drawn even with no steps; the highlighted segment and the thumbs need
            // at least one step.
            canvas.drawLine(mThumbRadius, cy, getWidth() - mThumbRadius, cy, mPaint);
            if (mDatas.isEmpty()) {
                return;
            }
            mPaint.setColor(SeamlessViews.COLOR_SELECTED);
            canvas.drawLine(xOf(mMinIndex), cy, xOf(mMaxIndex), cy, mPaint);
            for (int index : new int[]{mMinIndex, mMaxIndex}) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(xOf(index), cy, mThumbRadius, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(SeamlessViews.COLOR_SELECTED);
                canvas.drawCircle(xOf(index), cy, mThumbRadius, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false when the list is empty or the bar is disabled leaves the touch to
            // other views.
            if (mDatas.isEmpty() || !isEnabled()) {
                return false;
            }
            int step = stepAt(event.getX());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops a scrolling parent from taking over the drag until the finger lifts or
                    // the gesture is cancelled.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    moveNearerThumbTo(step);
                    // After moveNearerThumbTo one end equals the step; if both do, the lower thumb
                    // is dragged first.
                    mDragging = step == mMinIndex ? 0 : 1;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // When the thumbs overlap, the first move away decides which one follows:
                    // moving past the shared step drags the upper thumb and moving below it drags
                    // the lower one, e.g. both at 3 and a move to 5 picks the upper thumb.
                    if (mDragging != -1 && mMinIndex == mMaxIndex && step != mMinIndex) {
                        mDragging = step > mMaxIndex ? 1 : 0;
                    }
                    if (mDragging == 0) {
                        // Clamping against the other end keeps min at or below max during the
                        // drag.
                        mMinIndex = Math.min(step, mMaxIndex);
                    } else if (mDragging == 1) {
                        mMaxIndex = Math.max(step, mMinIndex);
                    }
                    update();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mDragging = -1;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                default:
                    return true;
            }
        }
    }
}
