package cn.stzp.framework.base.model;

import java.io.Serializable;

/**
 * Envelope of the newer API servers: {"Code":0,"Message":"","Data":…,"ExtId":"","ExtMsg":""}.
 * Code 0 is success; ExtId "-1" on a pay call means it was paid from the balance.
 */
public class ApiResponse<T> implements Serializable {
    public int Code = -1;
    public String Message = "";
    public T Data;
    public String ExtId = "";

    public boolean isSuccess() {
        return Code == 0;
    }

    public boolean isSuccessStatusCode() {
        return Code == 0;
    }

    public T getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public String getExtId() {
        return ExtId;
    }
}
