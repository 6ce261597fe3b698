/*
 * Robolectric tests of QR code scanning from an album picture and of the account's own QR card.
 * Before each test, login resets the stub server, signs in, grants storage, gives the media player
 * a beep length and opens the me tab. Each scan uses the same path: qrPicture renders text into an
 * opaque black-and-white PNG in the cache dir, and scan opens the capture screen from the me tab,
 * taps the album button and hands over that file. The tests then wait until the capture screen
 * finishes or starts a screen, and read the extras of the started intent. assertNoWebPage drains
 * what is left and accepts only album requests.
 */
package cn.zennovik.activity.ui.qrcode;

import static cn.zennovik.activity.ui.recruitManage.ManageScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseWebViewFragment2;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.CompanyScreens;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.personal.MeScreens;
import cn.zennovik.activity.ui.recruitManage.ManageScreens;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.server.StubServer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** Scan a QR code from a picture (the camera stand-in opens no camera), my account's QR. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class QrCodeJobsTest {

    /**
     * Set by login before each test; scan and the card test start from this me tab.
     */
    private MainActivity main;

    @Before
    public void login() {
        ManageScreens.login();
        CompanyScreens.grantStorage();
        // The scan beep: the device's player knows the app's sound (200 ms).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // Opened only after sign-in, so the me tab is built for the signed-in account.
        main = MeScreens.meTab();
    }

    /** A picture file holding a QR code of {@code text}. */
    private static File qrPicture(String name, String text) throws Exception {
        // QRCodeWriter scales the code, quiet zone included, to 400 by 400 pixels. The UTF-8 hint
        // lets Chinese text such as the member-card string survive the round trip.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bmp = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            // Every module becomes opaque black or opaque white, so unlike the app's own card
            // image this picture has no transparent pixels.
            for (int x = 0; x < m.getWidth(); x++) bmp.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        // Each test names its own file, so pictures from different tests do not overwrite each
        // other.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument has no effect and the decoded modules match
            // the matrix exactly.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Opens the scan screen from the me tab and scans the picture from the album. */
    private Activity scan(File picture) {
        // Tapping the me tab's QR icon must start CaptureActivity; tap checks this and returns the
        // built screen.
        Activity capture = MeScreens.tap(main, R.id.iv_app_qrcode, CaptureActivity.class);
        ManageScreens.click(capture.getWindow().getDecorView(), R.id.tv_qrcode_photo);
        CompanyScreens.pick(capture, picture);
        return capture;
    }

    @Test
    public void scanResumeCodeOpensTheResumeOnly() throws Exception {
        // The code holds the server's base address plus the resume-detail path, with jwsn 8001 and
        // ressn 9001. The two asserts below expect these to reach the request params unchanged.
        Activity capture = scan(qrPicture("resume.png", StubServer.start() + "/web/resume/Detail.aspx?jwsn=8001&ressn=9001"));
        // A resume code makes the capture screen finish once it has routed the result, so
        // finishing marks the end of the scan.
        waitFor("resume", capture::isFinishing);
        Intent resume = ManageScreens.next(capture, ResumeDetailActivity.class);
        ResumeDetailRequestParams params = (ResumeDetailRequestParams) resume.getSerializableExtra(
                ResumeDetailActivity.ARGUMENT_CLASS_RESUME_DETAIL_REQUEST_PARAMS);
        assertEquals("8001", params.getJwSn());
        assertEquals("9001", params.getResSn());
        assertNoWebPage(capture);
    }

    /** Nothing else was opened for the scan (the album picker's request aside). */
    private static void assertNoWebPage(Activity capture) {
        // Each call pops one started intent until none are left. A second screen for the same
        // scan, such as a web page, would fail the ACTION_GET_CONTENT check.
        for (Intent i = shadowOf(capture).getNextStartedActivity(); i != null; i = shadowOf(capture).getNextStartedActivity()) {
            assertEquals(Intent.ACTION_GET_CONTENT, i.getAction());
        }
    }

    /** Plain text goes to the result screen; a picture without a code asks to scan again. */
    @Test
    public void scanTextShowsItAndAPictureWithoutCodeIsRefused() throws Exception {
        Activity capture = scan(qrPicture("text.png", "泽诺招聘 会员卡 1001"));
        // peek does not consume the intent, so next can still take and check it afterwards.
        waitFor("result", () -> shadowOf(capture).peekNextStartedActivity() != null);
        Intent result = ManageScreens.next(capture, ResultActivity.class);
        assertEquals("泽诺招聘 会员卡 1001", result.getStringExtra("result"));

        // A second scan from the same me tab opens a fresh capture screen. The blank picture has
        // no code, so decoding fails and the toast asks for a rescan.
        scan(CompanyScreens.picture("blank.png", 300, 300));
        ManageScreens.waitForToast("请重新扫描");
    }

    @Test
    public void myAccountQrCarriesTheSignInLink() throws Exception {
        Activity capture = MeScreens.tap(main, R.id.iv_app_qrcode, CaptureActivity.class);
        Activity card = MeScreens.tap(capture, R.id.tv_qrcode_card, CaptureCardActivity.class);
        ImageView image = card.findViewById(R.id.iv_qr_image);
        // The card image is set asynchronously; until then the drawable is not a BitmapDrawable.
        waitFor("code", () -> image.getDrawable() instanceof BitmapDrawable);
        // Shown over the screen's white: the code's light modules are left transparent.
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // A fresh opaque bitmap the size of the code, so its transparent light modules can be
        // given a background.
        Bitmap bmp = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // Painting white first makes the transparent modules read as white to the binarizer.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(code, 0, 0, null);
        // HybridBinarizer turns the composited pixels into black and white before QRCodeReader
        // decodes them.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bmp)))).getText();
        // The sign-in link carries entsn 1001, the seeded company of the default account.
        assertEquals(StubServer.start() + "/web/JobFairs/Sign.aspx?entsn=1001", text);

        // Scanned at a job fair, it opens the job fair's page.
        Activity again = scan(qrPicture("card.png", text));
        // Like a resume code, a job-fair link ends the capture screen once it has been routed.
        waitFor("job fair", again::isFinishing);
        Intent web = ManageScreens.next(again, AppShareWebViewActivity.class);
        AppWebViewParams page = (AppWebViewParams) web.getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS);
        assertEquals("现场招聘会", page.getTitle());
        // The jump URL is the job-fair index, not the scanned sign-in link itself.
        assertEquals(StubServer.start() + "/web/JobFairs/Index.aspx?&s=bczp", page.getJumpUrl());
        assertNoWebPage(again);
    }
}
