package cn.zennovik.activity.ui.im.impl;

/**
 * A single operation that starts a connection, taking no arguments and returning nothing.
 */
public interface IConnectable {
    void connect();
}
