/*
 * Contact-view tip message parsed from a custom message: the raw bytes hold an envelope whose data
 * string is the JSON of this class. The JwSn and ResSn values are sent as the jwsn and ressn query
 * parameters by TIMCallPhoneTipMsgViewHolder, and JwSn is also its cache key.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.utils.BeanPropertiesUtil;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * 查看联系方式提示消息
 *
 */
public class TIMCallPhoneTipMsg extends TUIMessageBean {

    @SerializedName("CanGet")
    private boolean canGet;

    @SerializedName("JwSn")
    private int jwSn;

    @SerializedName("ResSn")
    private int resSn;

    @Override
    public String onGetDisplayString() {
        return "[查看联系方式]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Any failure in decoding is printed and leaves the fields at their defaults: false and 0.
        try {

            String data = new String(v2TIMMessage.getCustomElem().getData());
            TIMMsgType msgType = GsonConvert.fromJson(data, TIMMsgType.class);
            // The inner data is parsed into a fresh instance first, and its properties are then
            // copied onto this message object.
            TIMCallPhoneTipMsg resumeViewTipMsg = GsonConvert.fromJson(msgType.getData(), TIMCallPhoneTipMsg.class);

            BeanPropertiesUtil.copyProperties(resumeViewTipMsg, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isCanGet() {
        return canGet;
    }

    public void setCanGet(boolean canGet) {
        this.canGet = canGet;
    }

    public int getJwSn() {
        return jwSn;
    }

    public void setJwSn(int jwSn) {
        this.jwSn = jwSn;
    }

    public int getResSn() {
        return resSn;
    }

    public void setResSn(int resSn) {
        this.resSn = resSn;
    }
}
