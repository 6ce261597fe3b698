package cn.zennovik.activity.ui.im.impl;

/**
 * Listens to a connection and reconnects it when it drops; {@link #detach()} stops that for good.
 */
public abstract class AbsReconnectionManager implements ISocketActionListener {
    protected volatile IConnectionManager mConnectionManager;
    protected volatile boolean mDetach;

    public synchronized void detach() {
        mDetach = true;
        if (mConnectionManager != null) {
            mConnectionManager.unRegisterReceiver(this);
        }
    }
}
