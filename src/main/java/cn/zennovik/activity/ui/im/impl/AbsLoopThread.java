package cn.zennovik.activity.ui.im.impl;

/**
 * A worker thread that calls {@link #runInLoopThread()} over and over until {@link #shutdown()}; it can be started
 * again after a shutdown. {@link #loopFinish(Exception)} gets the exception that ended the loop (null if none).
 */
public abstract class AbsLoopThread implements Runnable {
    private volatile Thread mThread;
    private volatile boolean mShutdown = true;

    public synchronized void start() {
        if (!mShutdown) {
            return;
        }
        mShutdown = false;
        mThread = new Thread(this, getClass().getSimpleName());
        mThread.setDaemon(true);
        mThread.start();
    }

    @Override
    public final void run() {
        Exception error = null;
        try {
            while (!mShutdown) {
                runInLoopThread();
            }
        } catch (InterruptedException e) {
            // shut down while waiting
        } catch (Exception e) {
            error = e;
        } finally {
            synchronized (this) {
                if (mThread == Thread.currentThread()) {
                    mShutdown = true;
                }
            }
            loopFinish(error);
        }
    }

    protected abstract void runInLoopThread() throws Exception;

    protected abstract void loopFinish(Exception e);

    public synchronized void shutdown() {
        mShutdown = true;
        Thread thread = mThread;
        if (thread != null && thread != Thread.currentThread()) {
            thread.interrupt();
        }
        mThread = null;
    }

    public boolean isShutdown() {
        return mShutdown;
    }
}
