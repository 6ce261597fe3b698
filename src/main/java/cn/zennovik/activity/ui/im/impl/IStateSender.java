/*
 * Sends a broadcast named by an action string, either alone or with one serializable extra.
 */
package cn.zennovik.activity.ui.im.impl;

import java.io.Serializable;

public interface IStateSender {

    void sendBroadcast(String action);

    void sendBroadcast(String action, Serializable extra);
}
