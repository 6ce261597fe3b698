/*
 * Holds one period record: start and end times, an id, an int status with its text, and a pos
 * value. All are read and written through plain accessors with no checks.
 */
package cn.zennovik.activity.ui.attracttalent.bean;

import cn.stzp.framework.base.BaseBean;

public class BuyMoreBean extends BaseBean {

    private String StartTime;
    private String EndTime;
    private String ID;
    private int Status;
    private String StatusText;

    /**
     * pos stays 0 until setPos is called.
     */
    private int pos; //position



    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String StatusText) {
        this.StatusText = StatusText;
    }
}
