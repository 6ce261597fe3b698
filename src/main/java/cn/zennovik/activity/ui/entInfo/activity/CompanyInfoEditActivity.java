/*
 * Loads the industry list and the company details, then fills the rows. mCompanyInfo is the shared
 * state that every editor link and result handler depends on, so rows that need it do nothing
 * until it arrives. Two editors return results by request code, and onActivityResult patches the
 * loaded details in place. Other changes are picked up by the reload in onRestart. Industry codes
 * are shown by name through mCompanyFields, and they are redrawn by whichever of the two answers
 * arrives last.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import java.util.List;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.activity.DepartmentListAcitvity;
import cn.zennovik.activity.data.bean.CompanyField;
import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.zennovik.activity.ui.entInfo.viewmodel.CompanyInfoViewModel;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseStep1Activity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppBlankSpacesLarge;
import cn.stzp.framework.base.BaseViewModelActivity;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.view.AppBlankSpacesView;

/**
 * 企业信息: the company's details as the server keeps them (GET_COMPANY_INFO Action=Get, with the
 * industry names from GET_COMPANY_FIELD), each row opening its own editor. The details are loaded
 * again whenever the page comes back to the front, so what an editor saved shows here. The title
 * bar's right text previews the public company page.
 */
public class CompanyInfoEditActivity extends BaseViewModelActivity<CompanyInfoViewModel> {

    /**
     * Request codes for the two editors whose answers come back through onActivityResult.
     */
    private static final int REQUEST_CODE_INTRODUCE = 0x01;
    private static final int REQUEST_CODE_WELFARE = 0x02;
    /** Most characters of the introduction. */
    private static final int INTRODUCE_MAX_COUNT = 2000;

    @BindView(R.id.blank_ent_name)
    AppBlankSpacesView mBlankEntName;
    @BindView(R.id.blank_ent_simple_name)
    AppBlankSpacesView mBlankEntSimpleName;
    @BindView(R.id.blank_ent_field)
    AppBlankSpacesView mBlankEntField;
    @BindView(R.id.blank_ent_employee_count)
    AppBlankSpacesView mBlankEntEmployeeCount;
    @BindView(R.id.blank_ent_fund)
    AppBlankSpacesView mBlankEntFund;
    @BindView(R.id.blank_ent_found_date)
    AppBlankSpacesView mBlankEntFoundDate;
    @BindView(R.id.blank_ent_url)
    AppBlankSpacesView mBlankEntUrl;
    @BindView(R.id.blank_ent_zip_code)
    AppBlankSpacesView mBlankEntZipCode;
    @BindView(R.id.ll_explore_shop)
    AppBlankSpacesView mLLExploreShop;
    /**
     * Header text of the base-info block; it shares one click listener with its wrapper and six of
     * the rows.
     */
    @BindView(R.id.ll_ent_base_info)
    TextView mLLEntBaseInfo;
    @BindView(R.id.ll_ent_base_info_wrapper)
    LinearLayout mLLEntBaseInfoWrapper;
    @BindView(R.id.tv_ent_introduce)
    TextView mTvEntIntroduce;
    @BindView(R.id.ll_ent_introduce_wrapper)
    LinearLayout mLLEntIntroduceWrapper;

    /** The details last loaded; null until the server answers (rows then do nothing). */
    private CompanyInfoBean mCompanyInfo;
    /** The industries with their names, to show the company's industry codes by name. */
    private List<CompanyField> mCompanyFields;

