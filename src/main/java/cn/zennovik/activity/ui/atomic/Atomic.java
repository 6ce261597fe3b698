package cn.zennovik.activity.ui.atomic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The invite-for-red-packets page: the red packets of the invitation ladder (RedList), the share
 * link/title/text and the account's totals so far.
 */
public class Atomic {
    @SerializedName("RedList")
    private List<RedListBean> mRedList;
    @SerializedName("ShareUrl")
    private String mShareUrl;
    @SerializedName("ShareTitle")
    private String mShareTitle;
    @SerializedName("ShareInfo")
    private String mShareInfo;
    @SerializedName("TotalMoney")
    private String mTotalMoney;
    @SerializedName("InviteCount")
    private int mInviteCount;

    public List<RedListBean> getRedList() {
        return mRedList;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public String getShareTitle() {
        return mShareTitle;
    }

    public String getShareInfo() {
        return mShareInfo;
    }

    public String getTotalMoney() {
        return mTotalMoney;
    }

    public int getInviteCount() {
        return mInviteCount;
    }

    /**
     * One red packet: State 0 = not reached yet (invite more), 1 = reached and may be opened,
     * 2 = no longer available.
     */
    public static class RedListBean {
        @SerializedName("State")
        private int mState;

        public int getState() {
            return mState;
        }
    }
}
