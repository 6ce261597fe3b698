package cn.stzp.framework.base;

import java.util.ArrayList;

/**
 * Options of the resume filters and their codes as the server takes them (EntRequestParams values).
 * Ranges (salary, experience, education, age) are picked as a low and a high entry of one list;
 * the whole list (first to last) means "no limit".
 */
public class SearcherDataProvider {

    static ArrayList<DataInfo> list(String... idNames) {
        ArrayList<DataInfo> list = new ArrayList<>();
        for (int i = 0; i < idNames.length; i += 2) {
            list.add(new DataInfo(idNames[i], idNames[i + 1]));
        }
        return list;
    }

    /** The entry with this id; else the fallback entry of the list (for a range: its end). */
    static DataInfo byId(ArrayList<DataInfo> list, String id, DataInfo fallback) {
        for (DataInfo info : list) {
            if (info.getId().equals(id)) return info;
        }
        return fallback;
    }

    /** Monthly salary in yuan. Low and high both "0" = below 1000. */
    public static ArrayList<DataInfo> getSalarys() {
        return list("0", "0", "1000", "1千", "2000", "2千", "3000", "3千", "4000", "4千", "5000", "5千",
                "6000", "6千", "8000", "8千", "10000", "1万", "15000", "1.5万", "20000", "2万",
                "30000", "3万", "50000", "5万以上");
    }

    public static String getMinSalary() {
        return "0";
    }

    public static String getMaxSalary() {
        return "50000";
    }

    public static DataInfo getMinSalaryById(String id) {
        ArrayList<DataInfo> list = getSalarys();
        return byId(list, id, list.get(0));
    }

    public static DataInfo getMaxSalaryById(String id) {
        ArrayList<DataInfo> list = getSalarys();
        return byId(list, id, list.get(list.size() - 1));
    }

    /** Years of work experience: 0 = none, 8 = eight or more. */
    public static ArrayList<DataInfo> getWorkAges() {
        return list("0", "无经验", "1", "1年", "2", "2年", "3", "3年", "4", "4年", "5", "5年",
                "6", "6年", "7", "7年", "8", "8年以上");
    }

    /** The same codes as {@link #getWorkAges()}, named by the bare number of years. */
    public static ArrayList<DataInfo> getWorkAges2() {
        return list("0", "0", "1", "1", "2", "2", "3", "3", "4", "4", "5", "5", "6", "6", "7", "7", "8", "8");
    }

    public static DataInfo getMinWorkAgeById(String id) {
        ArrayList<DataInfo> list = getWorkAges();
        return byId(list, id, list.get(0));
    }

    public static DataInfo getMaxWorkAgeById(String id) {
        ArrayList<DataInfo> list = getWorkAges();
        return byId(list, id, list.get(list.size() - 1));
    }

    /** Education levels, lowest first. */
    public static ArrayList<DataInfo> getQualifications() {
        return list("10", "小学", "20", "初中", "30", "高中", "40", "中专", "50", "大专", "60", "本科",
                "70", "硕士", "80", "博士");
    }

    public static DataInfo getMinQualificationValueById(String id) {
        ArrayList<DataInfo> list = getQualifications();
        return byId(list, id, list.get(0));
    }

    public static DataInfo getMaxQualificationValueById(String id) {
        ArrayList<DataInfo> list = getQualifications();
        return byId(list, id, list.get(list.size() - 1));
    }

    public static ArrayList<DataInfo> getSexs() {
        return list("0", "不限", "1", "男", "2", "女");
    }

    public static DataInfo getSexsById(String id) {
        ArrayList<DataInfo> list = getSexs();
        return byId(list, id, list.get(0));
    }

    /** Ages 16 to 63. */
    public static ArrayList<DataInfo> getAges() {
        ArrayList<DataInfo> list = new ArrayList<>();
        for (int age = 16; age <= 63; age++) {
            list.add(new DataInfo(String.valueOf(age), age + "岁"));
        }
        return list;
    }

    /** Job kinds; "0" = any kind. */
    public static ArrayList<DataInfo> getJobTypes() {
        return list(getDefaultJobType(), "不限", "全职", "全职", "兼职", "兼职");
    }

    public static String getDefaultJobType() {
        return "0";
    }

    /** What a request sends for the default (any) job kind: no kind. */
    public static String getDefaultJobTypeValue() {
        return "";
    }

    public static DataInfo getJobTypeById(String id) {
        ArrayList<DataInfo> list = getJobTypes();
        return byId(list, id, list.get(0));
    }

    /** Job-seeking states; several may be chosen (ids joined by ","). */
    public static ArrayList<DataInfo> getJobRequestState() {
        return list("", "不限", "1", "离职-随时到岗", "2", "在职-月内到岗", "3", "在职-考虑机会", "4", "在职-暂不考虑");
    }

    /** The states of a "1,3" list, names joined; none = "不限". */
    public static DataInfo getJobRequestStateById(String ids) {
        ArrayList<DataInfo> list = getJobRequestState();
        StringBuilder names = new StringBuilder();
        if (ids != null) {
            for (String id : ids.split(",")) {
                DataInfo info = byId(list, id.trim(), null);
                if (info == null || info.getId().isEmpty()) continue;
                if (names.length() > 0) names.append("、");
                names.append(info.getName());
            }
        }
        return new DataInfo(ids, names.length() == 0 ? list.get(0).getName() : names.toString());
    }

    /** Last login within N days. */
    public static ArrayList<DataInfo> getTimes() {
        return ResumeInfoDataProvider.getResumeLastLoginTime();
    }
}
