package cn.stzp.framework.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import cn.zennovik.activity.App;

/**
 * Short messages to the user as Android toasts, shown on the main thread whatever thread calls.
 * Empty messages are not shown.
 */
public class AppToastHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String message) {
        toast(message, Toast.LENGTH_SHORT, false);
    }

    /**
     * {@code duration} is Toast.LENGTH_SHORT/LENGTH_LONG or a time in milliseconds; times from
     * 2000 ms up show the long toast.
     */
    public static void show(String message, int duration) {
        boolean longToast = duration == Toast.LENGTH_LONG || duration >= 2000;
        toast(message, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, false);
    }

    public static void success(String message) {
        toast(message, Toast.LENGTH_SHORT, false);
    }

    public static void successLong(String message) {
        toast(message, Toast.LENGTH_LONG, false);
    }

    public static void error(String message) {
        toast(message, Toast.LENGTH_SHORT, false);
    }

    public static void showCenter(String message) {
        toast(message, Toast.LENGTH_SHORT, true);
    }

    private static void toast(final String message, final int length, final boolean center) {
        if (AppTextHelper.isEmpty(message)) return;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Context context = App.getContext();
                if (context == null) return;
                Toast toast = Toast.makeText(context, message, length);
                if (center) toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
