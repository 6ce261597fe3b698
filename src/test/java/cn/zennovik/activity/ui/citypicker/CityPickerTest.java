/*
 * Robolectric tests open the city picker the way another screen does, with locating turned on, and
 * then poll the main looper until the location answer is shown. One test searches for a city and
 * taps the result, and it checks that the picker closes, that AppConfig holds the chosen name,
 * site code and city code, and that exactly one city-change event was posted on LiveEventBus. The
 * other test sets a located city that no site serves through the "app.location" system property,
 * and it checks that tapping that city neither closes the picker nor changes the site code. After
 * each test the property is cleared, so the next test starts from the default location.
 */
package cn.zennovik.activity.ui.citypicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.event.EventChangeCity;
import cn.zennovik.activity.data.liveevent.LiveEventConfig;
import cn.zennovik.activity.ui.citypicker.activity.CityPickerActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The city picker as the home screen opens it (locating the user) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CityPickerTest {

    @After
    public void defaultLocation() {
        // Without clearing the property, a later test would locate the user in the previous test's
        // city instead of the default 白城.
        System.clearProperty("app.location");
    }

    /**
     * Location permissions are granted first so that the picker can locate the user. The picker is
     * then launched from a plain host through show, so its intent is built exactly as a real
     * caller builds it.
     */
    private static CityPickerActivity openPicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CityPickerActivity.show(host, true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(CityPickerActivity.class, intent).setup().get();
    }

    /**
     * The loop idles the main looper on every round so that server answers posted to it can run.
     * It fails after 10 seconds and sleeps 5 ms between checks to give background threads time,
     * and it keeps the interrupt flag when the sleep is interrupted.
     */
    private static void waitFor(String what, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static String located(Activity picker) {
        return ((TextView) picker.findViewById(R.id.tv_location_city)).getText().toString();
    }

    @Test
    public void theLocatedOrASearchedSiteBecomesTheWorkingCity() {
        List<Object> events = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every posted city change lands in events.
        LiveEventBus.get(LiveEventConfig.EVENT_EMPTY_CITY_CHANGE).observeForever(events::add);
        CityPickerActivity picker = openPicker();
        // With no property set, the location resolves to 白城.
        waitFor("the located site", () -> "白城".equals(located(picker)));

        ((EditText) picker.findViewById(R.id.et_city_picker_search)).setText("长春");
        RecyclerView results = picker.findViewById(R.id.rv_city_picker_search);
        assertEquals(View.VISIBLE, results.getVisibility());
        // The RecyclerView is measured and laid out by hand, because without this it creates no
        // child views and getChildAt(0) would be null.
        results.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 720, 1000);
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        // Idling runs the click's posted work, which includes the finish and the event post.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        assertEquals("长春", AppConfig.getSelectCityName());
        assertEquals("cczp", AppConfig.getSelectCitySiteCode());
        assertEquals("220100", AppConfig.getSelectCityCode());
        // Exactly one event is expected, so picking a city posts the change once.
        assertEquals(1, events.size());
        assertEquals("长春", ((EventChangeCity) events.get(0)).getName());
    }

    @Test
    public void aLocatedCityNoSiteServesIsNotOffered() {
        // The value is latitude, longitude, city and province, naming a place that no site serves.
        System.setProperty("app.location", "25.6065,100.2676,大理市,云南省");
        CityPickerActivity picker = openPicker();
        waitFor("the located city's answer", () -> "所在城市暂未开通".equals(located(picker)));
        // The "not opened" label does nothing when tapped: the picker stays open and the site code
        // remains the earlier "bczp".
        picker.findViewById(R.id.tv_location_city).performClick();
        assertFalse(picker.isFinishing());
        assertEquals("bczp", AppConfig.getSelectCitySiteCode());
    }
}
