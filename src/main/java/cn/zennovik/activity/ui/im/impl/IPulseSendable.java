/*
 * A marker subtype of ISendable with no added members, so heartbeat payloads are told apart by
 * type.
 */
package cn.zennovik.activity.ui.im.impl;

public interface IPulseSendable extends ISendable {
}
