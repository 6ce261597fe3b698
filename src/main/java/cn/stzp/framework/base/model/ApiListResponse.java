package cn.stzp.framework.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * List envelope of the newer API servers: {"Code":0,"Message":"","Data":[…],"ExtMsg":""}.
 * Code 0 is success; Code 2 = done, but not every condition was met (the call still took effect).
 */
public class ApiListResponse<T> implements Serializable {
    public static final int CODE_NON_SATISFIED_CONDITIONS = 2;

    public int Code = -1;
    public String Message = "";
    public ArrayList<T> Data;
    public String ExtMsg = "";

    public boolean isSuccess() {
        return Code == 0;
    }

    public boolean isNonSatisfiedConditions() {
        return Code == CODE_NON_SATISFIED_CONDITIONS;
    }

    public ArrayList<T> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public String getExtMsg() {
        return ExtMsg;
    }
}
