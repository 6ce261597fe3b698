/*
 * Runs AppUpdateCompoent inside a bare Robolectric activity against StubServer's release records,
 * first with only the seeded release and then with a newer optional one added. An up-to-date app
 * should get only a toast and no dialog. A newer release should bring up a dialog showing its
 * version and description, with a button to put the update off. Accepting the update should report
 * the download URL in a toast. Server answers arrive asynchronously, so waitFor polls while
 * pumping the main looper.
 */
package cn.zennovik.activity.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cn.zennovik.server.StubServer;

/** The update check against the server's releases, the update dialog and the download report. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /**
     * Base URL returned by StubServer.start, used to build a download URL on the same server.
     */
    private static String sServer;

    @BeforeClass
    public static void startServer() {
        sServer = StubServer.start();
    }

    @Before
    public void resetStore() {
        StubServer.reset();
    }

    @Test
    public void newerReleaseShowsTheUpdateDialogAndSameVersionSaysLatest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The seeded release is the installed version: nothing offered, the user is told so.
        new AppUpdateCompoent(activity).start(false);
        // With the installed version already on the server, start(false) ends in this toast and
        // opens no dialog.
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        String apk = sServer + "/files/app-120.apk";
        // An optional release, version 120 with an empty Md5; the dialog renders the version as
        // 120.0.
        StubServer.insert("appReleases", "{\"AppType\":\"4\",\"Version\":120,\"DownloadUrl\":\"" + apk + "\","
                + "\"Md5\":\"\",\"Description\":\"修复了已知问题\",\"IsCompulsory\":false}");
        new AppUpdateCompoent(activity).start(true);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gathers the text of every TextView in the dialog, so the message and description can be
        // matched without knowing the dialog's layout.
        String text = texts(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains("是否升级到120.0版本？"));
        assertTrue(text, text.contains("修复了已知问题"));
        assertNotNull(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));   // optional update: may be put off

        // Downloading is a device action: the stand-in reports which package it would fetch.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles once so anything the click posted runs before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新版本120.0需在设备上下载安装：" + apk, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls every 20 ms for at most ten seconds, idling the main looper between checks; the sleep
     * gives the HTTP thread time to answer.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Concatenates all TextView texts depth-first, one per line. Buttons are TextViews, so their
     * labels are included too.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
