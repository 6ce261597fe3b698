package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.model.ListResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 收件箱
 */
public class ReceiverResumeListResponse extends ListResponse<ReceiverResume> {

    /**
     * 是否还有未读的
     */
    @SerializedName("HasUnread")
    public boolean mHasUnread;

}
