/*
 * Binds the notification dialog's action row, found in its window's decor view, into the dialog's
 * field. unbind clears the field and throws if it is called twice.
 */
package cn.zennovik.activity.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class AppOpenNotificationDialog_ViewBinding implements Unbinder {
    private AppOpenNotificationDialog target;

    public AppOpenNotificationDialog_ViewBinding(AppOpenNotificationDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppOpenNotificationDialog_ViewBinding(AppOpenNotificationDialog target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a LinearLayout.
        target.mLLActionJumpOpenNotification = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_open_notification, "field 'mLLActionJumpOpenNotification'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AppOpenNotificationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLActionJumpOpenNotification = null;
    }
}
