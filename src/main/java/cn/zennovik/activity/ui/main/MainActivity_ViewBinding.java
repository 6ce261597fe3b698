/*
 * Binds MainActivity's tab bar and content container fields to views found by id, and releases
 * them on unbind. The one-argument constructor searches the activity window's decor view, so it
 * needs the content view already set, while the two-argument form accepts any root. Calling unbind
 * twice throws IllegalStateException.
 */
package cn.zennovik.activity.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.MainNavigateTabBar;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mNavigateTabBar = Utils.findRequiredViewAsType(source, R.id.main_navigate_tabbar, "field 'mNavigateTabBar'", MainNavigateTabBar.class);
        target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigateTabBar = null;
        target.mMainContainer = null;
    }
}
