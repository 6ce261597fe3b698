/*
 * Builds its children in code in a fixed order: title, optional picture, subtitle and a chevron
 * glyph, in a horizontal row centred vertically. The title takes all leftover width through weight
 * 1, which pushes the other three to the right edge. Initial texts come from the layout
 * attributes; setters change the texts and the picture afterwards.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zennovik.activity.R;

/**
 * Choice row: a title on the left, the chosen value (subtitle) on the right with an optional
 * picture before it, and an arrow. Layout attributes: fw_title, fw_subTitle.
 */
public class CarceerGuideSettingView extends LinearLayout {

    private final TextView mTvTitle;
    private final ImageView mIvSubRight;
    private final TextView mTvSubTitle;

    public CarceerGuideSettingView(Context context) {
        this(context, null);
    }

    public CarceerGuideSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        float density = getResources().getDisplayMetrics().density;
        // The 15dp side padding applies only when the layout set neither side, so any side padding
        // given in the layout wins.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        }
        setMinimumHeight((int) (50 * density));

        mTvTitle = new TextView(context);
        mTvTitle.setId(R.id.fw_guide_title);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Zero width with weight 1 makes the title take whatever width the other children leave.
        addView(mTvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mIvSubRight = new ImageView(context);
        // Hidden by default; only setSubRightPic makes it visible.
        mIvSubRight.setVisibility(GONE);
        LayoutParams picParams = new LayoutParams((int) (20 * density), (int) (20 * density));
        picParams.rightMargin = (int) (6 * density);
        addView(mIvSubRight, picParams);

        mTvSubTitle = new TextView(context);
        mTvSubTitle.setId(R.id.fw_guide_subtitle);
        mTvSubTitle.setTextColor(Color.parseColor("#666666"));
        mTvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mTvSubTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView arrow = new TextView(context);
        arrow.setText("›");
        arrow.setTextColor(Color.parseColor("#BBBBBB"));
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = (int) (6 * density);
        addView(arrow, arrowParams);

        // Attributes are read only when the view is inflated with attributes; a missing attribute
        // gives null, which TextView shows as empty text.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CarceerGuideSettingView);
            mTvTitle.setText(a.getString(R.styleable.CarceerGuideSettingView_fw_title));
            mTvSubTitle.setText(a.getString(R.styleable.CarceerGuideSettingView_fw_subTitle));
            a.recycle();
        }
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        mTvSubTitle.setText(subTitle);
    }

    /** Shows the picture before the subtitle; -1 (or 0) hides it. */
    public void setSubRightPic(int resId) {
        // GONE rather than INVISIBLE drops the picture's 20dp box and its 6dp margin from the row,
        // so the title gains that width instead of a blank gap showing before the subtitle.
        if (resId == -1 || resId == 0) {
            mIvSubRight.setVisibility(GONE);
        } else {
            mIvSubRight.setImageResource(resId);
            mIvSubRight.setVisibility(VISIBLE);
        }
    }
}
