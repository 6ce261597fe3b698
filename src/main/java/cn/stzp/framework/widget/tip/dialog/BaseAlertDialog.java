package cn.stzp.framework.widget.tip.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.stzp.framework.widget.tip.OnBtnClickL;

/**
 * Dialog with a title, a content text and one or two buttons. The subclass's view points
 * {@link #mTvTitle}, {@link #mTvContent}, {@link #mTvBtnLeft} and {@link #mTvBtnRight} at its own
 * views (any may stay null); {@link #setUiBeforShow()} fills them from the chained setters.
 * <p>
 * Buttons: with two, the left one is the cancel button and the right one the confirm button. With
 * {@code btnNum(1)} only the confirm button shows. Texts, colours and listeners are matched from the
 * confirm side: the last value given goes to the confirm button, the one before it to the cancel
 * button. A button without a listener closes the dialog; one with a listener only calls it.
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    protected TextView mTvTitle;
    protected TextView mTvContent;
    protected TextView mTvBtnLeft;
    protected TextView mTvBtnRight;
    /** Divider between the two buttons, hidden with one button; may stay null. */
    protected View mVBtnDivider;
    protected String mTitle;
    protected CharSequence mContent;
    /** The content goes to an edit field of the subclass, not to {@link #mTvContent}. */
    protected boolean mIsEditMode;
    protected int mBtnNum = 2;
    protected int mContentGravity = -1;
    private String[] mBtnTexts;
    private int[] mBtnTextColors;
    private OnBtnClickL[] mOnBtnClickLs;

    public BaseAlertDialog(Context context) {
        super(context);
    }

    public T title(String title) {
        mTitle = title;
        return self();
    }

    @Override
    public void setTitle(CharSequence title) {
        title(title == null ? null : title.toString());
        if (isShowing()) {
            setUiBeforShow();
        }
    }

    public T content(CharSequence content) {
        mContent = content;
        return self();
    }

    public T contentGravity(int gravity) {
        mContentGravity = gravity;
        return self();
    }

    public T btnNum(int btnNum) {
        mBtnNum = btnNum == 1 ? 1 : 2;
        return self();
    }

    public T btnText(String... texts) {
        mBtnTexts = texts;
        return self();
    }

    public T btnTextColor(int... colors) {
        mBtnTextColors = colors;
        return self();
    }

    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        mOnBtnClickLs = onBtnClickLs;
    }

    @Override
    public void setUiBeforShow() {
        if (mTvTitle != null && !TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        if (mTvContent != null && !mIsEditMode && mContent != null) {
            mTvContent.setText(mContent);
            if (mContentGravity != -1) {
                mTvContent.setGravity(mContentGravity);
            }
        }
        if (mTvBtnLeft != null) {
            mTvBtnLeft.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        }
        if (mVBtnDivider != null) {
            mVBtnDivider.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        }
        String leftText = fromConfirmSide(mBtnTexts, 1);
        String rightText = fromConfirmSide(mBtnTexts, 0);
        if (mTvBtnLeft != null && leftText != null) {
            mTvBtnLeft.setText(leftText);
        }
        if (mTvBtnRight != null && rightText != null) {
            mTvBtnRight.setText(rightText);
        }
        if (mBtnTextColors != null && mBtnTextColors.length > 0) {
            if (mTvBtnRight != null) {
                mTvBtnRight.setTextColor(mBtnTextColors[mBtnTextColors.length - 1]);
            }
            if (mTvBtnLeft != null && mBtnTextColors.length > 1) {
                mTvBtnLeft.setTextColor(mBtnTextColors[mBtnTextColors.length - 2]);
            }
        }
        bindButton(mTvBtnLeft, 1);
        bindButton(mTvBtnRight, 0);
    }

    /** The listener is looked up at click time, so one set after this call still counts. */
    private void bindButton(TextView button, final int fromEnd) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnBtnClickL listener = fromConfirmSide(mOnBtnClickLs, fromEnd);
                if (listener != null) {
                    listener.onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /** The value {@code fromEnd} places before the last one; null if there is none. */
    private static <V> V fromConfirmSide(V[] values, int fromEnd) {
        if (values == null || values.length <= fromEnd) {
            return null;
        }
        return values[values.length - 1 - fromEnd];
    }
}
