/*
 * Runs the business-licence screens of company accounts against the stub server. It covers the
 * step 1 upload and send for review, the under-review refusal, and replacing a verified licence's
 * photo, then confirming the read number in step 3. It also covers step 2 on its own, the rejected
 * result screen and the company name change. Each test is logged in by noLicenceYet, which also
 * seeds a licence row for 1001; tests for 1002 log in again, and one resets the stub first.
 * Screens are started from the intents their predecessor fired, taken with next, and results are
 * checked through toasts and the stub's rows.
 */
package cn.zennovik.activity.ui.uploadBusiness;

import static cn.zennovik.activity.ui.entInfo.CompanyScreens.grantStorage;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.myInfo;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.next;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.picture;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.rows;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.start;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.toast;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.CompanyScreens;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoEditActivity;
import cn.zennovik.activity.ui.resume.activity.AppVipOtherViewActivity;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseListActivity;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseResultActivity;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseStep1Activity;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseStep2Activity;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseStep3Activity;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseSuccessActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.server.StubServer;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Verify the business licence, replace a verified one's photo and change the company name, company 1001 with no licence yet. */
@RunWith(RobolectricTestRunner.class)
public class BusinessLicenceJobsTest {

    @Before
    public void noLicenceYet() {
        CompanyScreens.login();
        grantStorage();
        // The seeded row has Status 0 and an empty photo, number and reason; this is the state
        // step 1 starts from for company 1001.
        StubServer.insert("licenses", "{\"EntSN\":\"1001\",\"Status\":0,\"ImgUrl\":\"\",\"LicenseNumber\":\"\",\"NoPassReason\":\"\"}");
    }

    private static Map<String, Object> licence() {
        // Reads the first row of the stub's licenses table; the tests read Status and
        // LicenseNumber from it after sending.
        return rows("licenses").get(0);
    }

    private static UploadBusinessLicenseStep1Activity step1(boolean register) {
        // Step 1 is started directly, with its register flag set from the argument instead of by a
        // screen that opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadBusinessLicenseStep1Activity.class)
                .putExtra(UploadBusinessLicenseStep1Activity.ARGUMENT_BOOLEAN_IS_REGISTER, register);
        UploadBusinessLicenseStep1Activity step1 = start(UploadBusinessLicenseStep1Activity.class, intent);
        EditText name = step1.findViewById(R.id.edit_ent_name);
        // The name field showing the company's name means the screen has finished loading its
        // licence state, and the test only acts after that.
        waitFor("licence state", () -> "白城泽诺科技有限公司".equals(name.getText().toString()));
        return step1;
    }

    @Test
    public void step1NeedsAPhotoThenSendsItForReview() throws Exception {
        CompanyInfoEditActivity hub = Robolectric.buildActivity(CompanyInfoEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyInfoEditActivity.class)).setup().get();
        hub.findViewById(R.id.ll_ent_license).performClick();
        UploadBusinessLicenseStep1Activity step1 = start(UploadBusinessLicenseStep1Activity.class,
                next(hub, UploadBusinessLicenseStep1Activity.class));
        EditText name = step1.findViewById(R.id.edit_ent_name);
        waitFor("licence state", () -> "白城泽诺科技有限公司".equals(name.getText().toString()));
        // With no photo yet, the send button only shows a toast asking for the licence first.
        step1.findViewById(R.id.ll_action_post).performClick();
        assertEquals("请先上传营业执照", toast());

        step1.findViewById(R.id.iv_business_licence_bg).performClick();
        // A 300 by 200 picture file is handed back as if the user had chosen it; sending then
        // finishes the screen.
        CompanyScreens.pick(step1, picture("licence.png", 300, 200));
        step1.findViewById(R.id.ll_action_post).performClick();
        waitFor("sent", step1::isFinishing);

