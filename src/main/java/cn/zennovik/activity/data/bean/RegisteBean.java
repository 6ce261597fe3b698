/*
 * A Serializable pair of public strings: EntSN and HxPassWord.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;

public class RegisteBean implements Serializable {

	private static final long serialVersionUID = -6411311425576406393L;
	public String EntSN;//ENTSN
	public String HxPassWord;//环信密码
}
