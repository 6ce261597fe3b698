package cn.stzp.framework.component;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Count-down (e.g. "send the code again in 59 s") that tells its listener when it starts, on each
 * tick and when it ends. Added as an observer of a lifecycle, it stops when that lifecycle ends.
 */
public class CountDownTimerComponent implements DefaultLifecycleObserver {

    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private CountDownTimer mCountDownTimer;
    private CountDownTimerListener mCountDownTimerListener;

    public CountDownTimerComponent(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        mCountDownTimerListener = listener;
    }

    /** Starts the count-down from its full length; one already running starts over. */
    public void start() {
        cancel();
        if (mCountDownTimerListener != null) {
            mCountDownTimerListener.onStart();
        }
        mCountDownTimer = new CountDownTimer(mMillisInFuture, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mCountDownTimerListener != null) {
                    mCountDownTimerListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                mCountDownTimer = null;
                if (mCountDownTimerListener != null) {
                    mCountDownTimerListener.onFinish();
                }
            }
        };
        mCountDownTimer.start();
    }

    private void cancel() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        cancel();
    }

    public interface CountDownTimerListener {
        void onStart();

        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
