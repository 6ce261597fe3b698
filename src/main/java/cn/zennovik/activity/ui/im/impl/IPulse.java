/*
 * Four heartbeat operations, pulse, trigger, feed and dead, none with arguments or results.
 */
package cn.zennovik.activity.ui.im.impl;

public interface IPulse {
    void pulse();
    void trigger();
    void feed();
    void dead();
}
