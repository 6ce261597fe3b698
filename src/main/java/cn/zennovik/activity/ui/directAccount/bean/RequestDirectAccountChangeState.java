/*
 * Request body carrying an account Id and the State to switch it to, sent under the public field
 * names.
 */
package cn.zennovik.activity.ui.directAccount.bean;

public class RequestDirectAccountChangeState {
    public String Id;
    public boolean State;

    public void setId(String id) {
        Id = id;
    }

    public String getId() {
        return Id;
    }

    public void setState(boolean state) {
        State = state;
    }
}
