/*
 * Lets the user edit a low and a high monthly salary for each job row of an OldSalaryBean list.
 * Each change is written into the bean at that row and into the row's two salary views. Tapping
 * the choose view opens a wheel picker over preset salary ranges and fills both bounds from the
 * picked entry. Tapping either salary view opens a numeric text dialog for that bound alone. At
 * the end of every bind the salary views are refilled from the bean, so the list itself holds the
 * state that outlives row recycling.
 */
package cn.zennovik.activity.adapter;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.OldSalaryBean;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.base.JobInfoDataProvider;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;

import com.view.Dialogbox.Dialogbox_edittext;

import java.util.ArrayList;

public class EditOldSalaryAdapter extends BaseAdapter {

    /**
     * These hold the last bounds picked from the wheel picker and are shared by every row; only
     * the picker callback writes them, and it then copies them into the bean.
     */
    String Salary_Low = "";
    String Salary_High = "";

    ArrayList<OldSalaryBean> arrayList;
    Activity context;


    public EditOldSalaryAdapter(ArrayList<OldSalaryBean> arrayList,
                                Activity context) {
        this.arrayList = arrayList;
        this.context = context;

    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public OldSalaryBean getItem(int index) {
        return arrayList.get(index);
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHodler;
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View
                    .inflate(context, R.layout.item_edit_old_salary, null);
            holder.tv_job = (TextView) convertView
                    .findViewById(R.id.tv_job);
            holder.tv_choose = (TextView) convertView
                    .findViewById(R.id.tv_choose);
            holder.et_salaryLow = (TextView) convertView
                    .findViewById(R.id.et_salaryLow);
            holder.et_salaryHigh = (TextView) convertView
                    .findViewById(R.id.et_salaryHigh);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_job.setText(arrayList.get(position).JobName);
        // The listeners below write through this alias, so they update the views of the holder
        // bound in this call.
        viewHodler = holder;

        holder.tv_choose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppWheelPickerDialog chooseJobDialog = new AppWheelPickerDialog(context);
                // The picker starts with an empty DataInfo as its current choice and lists the
                // salary ranges from JobInfoDataProvider.
                DataInfo emptyInfo = new DataInfo();
                chooseJobDialog.setDataInfo(emptyInfo);
                chooseJobDialog.setDataInfos(JobInfoDataProvider.getJobInfoSalary());
                chooseJobDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo info) {

                        // Both bounds are looked up by the id of the picked range, so one pick
                        // sets low and high together and replaces any values typed earlier.
                        Salary_Low = JobInfoDataProvider.getResumeSalaryMin(info.getId());
                        Salary_High = JobInfoDataProvider.getResumeSalaryMax(info.getId());
                        arrayList.get(position).SalaryLow = Salary_Low;
                        arrayList.get(position).SalaryHigh = Salary_High;
                        viewHodler.et_salaryLow.setText(Salary_Low);
                        viewHodler.et_salaryHigh.setText(Salary_High);
                    }
                });
                chooseJobDialog.showCustom();
            }
        });

        holder.et_salaryLow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is prefilled with the row's current low value, accepts at most 6
                // characters and opens a numeric keyboard.
                Dialogbox_edittext.newInstance(context).setHint("最低月薪")
                        .setText(arrayList.get(position).SalaryLow).setMaxLength(6).setInputType(InputType.TYPE_CLASS_NUMBER)
                        .setOnCallback(new Dialogbox_edittext.OnCallback() {

                            @Override
                            public void callback(Dialogbox_edittext.DialogObject dialogObj) {
                                // Parsing normalises the text, so "0080" is stored and shown as
                                // "80"; text that does not parse, such as an empty entry, lands in
                                // the catch and is stored as typed.
                                try {
                                    int salaryLow = Integer
                                            .parseInt(dialogObj.text0);
                                    arrayList.get(position).SalaryLow = salaryLow + "";
                                    viewHodler.et_salaryLow.setText(salaryLow + "");
                                } catch (Exception e) {

                                    arrayList.get(position).SalaryLow = dialogObj.text0;
                                    viewHodler.et_salaryLow
                                            .setText(dialogObj.text0);
                                }
                                // The dialog closes in both cases, after the bean and the view are
                                // updated.
                                dialogObj.dialog.dismiss();
                            }
                        }).show();
            }
        });

        holder.et_salaryHigh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as for the low bound, but only SalaryHigh is written.
                Dialogbox_edittext.newInstance(context).setHint("最高月薪")
                        .setText(arrayList.get(position).SalaryHigh).setMaxLength(6).setInputType(InputType.TYPE_CLASS_NUMBER)
                        .setOnCallback(new Dialogbox_edittext.OnCallback() {

                            @Override
                            public void callback(Dialogbox_edittext.DialogObject dialogObj) {
                                try {
                                    int salaryHigh = Integer
                                            .parseInt(dialogObj.text0);
                                    arrayList.get(position).SalaryHigh = salaryHigh + "";
                                    viewHodler.et_salaryHigh.setText(salaryHigh + "");
                                } catch (Exception e) {

                                    arrayList.get(position).SalaryHigh = dialogObj.text0;
                                    viewHodler.et_salaryHigh.setText(dialogObj.text0);
                                }
                                dialogObj.dialog.dismiss();
                            }
                        }).show();
            }
        });

        // When the bean field is empty by AppTextHelper's check, the view is cleared, so a
        // recycled row never keeps the previous row's salary text.
        if (!AppTextHelper.isEmpty(arrayList.get(position).SalaryLow)) {
            holder.et_salaryLow.setText(arrayList.get(position).SalaryLow);
        } else {
            holder.et_salaryLow.setText("");
        }

        if (!AppTextHelper.isEmpty(arrayList.get(position).SalaryHigh)) {
            holder.et_salaryHigh.setText(arrayList.get(position).SalaryHigh);
        } else {
            holder.et_salaryHigh.setText("");
        }

        return convertView;
    }

    private static class ViewHolder {

        TextView tv_job;
        TextView tv_choose;
        TextView et_salaryLow;
        TextView et_salaryHigh;
    }
}
