/*
 * Runs the company-info hub screen and its editors for company 1001 under Robolectric. It checks
 * what the editors refuse, what they store on the server and what the hub shows afterwards. Before
 * each test the user logs in, and the hub is built and waited on until the company name appears.
 * An editor is opened by a click on the hub and launched from the intent the hub started. It is
 * then filled, saved, and waited on until it finishes. Results reach the hub in one of two ways:
 * replaying the hub's lifecycle so it reloads, or, for editors started for a result, handing the
 * editor's result to the hub with CompanyScreens.answer.
 */
package cn.zennovik.activity.ui.entInfo;

import static cn.zennovik.activity.ui.entInfo.CompanyScreens.editRow;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.idle;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.myInfo;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.next;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.start;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.toast;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.activity.CompanyBaseInfoEditActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyIndustryEditActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoContactActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoEditActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoGoldTagActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyIntroduceEditActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyWelfareEditActivity;
import cn.stzp.framework.view.AppBlankSpacesView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The company-info page and its editors, against the server stand-in (company 1001). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class CompanyInfoJobsTest {

    /**
     * The controller is kept so that backToHub can drive this same hub instance through its
     * lifecycle again.
     */
    private ActivityController<CompanyInfoEditActivity> mHubScreen;
    private CompanyInfoEditActivity mHub;

    @Before
    public void openCompanyInfo() {
        CompanyScreens.login();
        mHubScreen = Robolectric.buildActivity(CompanyInfoEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyInfoEditActivity.class)).setup();
        mHub = mHubScreen.get();
        // Waiting for the company name ensures the hub's details have loaded before any test
        // clicks into an editor.
        waitFor("company info", () -> "白城泽诺科技有限公司".equals(row(mHub, R.id.blank_ent_name)));
    }

    /**
     * Answers the value text of the AppBlankSpacesView row with that id; the cast fails if the id
     * names another kind of view.
     */
    private static String row(Activity a, int id) {
        return ((AppBlankSpacesView) a.findViewById(id)).getTvBlankSpacesValueString();
    }

    /**
     * The right-hand title-bar text is the save action of most editors; the gold-tag editor saves
     * through its own button instead.
     */
    private static void save(Activity a) {
        a.findViewById(R.id.tv_right_title).performClick();
    }

    /** Comes back to the company page: it loads the details again. */
    private void backToHub(String what, java.util.function.BooleanSupplier shown) {
        // Pause, stop, restart, start, resume is the sequence Android runs when a stopped screen
        // comes back to the front, so the hub receives the same callbacks as after an editor
        // closes. The new value is then polled for rather than read at once.
        mHubScreen.pause().stop().restart().start().resume();
        waitFor(what, shown);
    }

    @Test
    public void baseInfoNeedsTheNatureThenIsSaved() {
        mHub.findViewById(R.id.ll_ent_base_info_wrapper).performClick();
        // next() waits for the editor's start intent from the hub, and start() launches it as a
        // real activity.
        CompanyBaseInfoEditActivity edit = start(CompanyBaseInfoEditActivity.class, next(mHub, CompanyBaseInfoEditActivity.class));
        // A first save with the nature still empty is refused with a toast, and the editor stays
        // open.
        save(edit);
        assertEquals("请填写企业性质", toast());

        edit.findViewById(R.id.blank_ent_property).performClick();
        // The nature row opens a wheel dialog; the first NumberPicker in its container is set to
        // value 1 and then confirmed.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) picker.findViewById(R.id.fw_wheel_container)).getChildAt(0)).setValue(1);
        picker.findViewById(R.id.fw_wheel_confirm).performClick();
        // Picker value 1 shows as 民营企业 on the row, while the stored Ent_Property below is "2", so
        // the stored code is not the picker value itself.
        assertEquals("民营企业", row(edit, R.id.blank_ent_property));
        editRow(edit, edit.findViewById(R.id.blank_ent_employee_count), "100-499人");
        editRow(edit, edit.findViewById(R.id.blank_ent_fund), "500万元");
        save(edit);
        waitFor("saved", edit::isFinishing);

        Map<String, Object> info = myInfo();
        assertEquals("2", info.get("Ent_Property"));
        assertEquals("100-499人", info.get("Ent_Emp_Num"));
        // The fund is read only after the staff count has appeared, because both are filled by the
        // same reload.
        backToHub("new staff count", () -> "100-499人".equals(row(mHub, R.id.blank_ent_employee_count)));
        assertEquals("500万元", row(mHub, R.id.blank_ent_fund));
    }

    @Test
    public void atMostThreeIndustries() {
        mHub.findViewById(R.id.ll_ent_industry).performClick();
        CompanyIndustryEditActivity edit = start(CompanyIndustryEditActivity.class, next(mHub, CompanyIndustryEditActivity.class));
        RecyclerView list = edit.findViewById(R.id.rv_list);
        // Five industries are listed. Four taps in order select the first three, and the fourth is
        // refused with a toast, which leaves the counter at 3/3.
        waitFor("industries", () -> list.getChildCount() == 5);
        for (int i = 0; i < 4; i++) CompanyScreens.tapItem(list, i);
        assertEquals("最多选择三种行业", toast());
        assertEquals("您已选择了3/3种", ((TextView) edit.findViewById(R.id.tv_industry)).getText().toString());
        save(edit);
        waitFor("saved", edit::isFinishing);

        // The stored IDs follow row order: the first three rows give 10, 20 and 30, and the
        // reloaded hub shows them as their names joined by commas.
        assertEquals("10,20,30", myInfo().get("Ent_Industry"));
        backToHub("industry names", () -> "互联网/电子商务,制造业,批发/零售".equals(row(mHub, R.id.blank_ent_field)));
    }

    @Test
    public void contactNeedsAPhoneThenIsSaved() {
        mHub.findViewById(R.id.ll_ent_contact).performClick();
        CompanyInfoContactActivity edit = start(CompanyInfoContactActivity.class, next(mHub, CompanyInfoContactActivity.class));
        // The editor opens filled with the stored contact name, and saving without a phone is
        // refused.
        assertEquals("王经理", row(edit, R.id.blank_contact_name));
        save(edit);
        assertEquals("请填写联系人电话", toast());

        editRow(edit, edit.findViewById(R.id.blank_contact_position), "招聘主管");
        editRow(edit, edit.findViewById(R.id.blank_contact_phone), "0436-7654321");
        save(edit);
        waitFor("saved", edit::isFinishing);

        Map<String, Object> info = myInfo();
        assertEquals("招聘主管", info.get("Ent_Contact_Title"));
        assertEquals("0436-7654321", info.get("Ent_Contact_Phone"));
        // The mobile number was never edited yet is still stored, so saving sends back the fields
        // the editor loaded as well as the edited ones.
        assertEquals("13800000001", info.get("Ent_Contact_Mobile"));
    }

    @Test
    public void contactSameAsCompanyIsSavedAsSwitched() {
        mHub.findViewById(R.id.ll_ent_contact).performClick();
        CompanyInfoContactActivity edit = start(CompanyInfoContactActivity.class, next(mHub, CompanyInfoContactActivity.class));
        editRow(edit, edit.findViewById(R.id.blank_contact_position), "招聘主管");
        editRow(edit, edit.findViewById(R.id.blank_contact_phone), "0436-7654321");
        // The toggle is switched on after the other fields are filled, and the flag is stored as
        // the string "true".
        edit.findViewById(R.id.toggle_contact_same_as_company).performClick();
        save(edit);
        waitFor("saved", edit::isFinishing);

        assertEquals("true", myInfo().get("ContactSameAsCompany"));
    }

    @Test
    public void introductionOfAtLeastTenCharacters() {
        mHub.findViewById(R.id.ll_ent_introduce).performClick();
        // forResult() answers the intent the hub started for a result. After saving, answer()
        // hands the editor's result back to the hub.
        Intent request = CompanyScreens.forResult(mHub, CompanyIntroduceEditActivity.class);
        CompanyIntroduceEditActivity edit = start(CompanyIntroduceEditActivity.class, request);
        EditText text = edit.findViewById(R.id.edit_blank_spaces_value);
        // Six characters is under the minimum of ten, so the save is refused.
        text.setText("本地科技公司");
        save(edit);
        assertEquals("至少输入10个字符", toast());

        String intro = "白城泽诺科技成立于2015年，专注企业软件与本地招聘服务。";
        text.setText(intro);
        save(edit);
        waitFor("saved", edit::isFinishing);
        CompanyScreens.answer(mHub, request, edit);

        // The hub shows the new text from the returned result without a lifecycle replay, and the
        // same text is stored as Ent_Intro.
        assertEquals(intro, ((TextView) mHub.findViewById(R.id.tv_ent_introduce)).getText().toString());
        assertEquals(intro, myInfo().get("Ent_Intro"));
    }

    @Test
    public void atMostTwelveWelfareTags() {
        mHub.findViewById(R.id.ll_ent_welfare).performClick();
        Intent request = CompanyScreens.forResult(mHub, CompanyWelfareEditActivity.class);
        CompanyWelfareEditActivity edit = start(CompanyWelfareEditActivity.class, request);
        RecyclerView list = edit.findViewById(R.id.fw_recycler_view);
        // Fourteen tags are listed. Taps on rows 0 to 11 select twelve tags, and the thirteenth
        // tap (row 12) is refused with a toast.
        waitFor("welfare list", () -> list.getChildCount() == 14);
        for (int i = 0; i < 13; i++) CompanyScreens.tapItem(list, i);
        assertEquals("福利标签最多选择12个", toast());
        CompanyScreens.tapItem(list, 0); // 五险一金 off again
        save(edit);
        waitFor("saved", edit::isFinishing);

        // Rows 1 to 11 stay selected and are stored as IDs 2 to 12, one more than each row's
        // position.
        assertEquals("2,3,4,5,6,7,8,9,10,11,12", myInfo().get("Ent_Medals"));
    }

    @Test
    public void savedWelfareTagsStayPickedWhenEditedAgain() {
        // Round 0 picks rows 1 and 2 and saves; round 1 reopens the editor and saves with no taps.
        // The check holds only if the editor starts with the saved tags already selected.
        for (int round = 0; round < 2; round++) {
            mHub.findViewById(R.id.ll_ent_welfare).performClick();
            Intent request = CompanyScreens.forResult(mHub, CompanyWelfareEditActivity.class);
            CompanyWelfareEditActivity edit = start(CompanyWelfareEditActivity.class, request);
            RecyclerView list = edit.findViewById(R.id.fw_recycler_view);
            waitFor("welfare list", () -> list.getChildCount() == 14);
            if (round == 0) {
                CompanyScreens.tapItem(list, 1);
                CompanyScreens.tapItem(list, 2);
            }
            save(edit);
            waitFor("saved", edit::isFinishing);
            // Each round hands the result back to the hub before the next click on the hub opens
            // the editor again.
            CompanyScreens.answer(mHub, request, edit);
        }
        // Saved again unchanged: the tags picked the first time are still the company's.
        assertEquals("2,3", myInfo().get("Ent_Medals"));
    }

    @Test
    public void goldTagsAtMostThreeOfAtMostEightCharacters() {
        mHub.findViewById(R.id.ll_ent_gold_tag).performClick();
        CompanyInfoGoldTagActivity edit = start(CompanyInfoGoldTagActivity.class, next(mHub, CompanyInfoGoldTagActivity.class));
        ViewGroup tags = edit.findViewById(R.id.flow_recommended_gold_tag_list);
        // Six recommended tags are shown before any tag is added.
        waitFor("tags", () -> tags.getChildCount() == 6);
        EditText own = edit.findViewById(R.id.edit_gold_tag);
        // Twelve characters is over the limit of eight, so the add is refused; the four-character
        // tag that follows is added as a seventh child.
        own.setText("我们的团队非常年轻有活力");
        edit.findViewById(R.id.ll_action_add_gold_tag_item).performClick();
        assertEquals("亮点长度不能大于8", toast());
        own.setText("免费班车");
        edit.findViewById(R.id.ll_action_add_gold_tag_item).performClick();
        assertEquals(7, tags.getChildCount());

        // Taps on children 0 to 3 select the first three and refuse the fourth. The added tag is
        // not among them, since it is missing from the stored list.
        for (int i = 0; i < 4; i++) tags.getChildAt(i).performClick();
        assertEquals("最多添加3个企业亮点", toast());
        // This editor saves through its own modify button rather than the title bar, and the three
        // selected tags are stored in child order.
        edit.findViewById(R.id.ll_action_modify_gold_tag).performClick();
        waitFor("saved", edit::isFinishing);

        assertEquals("行业领先,发展快速,团队年轻", myInfo().get("GoldTags"));
        assertTrue(edit.isFinishing());
    }
}
