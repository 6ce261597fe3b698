/*
 * Event holding one success flag, set at construction and publicly mutable.
 */
package cn.zennovik.activity.data.event;

public class EventWXPay {
    public EventWXPay(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess;
}