    /**
     * Started without a result request, because the page reloads itself when it comes back to the
     * front.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, CompanyInfoEditActivity.class));
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.company_info_edit_activity;
    }

    @Override
    protected void initTitle() {
        ((TextView) findViewById(R.id.tv_activity_title)).setText("企业信息");
        findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView preview = findViewById(R.id.tv_right_title);
        preview.setVisibility(View.VISIBLE);
        preview.setText("预览");
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the signed-in account's company serial rather than mCompanyInfo, so the
                // preview also opens before the details have loaded.
                EntDetailActivity.show(mActivity, AppAccountHelper.getAccount().getEntSN());
            }
        });
    }

    @Override
    protected void initView() {
        // The base-info block (its header and its rows) opens the base-info editor.
        View.OnClickListener editBaseInfo = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCompanyInfo != null) {
                    CompanyBaseInfoEditActivity.show(mActivity, mCompanyInfo);
                }
            }
        };
        // mBlankEntName is not given a listener here, so tapping the name row does nothing.
        mLLEntBaseInfo.setOnClickListener(editBaseInfo);
        mLLEntBaseInfoWrapper.setOnClickListener(editBaseInfo);
        for (AppBlankSpacesView row : new AppBlankSpacesView[]{mBlankEntSimpleName, mBlankEntEmployeeCount,
                mBlankEntFund, mBlankEntFoundDate, mBlankEntUrl, mBlankEntZipCode}) {
            row.setOnClickListener(editBaseInfo);
        }
        // Opens the industry editor, the same page the ll_ent_industry case in onViewClicked
        // opens.
        mBlankEntField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCompanyInfo != null) {
                    CompanyIndustryEditActivity.show(mActivity, mCompanyInfo);
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Either observer can fire first. This one redraws the industry names only if the details
        // are already there, and showCompanyInfo covers the other order.
        mViewModel.getCompanyFieldLiveData().observe(this, new Observer<List<CompanyField>>() {
            @Override
            public void onChanged(List<CompanyField> companyFields) {
                mCompanyFields = companyFields;
                if (mCompanyInfo != null) {
                    mBlankEntField.setBlankSpacesValue(industryNames(mCompanyInfo.Ent_Industry));
                }
            }
        });
        mViewModel.getCompanyBaseInfoLiveData().observe(this, new Observer<CompanyInfoBean>() {
            @Override
            public void onChanged(CompanyInfoBean companyInfoBean) {
                // Stored before drawing, so every later click and result handler works on the
                // newest copy.
                mCompanyInfo = companyInfoBean;
                showCompanyInfo(companyInfoBean);
            }
        });
    }

    @Override
    protected void initData() {
        // The industries first; their answer loads the company's details.
        mViewModel.loadCompanyField();
    }

    /**
     * onRestart runs only on a return from the stopped state, for example after an editor closes,
     * and not on first launch.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the details only; the industry list is loaded once.
        mViewModel.loadCompanyBaseInfo();
    }

    private void showCompanyInfo(CompanyInfoBean info) {
        mBlankEntName.setBlankSpacesValue(info.Ent_Name);
        mBlankEntSimpleName.setBlankSpacesValue(info.SameCompany);
        mBlankEntField.setBlankSpacesValue(industryNames(info.Ent_Industry));
        mBlankEntEmployeeCount.setBlankSpacesValue(info.Ent_Emp_Num);
        mBlankEntFund.setBlankSpacesValue(info.Ent_Fund);
        mBlankEntFoundDate.setBlankSpacesValue(info.Ent_Found_Date1);
        mBlankEntUrl.setBlankSpacesValue(info.Ent_Contact_Homepage);
        mBlankEntZipCode.setBlankSpacesValue(info.Ent_Contact_Zipcode);
        // An empty or missing introduction clears the text.
        mTvEntIntroduce.setText(AppTextHelper.isEmpty(info.Ent_Intro) ? "" : info.Ent_Intro);
    }

    /** The names of comma-separated industry codes, e.g. "10,20" → "互联网/电子商务,制造业" (codes without a name are left out). */
    private String industryNames(String codes) {
        // Returns no names until the industry list has arrived; the field observer then redraws
        // the row.
        if (AppTextHelper.isEmpty(codes) || mCompanyFields == null) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        // Each code is trimmed, so "10, 20" matches like "10,20", and it takes the first field
        // whose ICode is equal.
        for (String code : codes.split(",")) {
            for (CompanyField field : mCompanyFields) {
                if (code.trim().equals(field.ICode)) {
                    // A comma goes only between names that were found, so "10,99,20" with 99
                    // unknown yields two names and no empty slot.
                    if (names.length() > 0) {
                        names.append(",");
                    }
                    names.append(field.IName);
                    break;
                }
            }
        }
        return names.toString();
    }

    /**
     * Cases in the first switch open pages that need no loaded details and return at once. The
     * remaining ids reach a second switch that runs only once details exist.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_explore_shop:
                CompanyInfoExploreShopActivity.show(mActivity);
                return;
            case R.id.ll_ent_pic:
                CompanyInfoEntVideoPictureActivity.show(mActivity);
                return;
            case R.id.ll_ent_license:
                UploadBusinessLicenseStep1Activity.show(mActivity);
                return;
            case R.id.ll_ent_department:
                DepartmentListAcitvity.show(mActivity);
                return;
            case R.id.ll_ent_gold_tag:
                CompanyInfoGoldTagActivity.show(mActivity);
                return;
        }
        // The rows below edit the loaded details.
        if (mCompanyInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_ent_industry:
                CompanyIndustryEditActivity.show(mActivity, mCompanyInfo);
                break;
            case R.id.ll_ent_welfare:
                // Sends the current welfare string; the edited one comes back under
                // REQUEST_CODE_WELFARE.
                CompanyWelfareEditActivity.show(mActivity, mCompanyInfo.Ent_Medals, REQUEST_CODE_WELFARE);
                break;
            case R.id.ll_ent_contact:
                CompanyInfoContactActivity.show(mActivity, mCompanyInfo);
                break;
            case R.id.ll_ent_introduce:
                // The introduction editor gets the current text, a hint and the 2000-character
                // cap, and it returns the text under REQUEST_CODE_INTRODUCE.
                AppBlankSpacesLarge introduce = new AppBlankSpacesLarge();
                introduce.setBlankSpacesName("公司介绍");
                introduce.setBlankSpacesValue(mCompanyInfo.Ent_Intro);
                introduce.setBlankSplacesHint("请介绍公司的业务、规模和发展，至少10个字");
                introduce.setBlankSpacesValueMaxCount(INTRODUCE_MAX_COUNT);
                CompanyIntroduceEditActivity.show(mActivity, REQUEST_CODE_INTRODUCE, introduce);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives while the details are still null is dropped, because there is no
        // object to patch.
        if (resultCode != Activity.RESULT_OK || data == null || mCompanyInfo == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_INTRODUCE) {
            // Updates the cached copy and the shown text directly, without a request.
            mCompanyInfo.Ent_Intro = data.getStringExtra(CompanyIntroduceEditActivity.ARGUMENT_STRING_BLANK_SPACES_LARGE_VALUE);
            mTvEntIntroduce.setText(mCompanyInfo.Ent_Intro);
        }
        if (requestCode == REQUEST_CODE_WELFARE) {
            // Only the cached value changes, since no view on this page shows the welfare string.
            mCompanyInfo.Ent_Medals = data.getStringExtra(CompanyWelfareEditActivity.ARGUMENT_STRING_RESULT_WELFARE);
        }
    }
}
