/*
 * Shows and edits one CompanyInfoBean in place. The bean is taken from the arguments, or loaded
 * through the view model when absent. Each text row opens AppBlankSpacesActivity under its own
 * request code, and onActivityResult writes the returned text into the matching bean field and
 * repaints every row. Company nature uses a wheel picker instead and stores the picked code
 * directly. Every handler and the save button do nothing while the bean is still null, so nothing
 * can be edited or saved before the data arrives.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.zennovik.activity.ui.entInfo.viewmodel.CompanyInfoViewModel;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.CompanyInfoProvider;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.AppBlankSpacesView;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;

/**
 * 企业基本信息编辑: company nature (picked from CompanyInfoProvider, kept as its code), staff
 * count, registered capital, registration number, founding date, homepage, zip code and short
 * name. The bean comes in the arguments under "KEY_COMPANY_INFO"; without it the details are
 * loaded from the server first. Saving (title bar) sends step 1 of the Change action and closes
 * the page when it succeeds.
 */
public class CompanyBaseInfoEditFragment extends BaseViewModelFragment<CompanyInfoViewModel> {

    /**
     * Each row's result comes back through onActivityResult under one of these codes. The codes
     * must stay distinct, or a result would be written into the wrong field.
     */
    private static final int REQUEST_CODE_EMPLOYEE_COUNT = 0x01;
    private static final int REQUEST_CODE_FUND = 0x02;
    private static final int REQUEST_CODE_REG_NUM = 0x03;
    private static final int REQUEST_CODE_FOUND_DATE = 0x04;
    private static final int REQUEST_CODE_URL = 0x05;
    private static final int REQUEST_CODE_ZIP_CODE = 0x06;
    private static final int REQUEST_CODE_SIMPLE_NAME = 0x07;

    AppBlankSpacesView mBlankEntProperty;
    AppBlankSpacesView mBlankEntEmployeeCount;
    AppBlankSpacesView mBlankEntFund;
    AppBlankSpacesView mBlankEntRegNum;
    AppBlankSpacesView mBlankEntFoundDate;
    AppBlankSpacesView mBlankEntUrl;
    AppBlankSpacesView mBlankEntZipCode;
    AppBlankSpacesView mBlankEntSimpleName;

    /**
     * Edited in place and sent whole on save. It stays null until the arguments or the server load
     * supply it.
     */
    private CompanyInfoBean mCompanyInfo;

