/*
 * A Serializable recommendation with job and enterprise SNs, a text, a name, a count, a picture
 * and a list of NewFriendBean entries.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendedFriendBean implements Serializable {
	public int JobSn;
	public int EntSn;
	public String Text;
	public String EntName;
	public int Count;
	public String Pic;
	public List<NewFriendBean> Datas;
}
