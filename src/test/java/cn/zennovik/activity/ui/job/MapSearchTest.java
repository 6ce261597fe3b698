package cn.zennovik.activity.ui.job;

import static cn.zennovik.activity.ui.job.JobScreens.click;
import static cn.zennovik.activity.ui.job.JobScreens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.viewmodel.MapPositionViewModel;
import cn.zennovik.activity.ui.tim.activity.TIMMapKeyWordActivity;
import cn.zennovik.activity.ui.tim.data.TIMLocation;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The map look-ups of MapPositionViewModel (city geocoder, place search by keyword and nearby), answered by
 * the server's stand-in of the place search, and the map keyword page (TIMMapKeyWordActivity). No screen of the app
 * calls the look-ups or opens the keyword page (see README), so the view model is driven directly and the page is
 * opened by its own show().
 */
@RunWith(RobolectricTestRunner.class)
public class MapSearchTest {

    @Before
    public void logIn() {
        JobScreens.login();
    }

    @Test
    public void findsACityAndPlacesByKeywordAndAroundAPoint() {
        MapPositionViewModel vm = new MapPositionViewModel();
        vm.searchByCity("\"白城\"");
        idleUntil(() -> vm.getLatLngLiveData().getValue() != null);
        assertEquals(45.6196, vm.getLatLngLiveData().getValue().lat, 1e-6);

        vm.searchKeyWord("商场", 45.6196, 122.8389);
        JobScreens.settle();
        assertEquals(0, vm.getKeywordPoiListLiveData().getValue().size());
        vm.searchKeyWord("万达", 45.6196, 122.8389);
        idleUntil(() -> !vm.getKeywordPoiListLiveData().getValue().isEmpty());
        List<TIMLocation> found = vm.getKeywordPoiListLiveData().getValue();
        assertEquals(1, found.size());
        assertEquals("白城万达广场", found.get(0).getName());

        vm.searchNearBy("", 45.6196, 122.8389);
        idleUntil(() -> vm.getNearByPoiListLiveData().getValue() != null);
        List<TIMLocation> near = vm.getNearByPoiListLiveData().getValue();
        assertEquals(2, near.size());
        assertEquals("白城市人民政府", near.get(0).getName());
    }

    @Test
    public void keywordPageHandsBackWhatWasTyped() {
        Activity page = JobScreens.launchFromFragment(f -> TIMMapKeyWordActivity.show(f, 1, "万达"));
        EditText search = page.findViewById(R.id.tv_search);
        assertEquals("万达", search.getText().toString());
        search.setText("人民政府");
        click(page, R.id.ll_action_search);
        assertEquals("人民政府", shadowOf(page).getResultIntent().getStringExtra(TIMMapKeyWordActivity.ARGUMENT_STRING_SERARCH_KEYWORD));
    }
}
