// Stand-in for TUIKit's core (app-modified source, not available here): a user's avatar (the first of its icon
// URLs, round; a plain placeholder while there is none).
package com.tencent.qcloud.tuicore.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Only the first non-empty entry is shown here, unlike TUIKit's UserIconView, which combines
 * several icon URLs into one grid picture for group avatars.
 */
public class UserIconView extends AppCompatImageView {
    private int mRadius = -1;

    public UserIconView(Context context) {
        this(context, null);
    }

    public UserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        if (getDrawable() == null) setImageResource(R.drawable.tui_default_avatar);
    }

    /** Corner radius in px; negative = round. */
    public void setRadius(int radius) {
        mRadius = radius;
    }

    public void setIconUrls(List<Object> iconUrls) {
        Object url = null;
        if (iconUrls != null) {
            for (Object o : iconUrls) {
                if (o != null && !"".equals(o)) {
                    url = o;
                    break;
                }
            }
        }
        if (url == null) {
            setImageResource(R.drawable.tui_default_avatar);
            return;
        }
        RequestOptions options = mRadius < 0 ? RequestOptions.circleCropTransform()
                : RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(Math.max(1, mRadius)));
        Glide.with(getContext()).load(url).placeholder(R.drawable.tui_default_avatar).error(R.drawable.tui_default_avatar)
                .apply(options).into(this);
    }
}
