/*
 * Models the detail payload of one job as parsed by Gson: job facts, pay, place, the enterprise
 * profile and contact, interview and comment summaries, videos, tags and related jobs. Most fields
 * are public and match JSON keys by name, while private or m-prefixed fields are bound through
 * @SerializedName. Nested types hold the sub-objects, and EntCommentBean.ListBean reports its type
 * field as a list item type. Callers can also attach one of three TYPE actions through setTYPE.
 */
package cn.zennovik.activity.ui.job.bean;

import cn.zennovik.activity.ui.discovery.bean.EntDetailBean;
import cn.stzp.framework.base.BaseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JobDetailBean extends BaseBean {

	/**
	 * These three values go into mTYPE through setTYPE and come back through getTYPE. Nothing in
	 * this class sets the field, so it stays null until a caller does.
	 */
	public enum TYPE {
		PHONE, IM, APPLYJOB
	}

	public String JobSn;
	public String EntSn;
	/**
	 * EntName starts as an empty string, so Gson keeps "" when the key is missing, but an explicit
	 * JSON null replaces it.
	 */
	public String EntName = "";
	public String IMJobName;
	public String JobName;
	public String ShowJobCategory;
	public String JobCategory;
	public String ShowMoney;
	public int AvgMoney;
	public String ProvideHouse;
	public String WorkPlace;
	/**
	 * Bound from the WorkPlaceCode key as an int, so a missing key leaves 0. getWorkPlaceCode and
	 * setWorkPlaceCode are its accessors.
	 */
	@SerializedName("WorkPlaceCode")
	public int mWorkPlaceCode;
	public String Age;
	public String Edu;
	public String Sex;
	public String EntLogo;
	public boolean IsVerify;
	public String EntProperty;
	public String EntEmpNum;
	public String EntFund;
	public String Requirement;
	public String Medals;
	public String ContactPeople;
	public String ContactPhone;
	public String ContactFax;
	public String BusWay;
	public String EntAccountId;
	public String ContactPosition;
	public String ContactLogo;

	public String Expr;
	public String PublicDate;
	public String ShowAdType;
	public String PtWorkTime;
	public String PtWorkDetailTime;
	public boolean IsPartTime;
	public boolean IsFavor;
	public boolean EntContactHidden;
	public boolean NeedApplyJobToLookEntContact;
	public String JobKind;
	public String Address;
	/**
	 * Gson fills private fields like this one through reflection, so the annotation's key is the
	 * only link to the JSON.
	 */
	@SerializedName("CategoryTagList")
	private List<CategoryTagListBean> categoryTagList;
	/**
	 * Package-private list of video entries typed by EntDetailBean.VideoDataBean, reached through
	 * getVideoDatas and setVideoDatas.
	 */
	@SerializedName("VideoData")
	ArrayList<EntDetailBean.VideoDataBean> mVideoDatas;

	@SerializedName("RankListTag")
	private List<String> mRankListTag;

	/**
	 * TagList is a plain string list, kept apart from categoryTagList, whose entries also carry a
	 * numeric Type.
	 */
	public ArrayList<String> TagList;

	/**
	 * The enterprise coordinates are doubles, so a missing key leaves 0.0.
	 */
	public double EntLng;
	public double EntLat;

	/**
	 * Interview summary for the enterprise: a count, a tag and four float scores.
	 */
	public InterViewCommentBean EntInterveiwComment;
	public int getWorkPlaceCode() {
		return mWorkPlaceCode;
	}

	/**
	 * Declared as an inner class, so each instance is tied to an enclosing JobDetailBean. OtherJob
	 * is declared the same way, while EntCommentBean and CategoryTagListBean are static.
	 */
	public class InterViewCommentBean extends BaseBean {
		public int EntSn;
		public int Count;
		public String Tag;
		public float Job_in;
		public float Env_in;
		public float Interviewer_in;
		public float Difficulty_in;
	}
	public ArrayList<EntDetailBean.VideoDataBean> getVideoDatas() {
		return mVideoDatas;
	}

	public void setVideoDatas(ArrayList<EntDetailBean.VideoDataBean> mVideoDatas) {
		this.mVideoDatas = mVideoDatas;
	}

	//点评

	public EntCommentBean EntComment;

	/**
	 * Comment summary for the enterprise: a total Count, a Complete flag and the List of
	 * individual entries.
	 */
	public static class EntCommentBean extends BaseBean {
		public int Count;
		public boolean Complete;
		public List<ListBean> List;

		/**
		 * One comment entry. It implements MultiItemEntity so that a multi-type list adapter can
		 * pick a layout from the value returned by getItemType.
		 */
		public static class ListBean extends BaseBean implements MultiItemEntity {
			/**
			 * Has no setter here. Whatever Gson or a caller stores becomes the item view type, so
			 * an absent key yields 0.
			 */
			public int type;
			public String Avatar;
			public String Name;
			public String EntName;
			public boolean Liked;
			public int LikeNum;
			public int CommentNum;
			public int RepostNum;
			public int ID;
			public String Position;
			public int SnType;
			public String Sn;
			public String Content;
			public int Overall;
			public int Difficulty;
			public int Release;
			public boolean Anonymous;
			public boolean Paid;
			public boolean Free;
			public String ShareUrl;
			public String AddDate;

			/**
			 * setLiked, setLikeNum and setCommentNum change the entry in place, and nothing links
			 * them: toggling Liked does not change LikeNum.
			 */
			public void setLiked(boolean liked) {
				Liked = liked;
			}

			public void setCommentNum(int commentNum) {
				CommentNum = commentNum;
			}

			@Override
			public int getItemType() {
				return type;
			}

			public boolean isLiked() {
				return Liked;
			}

			public void setLikeNum(int likeNum) {
				LikeNum = likeNum;
			}

			public int getLikeNum() {
				return LikeNum;
			}
		}
	}

	public String getShowJobCategory() {
		return ShowJobCategory;
	}

	public String getJobCategory() {
		return JobCategory;
	}

	public void setJobCategory(String jobCategory) {
		JobCategory = jobCategory;
	}

	public String getJobSn() {
		return JobSn;
	}

	public void setJobSn(String jobSn) {
		JobSn = jobSn;
	}

	public boolean isFavor() {
		return IsFavor;
	}

	public void setFavor(boolean favor) {
		IsFavor = favor;
	}

	public String getJobName() {
		return JobName;
	}

	public void setJobName(String jobName) {
		JobName = jobName;
	}

	public String getIMJobName() {
		return IMJobName;
	}

	public void setIMJobName(String IMJobName) {
		this.IMJobName = IMJobName;
	}

	public String getShowMoney() {
		return ShowMoney;
	}

	public void setShowMoney(String showMoney) {
		ShowMoney = showMoney;
	}

	public int getAvgMoney() {
		return AvgMoney;
	}

	public void setAvgMoney(int avgMoney) {
		AvgMoney = avgMoney;
	}

	public String getWorkPlace() {
		return WorkPlace;
	}

	public void setWorkPlace(String workPlace) {
		WorkPlace = workPlace;
	}

	public boolean isPartTime() {
		return IsPartTime;
	}

	public void setPartTime(boolean partTime) {
		IsPartTime = partTime;
	}

	public String getPtWorkTime() {
		return PtWorkTime;
	}

	public void setPtWorkTime(String ptWorkTime) {
		PtWorkTime = ptWorkTime;
	}

	public String getPtWorkDetailTime() {
		return PtWorkDetailTime;
	}

	public void setPtWorkDetailTime(String ptWorkDetailTime) {
		PtWorkDetailTime = ptWorkDetailTime;
	}

	public String getPublicDate() {
		return PublicDate;
	}

	public void setPublicDate(String publicDate) {
		PublicDate = publicDate;
	}

	public String getJobKind() {
		return JobKind;
	}

	public void setJobKind(String jobKind) {
		JobKind = jobKind;
	}

	public String getSex() {
		return Sex;
	}

	public void setSex(String sex) {
		Sex = sex;
	}

	public String getAge() {
		return Age;
	}

	public void setAge(String age) {
		Age = age;
	}

	public String getEdu() {
		return Edu;
	}

	public void setEdu(String edu) {
		Edu = edu;
	}

	public String getExpr() {
		return Expr;
	}

	public void setExpr(String expr) {
		Expr = expr;
	}

	public String getProvideHouse() {
		return ProvideHouse;
	}

	public void setProvideHouse(String provideHouse) {
		ProvideHouse = provideHouse;
	}

	public String getEntSn() {
		return EntSn;
	}

	public void setEntSn(String entSn) {
		EntSn = entSn;
	}

	public String getEntName() {
		return EntName;
	}

	public void setEntName(String entName) {
		EntName = entName;
	}

	public String getEntLogo() {
		return EntLogo;
	}

	public void setEntLogo(String entLogo) {
		EntLogo = entLogo;
	}

	public boolean isVerify() {
		return IsVerify;
	}

	public void setVerify(boolean verify) {
		IsVerify = verify;
	}

	public String getEntProperty() {
		return EntProperty;
	}

	public void setEntProperty(String entProperty) {
		EntProperty = entProperty;
	}

	public String getEntEmpNum() {
		return EntEmpNum;
	}

	public void setEntEmpNum(String entEmpNum) {
		EntEmpNum = entEmpNum;
	}

	public String getEntFund() {
		return EntFund;
	}

	public void setEntFund(String entFund) {
		EntFund = entFund;
	}

	public String getRequirement() {
		return Requirement;
	}

	public void setRequirement(String requirement) {
		Requirement = requirement;
	}

	public String getMedals() {
		return Medals;
	}

	public void setMedals(String medals) {
		Medals = medals;
	}

	public String getContactPeople() {
		return ContactPeople;
	}

	public void setContactPeople(String contactPeople) {
		ContactPeople = contactPeople;
	}

	public String getContactPhone() {
		return ContactPhone;
	}

	public void setContactPhone(String contactPhone) {
		ContactPhone = contactPhone;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getContactFax() {
		return ContactFax;
	}

	public void setContactFax(String contactFax) {
		ContactFax = contactFax;
	}

	public String getBusWay() {
		return BusWay;
	}

	public void setBusWay(String busWay) {
		BusWay = busWay;
	}

	/**
	 * ShareMsg, OtherJob and BChatLink sit among the accessors but map to JSON keys by name, like
	 * the fields above.
	 */
	public String ShareMsg;
	/**
	 * The field has the same name as its element type. In a type position, OtherJob still refers
	 * to the inner class.
	 */
	public ArrayList<OtherJob> OtherJob;
	public String BChatLink;

	public ArrayList<OtherJob> getOtherJob() {
		return OtherJob;
	}

	public void setOtherJob(ArrayList<OtherJob> otherJob) {
		OtherJob = otherJob;
	}

	public String getBChatLink() {
		return BChatLink;
	}

	public void setBChatLink(String BChatLink) {
		this.BChatLink = BChatLink;
	}

	public String getShareMsg() {
		return ShareMsg;
	}

	public void setShareMsg(String shareMsg) {
		ShareMsg = shareMsg;
	}

	/**
	 * Inner class for one related job listing. Every value, down to the education limit and years
	 * of experience, is a string initialised to "".
	 */
	public class OtherJob extends BaseBean {
		public String JobSn = "";
		public String EntSn = "";
		public String JobName = "";
		public String ShowMoney = "";
		public String WorkPlace = "";
		public String Medals = "";
		public String JobLearnLimitedStr = "";
		public String ResExprYears = "";
	}

	/**
	 * These two setters sit apart from getEntLat and getEntLng further down; together the four
	 * accessors carry the enterprise coordinates.
	 */
	public void setEntLng(double entLng) {
		EntLng = entLng;
	}

	public void setEntLat(double entLat) {
		EntLat = entLat;
	}

	/**
	 * ResViewRate, LatestLogin and ReadResume are stored as strings exactly as received; nothing
	 * here parses them as numbers or dates.
	 */
	public String ResViewRate;
	public String LatestLogin;
	public String ReadResume;

	public String getResViewRate() {
		return ResViewRate;
	}

	public void setResViewRate(String resViewRate) {
		ResViewRate = resViewRate;
	}

	public String getLatestLogin() {
		return LatestLogin;
	}

	public void setLatestLogin(String latestLogin) {
		LatestLogin = latestLogin;
	}

	public String getReadResume() {
		return ReadResume;
	}

	public void setReadResume(String readResume) {
		ReadResume = readResume;
	}

	public void setWorkPlaceCode(int workPlaceCode) {
		this.mWorkPlaceCode = workPlaceCode;
	}

	public String getEntAccountId() {
		return EntAccountId;
	}

	public void setEntAccountId(String entAccountId) {
		EntAccountId = entAccountId;
	}

	public String getContactLogo() {
		return ContactLogo;
	}

	public void setContactLogo(String contactLogo) {
		ContactLogo = contactLogo;
	}

	public String getContactPosition() {
		return ContactPosition;
	}

	public void setContactPosition(String contactPosition) {
		ContactPosition = contactPosition;
	}

	public EntCommentBean getEntComment() {
		return EntComment;
	}

	public void setEntComment(EntCommentBean entComment) {
		EntComment = entComment;
	}

	public double getEntLat() {
		return EntLat;
	}

	public double getEntLng() {
		return EntLng;
	}

	public String getShowAdType() {
		return ShowAdType;
	}

	public void setShowAdType(String showAdType) {
		ShowAdType = showAdType;
	}

	/**
	 * Returns the list Gson filled from RankListTag, or null when the payload had no such key, so
	 * callers should check before iterating.
	 */
	public List<String> getRankListTag() {
		return mRankListTag;
	}

	public void setRankListTag(List<String> rankListTag) {
		mRankListTag = rankListTag;
	}

	public List<CategoryTagListBean> getCategoryTagList() {
		return categoryTagList;
	}

	public void setCategoryTagList(List<CategoryTagListBean> categoryTagList) {
		this.categoryTagList = categoryTagList;
	}

	/**
	 * Static nested type, so its instances need no enclosing JobDetailBean. The Name and Type keys
	 * map onto its private fields.
	 */
	public static class CategoryTagListBean {
		@SerializedName("Name")
		private String name;
		@SerializedName("Type")
		private int type;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}

	public ArrayList<String> getTagList() {
		return TagList;
	}

	public void setTagList(ArrayList<String> tagList) {
		TagList = tagList;
	}

	/**
	 * Package-private, unannotated and not transient, so Gson handles it like the other fields,
	 * using the key mTYPE and the enum constant's name.
	 */
	TYPE mTYPE;

	public void setTYPE(TYPE TYPE) {
		mTYPE = TYPE;
	}

	public TYPE getTYPE() {
		return mTYPE;
	}
}
