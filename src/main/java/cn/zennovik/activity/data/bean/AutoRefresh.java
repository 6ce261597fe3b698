/*
 * Pairs an auto-refresh result code from the Action enum with a message string.
 */
package cn.zennovik.activity.data.bean;

/**
 * 自动刷新
 */

public class AutoRefresh  {
    public AutoRefresh.Action mCode;
    public String mMessage;

    public void setCode(Action code) {
        mCode = code;
    }

    public Action getCode() {
        return mCode;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Each constant carries an int id: 0, 1, 2 and 3 in declaration order.
     */
    public enum Action {
        NEGOTIATION(0), // 已协商
        EMPTY_RECRUIT(1),
        REFRESH_SUCCESS(2), // 刷新成功
        REFRESH_ALEARDY(3)// 已刷新
        ;

        private int Id;
        private Action(int id) {
            this.Id = id;
        }
        public int getId() {
            return Id;
        }
        /**
         * Changes the id on the single shared enum constant, so the new value is seen by every
         * user of that constant.
         */
        public void setId(int id) {
            this.Id = id;
        }
    }

}
