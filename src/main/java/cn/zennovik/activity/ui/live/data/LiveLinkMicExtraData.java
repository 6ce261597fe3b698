/*
 * Holds jobsn and jobname as public strings, with only the default constructor.
 */
package cn.zennovik.activity.ui.live.data;

public class LiveLinkMicExtraData {

    public String jobsn;
    public String jobname;
}
