/*
 * Robolectric tests of the company media screens: the picture grid, the logo upload and the
 * explore-shop video, each run as a logged-in company and checked against StubServer's tables and
 * the local account. Before each test a fresh hub activity is built after login and the permission
 * grant, and the tests move on from it by clicking views. `CompanyScreens.next` checks which
 * intent was started, and `start` turns that intent into a real activity. Pickers are answered
 * through `receiveResult` with files written to the cache directory, and crop screens are run and
 * answered by `crop`. Work on other threads is waited out by idling the main looper with `waitFor`
 * or `settle`.
 */
package cn.zennovik.activity.ui.entInfo;

import static cn.zennovik.activity.ui.entInfo.CompanyScreens.grantStorage;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.idle;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.myInfo;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.next;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.picture;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.rows;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.start;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.tapItem;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.tapText;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.toast;
import static cn.zennovik.activity.ui.entInfo.CompanyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.activity.UploadEntLogoActivity;
import cn.zennovik.activity.ui.directAccount.activity.AppCropPictureActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoEditActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoEntVideoPictureActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoExploreShopActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoPicHelpActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyPicEditActivity;
import cn.zennovik.activity.ui.entInfo.viewmodel.CompanyInfoViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.server.StubServer;
import cn.stzp.framework.base.viewmodel.BaseViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Photos, logo, explore-shop video and help pages, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class CompanyMediaJobsTest {

    /**
     * Rebuilt before every test; `picturesAndVideo` and the explore-shop tests read the intents it
     * started.
     */
    private CompanyInfoEditActivity mHub;

    /**
     * Login has to come first: it resets StubServer and signs the account in, so the hub loads
     * that account's data.
     */
    @Before
    public void openCompanyInfo() {
        CompanyScreens.login();
        // Granted before any screen is built, so the picker flows find storage and camera
        // permissions already held.
        grantStorage();
        mHub = Robolectric.buildActivity(CompanyInfoEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyInfoEditActivity.class)).setup().get();
        // Runs the work posted during setup, so the hub is loaded before a test clicks on it.
        idle();
    }

    /** The pictures-and-video page of the company page. */
    private CompanyInfoEntVideoPictureActivity picturesAndVideo() {
        // `next` asserts that this click started exactly the pictures-and-video screen, and
        // `start` builds it from that intent.
        mHub.findViewById(R.id.ll_ent_pic).performClick();
        return start(CompanyInfoEntVideoPictureActivity.class, next(mHub, CompanyInfoEntVideoPictureActivity.class));
    }

    /** The crop screen {@code host} asked for: crops the whole picture and hands the file back. */
    private static void crop(Activity host) {
        // The picture is compressed on another thread before the crop screen is asked for.
        Intent request = CompanyScreens.awaitForResult(host, AppCropPictureActivity.class);
        // The same `request` object is passed to `answer` below, because the host receives the
        // result under the request it made.
        AppCropPictureActivity crop = start(AppCropPictureActivity.class, request);
        // Gives the crop screen 300 ms of looper time to load the picture before its crop button
        // is clicked.
        CompanyScreens.settle();
        crop.findViewById(R.id.ll_action_crop).performClick();
        // `answer` asserts that the crop screen is finishing, so the test waits until the crop has
        // produced its file and closed.
        waitFor("crop", crop::isFinishing);
        CompanyScreens.answer(host, request, crop);
    }

    @Test
    public void helpPagesAndNotices() {
        // Tapping the title opens a notice dialog; confirming it must close it.
        CompanyInfoEntVideoPictureActivity help = picturesAndVideo();
        help.findViewById(R.id.tv_title).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.tv_pic_video_notification_confirm).performClick();
        // Without this idle, the dismissal may not have been processed when `isShowing` is
        // checked.
        idle();
        assertFalse(notice.isShowing());

        help.findViewById(R.id.ll_jump_video).performClick();
        // Only checks which screen the video row asks for; that screen is not built here.
        next(help, CompanyInfoExploreShopActivity.class);
        help.findViewById(R.id.ll_jump_pic).performClick();
        CompanyPicEditActivity pics = start(CompanyPicEditActivity.class, next(help, CompanyPicEditActivity.class));
        pics.findViewById(R.id.tv_tip).performClick();
        notice = ShadowDialog.getLatestDialog();
        // This confirm view differs from the one at the top, so the check shows that the picture
        // page's own notice opened.
        assertNotNull(notice.findViewById(R.id.tv_pic_notification_confirm));
        notice.findViewById(R.id.tv_pic_notification_confirm).performClick();
        pics.findViewById(R.id.tip).performClick();
        // The help link must start the picture help screen, and `start` must be able to build it.
        start(CompanyInfoPicHelpActivity.class, next(pics, CompanyInfoPicHelpActivity.class));
    }

    @Test
    public void atMostThreePhotosThenOneDeleted() throws Exception {
        CompanyInfoEntVideoPictureActivity help = picturesAndVideo();
        help.findViewById(R.id.ll_jump_pic).performClick();
        // Reached through the pictures-and-video screen, the same way a user gets there.
        CompanyPicEditActivity pics = start(CompanyPicEditActivity.class, next(help, CompanyPicEditActivity.class));
        RecyclerView grid = pics.findViewById(R.id.fw_recycler_view);
        // The grid starts with three empty slots; the loop below fills them in order.
        waitFor("three empty slots", () -> grid.getChildCount() == 3);
        // Each pass taps slot i, answers the picker with a new file and waits for the upload. For
        // example, with i = 0, `shown` is 1, so the wait needs one `entPics` row and a visible
        // delete icon on child 0.
        for (int i = 0; i < 3; i++) {
            // A final copy of the count, so the lambda below can capture it.
            final int shown = i + 1;
            tapItem(grid, i);
            CompanyScreens.pick(pics, picture("office" + i + ".png"));
            waitFor("picture " + shown, () -> rows("entPics").size() == shown
                    && grid.getChildAt(shown - 1).findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
        }
        // All three slots hold a picture: none is left to add one more.
        for (int i = 0; i < 3; i++) assertEquals(View.VISIBLE, grid.getChildAt(i).findViewById(R.id.iv_delete).getVisibility());

        // Deletes the picture in the first slot.
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // After the delete, two rows are left and the last slot has no delete icon again, so the
        // remaining pictures moved up one slot.
        waitFor("deleted", () -> rows("entPics").size() == 2
                && grid.getChildAt(2).findViewById(R.id.iv_delete).getVisibility() != View.VISIBLE);
    }

    @Test
    public void logoIsCroppedAndUploaded() throws Exception {
        // The logo screen is built on its own intent, not reached from the hub.
        UploadEntLogoActivity logo = Robolectric.buildActivity(UploadEntLogoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadEntLogoActivity.class)).setup().get();
        idle();
        // The picker closed without a picture: nothing is cropped or sent.
        logo.findViewById(R.id.iv_ent_logo).performClick();
        // The popup rows are built in code and have no ids, so the option is found by its text.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择");
        idle();
        // Waits up to 10 s for the picker request (ACTION_GET_CONTENT).
        Intent request = CompanyScreens.awaitForAction(logo, Intent.ACTION_GET_CONTENT);
        // A cancelled picker returns no data intent.
        shadowOf(logo).receiveResult(request, Activity.RESULT_CANCELED, null);
        CompanyScreens.settle();
        // Drains every request still queued for a result and checks that none of them is the crop
        // screen. An intent with no component compares as "", so action-only requests pass.
        for (ShadowActivity.IntentForResult asked = shadowOf(logo).getNextStartedActivityForResult(); asked != null;
             asked = shadowOf(logo).getNextStartedActivityForResult()) {
            assertNotEquals(AppCropPictureActivity.class.getName(), asked.intent.getComponent() == null ? "" : asked.intent.getComponent().getClassName());
        }

        logo.findViewById(R.id.iv_ent_logo).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择");
        // A 200 by 200 picture is used for the logo.
        CompanyScreens.pick(logo, picture("logo.png", 200, 200));
        crop(logo);
        // The account's logo becomes a server file path only after the upload's answer has been
        // handled.
        waitFor("logo uploaded", () -> String.valueOf(AppAccountHelper.getAccountInfo().getEntLogo()).contains("/files/"));
        // The server row and the locally kept account must agree on the logo.
        assertEquals(myInfo().get("Ent_Logo"), AppAccountHelper.getAccountInfo().getEntLogo());

        logo.findViewById(R.id.iv_delete).performClick();
        // The delete is confirmed only once the server clears `Ent_Logo`.
        waitFor("logo deleted", () -> "".equals(myInfo().get("Ent_Logo")));
    }

    @Test
    public void exploreShopLoadFailingClosesItsLoadingDialog() {
        // The next request to this path fails, so the explore-shop screen's first load takes the
        // error path.
        StubServer.failNext("/Ent/GetCompanyinfoExploreShopInfo.ashx");
        mHub.findViewById(R.id.ll_explore_shop).performClick();
        CompanyInfoExploreShopActivity shop = start(CompanyInfoExploreShopActivity.class, next(mHub, CompanyInfoExploreShopActivity.class));
        // Waits for the network-error toast shown when that load fails.
        waitFor("network error", () -> "网络异常，请稍后重试".equals(toast()));
        // `ViewModelProvider` returns the view model the activity already uses. Its last dialog
        // action must be DISMISS, so no loading dialog is left open after the failure.
        assertEquals(BaseViewModel.DialogAction.DISMISS,
                new ViewModelProvider(shop).get(CompanyInfoViewModel.class).getDialogActionMutableLiveData().getValue());
    }

    @Test
    public void exploreShopVideoNeedsAVideoThenIsUploadedAndSaved() throws Exception {
        mHub.findViewById(R.id.ll_explore_shop).performClick();
        CompanyInfoExploreShopActivity shop = start(CompanyInfoExploreShopActivity.class, next(mHub, CompanyInfoExploreShopActivity.class));
        CompanyScreens.settle();
        // Saving with no video chosen toasts at once, so the toast is checked without waiting.
        shop.findViewById(R.id.tv_save).performClick();
        assertEquals("请先选择上传视频", toast());

        // A file of 4096 zero bytes with an .mp4 name serves as the video to pick.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
        shop.findViewById(R.id.iv_video).performClick();
        CompanyScreens.pick(shop, video);
        shop.findViewById(R.id.iv_cover).performClick();
        // The 1600 by 900 cover goes through the same crop flow as the logo.
        CompanyScreens.pick(shop, picture("cover.png", 1600, 900));
        crop(shop);
        ((EditText) shop.findViewById(R.id.edit_ent_name)).setText("泽诺科技");
        ((EditText) shop.findViewById(R.id.edit_video_name)).setText("走进泽诺");
        ((EditText) shop.findViewById(R.id.edit_video_info)).setText("带你看看我们的办公室和团队。");
        // All fields are filled, so this save uploads the files and stores the row.
        shop.findViewById(R.id.tv_save).performClick();
        waitFor("saved", () -> "保存成功".equals(toast()));

        List<Map<String, Object>> shops = rows("exploreShops");
        // One save makes exactly one row. Its title comes from the video-name field, and both URLs
        // point at uploaded server files.
        assertEquals(1, shops.size());
        assertEquals("走进泽诺", shops.get(0).get("Title"));
        assertTrue(String.valueOf(shops.get(0).get("VideoUrl")).contains("/files/"));
        assertTrue(String.valueOf(shops.get(0).get("CoverImgUrl")).contains("/files/"));
    }
}
