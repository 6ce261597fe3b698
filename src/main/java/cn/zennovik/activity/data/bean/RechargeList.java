/*
 * A counted list of recharge options, each with a Text and a Price string.
 */
package cn.zennovik.activity.data.bean;

import java.util.List;

public class RechargeList {
	public int Count;
	public List<DatasBean> Datas;

	public static class DatasBean {

		public String Text;
		public String Price;
	}
}
