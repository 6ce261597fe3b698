/*
 * Heartbeat payload that identifies this user and device. getJSONObject builds its JSON by
 * serializing the public fields to a string with GsonConvert and parsing that string back.
 */
package cn.zennovik.activity.ui.im.bean;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.ui.im.impl.IPulseSendable;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此处是用来进行消息发送的心跳。。。
 * */
public class IMHeartBeat implements IPulseSendable {
    public String compkey = "YOUR_IM_COMPANY_KEY";
    /**
     * Field initializers run once at construction, so later account or token changes need a new
     * heartbeat object.
     */
    public String userid = AppAccountHelper.getIMID();
    public String device = "1";
    public String deviceid = AppConfig.getAppDeviceToken();

    @Override
    public JSONObject getJSONObject() {
        try {
            return new JSONObject(GsonConvert.toJson(this));
        } catch (JSONException e) {
            // Returns an empty object rather than null when parsing fails.
            return new JSONObject();
        }
    }
}
