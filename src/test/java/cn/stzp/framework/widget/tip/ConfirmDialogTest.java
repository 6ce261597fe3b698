/*
 * Opens the confirm dialog on a bare Robolectric activity and clicks its buttons by view id,
 * recording each listener call in a list, which shows which callback ran and in what order. Three
 * dialogs are covered: two buttons with both listeners set, one button where only the right view
 * shows, and no listeners at all.
 */
package cn.stzp.framework.widget.tip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;
import cn.zennovik.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Cancel and confirm of the confirm dialog reach the listeners the caller passed. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void buttonsCallTheCallersListenersAndCloseWithoutOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(activity).title("请确认").content("是否删除分类");
        // The first lambda is bound to the left button and the second to the right; with listeners
        // set, a click leaves the dialog open, as the isShowing check below expects.
        dialog.setOnBtnClickL(() -> calls.add("cancel"), () -> calls.add("confirm"));
        dialog.show();
        assertEquals("请确认", ((TextView) dialog.findViewById(R.id.fw_dialog_title)).getText().toString());
        dialog.findViewById(R.id.fw_dialog_btn_left).performClick();
        dialog.findViewById(R.id.fw_dialog_btn_right).performClick();
        assertEquals(List.of("cancel", "confirm"), calls);
        assertTrue(dialog.isShowing());

        // one button: it is the confirm one, with the last text and the last listener
        calls.clear();
        AppBaseConfirmDialog single = new AppBaseConfirmDialog(activity).content("确认删除").btnNum(1).btnText("取消", "确定");
        single.setOnBtnClickL(() -> calls.add("cancel"), () -> calls.add("delete"));
        single.show();
        // With btnNum(1) the left button is GONE, and the right one carries the second text and
        // the second listener, so only delete is recorded.
        assertEquals(View.GONE, single.findViewById(R.id.fw_dialog_btn_left).getVisibility());
        TextView confirm = single.findViewById(R.id.fw_dialog_btn_right);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        assertEquals(List.of("delete"), calls);

        // With no setOnBtnClickL call, a click on the left button dismisses the dialog.
        AppBaseConfirmDialog plain = new AppBaseConfirmDialog(activity).content("x");
        plain.show();
        plain.findViewById(R.id.fw_dialog_btn_left).performClick();
        assertFalse(plain.isShowing());
    }
}
