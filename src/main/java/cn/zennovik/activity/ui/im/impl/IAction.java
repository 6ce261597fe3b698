/*
 * String constants naming three connection states: success, failure and disconnection.
 */
package cn.zennovik.activity.ui.im.impl;

public interface IAction {
    String ACTION_CONNECTION_SUCCESS = "action_connection_success";
    String ACTION_CONNECTION_FAILED = "action_connection_failed";
    String ACTION_DISCONNECTION = "action_disconnection";
}
