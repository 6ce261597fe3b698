/*
 * Keeps daily mission progress counters per task and per logged-in IM id in an ObjectBox store.
 * getLocalTask finds or creates the record for a task and rolls it over to today, clearing its
 * count and id list when the stored date differs. updateTask and updateTaskIM read the record
 * through that method, raise finishNum and save it back. updateTaskIM also keeps a comma-separated
 * list of IM ids so each id counts at most once per day, and both update methods do nothing
 * without a login.
 */
package cn.zennovik.activity.ui.mission;

import android.text.TextUtils;

import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.mission.data.MissionLocalData;
import cn.zennovik.activity.ui.mission.data.MissionLocalData_;
import cn.zennovik.activity.util.AppAccountHelper;

import io.objectbox.Box;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class LocalMissionHelper {
    private static LocalMissionHelper missionHelper;
    /**
     * One box is taken when the lazily built single instance is created, and every method uses it.
     */
    private Box<MissionLocalData> mMissionBox = ObjectBox.get().boxFor(MissionLocalData.class);

    public static LocalMissionHelper getHelper() {
        if (missionHelper == null) {
            missionHelper = new LocalMissionHelper();
        }
        return missionHelper;
    }

    public void updateTaskIM(String imId) {
        if (!AppAccountHelper.isLogin()) {
            return;
        }
        String todayStr = MissionLocalData.DATE_FORMAT.format(new Date());
        // updateTaskIM always works on the record with task id 22.
        int taskId = 22;
        MissionLocalData missionLocalData = getLocalTask(taskId);
        if (missionLocalData != null) {
            if (!missionLocalData.dateStr.equals(todayStr)) {
                missionLocalData.setDateStr();
                missionLocalData.imArr = "";
                missionLocalData.finishNum = 0;
            } else {
                // Example: with imArr "a,b", an imId of "b" returns without saving, while an imId
                // of "c" makes imArr "a,b,c" and raises finishNum by one.
                if (!TextUtils.isEmpty(missionLocalData.imArr)) {
                    String[] strings = missionLocalData.imArr.split(",");
                    List<String> imArr = Arrays.asList(strings);
                    if (imArr.contains(imId)) {
                        return;
                    }
                } else {
                    // Set to an empty string so the later += does not prefix the id with "null"
                    // when the field was null.
                    missionLocalData.imArr = "";
                }
                if (!TextUtils.isEmpty(missionLocalData.imArr)) {
                    missionLocalData.imArr += ",";
                }
                missionLocalData.imArr += imId;
                missionLocalData.finishNum++;
            }
            mMissionBox.put(missionLocalData);
        }
    }

    public void updateTask(int taskId) {
        if (!AppAccountHelper.isLogin()) {
            return;
        }
        String todayStr = MissionLocalData.DATE_FORMAT.format(new Date());
        MissionLocalData missionLocalData = getLocalTask(taskId);
        if (missionLocalData != null) {
            if (!missionLocalData.dateStr.equals(todayStr)) {
                missionLocalData.setDateStr();
                missionLocalData.finishNum = 0;
            } else {
                missionLocalData.finishNum++;
            }
            mMissionBox.put(missionLocalData);
        }
    }

    /**
     * Never returns null: a missing record is created for the task and the current IM id, dated
     * today, saved and returned.
     */
    public MissionLocalData getLocalTask(int taskId) {
        String todayStr = MissionLocalData.DATE_FORMAT.format(new Date());
        MissionLocalData missionLocalData = mMissionBox.query(MissionLocalData_.taskId.equal(taskId)
                .and(MissionLocalData_.userId.equal(AppAccountHelper.getIMID())))
                .build().findFirst();
        if (missionLocalData == null) {
            missionLocalData = new MissionLocalData();
            missionLocalData.taskId = taskId;
            missionLocalData.userId = AppAccountHelper.getIMID();
            missionLocalData.setDateStr();
            mMissionBox.put(missionLocalData);
        } else if (!missionLocalData.dateStr.equals(todayStr)) {
            missionLocalData.setDateStr();
            missionLocalData.finishNum = 0;
            missionLocalData.imArr = "";
            mMissionBox.put(missionLocalData);
        }
        return missionLocalData;
    }
}
