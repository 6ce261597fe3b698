/*
 * Holds one direct account as received from the server, with Gson filling each field from the JSON
 * key named in its @SerializedName. The list adapter reads the avatar URL, position, contact phone
 * and name, last-login string, state and WeChat flag from it to render a row.
 */
package cn.zennovik.activity.ui.directAccount.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class DirectAccount extends BaseBean {

    @SerializedName("Id")
    private String mId;
    @SerializedName("EntSn")
    private int mEntSn;//机构编号
    @SerializedName("EntLoginId")
    private String mEntLoginId;//登陆账号
    /**
     * Primitive, so a missing key leaves it false, and the adapter then labels the toggle 开启.
     */
    @SerializedName("State")
    private boolean mState;//该账号状态, true:启用;false:停用
    @SerializedName("EntLatestLogin")
    private String mEntLatestLogin;//最近一次登录
    /**
     * Ready for display: the adapter appends 登录 to this value and does not show the raw
     * mEntLatestLogin.
     */
    @SerializedName("EntLatestLoginStr")
    private String mEntLatestLoginStr;//日期字符形式的字符串
    @SerializedName("EntContactPeople")
    private String mEntContactPeople;//负责人姓名
    @SerializedName("EntContactPhone")
    private String mEntContactPhone;//负责人电话
    @SerializedName("EntContactEmail")
    private String mEntContactEmail;//机构联系人邮箱
    @SerializedName("EntContactMobile")
    private String mEntContactMobile;
    @SerializedName("EmpId")
    private String mEmpId;//员工编号
    @SerializedName("Position")
    private String mPosition;//职位
    /**
     * Both avatar fields start as empty strings, so a bean built in code without an avatar returns
     * "" rather than null. The adapter hands mAvatarFullUrl to Glide with a placeholder image.
     */
    @SerializedName("Avatar")
    private String mAvatar = "";//头像线上地址
    @SerializedName("AvatarFullUrl")
    private String mAvatarFullUrl = "";

    @SerializedName("Password")
    private String mPassword;//密码

    /**
     * Primitive and false by default. It is written through setIsBindWechat() and read through
     * isBindWechat(), which the adapter uses to choose between 解绑微信 and 绑定微信.
     */
    @SerializedName("IsBindWechat")
    private boolean mIsBindWechat;//是否绑定微信

    @SerializedName("WeChat")
    private String mWeChat;//微信号

    public String getEmpId() {
        return mEmpId;
    }

    public void setEmpId(String EmpId) {
        this.mEmpId = EmpId;
    }

    public String getId() {
        return mId;
    }

    public void setId(String Id) {
        this.mId = Id;
    }

    /**
     * EntSn is an int here but a String in RequestDirectAccountAuth, so building that request
     * needs a conversion such as String.valueOf.
     */
    public int getEntSn() {
        return mEntSn;
    }

    public void setEntSn(int EntSn) {
        this.mEntSn = EntSn;
    }

    public String getEntLoginId() {
        return mEntLoginId;
    }

    public void setEntLoginId(String EntLoginId) {
        this.mEntLoginId = EntLoginId;
    }

    /**
     * Named getState rather than isState; the adapter's toggle label depends on it.
     */
    public boolean getState() {
        return mState;
    }

    public void setState(boolean State) {
        this.mState = State;
    }

    public String getEntLatestLogin() {
        return mEntLatestLogin;
    }

    public void setEntLatestLogin(String EntLatestLogin) {
        this.mEntLatestLogin = EntLatestLogin;
    }

    public String getEntLatestLoginStr() {
        return mEntLatestLoginStr;
    }

    public void setEntLatestLoginStr(String EntLatestLoginStr) {
        this.mEntLatestLoginStr = EntLatestLoginStr;
    }

    public String getEntContactPeople() {
        return mEntContactPeople;
    }

    public void setEntContactPeople(String EntContactPeople) {
        this.mEntContactPeople = EntContactPeople;
    }

    public String getEntContactPhone() {
        return mEntContactPhone;
    }

    public void setEntContactPhone(String EntContactPhone) {
        this.mEntContactPhone = EntContactPhone;
    }

    public String getEntContactEmail() {
        return mEntContactEmail;
    }

    public void setEntContactEmail(String EntContactEmail) {
        this.mEntContactEmail = EntContactEmail;
    }

    public String getEntContactMobile() {
        return mEntContactMobile;
    }

    public void setEntContactMobile(String EntContactMobile) {
        this.mEntContactMobile = EntContactMobile;
    }

    public String getPosition() {
        return mPosition;
    }

    public void setPosition(String Position) {
        this.mPosition = Position;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public void setIsBindWechat(boolean mIsBindWechat) {
        this.mIsBindWechat = mIsBindWechat;
    }

    public String getAvatarFullUrl() {
        return mAvatarFullUrl;
    }

    public void setAvatarFullUrl(String mAvatarFullUrl) {
        this.mAvatarFullUrl = mAvatarFullUrl;
    }


    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public boolean isBindWechat() {
        return mIsBindWechat;
    }

    public String getWeChat() {
        return mWeChat;
    }

    public void setWeChat(String mWeChat) {
        this.mWeChat = mWeChat;
    }
}
