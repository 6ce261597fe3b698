/*
 * Wraps one page of a list result for Gson. The count and the data array each accept either of two
 * JSON key names, and Complete, having no annotation, maps from a key equal to its field name.
 */
package cn.zennovik.activity.ui.question.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EntQuestionListResponse<T> implements Serializable {

    /**
     * Gson reads Counts, or Count when the payload uses that key instead.
     */
    @SerializedName(alternate = {"Count"}, value = "Counts")
    private int mCount;
    @SerializedName(alternate = {"Datas"}, value = "Data")
    private ArrayList<T> mDatas;

    boolean Complete;

    @SerializedName(value = "RedPoint")
    private boolean mRedPoint;

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public ArrayList<T> getDatas() {
        return mDatas;
    }

    public void setDatas(ArrayList<T> datas) {
        mDatas = datas;
    }

    public boolean isComplete() {
        return Complete;
    }

    public void setComplete(boolean complete) {
        Complete = complete;
    }

    public boolean isRedPoint() {
        return mRedPoint;
    }

    public void setRedPoint(boolean redPoint) {
        mRedPoint = redPoint;
    }
}
