/*
 * Holds entSn and entName as public strings, with only the default constructor.
 */
package cn.zennovik.activity.ui.live.data;

public class LiveLinkMicExtraData2 {

    public String entSn;
    public String entName;

}
