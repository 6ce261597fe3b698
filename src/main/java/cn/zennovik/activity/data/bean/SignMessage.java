/*
 * Plain result holder for a sign operation with code, status, success flag, message, data and an
 * extra field. Each field is public and also has a getter and setter, so either access style
 * reaches the same value.
 */
package cn.zennovik.activity.data.bean;

public class SignMessage {
    public String AddiField;
    public int Code;
    /**
     * Data is held as a raw String; any structure inside it is left to the caller to parse.
     */
    public String Data;
    public String Message;
    public int Status;
    public boolean Success;

    public String getAddiField() {
        return AddiField;
    }

    public void setAddiField(String addiField) {
        AddiField = addiField;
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

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public void setCode(int code) {
        Code = code;
    }

    public int getCode() {
        return Code;
    }

    public void setData(String data) {
        this.Data = data;
    }

    public String getData() {
        return Data;
    }
}
