/*
 * Sends a heartbeat payload and returns T, so an implementer can return itself for chaining.
 */
package cn.zennovik.activity.ui.im.impl;

public interface ISender<T> {
    T emitHeardBeat(ISendable iSendable);
}
