/*
 * Request body naming, by Id, the account to delete.
 */
package cn.zennovik.activity.ui.directAccount.bean;

public class RequestDirectAccountDelete {
    public String Id;

    public void setId(String id) {
        Id = id;
    }

    public String getId() {
        return Id;
    }
}
