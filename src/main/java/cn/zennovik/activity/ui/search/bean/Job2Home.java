/*
 * Holds the job category levels and hot keywords for the search home. The getters for levels 1 to
 * 3 return at most 12 entries, and the hot keyword list comes back uncapped.
 */
package cn.zennovik.activity.ui.search.bean;

import java.util.List;

public class Job2Home {
    public List<JobSectionCategory> Level1List;
    public List<JobSectionCategory> Level2List;
    public List<JobSectionCategory> Level3List;
    public List<JobSectionCategory> HotKeywordList;

    public List<JobSectionCategory> getLevel1List() {
        // With more than 12 entries this returns a subList view of the first 12, backed by the
        // stored list, so changes to one show in the other.
        if (Level1List.size() > 12) {
            return Level1List.subList(0, 12);
        } else {
            return Level1List;
        }
    }

    public void setLevel1List(List<JobSectionCategory> level1List) {
        Level1List = level1List;
    }

    public List<JobSectionCategory> getLevel2List() {
        if (Level2List.size() > 12) {
            return Level2List.subList(0, 12);
        } else {
            return Level2List;
        }
    }

    public void setLevel2List(List<JobSectionCategory> level2List) {
        Level2List = level2List;
    }

    public List<JobSectionCategory> getLevel3List() {
        if (Level3List.size() > 12) {
            return Level3List.subList(0, 12);
        } else {
            return Level3List;
        }
    }

    public void setLevel3List(List<JobSectionCategory> level3List) {
        Level3List = level3List;
    }

    public List<JobSectionCategory> getHotKeywordList() {
        return HotKeywordList;
    }
}
