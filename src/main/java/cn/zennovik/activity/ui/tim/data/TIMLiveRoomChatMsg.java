package cn.zennovik.activity.ui.tim.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A message of the live-room chat list. The message type is the row type of
 * TIMLiveRoomChatAdapter: 2001 text, 2002 someone entered, 3001 forbidden text.
 */
public class TIMLiveRoomChatMsg implements MultiItemEntity {

    /** Side of the list the row is drawn on. */
    public enum Aligment {
        LEFT, RIGHT
    }

    private Aligment aligment = Aligment.LEFT;
    private String userId;
    private String name;
    private String msg;
    private String time;
    private int msgType;

    public Aligment getAligment() {
        return aligment;
    }

    public void setAligment(Aligment aligment) {
        this.aligment = aligment;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public int getItemType() {
        return msgType;
    }
}
