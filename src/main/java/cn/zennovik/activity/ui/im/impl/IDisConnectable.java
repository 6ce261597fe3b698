/*
 * Disconnects either plainly or with an exception that gives the cause.
 */
package cn.zennovik.activity.ui.im.impl;

public interface IDisConnectable {
    void disconnect();

    void disconnect(Exception e);
}
