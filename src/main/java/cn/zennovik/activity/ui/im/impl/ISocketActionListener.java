/*
 * Callbacks for a socket connecting, disconnecting or failing to connect, with no details passed.
 */
package cn.zennovik.activity.ui.im.impl;

public interface ISocketActionListener {
    void onSocketConnectionSuccess();
    void onSocketDisconnection();
    void onSocketConnectionFailed();
}
