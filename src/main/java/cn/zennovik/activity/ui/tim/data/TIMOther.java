package cn.zennovik.activity.ui.tim.data;

/** A contact person of the "other" list (platform staff); the phone comes DES-encrypted. */
public class TIMOther {
    private String name;
    private String avatar;
    private String position;
    private String intro;
    private String phone;
    private String color;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPosition() {
        return position;
    }

    public String getIntro() {
        return intro;
    }

    public String getPhone() {
        return phone;
    }

    public String getColor() {
        return color;
    }
}
