package cn.stzp.framework.base.model;

import java.io.Serializable;

/**
 * Envelope of the IM server's answers: {"Code":0,"Message":"","Data":…}; Code 0 is success.
 */
public class IMResponse<T> implements Serializable {
    public int Code = -1;
    public String Message = "";
    public T Data;

    public boolean isSuccess() {
        return Code == 0;
    }

    public String getMessage() {
        return Message;
    }
}
