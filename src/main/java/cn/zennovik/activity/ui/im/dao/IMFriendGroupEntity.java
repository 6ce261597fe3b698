package cn.zennovik.activity.ui.im.dao;

/**
 * 好友分组
 */
public class IMFriendGroupEntity {

    /**
     * Groups a friend row can be filed under; the id is stored in the row's groupid.
     */
    public enum TYPE {
        BLACK_FRIEND("black");

        private final String id;

        TYPE(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
