/*
 * Holds one quick reply text with its server id and owning user. Gson maps the JSON keys onto the
 * fields, while ObjectBox keeps its own numeric Id.
 */
package cn.zennovik.activity.ui.im.dao;

import com.google.gson.annotations.SerializedName;

public class IMQuickMessageEntity {
    public long Id;
    /**
     * A JSON "id" lands here as a string, not in the long Id, so the server's id and the store's
     * id stay separate.
     */
    @SerializedName(value = "id")
    public String quickMessageId;
    @SerializedName(value = "content")
    public String quickMessage;
    /**
     * A JSON "userId" fills accountId, which is the field the cursor stores under property id 4.
     */
    @SerializedName(value = "userId")
    public String accountId;

    public void setId(long id) {
        Id = id;
    }

    public String getQuickMessage() {
        return quickMessage;
    }

    public void setQuickMessage(String quickMessage) {
        this.quickMessage = quickMessage;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getQuickMessageId() {
        return quickMessageId;
    }

    public void setQuickMessageId(String quickMessageId) {
        this.quickMessageId = quickMessageId;
    }
}
