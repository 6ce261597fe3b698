/*
 * Holds the fields of a sent-resume chat message and fills them from the message's custom payload.
 * The payload is JSON wrapped twice: the custom element's bytes decode to a TIMMsgType envelope,
 * and the envelope's data is itself a JSON string. That string is parsed into a throwaway
 * TIMSendResumeMsg, whose values are then copied onto this instance. TIMSendResumeMsgViewHolder
 * reads the getters to draw the card and to open the resume detail screen.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.utils.BeanPropertiesUtil;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

public class TIMSendResumeMsg extends TUIMessageBean {

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Shown as the card's name, and passed to the resume detail screen as jwName.
     */
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getPhotourl() {
        return mPhotourl;
    }

    public void setPhotourl(String photourl) {
        this.mPhotourl = photourl;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String money) {
        this.mMoney = money;
    }

    public String getDescript1() {
        return mDescript1;
    }

    public void setDescript1(String descript1) {
        this.mDescript1 = descript1;
    }

    public String getDescript2() {
        return mDescript2;
    }

    public void setDescript2(String descript2) {
        this.mDescript2 = descript2;
    }

    public String getDescript3() {
        return mDescript3;
    }

    public void setDescript3(String descript3) {
        this.mDescript3 = descript3;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }


    /**
     * getJwsn and getRessn are passed through String.valueOf as jwSn and resSn when the card is
     * tapped.
     */
    public String getJwsn() {
        return mJwsn;
    }

    public void setJwsn(String jwsn) {
        this.mJwsn = jwsn;
    }

    public String getRessn() {
        return mRessn;
    }

    public void setRessn(String ressn) {
        this.mRessn = ressn;
    }

    public String getSchool() {
        return mSchool;
    }

    public void setSchool(String school) {
        this.mSchool = school;
    }

    public String getLivin() {
        return mLivin;
    }

    public void setLivin(String livin) {
        this.mLivin = livin;
    }

    public String getLearn() {
        return mLearn;
    }

    public void setLearn(String learn) {
        this.mLearn = learn;
    }

    public String getAge() {
        return mAge;
    }

    public void setAge(String age) {
        this.mAge = age;
    }

    public String getExprYears() {
        return mExprYears;
    }

    public void setExprYears(String exprYears) {
        this.mExprYears = exprYears;
    }

    /**
     * The view holder joins these with " | " into one line, so [a, b] becomes "a | b". A null or
     * empty list gives an empty line.
     */
    public List<String> getJobCategoryCn() {
        return mJobCategoryCn;
    }

    public void setJobCategoryCn(List<String> jobCategoryCn) {
        this.mJobCategoryCn = jobCategoryCn;
    }

    /**
     * Each entry becomes one tag view in the card. A null or empty list hides the tag area.
     */
    public List<String> getGoldTag() {
        return mGoldTag;
    }

    public void setGoldTag(List<String> goldTag) {
        this.mGoldTag = goldTag;
    }

    /**
     * Placed in front of the header sentence, and shown only when communicateJob is non-empty.
     */
    public String getSendTime() {
        return mSendTime;
    }

    public void setSendTime(String sendTime) {
        this.mSendTime = sendTime;
    }

    /**
     * When empty or null, the whole send-time row is hidden, including the job name and salary.
     * This name and communicateJobSn are also sent to the detail screen.
     */
    public String getCommunicateJob() {
        return mCommunicateJob;
    }

    public void setCommunicateJob(String communicateJob) {
        this.mCommunicateJob = communicateJob;
    }

    public String getCommunicateJobSalary() {
        return mCommunicateJobSalary;
    }

    public void setCommunicateJobSalary(String communicateJobSalary) {
        this.mCommunicateJobSalary = communicateJobSalary;
    }

    public String getCommunicateJobSn() {
        return mCommunicateJobSn;
    }

    public void setCommunicateJobSn(String communicateJobSn) {
        this.mCommunicateJobSn = communicateJobSn;
    }


    @SerializedName("title")
    private String mTitle;
    @SerializedName("name")
    private String mName;
    @SerializedName("photourl")
    private String mPhotourl;
    @SerializedName("money")
    private String mMoney;
    @SerializedName("descript1")
    private String mDescript1;
    @SerializedName("descript2")
    private String mDescript2;
    @SerializedName("descript3")
    private String mDescript3;
    @SerializedName("url")
    private String mUrl;
    @SerializedName("jwsn")
    private String mJwsn;
    @SerializedName("ressn")
    private String mRessn;
    @SerializedName("school")
    private String mSchool;
    @SerializedName("livin")
    private String mLivin;
    @SerializedName("learn")
    private String mLearn;
    @SerializedName("age")
    private String mAge;
    @SerializedName("exprYears")
    private String mExprYears;
    @SerializedName("jobCategoryCn")
    private List<String> mJobCategoryCn;
    @SerializedName("goldTag")
    private List<String> mGoldTag;
    @SerializedName("sendTime")
    private String mSendTime;
    @SerializedName("communicateJob")
    private String mCommunicateJob;
    @SerializedName("communicateJobSalary")
    private String mCommunicateJobSalary;
    @SerializedName("communicateJobSn")
    private String mCommunicateJobSn;
    @SerializedName("communicateUserToken")
    private String mCommunicateUserToken;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            // new String(byte[]) decodes the payload bytes with the platform default charset.
            String data = new String(v2TIMMessage.getCustomElem().getData());
            TIMMsgType msgType = GsonConvert.fromJson(data, TIMMsgType.class);
            // The envelope's data is a JSON string, so it is parsed a second time. The result is a
            // separate instance, because Gson builds new objects and cannot fill an existing one.
            TIMSendResumeMsg timSendResumeMsg = GsonConvert.fromJson(msgType.getData(), TIMSendResumeMsg.class);
            // Hands the parsed instance and this to BeanPropertiesUtil, so the values land on the
            // bean the kit keeps and later gives to the view holder.
            BeanPropertiesUtil.copyProperties(timSendResumeMsg, this);
        } catch (Exception e) {
            // A missing custom element, malformed JSON or a null envelope ends here with a logged
            // stack trace, and the fields stay as they were.
            e.printStackTrace();
        }
    }

    @Override
    public String onGetDisplayString() {
        // Fixed text the kit uses wherever it needs a plain-text summary of this message instead
        // of the card.
        return "[发送简历]";
    }
}
