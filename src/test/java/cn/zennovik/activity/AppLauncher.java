/*
 * Runs the app's launch sequence under Robolectric from a plain main method. main starts a server
 * class through reflection when it can be loaded, checks that the application class loads, then
 * runs the nested Start test through JUnitCore and exits with a status matching its result. Start
 * opens each activity from the intent the previous one started and idles the main looper between
 * steps so posted and delayed work runs. It clicks through the privacy dialog and the guide,
 * writes screenshots with shot, and ends with a view-tree dump from print. The helpers find views
 * by resource name, by text or by class, walking the decor view depth-first.
 */
package cn.zennovik.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (mvn -B -q test-compile exec:exec@start): starts the server stand-in when there is one, then
 * the app from its launcher activity under Robolectric, as on a first start: the privacy dialog (agreed), the launch
 * ad with its countdown, the first-run guide (to its last page), then the main screen. Each step is written as a
 * screenshot next to -Dstart.out (start-1-privacy.png, start-2-ad.png, start-3-guide.png); the main screen's view tree
 * is printed and it is written to -Dstart.out itself. The chain stops, saying where, at a screen not in the build.
 */
public class AppLauncher {
    /**
     * Loaded below with initialize set to false, only to learn whether the class can be found,
     * without running its static initializers.
     */
    static final String APP = "cn.zennovik.activity.App";

    public static void main(String[] args) throws Exception {
        // A ClassNotFoundException is ignored and the launch goes on; any other reflection failure
        // propagates out of main.
        try {
            Class.forName("cn.zennovik.server.StubServer").getMethod("start").invoke(null);
        } catch (ClassNotFoundException absent) {
            // no server stand-in yet
        }
        try {
            Class.forName(APP, false, AppLauncher.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            System.out.println("start: " + APP + " is not in the build yet; the start chain cannot run");
            // Exits with 0, so the exec goal does not fail when the class cannot be loaded.
            System.exit(0);
        }
        Result r = JUnitCore.runClasses(Start.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Failure traces are printed first, then the process ends with 0 or 1 to match the JUnit
        // result.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Start {
        private File out;

        @Test
        public void start() throws Exception {
            // Defaults to target/screenshots/start.png; every screenshot is written into this
            // file's directory, which mkdirs creates when needed.
            out = new File(System.getProperty("start.out", "target/screenshots/start.png"));
            out.getParentFile().mkdirs();
            Context app = RuntimeEnvironment.getApplication();
            // Robolectric resolves the manifest's launcher activity; open returns null when its
            // class can't be loaded, and the chain ends there.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = open(launch);
            if (screen == null) return;
            idle(200);

            // The latest dialog Robolectric recorded is used only if it is showing and holds a
            // TextView whose text is exactly 同意.
            Dialog privacy = ShadowDialog.getLatestDialog();
            View agree = privacy != null && privacy.isShowing() ? findText(privacy.getWindow().getDecorView(), "同意") : null;
            if (agree != null) {
                // The screenshot is taken before the click, while the dialog is still on screen.
                shot(screen, privacy, "start-1-privacy.png");
                agree.performClick();
                System.out.println("start: privacy terms agreed");
            }
            // Looked up by resource name, so a layout without this view gives null and the wait
            // for the ad is skipped.
            View ad = byName(screen, "iv_splash");
            // Waits up to 100 rounds of 100 ms, ten seconds of looper time, for the ad to become
            // visible, and stops early once the launcher has started another activity.
            for (int i = 0; i < 100 && ad != null && ad.getVisibility() != View.VISIBLE
                    && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                idle(100);
            }
            if (ad != null && ad.getVisibility() == View.VISIBLE) {
                // Another 1100 ms of looper time passes before the countdown text is read and the
                // screen is shot.
                idle(1100);
                TextView count = (TextView) byName(screen, "tv_count");
                System.out.println("start: launch ad shown, " + (count == null ? "" : count.getText()));
                shot(screen, null, "start-2-ad.png");
            }
            // Waits up to ten seconds for the next activity; peek leaves the intent queued, so
            // getNextStartedActivity below can still take it.
            for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                idle(100);
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                System.out.println("start: the launcher opened no next screen; showing it");
                finish(screen);
                return;
            }
            screen = open(next);
            if (screen == null) return;
            // Matched by simple class name, so no compile-time reference to the guide class is
            // needed; any other screen goes straight to the final idle.
            if (screen.getClass().getSimpleName().equals("GuideActivity")) {
                idle(200);
                shot(screen, null, "start-3-guide.png");
                ViewPager pager = find(screen.getWindow().getDecorView(), ViewPager.class);
                // The guide screen must hold a ViewPager with an adapter; the jump to the last
                // index is immediate, so after the idle the page on screen is the child whose left
                // edge equals the pager's scroll offset.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                idle(200);
                // Clicking that child stands in for the user's tap on the last page, and the
                // activity it starts, if any, becomes the next screen.
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
                }
                System.out.println("start: first-run guide seen to its last page");
                next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    finish(screen);
                    return;
                }
                screen = open(next);
                if (screen == null) return;
            }
            // 1500 ms more lets the main screen's delayed and posted work run before the dump.
            idle(1500);
            finish(screen);
        }

