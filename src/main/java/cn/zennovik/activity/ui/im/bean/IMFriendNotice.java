/*
 * Read-only holder for one line of the friend notice log; nothing in the class writes its four
 * fields, so any that are never set from outside read back as null.
 */
package cn.zennovik.activity.ui.im.bean;

/** One line of the friend notice log. */
public class IMFriendNotice {
    private String content;
    private String toAccountNick;
    private String toAccountImage;
    private String showDate;

    public String getContent() {
        return content;
    }

    public String getToAccountNick() {
        return toAccountNick;
    }

    public String getToAccountImage() {
        return toAccountImage;
    }

    public String getShowDate() {
        return showDate;
    }
}
