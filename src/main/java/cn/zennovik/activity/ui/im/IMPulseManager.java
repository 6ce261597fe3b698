/*
 * Sends a heartbeat through the connection manager every five seconds on a background loop and
 * disconnects when the server stops answering. pulse restarts the loop, feed resets the miss
 * counter when the server replies, and dead stops the loop and blocks later manual triggers.
 * mLoseTimes is read and written by both the loop thread and the callers of feed, which is why it
 * is atomic; the other shared fields are volatile.
 */
package cn.zennovik.activity.ui.im;

import cn.zennovik.activity.ui.im.exception.IMDeadException;
import cn.zennovik.activity.ui.im.impl.AbsLoopThread;
import cn.zennovik.activity.ui.im.impl.IConnectionManager;
import cn.zennovik.activity.ui.im.impl.IPulse;
import cn.zennovik.activity.ui.im.impl.IPulseSendable;

import java.util.concurrent.atomic.AtomicInteger;

/*

按固定周期向服务器发送心跳包

 */
public class IMPulseManager implements IPulse {
    /**
     * Sleep time in milliseconds between loop passes; updateFrequency sets it back to 5000 on
     * every pulse call.
     */
    private volatile long mCurrentFrequency = 1000 * 5;
    private volatile boolean isDead = false;
    private IPulseSendable mSendable;
    /**
     * Starts at -1 so the first increment yields 0; feed restores -1 and dead sets 0.
     */
    private volatile AtomicInteger mLoseTimes = new AtomicInteger(-1);
    // 心跳连续未被回应达到该次数后断开连接
    // 设置为-1 表示一直会发送心跳
    private int mPulseFeedLoseTimes = 5;
    private PulseThread mPulseThread = new PulseThread();
    private volatile IConnectionManager mManager;

    IMPulseManager(IConnectionManager manager) {
        mManager = manager;
    }

    public synchronized IPulse setPulseSendable(IPulseSendable sendable) {
        if (sendable != null) {
            mSendable = sendable;
        }
        return this;
    }

    public IPulseSendable getPulseSendable() {
        return mSendable;
    }

    @Override
    public synchronized void pulse() {
        // The loop is shut down before isShutdown is checked, so a running loop is stopped and
        // started again instead of being left as is.
        privateDead();
        updateFrequency();
        if (mPulseThread.isShutdown()) {
            mPulseThread.start();
        }
    }

    @Override
    public synchronized void trigger() {
        // isDead is set only by dead and nothing in this class clears it, so after dead neither
        // trigger nor the loop sends heartbeats.
        if (isDead) {
            return;
        }
        if (mManager != null && mSendable != null) {
            mManager.emitHeardBeat(mSendable);
        }
    }

    @Override
    public synchronized void dead() {
        mLoseTimes.set(0);
        isDead = true;
        privateDead();
    }

    private synchronized void updateFrequency() {
        mCurrentFrequency = 1000 * 5;
    }

    @Override
    public synchronized void feed() {
        // 服务器告诉我们还活着~  我们就需要重置掉丢失的次数数据.
        mLoseTimes.set(-1);
    }

    private void privateDead() {
        if (mPulseThread != null) {
            mPulseThread.shutdown();
        }
    }

    private class PulseThread extends AbsLoopThread {

        @Override
        protected void runInLoopThread() throws Exception {
            if (isDead) {
                shutdown();
                return;
            }
            if (mManager != null && mSendable != null) {
                // With the limit of 5, passes starting from -1 count 0, 1, 2, 3 and 4 and each
                // sends a heartbeat; the sixth reaches 5 and disconnects, so about 25 seconds
                // without feed end the connection. A limit of -1 skips counting and always sends.
                if (mPulseFeedLoseTimes != -1 &&
                        mLoseTimes.incrementAndGet() >= mPulseFeedLoseTimes) {
                    mManager.disconnect(new IMDeadException("没有喂狗,狗死了,艹尼霸霸"));
                } else {
                    mManager.emitHeardBeat(mSendable);
                }
            }
            // The sleep comes after each pass, including the one that disconnects, so the first
            // heartbeat goes out as soon as the loop starts.
            Thread.sleep(mCurrentFrequency);
        }

        @Override
        protected void loopFinish(Exception e) {

        }
    }

    public int getLoseTimes() {
        return mLoseTimes.get();
    }
}
