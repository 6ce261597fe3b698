/*
 * Attached-resume message carrying a file name, file URL and icon URL taken from a custom message.
 * The raw bytes hold an envelope whose data string is a JSON object with the keys FileName,
 * FileUrl and FileIcon.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.stzp.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class TIMChatSendAttachResume extends TUIMessageBean {

    private String FileName;

    private String FileUrl;

    private String FileIcon;

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public String getFileIcon() {
        return FileIcon;
    }

    public void setFileIcon(String fileIcon) {
        FileIcon = fileIcon;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            String data = new String(v2TIMMessage.getCustomElem().getData());
            TIMMsgType timMsgType = GsonConvert.fromJson(data, TIMMsgType.class);
            JSONObject jsonObject = new JSONObject(timMsgType.getData());

            // getString throws when a key is absent, so the fields are filled in order until the
            // first missing key; e.g. a payload without FileUrl sets FileName but leaves FileUrl
            // and FileIcon as they were.
            this.FileName = jsonObject.getString("FileName");
            this.FileUrl = jsonObject.getString("FileUrl");
            this.FileIcon = jsonObject.getString("FileIcon");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[附件简历]";
    }
}
