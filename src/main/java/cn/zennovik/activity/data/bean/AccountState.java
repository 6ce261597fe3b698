/*
 * Carries job-status counts from JSON and turns them into one of four display states. Gson fills
 * showmgtSn and the ListJobStatus list. getState first checks the license status of the account
 * held by AppAccountHelper, and reads the list's counts only when that status is not pending
 * review.
 */
package cn.zennovik.activity.data.bean;

import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseBean;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountState extends BaseBean {



    @SerializedName("ShowMgt_SN")
    private String showmgtSn;
    @SerializedName("ListJobStatus")
    private List<ListJobStatus> mListJobStatusBeans;


    public List<ListJobStatus> getListJobStatusBeans() {
        return mListJobStatusBeans;
    }

    public void setListJobStatusBeans(List<ListJobStatus> listJobStatusBeans) {
        mListJobStatusBeans = listJobStatusBeans;
    }

    public String getShowmgtSn() {
        return showmgtSn;
    }

    public void setShowmgtSn(String showmgtSn) {
        this.showmgtSn = showmgtSn;
    }

    public static class ListJobStatus {



        @SerializedName("Count")
        private int count;
        @SerializedName("Name")
        private String name;


        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Each constant carries a string id from "1" to "4". setId mutates the shared enum constant,
     * so a change is seen everywhere that constant is used.
     */
    public enum STATE {
        CONTENT("1"),
        WITHOUT("2"),
        EMPTY("3"),
        LICENSE("4");
        private String Id;

        STATE(String id) {
            Id = id;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }
    }

    public STATE getState() {
        // The status comes from AppAccountHelper's account, not from this object. Calling equals
        // on the literal means a null status simply fails the test.
        if ("待审核".equals(AppAccountHelper.getAccountInfo().getLicenseStatus())) {
            return STATE.LICENSE;
        }
        if (!AppCollectionHelper.isEmpty(mListJobStatusBeans)) {
            // 第 1 项为在招职位数，第 2 到 4 项为其余状态的职位数
            int online = mListJobStatusBeans.get(1).getCount();
            // Indices 1 to 4 are read and index 0 is ignored, so a non-empty list needs at least
            // five entries. Example: counts [x,0,2,0,1] give online 0 and pause 3, so WITHOUT;
            // [x,0,0,0,0] give EMPTY.
            int pause = mListJobStatusBeans.get(2).getCount()+ mListJobStatusBeans.get(3).getCount()+ mListJobStatusBeans.get(4).getCount();

            if (online == 0) {
                if (pause > 0) {
                    return STATE.WITHOUT;
                } else {
                    return STATE.EMPTY;
                }
            } else {
                return STATE.CONTENT;
            }
        } else {
            // A null or empty list is treated as CONTENT.
            return STATE.CONTENT;
        }
    }

}
