/*
 * Builds the request body for creating a live session: title, tag, start time and cover picture id
 * are stored as passed, and a comma-separated jobIds string becomes a list.
 */
package cn.zennovik.activity.ui.live.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveCreateLiveRequest implements Serializable {

    public String title;
    public String tag;
    public String startTime;
    public int coverPicId;
    public ArrayList<String> jobSnList;

    public LiveCreateLiveRequest(String title, String tag, String startTime,
                                 String jobIds, int coverPicId) {
        this.title = title;
        this.tag = tag;
        this.startTime = startTime;
        this.coverPicId = coverPicId;
        // Null or empty jobIds leaves jobSnList null, not empty; otherwise "11,22" gives two
        // entries, each kept untrimmed.
        if (!TextUtils.isEmpty(jobIds)) {
            String[] jobIdList = jobIds.split(",");
            jobSnList = new ArrayList<>();
            for (int i = 0; i < jobIdList.length; i++) {
                String jobId = jobIdList[i];
                jobSnList.add(jobId);
            }
        }
    }
}
