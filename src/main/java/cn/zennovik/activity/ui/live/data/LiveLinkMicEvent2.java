/*
 * Carries entSn and entName as public strings set by the constructor.
 */
package cn.zennovik.activity.ui.live.data;

public class LiveLinkMicEvent2 {

    public String entSn;
    public String entName;

    public LiveLinkMicEvent2(String entSn, String entName) {
        this.entSn = entSn;
        this.entName = entName;
    }
}
