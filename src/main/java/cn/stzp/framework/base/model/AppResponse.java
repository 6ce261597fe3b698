package cn.stzp.framework.base.model;

import java.io.Serializable;

/**
 * Envelope of the main server's answers: {"Code":0,"Message":"","Data":…,"ExtId":""}.
 * Code 0 is success; ExtId carries an extra flag ("-1": the VIP quota is used up).
 */
public class AppResponse<T> implements Serializable {
    public int Code = -1;
    public String Message = "";
    public T Data;
    public String ExtId = "";

    public boolean isSuccessCode() {
        return Code == 0;
    }

    public T getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }
}
