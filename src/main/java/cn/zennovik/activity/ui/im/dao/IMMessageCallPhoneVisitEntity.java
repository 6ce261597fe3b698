package cn.zennovik.activity.ui.im.dao;

/**
 * 已查看的求职者电话: the phone number fetched for a job seeker (jwSn), kept per IM account so the
 * chat tip shows it again without another request.
 */
public class IMMessageCallPhoneVisitEntity {
    public long id;
    public int count;
    public String phone;
    public String jwSn;
    public String accountId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
