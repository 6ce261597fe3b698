/*
 * Keeps reconnecting a dropped or failed connection every three seconds until it is connected
 * again or the manager is detached. Disconnection and failure callbacks start
 * ReconnectTestingThread if it is shut down, and a successful connection shuts it down. Each loop
 * pass checks mDetach, waits, checks mDetach and the connection state again, and calls connect at
 * most once.
 */
package cn.zennovik.activity.ui.im;

import cn.zennovik.activity.ui.im.impl.AbsLoopThread;
import cn.zennovik.activity.ui.im.impl.AbsReconnectionManager;
import cn.stzp.framework.utils.ThreadHelper;

/*

当连接断开或连接失败,并且没有 detach 时,就开始以一个指定周期尝试重连

 */

public class IMReconnectManager extends AbsReconnectionManager {

    /**
     * One loop object serves every reconnect cycle; reconnectDelay also synchronizes on it.
     */
    private volatile ReconnectTestingThread mReconnectTestingThread = new ReconnectTestingThread();

    /**
     * 被断开连接
     */
    @Override
    public void onSocketDisconnection() {
        reconnectDelay();
    }

    /**
     * 连接成功
     */
    @Override
    public void onSocketConnectionSuccess() {
        resetThread();
    }

    /**
     * 连接失败
     */
    @Override
    public void onSocketConnectionFailed() {
        reconnectDelay();
    }

    private synchronized void resetThread() {
        if (mReconnectTestingThread != null) {
            mReconnectTestingThread.shutdown();
        }
    }

    private void reconnectDelay() {
        synchronized (mReconnectTestingThread) {
            if (mReconnectTestingThread.isShutdown()) {
                mReconnectTestingThread.start();
            }
        }
    }

    private class ReconnectTestingThread extends AbsLoopThread {

        private long mReconnectTimeDelay = 1000 * 3;

        @Override
        protected void runInLoopThread() throws Exception {
            if (mDetach) {
                shutdown();
                return;
            }
            ThreadHelper.sleep(mReconnectTimeDelay);
            // Checked again after the three-second sleep because detach may have been called while
            // the thread was waiting.
            if (mDetach) {
                shutdown();
                return;
            }
            if (mConnectionManager.isConnect()) {
                shutdown();
                return;
            }
            // isConnect is checked again while holding the manager's lock, so a connection made
            // between the two checks by code that takes the same lock is not reconnected.
            synchronized (mConnectionManager) {
                if (!mConnectionManager.isConnect()) {
                    // 如果没有连接就再次连接
                    mConnectionManager.connect();
                } else {
                    // 已经连接 则重连任务终止
                    shutdown();
                }
            }
        }

        @Override
        protected void loopFinish(Exception e) {

        }
    }

    @Override public void detach() {
        super.detach();
    }

    /**
     * Any two instances of this class compare equal, since no fields are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return true;
    }
}
