/*
 * Holds a mutual friend list: a Count and a list of Friend entries, each with an SN, an integer SN
 * type, a user name and a photo string, exposed through getters and setters.
 */
package cn.zennovik.activity.data.bean;

import cn.stzp.framework.base.BaseBean;

import java.util.List;

public class MutualFriend extends BaseBean {
    private int Count;
    private List<Friend> Datas;

    public int getCount() {
        return Count;
    }

    public List<Friend> getDatas() {
        return Datas;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setDatas(List<Friend> datas) {
        Datas = datas;
    }

    /**
     * Friend is a non-static inner class, so creating one with new needs an enclosing MutualFriend
     * instance. Its fields are package-private, so code in this package can also read them
     * directly.
     */
    public class Friend extends BaseBean {
        String Sn;
        /**
         * SnType is an int here, while FriendPathBean keeps its own SnType as a string.
         */
        int SnType;
        String UserName;
        String UserPhoto;

        public String getSn() {
            return Sn;
        }

        public int getSnType() {
            return SnType;
        }

        public String getUserName() {
            return UserName;
        }

        public String getUserPhoto() {
            return UserPhoto;
        }

        public void setSn(String sn) {
            Sn = sn;
        }

        public void setSnType(int snType) {
            SnType = snType;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public void setUserPhoto(String userPhoto) {
            UserPhoto = userPhoto;
        }
    }
}
