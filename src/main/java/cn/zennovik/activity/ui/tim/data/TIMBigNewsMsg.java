/*
 * Custom chat message holding a list of MessageExt entries parsed from the custom element's JSON.
 * The V2TIMMessage overload decodes the bytes into a TIMMsgType and passes it to the TIMMsgType
 * overload. That overload runs the base processing, then parses the data field as a JSON list into
 * mExts. Failures in the byte overload are swallowed. onGetDisplayString returns the first entry's
 * title, or "[大图文]" when the list is null or empty or the call throws.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.zennovik.activity.ui.im.bean.MessageExt;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.google.common.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

public class TIMBigNewsMsg extends TUIMessageBean {

    List<MessageExt> mExts;

    public List<MessageExt> getExts() {
        return mExts;
    }

    public void setExts(List<MessageExt> exts) {
        mExts = exts;
    }


    @Override
    public String onGetDisplayString() {
        try {
            return getExts().get(0).getTitle();
        } catch (Exception e) {
            return "[大图文]";
        }

    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            String json = new String(v2TIMMessage.getCustomElem().getData());
            TIMMsgType msgPrint = GsonConvert.fromJson(json, TIMMsgType.class);
            onProcessMessage(msgPrint);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onProcessMessage(TIMMsgType msgPrint) {
        super.onProcessMessage(msgPrint);
        // The anonymous TypeToken subclass keeps the generic type List<MessageExt> at runtime, so
        // the parser knows the element type of the list.
        mExts = GsonConvert.fromJson(msgPrint.getData(), new TypeToken<List<MessageExt>>(){}.getType());
    }

}
