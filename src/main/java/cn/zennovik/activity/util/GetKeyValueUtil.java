package cn.zennovik.activity.util;

/**
 * Fixed option tables: display text (key) to the code the server stores (value).
 */
public class GetKeyValueUtil {
    private KeyValueMap mFuliFix;

    /**
     * @return 福利待遇: welfare names and their codes, as stored comma-separated in a job's or a
     * company's welfare field.
     */
    public KeyValueMap getFuli_fix() {
        if (mFuliFix == null) {
            mFuliFix = new KeyValueMap();
            mFuliFix.put("五险一金", "1");
            mFuliFix.put("包吃", "2");
            mFuliFix.put("包住", "3");
            mFuliFix.put("周末双休", "4");
            mFuliFix.put("年底双薪", "5");
            mFuliFix.put("带薪年假", "6");
            mFuliFix.put("交通补助", "7");
            mFuliFix.put("餐补", "8");
            mFuliFix.put("话费补助", "9");
            mFuliFix.put("加班补助", "10");
            mFuliFix.put("节日福利", "11");
            mFuliFix.put("定期体检", "12");
            mFuliFix.put("员工旅游", "13");
            mFuliFix.put("绩效奖金", "14");
        }
        return mFuliFix;
    }
}
