package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;

import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;

import java.util.ArrayList;

/**
 * The choices of the job post screens (full-time step 2, part-time editor, AI step 5) and the
 * wheel picker they are picked with. Ids are the values the job post sends (Job_Sex, Job_Kind,
 * Job_ProvideHouse, Job_People_Count, Job_Agelowest-Job_Agehighest, Resumepipei,
 * PtJob_SalaryType, PtJob_SalaryUnit).
 */
final class JobPostOptions {

    private JobPostOptions() {
    }

    private static ArrayList<DataInfo> list(String... idNames) {
        ArrayList<DataInfo> list = new ArrayList<>();
        for (int i = 0; i + 1 < idNames.length; i += 2) {
            list.add(new DataInfo(idNames[i], idNames[i + 1]));
        }
        return list;
    }

    static ArrayList<DataInfo> genders() {
        return list("0", "不限", "1", "男", "2", "女");
    }

    /** Kinds of a full-time job. */
    static ArrayList<DataInfo> properties() {
        return list(PostJobDetailBean.JobKind.FULL_TIME.value(), "全职",
                PostJobDetailBean.JobKind.FULL_TIME_SOHO.value(), "SOHO",
                PostJobDetailBean.JobKind.FULL_TIME_PRACTICE.value(), "实习");
    }

    static ArrayList<DataInfo> accommodations() {
        return list("面议", "面议", "提供", "提供住宿", "不提供", "不提供住宿");
    }

    /** Head count; 0 = 若干 (some). */
    static ArrayList<DataInfo> amounts() {
        ArrayList<DataInfo> list = new ArrayList<>();
        list.add(new DataInfo("0", "若干"));
        for (int n : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 20, 30, 50, 100}) {
            list.add(new DataInfo(String.valueOf(n), n + "人"));
        }
        return list;
    }

    /** Age ranges "low-high"; the first (16-62) is no limit. */
    static ArrayList<DataInfo> ages() {
        return list("16-62", "不限", "18-25", "18-25岁", "18-30", "18-30岁",
                "20-35", "20-35岁", "25-40", "25-40岁", "30-45", "30-45岁", "35-50", "35-50岁",
                "40-55", "40-55岁");
    }

    static ArrayList<DataInfo> matchings() {
        return list("0", "不限", "1", "仅接收符合要求的简历");
    }

    /** Part-time pay: 1 daily settled, 2 weekly, 3 monthly, 4 when the work is done. */
    static ArrayList<DataInfo> partSalaryTypes() {
        return list("1", "日结", "2", "周结", "3", "月结", "4", "完工结");
    }

    /** Part-time salary unit: per hour, day, week, month or piece. */
    static ArrayList<DataInfo> partSalaryUnits() {
        return list("1", "元/小时", "2", "元/天", "3", "元/周", "4", "元/月", "5", "元/次");
    }

    static String ageText(int min, int max) {
        if (min <= 16 && max >= 62) {
            return "不限";
        }
        return min + "-" + max + "岁";
    }

    static String amountText(int count) {
        return count <= 0 ? "若干" : count + "人";
    }

    /** The name of the entry with this id, or "" when none has it. */
    static String name(ArrayList<DataInfo> list, String id) {
        for (DataInfo info : list) {
            if (info.getId().equals(id)) {
                return info.getName();
            }
        }
        return "";
    }

    /** Shows a wheel over {@code list} with the entry {@code selectedId} preselected. */
    static void pick(Activity activity, String title, ArrayList<DataInfo> list, String selectedId,
                     AppWheelPickerDialog.OnDataInfoSelectListener listener) {
        AppWheelPickerDialog dialog = new AppWheelPickerDialog(activity);
        dialog.setTitle(title);
        dialog.setDataInfo(new DataInfo(selectedId, ""));
        dialog.setDataInfos(list);
        dialog.setOnDataInfoSelectListener(listener);
        dialog.showCustom();
    }
}
