/*
 * Gson-mapped holder for two string lists read from the JSON keys Highlight and Limelight, with
 * plain accessors.
 */
package cn.zennovik.activity.ui.resume.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeTip {

    /**
     * Either list stays null when its key is absent, so readers must check before iterating.
     */
    @SerializedName("Highlight")
    private List<String> Highlight;
    @SerializedName("Limelight")
    private List<String> Limelight;

    public List<String> getHighlight() {
        return Highlight;
    }

    public void setHighlight(List<String> highlight) {
        Highlight = highlight;
    }

    public List<String> getLimelight() {
        return Limelight;
    }

    public void setLimelight(List<String> limelight) {
        Limelight = limelight;
    }

}
