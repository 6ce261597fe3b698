package cn.stzp.framework.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout whose own offset listeners receive it as a FixAppBarLayout.
 */
public class FixAppBarLayout extends AppBarLayout {

    /** Offset listener that is handed the layout as a FixAppBarLayout. */
    public interface OnOffsetChangedListener extends AppBarLayout.OnOffsetChangedListener {
        void onOffsetChanged(FixAppBarLayout appBarLayout, int verticalOffset);

        @Override
        default void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            onOffsetChanged((FixAppBarLayout) appBarLayout, verticalOffset);
        }
    }

    public FixAppBarLayout(Context context) {
        super(context);
    }

    public FixAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
