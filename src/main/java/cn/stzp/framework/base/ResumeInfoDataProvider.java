package cn.stzp.framework.base;

import java.util.ArrayList;

/**
 * Options around resumes: last-login spans, salary labels, pay types, remark presets.
 */
public class ResumeInfoDataProvider {

    /** Logged in within N days; "0" = any time. */
    public static ArrayList<DataInfo> getResumeLastLoginTime() {
        return SearcherDataProvider.list("0", "不限", "3", "3天内", "7", "一周内", "15", "半月内",
                "30", "一个月内", "90", "三个月内");
    }

    public static String getLoginTimeValueById(String id) {
        ArrayList<DataInfo> list = getResumeLastLoginTime();
        return SearcherDataProvider.byId(list, id, list.get(0)).getName();
    }

    /** Label of a salary band of {@link JobInfoDataProvider#getJobInfoSalaryWithTalk()}. */
    public static String getSalaryValueById(String id) {
        ArrayList<DataInfo> list = JobInfoDataProvider.getJobInfoSalaryWithTalk();
        return SearcherDataProvider.byId(list, id, list.get(0)).getName();
    }

    /** 1: bidding balance, 2: Alipay, 3: WeChat Pay. */
    public static ArrayList<DataInfo> getResumeInfoPayType() {
        return SearcherDataProvider.list("1", "竞价余额", "2", "支付宝", "3", "微信支付");
    }

    public static ArrayList<DataInfo> getResumeRemarkOption() {
        return SearcherDataProvider.list("1", "已电话沟通", "2", "已约面试", "3", "待定", "4", "不合适");
    }
}
