/*
 * Carries a jwSn, a long jobSn and a job name, all set by the constructor.
 */
package cn.zennovik.activity.ui.live.data;

public class LiveLinkMicEvent {

    public int jwSn;
    public long jobSn;
    public String jobName;

    public LiveLinkMicEvent(int jwSn, long jobSn, String jobName) {
        this.jwSn = jwSn;
        this.jobSn = jobSn;
        this.jobName = jobName;
    }
}
