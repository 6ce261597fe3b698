/*
 * One work-experience entry: a date range and a company-job text. Both are strings matched to
 * same-named JSON keys under Gson's default naming.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

public class SearchResumeWorkExpr extends BaseBean {

    public String DateRange;
    public String CompanyJob;

    public String getDateRange() {
        return DateRange;
    }

    public void setDateRange(String DateRange) {
        this.DateRange = DateRange;
    }

    public String getCompanyJob() {
        return CompanyJob;
    }

    public void setCompanyJob(String CompanyJob) {
        this.CompanyJob = CompanyJob;
    }
}
