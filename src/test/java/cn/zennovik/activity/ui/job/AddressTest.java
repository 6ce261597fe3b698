/*
 * Drives the job module's address screens under Robolectric after logging in. One test fills a new
 * address through the city picker and the blank-text editor and checks the stored rows. The other
 * picks a saved address for the caller and then deletes it in manage mode. Each child screen is
 * started from the intent its parent fired, and its result is returned to the parent by hand
 * before the parent goes on. rows("addresses") is read to check what was stored.
 */
package cn.zennovik.activity.ui.job;

import static cn.zennovik.activity.ui.job.JobScreens.click;
import static cn.zennovik.activity.ui.job.JobScreens.clickInRow;
import static cn.zennovik.activity.ui.job.JobScreens.clickRow;
import static cn.zennovik.activity.ui.job.JobScreens.clickText;
import static cn.zennovik.activity.ui.job.JobScreens.idleUntil;
import static cn.zennovik.activity.ui.job.JobScreens.next;
import static cn.zennovik.activity.ui.job.JobScreens.returnResult;
import static cn.zennovik.activity.ui.job.JobScreens.rows;
import static cn.zennovik.activity.ui.job.JobScreens.start;
import static cn.zennovik.activity.ui.job.JobScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.AddressAddActivity;
import cn.zennovik.activity.ui.job.activity.AddressListActivity;
import cn.zennovik.activity.ui.job.bean.Address;
import cn.zennovik.activity.ui.tim.data.TIMLocation;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.select.activity.SelectCityActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Adding a work address; picking and deleting saved ones (AddressManage). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void logIn() {
        JobScreens.login();
    }

    @Test
    public void addsAnAddressOnceItHasACityAndAStreet() {
        Activity add = JobScreens.launch(AddressAddActivity::show);
        click(add, R.id.ll_action_modify);
        // Saving with nothing filled in must be refused with the city prompt. The screen stays
        // open, since a later save on the same screen is expected to finish it.
        idleUntil(() -> "请选择工作城市".equals(JobScreens.toast()));

        click(add, R.id.ll_job_post_work_address);
        Intent cityRequest = next(add, SelectCityActivity.class);
        Activity city = start(cityRequest);
        // The three taps walk the province, city and district columns in that order.
        PostPartTimeJobTest.tap(city, R.id.fw_select_col1, "广东省");
        PostPartTimeJobTest.tap(city, R.id.fw_select_col2, "汕头市");
        PostPartTimeJobTest.tap(city, R.id.fw_select_col3, "金平区");
        returnResult(city, add, cityRequest);
        click(add, R.id.ll_address_map);
        Intent streetRequest = next(add, AppBlankSpacesActivity.class);
        Activity street = start(streetRequest);
        type(street, R.id.fw_edit_blank_spaces_value, "长平路18号");
        click(street, R.id.tv_right_title);
        returnResult(street, add, streetRequest);

        click(add, R.id.ll_action_modify);
        idleUntil(add::isFinishing);
        assertEquals("新增地址成功", JobScreens.toast());
        List<Map<String, Object>> addresses = rows("addresses");
        // Two rows are expected: the address the store starts with, which the second test finds
        // with id 1, and the new one at index 1. Its ShowAddress joins city, district and street.
        assertEquals(2, addresses.size());
        assertEquals("440511", addresses.get(1).get("WorkCityCode"));
        assertEquals("汕头市金平区长平路18号", addresses.get(1).get("ShowAddress"));
        // A delta of 0 demands the exact value, so any rounding of the latitude on its way to the
        // store fails.
        assertEquals(23.3656, (Double) addresses.get(1).get("lat"), 0); // 金平区's centre, decimals kept
    }

    @Test
    public void picksAnAddressAndDeletesOne() {
        Activity list = JobScreens.launchFromFragment(f -> AddressListActivity.show(f, 1));
        RecyclerView rows = list.findViewById(R.id.fw_recycler_view);
        // The list fills only after the server answers, so the test waits for the single saved
        // address before clicking anything.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Saving with no row selected must be refused with a prompt instead of returning a result.
        click(list, R.id.ll_action_save);
        assertEquals("请选择地址", JobScreens.toast());
        clickRow(list, R.id.fw_recycler_view, 0);
        click(list, R.id.ll_action_save);
        // The picked row comes back as two serializable extras of the result intent, an Address
        // and a TIMLocation.
        Bundle picked = shadowOf(list).getResultIntent().getExtras();
        assertEquals("1", ((Address) picked.getSerializable(AddressListActivity.ARGUMENT_CLASS_ADDRESS)).getId());
        assertEquals("中兴西大路1号", ((TIMLocation) picked.getSerializable(AddressListActivity.ARGUMENT_CLASS_TIMLOCATION)).getName());

        // A fresh list screen is opened for the delete part. Manage mode is switched on before the
        // row's delete button is clicked.
        Activity manage = JobScreens.launchFromFragment(f -> AddressListActivity.show(f, 1));
        RecyclerView manageRows = manage.findViewById(R.id.fw_recycler_view);
        idleUntil(() -> manageRows.getAdapter().getItemCount() == 1);
        click(manage, R.id.ll_action_manage_address);
        clickInRow(manage, R.id.fw_recycler_view, 0, R.id.ll_action_delete);
        // Clicks the 确定 text in the window of the dialog the delete button raised.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idleUntil(() -> manageRows.getAdapter().getItemCount() == 0);
        assertEquals("删除地址成功", JobScreens.toast());
        // Deleting the only address must leave the stored list empty.
        assertTrue(rows("addresses").isEmpty());
    }
}
