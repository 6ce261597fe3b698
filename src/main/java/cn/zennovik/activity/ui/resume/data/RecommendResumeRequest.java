/*
 * Bundles recommended-resume filter and paging values as public fields with starting defaults,
 * most of them Strings; the two salary bounds are read from SearcherDataProvider each time an
 * instance is created.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.SearcherDataProvider;

/**
 * 推荐简历筛选条件bean
 */

public class RecommendResumeRequest {
    public boolean FromBigData = true;
    public String JobSnList2 = "";
    public int PageIndex;
    public String Sex = "0";
    public int PageSize = 51;
    public String SalaryLow = SearcherDataProvider.getMinSalary();
    public String SalaryHigh = SearcherDataProvider.getMaxSalary();
    public String ExprLow = "0";
    public String ExprHigh = "8"; //经验上限
    public String LearnHigh = "80";
    public String LearnLow = "10";
    public String ConsummateSate = "0";
}
