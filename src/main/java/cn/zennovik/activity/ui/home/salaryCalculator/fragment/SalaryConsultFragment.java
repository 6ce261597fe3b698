/*
 * Lets the user pick a city, a job category and a current monthly salary, shows the chosen city's
 * average salary, and opens a web page comparing salary for that city and job. initData seeds the
 * consult site code from the app's selected city and loads its average; the LiveData observer
 * fills the labels and writes the site code back to AppConfig. The city, job and salary rows start
 * picker activities under three request codes and onActivityResult routes each result, while the
 * search button builds the page URL from the stored site code, mJobType and the salary text.
 */
package cn.zennovik.activity.ui.home.salaryCalculator.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.home.salaryCalculator.activity.SalaryCalculatorCityPickerActivity;
import cn.zennovik.activity.ui.home.salaryCalculator.activity.SalaryConsultWebViewActivity;
import cn.zennovik.activity.ui.home.salaryCalculator.data.CityAverageSalary;
import cn.zennovik.activity.ui.home.salaryCalculator.data.SalaryCalculatorCity;
import cn.zennovik.activity.ui.home.salaryCalculator.viewmodel.SalaryConsultViewModel;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.select.activity.SelectIntentJobActivity;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;

public class SalaryConsultFragment extends BaseViewModelFragment<SalaryConsultViewModel> {
    /**
     * Request codes 1, 2 and 3 must stay distinct, because onActivityResult tells results apart
     * only by these values.
     */
    public static int ARGUMENT_REQUEST_CODE_SALARY_CONSULT_CITY = 0x0001;
    public static int ARGUMENT_REQUEST_CODE_SALARY_CONSULT_INTENT_JOB = 0x0002;
    public static int ARGUMENT_REQUEST_CODE_SALARY_CONSULT_SALARY = 0x0003;
    @BindView(R.id.tv_salary_consult_name)
    TextView mTvSalaryConsultName;
    @BindView(R.id.tv_avg_salary)
    TextView mTvAvgSalary;
    @BindView(R.id.ll_city)
    TextView mLLCity;
    @BindView(R.id.ll_job_type)
    RoundLinearLayout mLLJobType;
    @BindView(R.id.tv_job_type_name)
    TextView mTvJobTypeName;
    @BindView(R.id.tv_salary)
    TextView mTvSalary;
    @BindView(R.id.ll_salary)
    RoundLinearLayout mLLSalary;
    @BindView(R.id.ll_salary_consult_search)
    RoundFrameLayout mLLSalaryConsultSearch;
    /**
     * Job category code returned by the job picker; it is passed back to that picker when
     * reopened, and search refuses to run while it is empty.
     */
    public String mJobType;//职位类型

    public static SalaryConsultFragment newInstance() {

        Bundle args = new Bundle();

        SalaryConsultFragment fragment = new SalaryConsultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mLLCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalaryCalculatorCityPickerActivity.show(SalaryConsultFragment.this, ARGUMENT_REQUEST_CODE_SALARY_CONSULT_CITY);
            }
        });

        mLLJobType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectIntentJobActivity.show(SalaryConsultFragment.this, ARGUMENT_REQUEST_CODE_SALARY_CONSULT_INTENT_JOB, mJobType);
            }
        });

        mLLSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a text entry titled 当前月薪, seeded with the current salary text and not
                // marked required; the entered value comes back under blank_spaces_value.
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName("当前月薪");
                appBlankSpaces.setBlankSpacesValue(mTvSalary.getText().toString());
                appBlankSpaces.setBlankSpacesRequire(false);
                AppBlankSpacesActivity.show(SalaryConsultFragment.this, ARGUMENT_REQUEST_CODE_SALARY_CONSULT_SALARY, appBlankSpaces);
            }
        });

        mLLSalaryConsultSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a job category the search shows a toast and stops before any URL is
                // built.
                if (AppTextHelper.isEmpty(mJobType)) {
                    AppToastHelper.show("请选择职位分类");
                    return;
                }

                // The site code comes from AppConfig rather than the city label, so a newly picked
                // city is used only after its average has loaded and the observer has stored its
                // code.
                String requestUrl = AppConfig.BASE_URL_WEB_URL + "/Vane/Job.aspx?&SiteCode=" + AppConfig.getSelectSalaryConsultCitySiteCode() +
                        "&JobCategory=" + mJobType +
                        "&Salary=" + mTvSalary.getText().toString();

                // Page title is built from the city label and the job name text, with a fixed
                // second string passed alongside.
                SalaryConsultWebViewActivity.show(getActivity(), requestUrl, String.format("在%s%s到底应该拿多少钱"
                        , mLLCity.getText().toString(), mTvJobTypeName.getText().toString()), "你身边的求职指南");
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getCityAverageSalaryMutableLiveData().observe(this, new Observer<CityAverageSalary>() {
            @Override
            public void onChanged(CityAverageSalary cityAverageSalary) {
                // Each loaded average updates the heading, the ¥ amount and the city label, and
                // makes its site code the one search uses.
                mTvSalaryConsultName.setText(String.format("%s平均工资", cityAverageSalary.getCity()));
                mTvAvgSalary.setText(String.format("¥%s", cityAverageSalary.getAverage()));
                mLLCity.setText(cityAverageSalary.getCity());
                AppConfig.setSelectSalaryConsultCitySiteCode(cityAverageSalary.getSiteCode());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resets the consult city to the app-wide selected city each time data is initialised,
        // then requests that city's average.
        AppConfig.setSelectSalaryConsultCitySiteCode(AppConfig.getSelectCitySiteCode());
        mViewModel.getCityAverageSalaryData(AppConfig.getSelectSalaryConsultCitySiteCode());
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.salary_consult_fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers return early and leave the current choices untouched; on
        // RESULT_OK each branch expects data to carry its extras.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_SALARY_CONSULT_INTENT_JOB) {
            String jobType = data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE);
            String jobTypeName = data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME);

            mJobType = jobType;
            mTvJobTypeName.setText(jobTypeName);
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_SALARY_CONSULT_SALARY) {
            String salary = data.getStringExtra("blank_spaces_value");
            mTvSalary.setText(salary);
        }

        // A picked city only triggers a new average load; the labels and stored site code change
        // when the observer receives the result.
        if (requestCode == ARGUMENT_REQUEST_CODE_SALARY_CONSULT_CITY) {
            SalaryCalculatorCity salaryCalculatorCity = (SalaryCalculatorCity) data.getSerializableExtra(SalaryCalculatorCityPickerActivity.ARGUMENT_CLASS_SALARY_CALCULATOR_CITY);
            mViewModel.getCityAverageSalaryData(salaryCalculatorCity.getSiteCode());
        }
    }
}