        assertEquals("提交营业执照成功，请等待审核", toast());
        // Status is compared with the Double 1.0. An Integer 1 would not equal it, so the stub's
        // numbers come back as doubles.
        assertEquals(1.0, licence().get("Status"));
        // The account's cached licence status is refreshed after sending, so the test waits until
        // it reads 待审核.
        waitFor("account refreshed", () -> "待审核".equals(AppAccountHelper.getAccountInfo().getLicenseStatus()));
    }

    @Test
    public void underReviewOnlySaysSo() {
        // Clearing the stub drops the row seeded for 1001 before logging in as the second account.
        // The step 1 screen then loads that account's state as 待审核.
        StubServer.reset();
        CompanyScreens.login("13800000002", "hr654321");
        UploadBusinessLicenseStep1Activity step1 = start(UploadBusinessLicenseStep1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadBusinessLicenseStep1Activity.class));
        TextView state = step1.findViewById(R.id.tv_status);
        waitFor("state", () -> "审核状态：待审核".equals(state.getText().toString()));
        // While the licence is under review, the send button only shows a toast.
        step1.findViewById(R.id.ll_action_post).performClick();
        assertEquals("营业执照审核中", toast());
    }

    @Test
    public void verifiedLicenceGetsANewPhotoWhoseNumberIsReadThenConfirmed() throws Exception {
        // 1002's account still says 待审核, so the page shown instead of a résumé (AppVipOtherViewActivity, which
        // résumé detail opens for members) leads to the licence list; the licence has since passed review.
        CompanyScreens.login("13800000002", "hr654321");
        grantStorage();
        // Seeds a row for 1002 with Status 2 and a number, which the list screen shows as its one
        // licence row.
        StubServer.insert("licenses", "{\"EntSN\":\"1002\",\"Status\":2,\"ImgUrl\":\"\",\"LicenseNumber\":\"91220800MA17000000\",\"NoPassReason\":\"\"}");
        AppVipOtherViewActivity page = start(AppVipOtherViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppVipOtherViewActivity.class));
        page.findViewById(R.id.tv_vip_container_action).performClick();
        UploadBusinessLicenseListActivity list = start(UploadBusinessLicenseListActivity.class,
                next(page, UploadBusinessLicenseListActivity.class));
        RecyclerView rows = list.findViewById(R.id.fw_recycler_view);
        // Waits until the list has a child row, then taps it, which starts the success screen.
        waitFor("licence row", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        UploadBusinessLicenseSuccessActivity success = start(UploadBusinessLicenseSuccessActivity.class,
                next(list, UploadBusinessLicenseSuccessActivity.class));

        success.findViewById(R.id.ll_action_switch_pic).performClick();
        CompanyScreens.pick(success, picture("licence2.png", 300, 200));
        ImageView shown = success.findViewById(R.id.iv_business_license);
        // The picked photo must be decoded and shown before the next button is tapped.
        waitFor("new photo shown", () -> shown.getDrawable() != null);
        success.findViewById(R.id.ll_action_next).performClick();
        // Reading the number off the new photo finishes the success screen and starts step 3.
        waitFor("number read", success::isFinishing);
        UploadBusinessLicenseStep3Activity step3 = start(UploadBusinessLicenseStep3Activity.class,
                next(success, UploadBusinessLicenseStep3Activity.class));
        String number = ((TextView) step3.findViewById(R.id.tv_business_license_number)).getText().toString();
        // The read number is "91" followed by 16 characters from 0-9 and A-F, 18 characters in
        // all.
        assertTrue(number, number.matches("91[0-9A-F]{16}"));

        step3.findViewById(R.id.ll_action_modify_business_licence).performClick();
        waitFor("sent", step3::isFinishing);
        // Confirming in step 3 finishes it and stores that number, with Status 1.0, in the row
        // that licence() reads.
        assertEquals(number, licence().get("LicenseNumber"));
        assertEquals(1.0, licence().get("Status"));
    }

    /** Step 2 (nothing in the app opens it, see README): no photo, no reading; with one, step 3 gets its number. */
    @Test
    public void step2ReadsTheNumberOffItsPhoto() throws Exception {
        UploadBusinessLicenseStep2Activity none = start(UploadBusinessLicenseStep2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadBusinessLicenseStep2Activity.class));
        // Without a pic_path extra, the next button only shows a toast.
        none.findViewById(R.id.ll_action_next).performClick();
        assertEquals("请选择图片", toast());

        File photo = picture("licence2.png", 300, 200);
        UploadBusinessLicenseStep2Activity step2 = start(UploadBusinessLicenseStep2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadBusinessLicenseStep2Activity.class)
                        .putExtra("pic_path", photo.getPath()));
        step2.findViewById(R.id.ll_action_next).performClick();
        waitFor("number read", step2::isFinishing);
        // Step 3's intent carries the number read from the photo under ARGUMENT_STRING_NUMBER.
        String number = next(step2, UploadBusinessLicenseStep3Activity.class).getStringExtra(UploadBusinessLicenseStep3Activity.ARGUMENT_STRING_NUMBER);
        assertTrue(number, number.matches("91[0-9A-F]{16}"));
    }

    @Test
    public void rejectedLicenceShowsTheReasonAndLeadsBackToStep1() {
        BusinessBean rejected = new BusinessBean();
        // A bean with Status 3 and a reason is passed straight in. The result text must quote the
        // reason, and the screen's upload button must start step 1 again.
        rejected.setStatus(3);
        rejected.setNoPassReason("照片模糊");
        UploadBusinessLicenseResultActivity result = start(UploadBusinessLicenseResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadBusinessLicenseResultActivity.class)
                        .putExtra(UploadBusinessLicenseResultActivity.ARGUMENT_CLASS_BUSINESS, rejected));
        assertTrue(((TextView) result.findViewById(R.id.tv_result)).getText().toString().contains("照片模糊"));
        result.findViewById(R.id.ll_action_upload_business_license).performClick();
        next(result, UploadBusinessLicenseStep1Activity.class);
    }

    @Test
    public void companyNameCannotBeEmptyThenIsChanged() {
        UploadBusinessLicenseStep1Activity step1 = step1(true);
        View modify = step1.findViewById(R.id.ll_action_modify);
        // When started with register set to true, step 1 shows its modify button.
        assertEquals(View.VISIBLE, modify.getVisibility());
        EditText name = step1.findViewById(R.id.edit_ent_name);
        // A name made of only a space counts as empty, and the modify button refuses it with a
        // toast.
        name.setText(" ");
        modify.performClick();
        waitFor("refused", () -> "请输入企业名称".equals(toast()));

        name.setText("白城泽诺信息技术有限公司");
        modify.performClick();
        waitFor("changed", () -> "企业名修改成功".equals(toast()));
        // After the change, the stub's company info holds the new name under Ent_Name.
        assertEquals("白城泽诺信息技术有限公司", myInfo().get("Ent_Name"));
    }
}
