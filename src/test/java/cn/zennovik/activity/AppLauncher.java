package cn.zennovik.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -B -q test-compile exec:exec@start): starts the server stand-in when there is one, then
 * the app's launcher activity under Robolectric; prints the visible view tree and writes a screenshot (-Dstart.out).
 */
public class AppLauncher {
    static final String APP = "cn.zennovik.activity.App";

    public static void main(String[] args) throws Exception {
        try {
            Class.forName("cn.zennovik.server.StubServer").getMethod("start").invoke(null);
        } catch (ClassNotFoundException absent) {
            // no server stand-in yet
        }
        try {
            Class.forName(APP, false, AppLauncher.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            System.out.println("start: " + APP + " is not in the build yet; the start chain cannot run");
            System.exit(0);
        }
        Result r = JUnitCore.runClasses(Start.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Start {
        @Test
        public void start() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            String name = launch.getComponent().getClassName();
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("start: " + name + " is not in the build yet; the start chain cannot run");
                return;
            }
            Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            print(root, "");
            File out = new File(System.getProperty("start.out", "target/screenshots/start.png"));
            out.getParentFile().mkdirs();
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream o = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            System.out.println("screen: " + out + " " + bmp.getWidth() + "x" + bmp.getHeight());
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) System.out.println("started: " + next.getComponent());
        }

        static void print(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            String id = "";
            if (v.getId() != View.NO_ID) {
                try {
                    id = " #" + v.getResources().getResourceEntryName(v.getId());
                } catch (RuntimeException e) {
                    id = " #" + v.getId();
                }
            }
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + id + text + " " + r.toShortString());
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
