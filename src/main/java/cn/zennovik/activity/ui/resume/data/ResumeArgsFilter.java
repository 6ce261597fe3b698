/*
 * Supplies the option tables and row layouts for the resume filter lists. Each option table is a
 * KeyValueMap that is built on first request and cached in its field, so every later call returns
 * that same instance and any change made to it persists. Several lists get three methods: a names
 * list, a defaults list of the same length and order, and an index lookup that returns the option
 * table for a row position, or null for rows without one. getResumeSearch is the only lookup with
 * no names list beside it.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.zennovik.activity.util.KeyValueMap;

import java.util.ArrayList;
import java.util.List;

public class ResumeArgsFilter {
	private KeyValueMap mExpr;
	private KeyValueMap mLearn;
	private KeyValueMap mShowLearn;
	private KeyValueMap mDatescale;
	private KeyValueMap mSex;
	private KeyValueMap mMoney;
	private KeyValueMap mJobkind;
	private KeyValueMap mEnglish;
	private KeyValueMap mVcontact;// 查看与未查看简历

	/**
	 * @return 经验
	 */
	public KeyValueMap getExpr() {
		// Built once on first call. Codes follow the year count up to 6, but 10 and 15 years take
		// the next ranks, 7 and 8. So a code is a rank, not a number of years, and -1 stands for
		// any.
		if (mExpr == null) {
			mExpr = new KeyValueMap();
			mExpr.put("不限", "-1");
			mExpr.put("无经验", "0");
			mExpr.put("1年以上", "1");
			mExpr.put("2年以上", "2");
			mExpr.put("3年以上", "3");
			mExpr.put("4年以上", "4");
			mExpr.put("5年以上", "5");
			mExpr.put("6年以上", "6");
			mExpr.put("10年以上", "7");
			mExpr.put("15年以上", "8");
		}
		return mExpr;
	}

	/**
	 * @return 学历筛选
	 */
	public KeyValueMap getLearn() {
		// Codes rise in steps of 10 from 0 to 80. getShowLearn uses the same codes, so a code
		// chosen here can be shown with that table's label.
		if (mLearn == null) {
			mLearn = new KeyValueMap();
			mLearn.put("不限", "0");
			mLearn.put("小学以上", "10");
			mLearn.put("初中以上", "20");
			mLearn.put("高中以上", "30");
			mLearn.put("中专以上", "40");
			mLearn.put("大专以上", "50");
			mLearn.put("本科以上", "60");
			mLearn.put("硕士以上", "70");
			mLearn.put("博士以上", "80");
		}
		return mLearn;
	}

	/**
	 * Holds the same codes as getLearn but with labels that drop the 以上 suffix, so code 60 reads
	 * 本科 here and 本科以上 in getLearn.
	 */
	public KeyValueMap getShowLearn() {
		if (mShowLearn == null) {
			mShowLearn = new KeyValueMap();
			mShowLearn.put("不限", "0");
			mShowLearn.put("小学", "10");
			mShowLearn.put("初中", "20");
			mShowLearn.put("高中", "30");
			mShowLearn.put("中专", "40");
			mShowLearn.put("大专", "50");
			mShowLearn.put("本科", "60");
			mShowLearn.put("硕士", "70");
			mShowLearn.put("博士", "80");
		}
		return mShowLearn;
	}

	/**
	 * @return 时间区间
	 */
	public KeyValueMap getDatescale() {
		// Codes are day counts, so 半年内 gives 180, and 0 means no limit. Entries are added from the
		// longest span to the shortest.
		if (mDatescale == null) {
			mDatescale = new KeyValueMap();
			mDatescale.put("不限", "0");
			mDatescale.put("一年内", "365");
			mDatescale.put("半年内", "180");
			mDatescale.put("三个月内", "90");
			mDatescale.put("两个月内", "60");
			mDatescale.put("一个月内", "30");
			mDatescale.put("半个月内", "15");
			mDatescale.put("一周内", "7");
			mDatescale.put("三天内", "3");
			mDatescale.put("两天内", "2");
			mDatescale.put("一天内", "1");
		}
		return mDatescale;
	}

	public KeyValueMap getSex() {
		if (mSex == null) {
			mSex = new KeyValueMap();
			mSex.put("不限", "0");
			mSex.put("男", "1");
			mSex.put("女", "2");
		}
		return mSex;
	}

	/**
	 * @return 工资
	 */
	public KeyValueMap getMoney() {
		if (mMoney == null) {
			mMoney = new KeyValueMap();
			mMoney.put("不限", "0");
			// 面议 gets code 15, outside the run of 1 to 11 that the salary bands use in ascending
			// order.
			mMoney.put("面议", "15");
			mMoney.put("1K以下", "1");
			mMoney.put("1K-2K", "2");
			mMoney.put("2K-3K", "3");
			mMoney.put("3K-5K", "4");
			mMoney.put("5K-7K", "5");
			mMoney.put("7K-10K", "6");
			mMoney.put("10K-15K", "7");
			mMoney.put("15K-20K", "8");
			mMoney.put("20K-30K", "9");
			mMoney.put("30K-50K", "10");
			mMoney.put("50K以上", "11");
		}
		return mMoney;
	}

	/**
	 * @return 求职类型
	 */
	public KeyValueMap getJobKind() {
		if (mJobkind == null) {
			mJobkind = new KeyValueMap();
			// Each code equals its label, so renaming a label here also changes the value it
			// yields.
			mJobkind.put("不限", "不限");
			mJobkind.put("全职", "全职");
			mJobkind.put("兼职", "兼职");
			mJobkind.put("SOHO", "SOHO");
			mJobkind.put("实习", "实习");
		}
		return mJobkind;
	}

	public KeyValueMap getEnglish() {
		if (mEnglish == null) {
			mEnglish = new KeyValueMap();
			// As with job kind, every code is the label text itself.
			mEnglish.put("不限", "不限");
			mEnglish.put("CET2", "CET2");
			mEnglish.put("CET4", "CET4");
			mEnglish.put("CET6", "CET6");
			mEnglish.put("TEM4", "TEM4");
			mEnglish.put("TEM8", "TEM8");
			mEnglish.put("TOFEL", "TOFEL");
			mEnglish.put("雅思", "雅思");
			mEnglish.put("GRE", "GRE");
			mEnglish.put("MSE", "MSE");
			mEnglish.put("TSE", "TSE");
			mEnglish.put("PETS1", "PETS1");
			mEnglish.put("PETS2", "PETS2");
			mEnglish.put("PETS3", "PETS3");
			mEnglish.put("PETS4", "PETS4");
			mEnglish.put("PETS5", "PETS5");
			mEnglish.put("BEC1", "BEC1");
			mEnglish.put("BEC2", "BEC2");
			mEnglish.put("BEC3", "BEC3");
		}
		return mEnglish;
	}
	
	public KeyValueMap getVcontact() {
		if (mVcontact == null) {
			mVcontact = new KeyValueMap();
			// Unlike the other tables, the any entry here has an empty code rather than "0"; codes
			// 1 and 2 split viewed from unviewed.
			mVcontact.put("不限", "");
			mVcontact.put("已查看", "1");
			mVcontact.put("未查看", "2");
		}
		return mVcontact;
	}
	
	/**
	 * Only indices 4 to 8, 10 and 11 have tables. Index 9 and every other index give null, so the
	 * result must be checked before use.
	 */
	public KeyValueMap getResumeSearch(int index) {
		switch (index) {
		case 4:
			return getExpr();
		case 5:
			return getLearn();
		case 6:
			return getDatescale();
		case 7:
			return getSex();
		case 8:
			return getMoney();
		case 10:
			return getJobKind();
		case 11:
			return getEnglish();
		default:
			return null;
		}
	}
	
	/* 获取应聘职位筛选器数据 */
	public List<String> getRecResumeFilterNames() {
		// Ten rows. A name's position is the index that getRecResume and getRecResumeFilterValues
		// use for that row.
		List<String> list = new ArrayList<String>();
		list.add("部门");
		list.add("职位");
		list.add("工作经验");
		list.add("性别");
		list.add("学历");
		list.add("工资要求");
		list.add("只显示有照片的简历");
		list.add("只显示完善的简历");
		list.add("时间范围");
		list.add("招聘会");
		return list;
	}
	
	/* 应聘职位的筛选项默认值 */
	public List<String> getRecResumeFilterValues() {
		// Defaults match the names in order: 全部 for department and position, 不限 for rows with
		// tables and for the job-fair row, 00 for both the photo and the completeness toggles, and
		// empty for the time range.
		List<String> list = new ArrayList<String>();
		list.add("全部");
		list.add("全部");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("00");
		list.add("00");
		list.add("");
		list.add("不限");
		return list;
	}

	/**
	 * Indices follow getRecResumeFilterNames: 2 is experience, 3 sex, 4 education and 5 salary.
	 * Every other row, such as the time range at 8, returns null.
	 */
	public KeyValueMap getRecResume(int index) {
		switch (index) {
		case 2:
			return getExpr();
		case 3:
			return getSex();
		case 4:
			return getLearn();
		case 5:
			return getMoney();
		default:
			return null;
		}
	}

	/* 获取面试通知筛选器数据 */
	/* 面试通知的筛选项包括： */
	// 职位
	// 性别
	// 工作经验
	// 学历
	// 工资要求
	// 只显示有照片的简历
	// 时间范围
	public List<String> getInterviewNotiryValues() {
		// Seven defaults, one for each entry of getInterviewNotiryNames in the same order.
		List<String> list = new ArrayList<String>();
		list.add("全部");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("00");
		list.add("");
		return list;
	}

	public List<String> getInterviewNotiryNames() {
		List<String> list = new ArrayList<String>();
		list.add("职位");
		list.add("性别");
		list.add("工作经验");
		list.add("学历");
		list.add("工资要求");
		list.add("只显示有照片的简历");
		list.add("时间范围");
		return list;
	}

	/**
	 * Index 0 (position), 5 (photo toggle) and 6 (time range) have no table and return null.
	 */
	public KeyValueMap getInterviewNotify(int index) {
		switch (index) {
		case 1:
			return getSex();
		case 2:
			return getExpr();
		case 3:
			return getLearn();
		case 4:
			return getMoney();
		default:
			return null;
		}
	}

	/* 获取谁看过筛选器数据 */
	/*
	 * 谁看过简历的筛选项包括 职位 工资要求 性别 学历 工作经验 招聘会
	 */
	public List<String> getWhoSeeMeNames() {
		List<String> list = new ArrayList<String>();
		list.add("职位");
		list.add("工资要求");
		list.add("性别");
		list.add("学历");
		list.add("工作经验");
		list.add("招聘会");
		return list;
	}

	public List<String> getWhoSeeMeValues() {
		List<String> list = new ArrayList<String>();
		list.add("全部");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		return list;
	}

	/**
	 * Follows the getWhoSeeMeNames order, which differs from the interview rows: salary is at 1
	 * and experience at 4. Indices 0 and 5 give null.
	 */
	public KeyValueMap getWhoSeeMe(int index) {
		switch (index) {
		case 1:
			return getMoney();
		case 2:
			return getSex();
		case 3:
			return getLearn();
		case 4:
			return getExpr();
		default:
			return null;
		}
	}

	/*
	 * 我浏览过谁的筛选器数据：学历 状态 工作经验 性别 查看时间 工资要求 招聘会
	 */
	public List<String> getMeSeeWhoNames() {
		List<String> list = new ArrayList<String>();
		list.add("学历");
		list.add("状态");
		list.add("工作经验");
		list.add("性别");
		list.add("查看时间");
		list.add("工资要求");
		list.add("招聘会");
		return list;
	}

	/**
	 * All seven rows, including status, start at 不限.
	 */
	public List<String> getMeSeeWhoValues() {
		List<String> list = new ArrayList<String>();
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		return list;
	}

	/**
	 * Index 1, the status row, is the only one that uses getVcontact. Index 4 (view time) and
	 * index 6 have no table and return null.
	 */
	public KeyValueMap getMeSeeWho(int index) {
		switch (index) {
		case 0:
			return getLearn();
		case 1:
			return getVcontact();
		case 2:
			return getExpr();
		case 3:
			return getSex();
		case 5:
			return getMoney();
		default:
			return null;
		}
	}

	/* 收藏夹筛选器 */
	/* 性别 学历 工作经验 工资要求 */
	public List<String> getFavoritelNames() {
		List<String> list = new ArrayList<String>();
		list.add("性别");
		list.add("学历");
		list.add("工作经验");
		list.add("工资要求");
		return list;
	}

	public List<String> getFavoriteValues() {
		List<String> list = new ArrayList<String>();
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		return list;
	}

	/**
	 * There is no leading position row here, so indices start at 0 with sex.
	 */
	public KeyValueMap getFavorite(int index) {
		switch (index) {
		case 0:
			return getSex();
		case 1:
			return getLearn();
		case 2:
			return getExpr();
		case 3:
			return getMoney();
		default:
			return null;
		}
	}
	/* 收藏夹筛选器 end */

	/* 推荐人才筛选器数据 */
	public List<String> getRecommendResumeNames() {
		List<String> list = new ArrayList<String>();
		list.add("职位");
		list.add("性别");
		list.add("工作经验");
		list.add("学历");
		list.add("工资要求");
		list.add("只显示有照片的简历");
		return list;
	}

	public List<String> getRecommendResumeValues() {
		List<String> list = new ArrayList<String>();
		list.add("全部");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("00");
		return list;
	}

	/**
	 * Same index layout as getInterviewNotify. Index 0 and index 5, the photo toggle, return null.
	 */
	public KeyValueMap getRecommendResume(int index) {
		switch (index) {
		case 1:
			return getSex();
		case 2:
			return getExpr();
		case 3:
			return getLearn();
		case 4:
			return getMoney();
		default:
			return null;
		}
	}

	
	/* 获取邀请记录筛选器数据 */
	/* 邀请面试记录的筛选项包括 */
	// 职位
	// 性别
	// 工作经验
	// 学历
	// 工资要求
	// 只显示有照片的简历
	public List<String> getInvitedRecordNames() {
		List<String> list = new ArrayList<String>();
		list.add("职位");
		list.add("性别");
		list.add("工作经验");
		list.add("学历");
		list.add("工资要求");
		list.add("只显示有照片的简历");
		return list;
	}

	public List<String> getInvitedRecordValues() {
		List<String> list = new ArrayList<String>();
		list.add("全部");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("不限");
		list.add("00");
		return list;
	}

	/**
	 * Same layout as getRecommendResume, with tables only at indices 1 to 4.
	 */
	public KeyValueMap getInvitedRecord(int index) {
		switch (index) {
		case 1:
			return getSex();
		case 2:
			return getExpr();
		case 3:
			return getLearn();
		case 4:
			return getMoney();
		default:
			return null;
		}
	}
}
