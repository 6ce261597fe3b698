/*
 * Drives the city picker and the two job pickers under Robolectric by tapping rows of their list
 * columns, then reads back the toast, the picked-summary label and the result intent the activity
 * sets. Each test builds its activity from an intent that carries the caller's parameters, taps
 * through the tap helper, and checks the codes and names that come back under the extra keys the
 * caller used. The multiple-pick cases tap once past the limit to get the refusal toast and then
 * confirm. The single-pick case expects a result with no confirm, and back to give
 * RESULT_CANCELED.
 */
package cn.stzp.framework.select;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.stzp.framework.select.activity.SelectCityActivity;
import cn.stzp.framework.select.activity.SelectIntentJobActivity;
import cn.stzp.framework.select.activity.SelectIntentPTMultiJobActivity;
import cn.stzp.framework.select.bean.PickMultiCityParams;
import cn.zennovik.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The city and job pickers: what a tap picks, the limit of a multiple pick, what returns to the caller. */
@RunWith(RobolectricTestRunner.class)
public class SelectPickerTest {

    /**
     * Builds each row view from the column's adapter to find the row whose text equals name, then
     * clicks it, passing its position as both position and id, so the activity's item-click
     * listener runs as it would for a real tap. Each row is cast to TextView, and a name absent
     * from the column fails the test with an AssertionError.
     */
    private static void tap(Activity activity, int columnId, String name) {
        ListView list = activity.findViewById(columnId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            if (name.equals(row.getText().toString())) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not in column");
    }

    @Test
    public void multipleCityPickKeepsTheLimitAndReturnsCodesNamesAndCities() {
        // A limit of 2 and an opening district code go to the activity inside one serializable
        // object under ARGUMENT_CLASS_MULTI_CITY_PARAMS.
        PickMultiCityParams params = new PickMultiCityParams();
        params.setCityCount(2);
        params.setAddressCode("220104");
        Intent intent = new Intent().putExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS, params);
        Activity activity = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();

        // opens on the preselected district: 吉林省 / 长春市 / [长春市, 南关区, 宽城区, 朝阳区]
        tap(activity, R.id.fw_select_col3, "南关区");
        // The limit toast asserted next is expected on this tap, once the limit of 2 is reached.
        tap(activity, R.id.fw_select_col3, "宽城区");
        assertEquals("最多选择2个地点", ShadowToast.getTextOfLatestToast());
        // the whole city replaces its districts; a province without cities is a leaf
        tap(activity, R.id.fw_select_col3, "长春市");
        tap(activity, R.id.fw_select_col1, "海外");
        // The label lists the picks in tap order, with the count over the limit: 2/2 here, because
        // 长春市 took the place of its districts and 海外 filled the second place.
        assertEquals("已选择 ( 2/2 )：长春市、海外",
                ((TextView) activity.findViewById(R.id.fw_select_picked)).getText().toString());
        // In multiple mode the result is read only after confirm, from a params object under the
        // same key the caller used.
        activity.findViewById(R.id.fw_select_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PickMultiCityParams result = (PickMultiCityParams) shadowOf(activity).getResultIntent()
                .getSerializableExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);
        // Codes, names and city names are each comma-joined in the same order, so entry i of one
        // list matches entry i of the others.
        assertEquals("220100,990000", result.getAddressCode());
        assertEquals("长春市,海外", result.getAddressName());
        assertEquals("长春市,海外", result.getCityNames());
    }

    @Test
    public void singleCityPickReturnsAtOnceAndBackReturnsNothing() {
        PickMultiCityParams params = new PickMultiCityParams();
        // A count of 1 makes this a single pick: the result intent is read straight after the tap
        // below, with no confirm click.
        params.setCityCount(1);
        params.setCityCode("220800");
        params.setShowCity(false);
        Intent intent = new Intent().putExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS, params);
        Activity activity = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
        // without showCity only districts are offered under the opened city
        assertEquals(2, ((ListView) activity.findViewById(R.id.fw_select_col3)).getAdapter().getCount());
        tap(activity, R.id.fw_select_col3, "洮南市");
        PickMultiCityParams result = (PickMultiCityParams) shadowOf(activity).getResultIntent()
                .getSerializableExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);
        // For a district, the address code is the district's own while cityNames holds the city
        // above it, so the two fields can name different levels.
        assertEquals("220881", result.getAddressCode());
        assertEquals("白城市", result.getCityNames());

        // A second activity built from the same intent is closed with back and no pick, so the
        // caller gets RESULT_CANCELED and no data.
        Activity again = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
        again.findViewById(R.id.fw_select_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void jobPickersReturnIdsAndNamesUnderTheCallersKeys() {
        // The single job picker takes no extras: choosing a group in the second column and a job
        // in the third returns at once with the job id and name.
        Activity single = Robolectric.buildActivity(SelectIntentJobActivity.class, new Intent()).setup().get();
        tap(single, R.id.fw_select_col2, "销售管理");
        tap(single, R.id.fw_select_col3, "销售总监");
        Intent data = shadowOf(single).getResultIntent();
        // Here the values come through getExtras().getString and in the multi case through
        // getStringExtra; both read the same Bundle.
        assertEquals("10202", data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE));
        assertEquals("销售总监", data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME));

        // The current ids go in under the same key the result comes back under, so the picker
        // opens with two jobs already chosen.
        Intent in = new Intent().putExtra(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE, "401,402");
        Activity multi = Robolectric.buildActivity(SelectIntentPTMultiJobActivity.class, in).setup().get();
        tap(multi, R.id.fw_select_col2, "派单员");
        tap(multi, R.id.fw_select_col1, "兼职教育");
        tap(multi, R.id.fw_select_col2, "家教");
        // 派单员 brings the count to three with the two passed in, so 家教 from another group is
        // refused with the limit toast and left out of the result.
        assertEquals("最多选择3个职位类别", ShadowToast.getTextOfLatestToast());
        multi.findViewById(R.id.fw_select_confirm).performClick();
        data = shadowOf(multi).getResultIntent();
        // Ids and names come back comma-joined, the preset ones first and the new pick last.
        assertEquals("401,402,403", data.getStringExtra(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE));
        assertEquals("促销员,服务员,派单员", data.getStringExtra(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));
    }
}
