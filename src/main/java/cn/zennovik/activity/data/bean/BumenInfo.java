/*
 * Holds a department count and a list of names; Count is never checked against the list's size.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 部门信息
 */
public class BumenInfo implements Serializable {

	private static final long serialVersionUID = 5485107983195708889L;

	public int Count;
	public List<Data> Datas;

	public class Data {
		public String Dept_Name;
	}

}
