/*
 * Plain holder for a room's id, name, icon, room and user id, all strings with a getter and a
 * setter and no checks. Every field stays null until its setter is called.
 */
package cn.zennovik.activity.ui.tim.data;

public class AppRoomInfo {

    private String Id;
    private String Name;
    private String Icon;
    private String Room;
    private String UserId;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getRoom() {
        return Room;
    }

    public void setRoom(String room) {
        Room = room;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
