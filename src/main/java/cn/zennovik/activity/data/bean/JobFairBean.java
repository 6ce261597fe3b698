/*
 * One class serves as both the list wrapper (Count, Datas) and each list item (FairId, FairName).
 * The same type therefore nests inside its own Datas list.
 */
package cn.zennovik.activity.data.bean;

import java.util.List;

public class JobFairBean  {
	public int Count;
	/**
	 * Elements are JobFairBean too, so only their FairId and FairName are expected to be
	 * meaningful.
	 */
	public List<JobFairBean> Datas;
	public int FairId;
	public String FairName;
	public int getCount() {
		return Count;
	}
	public void setCount(int count) {
		Count = count;
	}
	public List<JobFairBean> getDatas() {
		return Datas;
	}
	public void setDatas(List<JobFairBean> datas) {
		Datas = datas;
	}
	public int getFairId() {
		return FairId;
	}
	public void setFairId(int fairId) {
		FairId = fairId;
	}
	public String getFairName() {
		return FairName;
	}
	public void setFairName(String fairName) {
		FairName = fairName;
	}
	
}
