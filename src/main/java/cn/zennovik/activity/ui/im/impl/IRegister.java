/*
 * Adds or removes a receiver of type T, each call returning E so that calls can be chained.
 */
package cn.zennovik.activity.ui.im.impl;

public interface IRegister<T, E> {
    E registerReceiver(T t);

    E unRegisterReceiver(T t);
}
