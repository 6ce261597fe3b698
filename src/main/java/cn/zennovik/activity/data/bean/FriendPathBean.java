/*
 * Holds a friend path result: a Count string defaulting to empty, plus a list of private Friends
 * entries.
 */
package cn.zennovik.activity.data.bean;

import java.util.ArrayList;

/**
 * 好友路径
 */

public class FriendPathBean {
    public String Count = "";
    public ArrayList<Friends> Datas;

    private class Friends {
        String Sn = "";
        String SnType = "";
        String UserName = "";
        String UserPhoto = "";
    }
}
