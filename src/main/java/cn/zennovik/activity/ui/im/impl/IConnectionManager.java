/*
 * Combines connecting, disconnecting, heartbeat sending and listener registration, and adds access
 * to the pulse manager and connection-state queries. The sender and register methods return the
 * manager, so calls can be chained.
 */
package cn.zennovik.activity.ui.im.impl;

import cn.zennovik.activity.ui.im.IMPulseManager;

public interface IConnectionManager extends IConnectable, IDisConnectable, ISender<IConnectionManager>, IRegister<ISocketActionListener, IConnectionManager> {

    IMPulseManager getPulseManager();

    boolean isConnect();

    boolean isDisconnecting();
}
