package cn.zennovik.activity.ui.bidding;

import static cn.zennovik.activity.ui.recruitManage.ManageScreens.click;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.next;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.returnResult;
import static cn.zennovik.activity.ui.recruitManage.ManageScreens.start;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitManage.ManageScreens;
import cn.stzp.framework.base.AppBlankSpacesActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

/** Drives the bidding and ad screens' pickers in tests (wheel dialog, typed amounts, promotion cities). */
public final class BiddingScreens {
    private BiddingScreens() {
    }

    public static View page(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits until {@code from} started a screen (after a server answer), then returns it (checked to be of {@code type}). */
    public static Intent awaitStarted(Activity from, Class<?> type) {
        ManageScreens.waitFor("a screen from " + from.getClass().getSimpleName(), () -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null
                || org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** Waits for a shown dialog with a view whose text is {@code text}, then clicks it. */
    public static void awaitDialogText(String text) {
        ManageScreens.waitFor("dialog " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && ManageScreens.findText(d.getWindow().getDecorView(), text) != null) return true;
            }
            return false;
        });
        ManageScreens.clickDialogText(text);
    }

    /** Clicks the view {@code id} of the newest shown dialog that has one. */
    public static void clickInDialog(int id) {
        ManageScreens.pause();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).isShowing() ? dialogs.get(i).getWindow().getDecorView().findViewById(id) : null;
            if (v != null) {
                v.performClick();
                ManageScreens.idle();
                return;
            }
        }
        throw new AssertionError("no dialog with " + org.robolectric.RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** In the shown date dialog, makes the end date {@code end} and confirms. */
    public static void pickEndDate(java.time.LocalDate end) {
        pickDate(R.id.ed_end_time, end);
        clickInDialog(R.id.tv_confirm);
    }

    /** In the shown date dialog, makes the field {@code fieldId} (start or end) {@code date} by turning the wheels. */
    public static void pickDate(int fieldId, java.time.LocalDate date) {
        java.time.LocalDate end = date;
        clickInDialog(fieldId);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        View picker = dialogs.get(dialogs.size() - 1).getWindow().getDecorView().findViewById(R.id.ll_time_picker);
        int[] values = {end.getYear(), end.getMonthValue(), end.getDayOfMonth()};
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = (NumberPicker) ((ViewGroup) picker).getChildAt(i);
            // As a turn of the wheel: the listener hears the new value.
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, values[i]),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        }
        ManageScreens.idle();
    }

    /** Turns the shown wheel dialog to {@code name} and confirms. */
    public static void pickWheel(String name) {
        ManageScreens.pause();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        Dialog dialog = dialogs.get(dialogs.size() - 1);
        NumberPicker wheel = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        assertNotNull("no wheel shown", wheel);
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(name);
        if (index < 0) throw new AssertionError("no " + name + " in " + Arrays.toString(wheel.getDisplayedValues()));
        wheel.setValue(index);
        dialog.getWindow().getDecorView().findViewById(R.id.fw_wheel_confirm).performClick();
        ManageScreens.idle();
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the row {@code rowId} of {@code from}, types {@code value} into the input screen it opens and saves. */
    public static void typeInto(Activity from, int rowId, String value) {
        click(page(from), rowId);
        Intent request = next(from, AppBlankSpacesActivity.class);
        Activity input = start(AppBlankSpacesActivity.class, request);
        ((TextView) input.findViewById(R.id.fw_edit_blank_spaces_value)).setText(value);
        click(page(input), R.id.tv_right_title);
        returnResult(input, from, request);
    }

    /** Taps the row {@code rowId} of {@code from}, ticks the promotion cities {@code names} and confirms. */
    public static void pickCities(Activity from, int rowId, String... names) {
        click(page(from), rowId);
        Intent request = next(from, cn.zennovik.activity.ui.bidding.SelectCityActivity2.class);
        Activity cities = start(cn.zennovik.activity.ui.bidding.SelectCityActivity2.class, request);
        ListView list = cities.findViewById(R.id.lv_select_city);
        ManageScreens.waitFor("cities", () -> list.getAdapter().getCount() > 0);
        // The list shows the server's promotion cities in their order (its adapter hands out no items).
        List<Map<String, Object>> all = ManageScreens.rows("cities");
        for (String name : names) {
            for (int i = 0; i < all.size(); i++) if (name.equals(all.get(i).get("Name"))) list.performItemClick(null, i, i);
        }
        click(page(cities), R.id.comm_title_tv_right);
        returnResult(cities, from, request);
    }

    public static double num(Map<String, Object> row, String field) {
        Object v = row.get(field);
        return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(String.valueOf(v));
    }
}
