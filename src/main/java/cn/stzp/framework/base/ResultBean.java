package cn.stzp.framework.base;

import java.io.Serializable;

/**
 * Envelope of the statistics and searcher services: {"Code":0,"Message":"","Data":…}; Code 0 is success.
 */
public class ResultBean<T> implements Serializable {
    public int Code = -1;
    public String Message = "";
    public T Data;

    public boolean isSuccess() {
        return Code == 0;
    }

    public T getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }
}
