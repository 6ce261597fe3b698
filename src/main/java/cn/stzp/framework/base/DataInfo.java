package cn.stzp.framework.base;

/**
 * One option of a list the user picks from: the code sent to the server (id), the text shown
 * (name) and whether it is ticked.
 */
public class DataInfo extends BaseBean {
    private String id;
    private String name;
    private boolean check;

    public DataInfo() {
    }

    public DataInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
