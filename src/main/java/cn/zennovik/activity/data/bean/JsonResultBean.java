/*
 * A generic, deprecated response envelope: a numeric Code, a Message defaulting to empty, and a
 * typed Data payload.
 */
package cn.zennovik.activity.data.bean;

@Deprecated
public class JsonResultBean<T> {
	public int Code;//状态码
	public String Message = "";
	public T Data;//属性Data要写成大写


	public T getData() {
		return Data;
	}

	public void setData(T Data) {
		this.Data = Data;
	}

	public int getCode() {
		return Code;
	}

	public String getMessage() {
		return Message;
	}
}
