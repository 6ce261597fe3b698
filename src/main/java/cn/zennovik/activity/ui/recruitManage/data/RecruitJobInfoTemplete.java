package cn.zennovik.activity.ui.recruitManage.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * A job description template: the text of the template picked by its tag.
 */
public class RecruitJobInfoTemplete extends BaseBean {

    @SerializedName("Message")
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }
}