        /** Prints the screen's view tree, writes it to start.out and names what it opened next. */
        private void finish(Activity screen) throws Exception {
            // Dumps, shoots and reports in that order; the started line appears only if an intent
            // is still queued that no earlier getNextStartedActivity call took.
            View root = screen.getWindow().getDecorView();
            print(root, "");
            shot(screen, null, out.getName());
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) System.out.println("started: " + next.getComponent());
        }

        private static Activity open(Intent intent) {
            // The intent must carry an explicit component, whose class name is loaded here.
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> cls;
            try {
                // asSubclass throws ClassCastException for a class that is not an Activity; only
                // ClassNotFoundException is caught and turned into null.
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("start: " + name + " is not in the build yet; the start chain stops here");
                return null;
            }
            System.out.println("start: " + cls.getSimpleName());
            // setup runs the lifecycle up to resume and makes the window visible; the idle after
            // it runs work posted during those callbacks.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        }

        /** Writes the screen (and a dialog over it) as a PNG next to start.out. */
        private void shot(Activity screen, Dialog dialog, String name) throws Exception {
            View root = screen.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, so the view must have been through
            // layout before this call.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            root.draw(canvas);
            if (dialog != null) {
                // A black scrim at alpha 0x66, about 40%, is painted over the activity before the
                // dialog's decor view is drawn on top.
                canvas.drawColor(0x66000000);
                dialog.getWindow().getDecorView().draw(canvas);
            }
            File file = new File(out.getParentFile(), name);
            try (FileOutputStream o = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            System.out.println("screen: " + file + " " + bmp.getWidth() + "x" + bmp.getHeight());
        }

        /** Runs the main looper for ms of clock time, a little at a time, so server and image results get in. */
        private static void idle(long ms) {
            // Advances the looper in 50 ms steps, rounding up: 200 gives four steps, and 120 gives
            // three steps, 150 ms. The short real sleep between steps lets other threads post
            // their results.
            for (long t = 0; t < ms; t += 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag instead of dropping it, and the loop keeps
                    // stepping the looper.
                    Thread.currentThread().interrupt();
                }
            }
        }

        private static View byName(Activity screen, String idName) {
            // getIdentifier returns 0 for an unknown name; that becomes null so callers can test
            // for absence.
            int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
            return id == 0 ? null : screen.findViewById(id);
        }

        private static View findText(View v, String text) {
            // contentEquals compares characters, so text held as a styled or non-String
            // CharSequence still matches; the first match in depth-first order wins.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View found = findText(((ViewGroup) v).getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /**
         * Returns the first view of the given type in depth-first order, the root included, or
         * null.
         */
        private static <T extends View> T find(View v, Class<T> type) {
            if (type.isInstance(v)) return type.cast(v);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    T found = find(((ViewGroup) v).getChildAt(i), type);
                    if (found != null) return found;
                }
            }
            return null;
        }

        static void print(View v, String indent) {
            // A view that is not VISIBLE is skipped together with its whole subtree.
            if (v.getVisibility() != View.VISIBLE) return;
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            String id = "";
            if (v.getId() != View.NO_ID) {
                try {
                    // getResourceEntryName throws Resources.NotFoundException for an id with no
                    // resource entry, such as one generated at run time; the raw number is printed
                    // instead.
                    id = " #" + v.getResources().getResourceEntryName(v.getId());
                } catch (RuntimeException e) {
                    id = " #" + v.getId();
                }
            }
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            // Each line shows the class, the id, the quoted text for TextViews and the on-screen
            // bounds, indented two spaces per tree level.
            System.out.println(indent + v.getClass().getSimpleName() + id + text + " " + r.toShortString());
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
