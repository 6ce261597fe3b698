package cn.stzp.framework.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread (runWorker) and hands results back to it (runUI). */
public class AppExecutor {

    private static final AppExecutor INSTANCE = new AppExecutor();

    private final ExecutorService mWorker = Executors.newCachedThreadPool();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private AppExecutor() {
    }

    public static AppExecutor getInstance() {
        return INSTANCE;
    }

    public void runWorker(Runnable runnable) {
        mWorker.execute(runnable);
    }

    /** Always posted to the main looper, also when called from the main thread. */
    public void runUI(Runnable runnable) {
        mMainHandler.post(runnable);
    }
}
