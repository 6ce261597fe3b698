package cn.stzp.framework.component;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Delayed message on the main thread, e.g. to run a search once the user stops typing: every
 * startDelay drops the pending message of the same kind and posts a new one. Added as an observer
 * of a lifecycle, it drops its messages when that lifecycle ends.
 */
public class HandlerComponent implements DefaultLifecycleObserver {

    private static final int WHAT_DEFAULT = 0;

    private HandlerMessageListener mHandlerMessageListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (mHandlerMessageListener != null) {
                mHandlerMessageListener.handleMessageListener(msg);
            }
        }
    };

    public void setHandleMessageListener(HandlerMessageListener listener) {
        mHandlerMessageListener = listener;
    }

    /** Posts the default message after {@code delayMillis}, replacing one still pending. */
    public void startDelay(long delayMillis) {
        startDelay(WHAT_DEFAULT, delayMillis);
    }

    /** Posts a message with {@code what} after {@code delayMillis}, replacing one still pending. */
    public void startDelay(int what, long delayMillis) {
        mHandler.removeMessages(what);
        if (mHandlerMessageListener != null) {
            mHandlerMessageListener.onStart();
        }
        mHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        mHandler.removeCallbacksAndMessages(null);
    }

    public interface HandlerMessageListener {
        /** A delay has started. */
        void onStart();

        /** The delay is over. */
        void handleMessageListener(Message msg);
    }
}
