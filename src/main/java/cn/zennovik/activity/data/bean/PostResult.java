/*
 * A deprecated response shape with separate Code, Success and Status indicators, an untyped Data
 * payload, a Message and an AddiField string, all behind plain getters and setters.
 */
package cn.zennovik.activity.data.bean;

@Deprecated
public class PostResult {
    // {"Code":0,"Data":null,"Success":true,"Message":"","Status":,"AddiField":""}
    private int Code;// 状态
    /**
     * Data is typed Object, so callers must cast whatever is stored here to the type they expect.
     */
    private Object Data;//返回结果
    private boolean Success;
    private String Message;
    /**
     * Status is an int, so an absent value reads as 0, which is the same as an explicit 0.
     */
    private int Status;
    private String AddiField;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getAddiField() {
        return AddiField;
    }

    public void setAddiField(String addiField) {
        AddiField = addiField;
    }
}