    public static CompanyBaseInfoEditFragment newInstance(Bundle bundle) {
        CompanyBaseInfoEditFragment fragment = new CompanyBaseInfoEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.company_base_info_edit_fragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initTitleBar(View titleBar) {
        super.initTitleBar(titleBar);
        mTitle.setText("基本信息");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("保存");
        // Saves the full bean, including rows left untouched; a tap before the bean exists is
        // ignored. Success is reported through the complete-base-info observer below.
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCompanyInfo != null) {
                    mViewModel.saveCompanyBaseInfo(mCompanyInfo);
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBlankEntProperty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCompanyInfo == null) {
                    return;
                }
                AppWheelPickerDialog picker = new AppWheelPickerDialog(getActivity());
                // Preselects the current code. An unknown or empty code gets the name "", so the
                // wheel starts with no matching name.
                picker.setDataInfo(new DataInfo(mCompanyInfo.Ent_Property, natureName(mCompanyInfo.Ent_Property)));
                picker.setDataInfos(CompanyInfoProvider.getCompanyNature());
                picker.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        // The bean keeps the nature's id (its code), while the row shows its name.
                        // This is why showCompanyInfo must map the code back through natureName.
                        mCompanyInfo.Ent_Property = dataInfo.getId();
                        mBlankEntProperty.setBlankSpacesValue(dataInfo.getName());
                    }
                });
                picker.showCustom();
            }
        });
        // Only the staff count is marked required in the editor; every other row may be saved
        // empty.
        edit(mBlankEntEmployeeCount, REQUEST_CODE_EMPLOYEE_COUNT, true);
        edit(mBlankEntFund, REQUEST_CODE_FUND, false);
        edit(mBlankEntRegNum, REQUEST_CODE_REG_NUM, false);
        edit(mBlankEntFoundDate, REQUEST_CODE_FOUND_DATE, false);
        edit(mBlankEntUrl, REQUEST_CODE_URL, false);
        edit(mBlankEntZipCode, REQUEST_CODE_ZIP_CODE, false);
        edit(mBlankEntSimpleName, REQUEST_CODE_SIMPLE_NAME, false);
    }

    /** A tap on the row edits its text on AppBlankSpacesActivity; the answer comes back under requestCode. */
    private void edit(final AppBlankSpacesView row, final int requestCode, final boolean require) {
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built anew on each tap from the row's current text, so the editor opens with the
                // latest value, including edits made earlier in this session.
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesRequire(require);
                blankSpaces.setBlankSpaceHint("请输入" + row.getTvBlankSpacesNameString());
                blankSpaces.setBlankSpacesName(row.getTvBlankSpacesNameString());
                blankSpaces.setBlankSpacesValue(row.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(CompanyBaseInfoEditFragment.this, requestCode, blankSpaces);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The arguments are shown at once, so the rows are looked up first (initArguments runs before initView).
        mBlankEntProperty = mRoot.findViewById(R.id.blank_ent_property);
        mBlankEntEmployeeCount = mRoot.findViewById(R.id.blank_ent_employee_count);
        mBlankEntFund = mRoot.findViewById(R.id.blank_ent_fund);
        mBlankEntRegNum = mRoot.findViewById(R.id.blank_ent_reg_num);
        mBlankEntFoundDate = mRoot.findViewById(R.id.blank_ent_found_date);
        mBlankEntUrl = mRoot.findViewById(R.id.blank_ent_url);
        mBlankEntZipCode = mRoot.findViewById(R.id.blank_ent_zip_code);
        mBlankEntSimpleName = mRoot.findViewById(R.id.blank_ent_simple_name);
        // Null when the key is absent; initData then starts the server load instead.
        mCompanyInfo = (CompanyInfoBean) bundle.getSerializable("KEY_COMPANY_INFO");
        if (mCompanyInfo != null) {
            showCompanyInfo();
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getCompanyBaseInfoLiveData().observe(this, new Observer<CompanyInfoBean>() {
            @Override
            public void onChanged(CompanyInfoBean companyInfoBean) {
                // The loaded bean replaces the field wholesale. It only runs when no bean came in
                // the arguments, so no local edits exist yet to be lost.
                mCompanyInfo = companyInfoBean;
                showCompanyInfo();
            }
        });
        mViewModel.getCompleteBaseInfoLiveData().observe(this, new Observer<CompanyInfoBean>() {
            @Override
            public void onChanged(CompanyInfoBean companyInfoBean) {
                // Any published value counts as success: the page toasts and closes without
                // re-reading the result.
                AppToastHelper.success("保存成功");
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The server is asked only when the arguments carried no bean.
        if (mCompanyInfo == null) {
            mViewModel.loadCompanyBaseInfo();
        }
    }

    /**
     * Repaints all eight rows from the bean. It runs after every single edit, so the rows always
     * mirror the bean rather than the editor's text.
     */
    private void showCompanyInfo() {
        mBlankEntProperty.setBlankSpacesValue(natureName(mCompanyInfo.Ent_Property));
        mBlankEntEmployeeCount.setBlankSpacesValue(mCompanyInfo.Ent_Emp_Num);
        mBlankEntFund.setBlankSpacesValue(mCompanyInfo.Ent_Fund);
        mBlankEntRegNum.setBlankSpacesValue(mCompanyInfo.Ent_Reg_Num);
        mBlankEntFoundDate.setBlankSpacesValue(mCompanyInfo.Ent_Found_Date1);
        mBlankEntUrl.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Homepage);
        mBlankEntZipCode.setBlankSpacesValue(mCompanyInfo.Ent_Contact_Zipcode);
        mBlankEntSimpleName.setBlankSpacesValue(mCompanyInfo.SameCompany);
    }

    /** The name of a company-nature code ("" for none or an unknown code). */
    private static String natureName(String code) {
        for (DataInfo nature : CompanyInfoProvider.getCompanyNature()) {
            if (nature.getId().equals(code)) {
                return nature.getName();
            }
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor, a missing intent, or a missing bean leaves everything unchanged. The
        // returned value itself may still be null if the extra is absent.
        if (resultCode != Activity.RESULT_OK || data == null || mCompanyInfo == null) {
            return;
        }
        String value = data.getStringExtra("blank_spaces_value");
        switch (requestCode) {
            case REQUEST_CODE_EMPLOYEE_COUNT:
                mCompanyInfo.Ent_Emp_Num = value;
                break;
            case REQUEST_CODE_FUND:
                mCompanyInfo.Ent_Fund = value;
                break;
            case REQUEST_CODE_REG_NUM:
                mCompanyInfo.Ent_Reg_Num = value;
                break;
            case REQUEST_CODE_FOUND_DATE:
                mCompanyInfo.Ent_Found_Date1 = value;
                break;
            case REQUEST_CODE_URL:
                mCompanyInfo.Ent_Contact_Homepage = value;
                break;
            case REQUEST_CODE_ZIP_CODE:
                mCompanyInfo.Ent_Contact_Zipcode = value;
                break;
            case REQUEST_CODE_SIMPLE_NAME:
                mCompanyInfo.SameCompany = value;
                break;
            // Codes this page did not issue return here without repainting.
            default:
                return;
        }
        showCompanyInfo();
    }
}
