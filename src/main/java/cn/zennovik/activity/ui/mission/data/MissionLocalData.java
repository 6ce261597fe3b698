/*
 * Holds one task record stored locally with ObjectBox, keyed by a task id the caller sets. Each
 * record keeps a completion count, a user id, a string field imArr and the day it applies to, as
 * eight yyyyMMdd digits.
 */
package cn.zennovik.activity.ui.mission.data;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

//本地的任务
@Entity
public class MissionLocalData {
    @Id(assignable = true)
    public long taskId;
    public int finishNum;// 完成次数
    public String imArr;
    public String dateStr; // 日期字符串：yyyyMMdd.
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
    public String userId;//用户ID

    /**
     * Stamps the record with today's date in the device's default time zone, so records can be
     * compared by day as plain strings.
     */
    public void setDateStr() {
        dateStr = DATE_FORMAT.format(new Date());
    }
}
