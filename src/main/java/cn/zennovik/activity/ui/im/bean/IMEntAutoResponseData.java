package cn.zennovik.activity.ui.im.bean;

/** The company's automatic answer to a candidate's first message: on/off and its text. */
public class IMEntAutoResponseData {
    private boolean IsOpen;
    private String Content;

    public boolean isIsOpen() {
        return IsOpen;
    }

    public String getContent() {
        return Content;
    }
}
