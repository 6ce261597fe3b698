package cn.zennovik.activity.ui.tim.data;

/**
 * Body of the "someone entered the live room" message posted to the live server (sent as JSON).
 * action 0 = entered.
 */
public class TIMLiveRoomEnterMsg {
    private String room;
    private String userId;
    private int action;

    public void setRoom(String room) {
        this.room = room;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
