/*
 * Keeps the caller's full text and, while collapsed, swaps in a cut prefix plus ellipsis and
 * unfold text during measuring once the text spans more lines than allowed. setText records the
 * full text and collapses the view, unless mApplyingFold marks the call as internal. refold() puts
 * the full text back so the next measure folds it again with the new settings. Tapping the unfold
 * span shows the full text, which stays until the next external setText.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that folds to a number of lines: a longer text is cut, followed by an ellipsis and an
 * unfold text in the fold colour; tapping the unfold text shows the whole text.
 */
public class AppLimitLayout extends AppCompatTextView {

    /**
     * Integer.MAX_VALUE means no limit, so nothing folds until setFoldLine is called.
     */
    private int mFoldLine = Integer.MAX_VALUE;
    private String mEllipsize = "...";
    private String mUnfoldText = "";
    private int mFoldColor = Color.parseColor("#0378D8");
    private CharSequence mFullText;
    private boolean mExpanded;
    /**
     * Set around internal super.setText calls so the override does not take the shown text as the
     * new full text or reset mExpanded.
     */
    private boolean mApplyingFold;

    public AppLimitLayout(Context context) {
        super(context);
    }

    public AppLimitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFoldLine(int foldLine) {
        mFoldLine = foldLine;
        refold();
    }

    public void setEllipsize(String ellipsize) {
        mEllipsize = ellipsize == null ? "" : ellipsize;
        refold();
    }

    public void setUnfoldText(String unfoldText) {
        mUnfoldText = unfoldText == null ? "" : unfoldText;
        refold();
    }

    public void setFoldColor(int foldColor) {
        mFoldColor = foldColor;
        refold();
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mApplyingFold) {
            mFullText = text == null ? "" : text;
            mExpanded = false;
        }
        super.setText(text, type);
    }

    private void refold() {
        if (!mExpanded) {
            mApplyingFold = true;
            // Restores the unfolded text so onMeasure sees more lines than allowed and folds again
            // with the new settings; an expanded view keeps showing the full text.
            super.setText(mFullText, BufferType.NORMAL);
            mApplyingFold = false;
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // Only the full text is folded; an already folded text is left as it is.
        if (mExpanded || layout == null || layout.getLineCount() <= mFoldLine
                || !getText().toString().equals(mFullText.toString())) {
            return;
        }
        int end = layout.getLineEnd(mFoldLine - 1);
        // Makes room for the tail on the last allowed line. If that line ends at index 80, the
        // ellipsis is "..." and the unfold text is "more", the prefix is 80 - 3 - 4 = 73
        // characters; it never goes below 0.
        int cut = Math.max(0, end - mEllipsize.length() - mUnfoldText.length());
        // Trailing line breaks are dropped so the ellipsis stays on the last line instead of
        // starting a new one.
        while (cut > 0 && (mFullText.charAt(cut - 1) == '\n' || mFullText.charAt(cut - 1) == '\r')) {
            cut--;
        }
        SpannableStringBuilder folded = new SpannableStringBuilder(mFullText.subSequence(0, cut));
        folded.append(mEllipsize);
        int start = folded.length();
        folded.append(mUnfoldText);
        folded.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mExpanded = true;
                mApplyingFold = true;
                AppLimitLayout.super.setText(mFullText, BufferType.NORMAL);
                mApplyingFold = false;
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mFoldColor);
                ds.setUnderlineText(false);
            }
        }, start, folded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a link movement method the ClickableSpan would receive no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        mApplyingFold = true;
        super.setText(folded, BufferType.SPANNABLE);
        mApplyingFold = false;
        // Measures again because the folded text changes the line count and so the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
