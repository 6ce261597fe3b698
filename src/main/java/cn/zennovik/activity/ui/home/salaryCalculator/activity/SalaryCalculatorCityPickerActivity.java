/*
 * Wraps the salary-calculator city picker fragment in the detail-activity shell, and is opened
 * from a fragment that expects a result back.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.home.salaryCalculator.data.SalaryCalculatorCity;
import cn.zennovik.activity.ui.home.salaryCalculator.fragment.SalaryCalculatorCityPickerFragment;

public class SalaryCalculatorCityPickerActivity extends BaseDetailActivity {
    /**
     * Holds the canonical class name of SalaryCalculatorCity as a string.
     */
    public static String ARGUMENT_CLASS_SALARY_CALCULATOR_CITY = SalaryCalculatorCity.class.getCanonicalName();

    public static void show(Fragment context, int requestCode) {
        // The activity is started through the Fragment rather than its activity, so the result
        // comes back to that fragment's onActivityResult under requestCode.
        context.startActivityForResult(new Intent(context.getContext(), SalaryCalculatorCityPickerActivity.class), requestCode);
    }

    @Override
    public Fragment getFragment() {
        return SalaryCalculatorCityPickerFragment.newInstance();
    }
}
