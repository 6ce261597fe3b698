/*
 * Message bean for a small news card, holding a list of MessageExt items parsed from the data
 * string inside a custom message's JSON. It fills that list either from a raw V2TIMMessage or from
 * an already parsed TIMMsgType.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.zennovik.activity.ui.im.bean.MessageExt;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

public class TIMSmallNewsMsg extends TUIMessageBean {
    List<MessageExt> mExts;

    public List<MessageExt> getExts() {
        return mExts;
    }

    public void setExts(List<MessageExt> exts) {
        mExts = exts;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            TIMMsgType typeMsg = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
            // data holds a JSON array, hence a second parse; failures are swallowed, leaving mExts
            // as it was.
            mExts = GsonConvert.fromJson(typeMsg.getData(), new TypeToken<List<MessageExt>>(){}.getType());
        } catch (Exception e) {
        }
    }

    @Override
    public String onGetDisplayString() {
        // A null or empty list throws here and falls back to the generic label; a first item whose
        // title is null returns null.
        try {
            return getExts().get(0).getTitle();
        } catch (Exception e) {
            return "[小图文]";
        }
    }

    @Override
    public void onProcessMessage(TIMMsgType typeMsg) {
        super.onProcessMessage(typeMsg);
        mExts = GsonConvert.fromJson(typeMsg.getData(), new TypeToken<List<MessageExt>>(){}.getType());
    }
}
