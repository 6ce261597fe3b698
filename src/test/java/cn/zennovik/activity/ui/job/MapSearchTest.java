package cn.zennovik.activity.ui.job;

import static cn.zennovik.activity.ui.job.JobScreens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.zennovik.activity.ui.job.viewmodel.MapPositionViewModel;
import cn.zennovik.activity.ui.tim.data.TIMLocation;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J10: the map look-ups of MapPositionViewModel (city geocoder, place search by keyword and nearby), answered by
 * the server's stand-in of the place search. No screen of the app calls them, so the view model is driven
 * directly. The geocoder request puts raw JSON braces in its query, which the JDK HTTP server of the stand-in refuses
 * (400, bad request URI), so the city look-up is not part of this test.
 */
@RunWith(RobolectricTestRunner.class)
public class MapSearchTest {

    @Before
    public void logIn() {
        JobScreens.login();
    }

    @Test
    public void findsPlacesByKeywordAndAroundAPoint() {
        MapPositionViewModel vm = new MapPositionViewModel();
        vm.searchKeyWord("商场", 45.6196, 122.8389);
        JobScreens.settle();
        assertNull(vm.getKeywordPoiListLiveData().getValue());
        vm.searchKeyWord("万达", 45.6196, 122.8389);
        idleUntil(() -> vm.getKeywordPoiListLiveData().getValue() != null);
        List<TIMLocation> found = vm.getKeywordPoiListLiveData().getValue();
        assertEquals(1, found.size());
        assertEquals("白城万达广场", found.get(0).getName());

        vm.searchNearBy("", 45.6196, 122.8389);
        idleUntil(() -> vm.getNearByPoiListLiveData().getValue() != null);
        List<TIMLocation> near = vm.getNearByPoiListLiveData().getValue();
        assertEquals(2, near.size());
        assertEquals("白城市人民政府", near.get(0).getName());
    }
}
