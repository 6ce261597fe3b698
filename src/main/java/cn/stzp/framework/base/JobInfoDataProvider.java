package cn.stzp.framework.base;

import java.util.ArrayList;

/**
 * Options of a job post (salary bands, experience, education) with the codes the server takes.
 */
public class JobInfoDataProvider {
    /** Salary bands: id, lowest and highest monthly salary in yuan. */
    private static final String[][] SALARY_BANDS = {
            {"1", "1000", "2000"}, {"2", "2000", "3000"}, {"3", "3000", "4500"}, {"4", "4500", "6000"},
            {"5", "6000", "8000"}, {"6", "8000", "10000"}, {"7", "10000", "15000"}, {"8", "15000", "20000"},
            {"9", "20000", "30000"}, {"10", "30000", "50000"}};

    private static String[] band(String id) {
        for (String[] band : SALARY_BANDS) {
            if (band[0].equals(id)) return band;
        }
        return null;
    }

    public static ArrayList<DataInfo> getJobInfoSalary() {
        ArrayList<DataInfo> list = new ArrayList<>();
        for (String[] band : SALARY_BANDS) {
            list.add(new DataInfo(band[0], band[1] + "-" + band[2] + "元"));
        }
        return list;
    }

    public static ArrayList<DataInfo> getJobInfoSalary2() {
        return getJobInfoSalary();
    }

    /** The bands with "0" first: no limit / to be discussed. */
    public static ArrayList<DataInfo> getJobInfoSalaryWithTalk() {
        ArrayList<DataInfo> list = getJobInfoSalary();
        list.add(0, new DataInfo("0", "不限"));
        return list;
    }

    /** The band's lowest salary; "0" or an unknown band gives the lowest of all. */
    public static String getResumeSalaryMin(String id) {
        String[] band = band(id);
        return band == null ? SearcherDataProvider.getMinSalary() : band[1];
    }

    /** The band's highest salary; "0" or an unknown band gives the highest of all. */
    public static String getResumeSalaryMax(String id) {
        String[] band = band(id);
        return band == null ? SearcherDataProvider.getMaxSalary() : band[2];
    }

    public static ArrayList<DataInfo> getJobWorkExperience() {
        return SearcherDataProvider.list("0", "不限", "1", "1年以上", "2", "2年以上", "3", "3年以上",
                "5", "5年以上", "8", "8年以上");
    }

    public static String getJobWorkExprById(String id) {
        return SearcherDataProvider.byId(getJobWorkExperience(), id, getJobWorkExperience().get(0)).getName();
    }

    public static ArrayList<DataInfo> getJobInfoEducations() {
        ArrayList<DataInfo> list = SearcherDataProvider.getQualifications();
        list.set(0, new DataInfo("0", "不限"));
        return list;
    }

    public static String getEducationByKey(String key) {
        return SearcherDataProvider.byId(getJobInfoEducations(), key, getJobInfoEducations().get(0)).getName();
    }
}
