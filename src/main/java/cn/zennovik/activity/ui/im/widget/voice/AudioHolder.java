/*
 * Pairs a chat message with a list adapter and exposes the message's audio duration and the best
 * place to read its audio from.
 */
package cn.zennovik.activity.ui.im.widget.voice;

import cn.zennovik.activity.ui.im.dao.IMChatMessageEntity;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;

public class AudioHolder {

    BaseQuickAdapter adapter;
    private IMChatMessageEntity message;

    public AudioHolder(BaseQuickAdapter adapter, IMChatMessageEntity message) {
        this.message = message;
        this.adapter = adapter;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public IMChatMessageEntity getMessage() {
        return message;
    }

    public long getDuration() {
        return message.getAudioDuration();
    }

    /**
     * The local file is tried first, then the cached file, each only if its path is non-empty and
     * the file exists. Otherwise the server URL is returned unchecked.
     */
    public String getPath() {
        if (!AppTextHelper.isEmpty(message.getFileLocalUrl()) && new File(message.getFileLocalUrl()).exists()) {
            return message.getFileLocalUrl();
        }
        if (!AppTextHelper.isEmpty(message.getFileCacheUrl()) && new File(message.getFileCacheUrl()).exists()) {
            return message.getFileCacheUrl();
        }
        return message.getFileServerUrl();
    }

    /**
     * Holders match when their messages are equal, whatever their adapters; that must be non-null.
     */
    public boolean isAudioEqual(AudioHolder that) {
        return message.equals(that.getMessage());
    }
}
