// Stand-in for TUIKit's core (app-modified source, not available here): theme attribute lookup.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class TUIThemeManager {
    private TUIThemeManager() {
    }

    /**
     * The resource a theme attribute points to: from the context's theme, else from the kit's defaults
     * (style TUIDefaults); 0 when neither sets it.
     */
    public static int getAttrResId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrId, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        Resources.Theme defaults = context.getResources().newTheme();
        defaults.applyStyle(R.style.TUIDefaults, true);
        if (defaults.resolveAttribute(attrId, value, true)) {
            return value.resourceId;
        }
        return 0;
    }
}
