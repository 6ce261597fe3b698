/*
 * Runs the second registration step, where the user enters company details: full and short name,
 * industry, company type, city and street address. The values live in a RegisterInfo read from the
 * fragment arguments. Text fields are copied into it on submit or on back, while the industry,
 * type and city pickers write their codes and names into it directly. Industry and city come back
 * through onActivityResult under their own request codes, and the type comes from an in-place
 * wheel dialog. A valid submit opens the third step with the same object, and that step's returned
 * copy replaces the one held here, so a later back press carries the later edits along.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.login.activity.RegisterSecondActivity;
import cn.zennovik.activity.ui.login.activity.RegisterThirdActivity;
import cn.zennovik.activity.ui.login.activity.SelectIndustryActivity;
import cn.zennovik.activity.ui.login.data.RegisterInfo;
import cn.zennovik.activity.ui.login.model.UserViewModel;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.CompanyInfoProvider;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.select.activity.SelectCityActivity;
import cn.stzp.framework.select.bean.PickMultiCityParams;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;

import com.flyco.roundview.RoundTextView;

public class RegisterSecondfragment extends BaseViewModelFragment<UserViewModel> {

    @BindView(R.id.ll_action_next)
    RoundTextView mLLActionNext;
    @BindView(R.id.edit_ent_name)
    EditText mEditEntName;
    @BindView(R.id.edit_ent_simple_name)
    EditText mEditEntSimpleName;
    @BindView(R.id.edit_industry)
    TextView mEditIndustry;
    @BindView(R.id.edit_ent_type)
    TextView mEditEntType;
    @BindView(R.id.edit_location)
    TextView mEditLocation;
    @BindView(R.id.edit_ent_address)
    EditText mEditEntAddress;
    /**
     * Registration data shared across the steps; it is set in initArguments and dereferenced by
     * every click listener, by onActivityResult and by onTurnBack, so it must be non-null before
     * any of them run.
     */
    private RegisterInfo mRegisterInfo;
    /**
     * The request codes are distinct so onActivityResult can tell which launched screen answered:
     * the third step's result replaces mRegisterInfo, while the industry and location results each
     * fill one field pair.
     */
    public static final int ARGUMENT_REQUEST_CODE_REGISTER_THIRD = 1;
    public static final int ARGUMENT_REQUEST_CODE_INDUSTRY = 2;
    public static final int ARGUMNENT_REQUEST_CODE_LOCATION = 3;
    
    public static RegisterSecondfragment newInstance(Bundle args) {
        RegisterSecondfragment registerThirdfragment = new RegisterSecondfragment();
        registerThirdfragment.setArguments(args);
        return registerThirdfragment;
    }
    
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        String entName = mEditEntName.getText().toString();
        String entAddress = mEditEntAddress.getText().toString();
        String simpleEntName = mEditEntSimpleName.getText().toString();
        mRegisterInfo.setEntName(entName);
        mRegisterInfo.setEntAddress(entAddress);
        mRegisterInfo.setSimpleEntName(simpleEntName);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(RegisterSecondActivity.ARGUMENT_CLASS_REGISTERINFO, mRegisterInfo);
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        return super.onTurnBack();
    }
    
    @Override
    protected void initTitleBar(View viewContent) {
        super.initTitleBar(viewContent);
        // Hides the centre title and the divider line and shows a right-hand action that only
        // clicks the bottom button, so both controls share one validation path.
        mTitle.setVisibility(View.INVISIBLE);
        viewContent.findViewById(R.id.v_title_line).setVisibility(View.GONE);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("下一步");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLLActionNext.performClick();
            }
        });
    }
    
    @Override
    protected void initView() {
        super.initView();
        mEditIndustry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the industry chooser, passing the current industry code; the choice
                // arrives in onActivityResult under ARGUMENT_REQUEST_CODE_INDUSTRY.
                SelectIndustryActivity.show(mFragment, ARGUMENT_REQUEST_CODE_INDUSTRY, mRegisterInfo.getIndustry());
            }
        });
        mEditEntType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
                // A new wheel dialog is built on each click, preset to the stored type id and name
                // and listing the options from CompanyInfoProvider.getCompanyNature().
                DataInfo dataInfo = new DataInfo(mRegisterInfo.getEntType(), mRegisterInfo.getEntTypeName());
                appWheelPickerDialog.setDataInfo(dataInfo);
                appWheelPickerDialog.setDataInfos(CompanyInfoProvider.getCompanyNature());
                appWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        // The chosen entry updates the stored id, the stored name and the visible
                        // text together; the submit check reads that visible text.
                        mRegisterInfo.setEntType(dataInfo.getId());
                        mRegisterInfo.setEntTypeName(dataInfo.getName());
                        mEditEntType.setText(dataInfo.getName());
                    }
                });
                appWheelPickerDialog.showCustom();
            }
        });
        mEditLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickMultiCityParams pickMultiCityParams = new PickMultiCityParams();
                // Asks for exactly one city, passing the stored location code as the prior
                // selection plus the configured city code; the pick returns through
                // onActivityResult under ARGUMNENT_REQUEST_CODE_LOCATION.
                pickMultiCityParams.setCityCount(1);
                pickMultiCityParams.setAddressCode(mRegisterInfo.getEntLocation());
                pickMultiCityParams.setCityCode(AppConfig.getSelectCityCode());
                SelectCityActivity.show(mFragment, ARGUMNENT_REQUEST_CODE_LOCATION, pickMultiCityParams);
            }
        });
        mLLActionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order name, industry, type, city, address and stop at the
                // first empty one with an error toast; the short name is optional. Industry, type
                // and city are checked by their displayed text, which the pickers set together
                // with the stored codes.
                String entName = mEditEntName.getText().toString();
                if (AppTextHelper.isEmpty(entName)) {
                    AppToastHelper.error("请填输入业名称");
                    return;
                }
                String simpleEntName = mEditEntSimpleName.getText().toString();
                String industryName = mEditIndustry.getText().toString();
                if (AppTextHelper.isEmpty(industryName)) {
                    AppToastHelper.error("请选择所属行业");
                    return;
                }
                String entTypeName = mEditEntType.getText().toString();
                if (AppTextHelper.isEmpty(entTypeName)) {
                    AppToastHelper.error("请选择企业性质");
                    return;
                }
                String entLocationName = mEditLocation.getText().toString();
                if (AppTextHelper.isEmpty(entLocationName)) {
                    AppToastHelper.error("请选择企业所在城市");
                    return;
                }
                String entAddress = mEditEntAddress.getText().toString();
                if (AppTextHelper.isEmpty(entAddress)) {
                    AppToastHelper.error("请输入企业地址");
                    return;
                }
                
                // Only the typed fields are copied here because the pickers have already written
                // their values; the same object goes to the third step, whose result comes back
                // under ARGUMENT_REQUEST_CODE_REGISTER_THIRD.
                mRegisterInfo.setEntName(entName);
                mRegisterInfo.setSimpleEntName(simpleEntName);
                mRegisterInfo.setEntAddress(entAddress);
                RegisterThirdActivity.show(mFragment, ARGUMENT_REQUEST_CODE_REGISTER_THIRD, mRegisterInfo);
            }
        });
        
    }
    
    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
    }
    
    @Override
    protected void initArguments(Bundle extras) {
        super.initArguments(extras);
        // Fills each field from the passed RegisterInfo so values entered earlier are shown again;
        // the view fields must already be bound when this runs, since every line writes into one.
        mRegisterInfo = (RegisterInfo) extras.getSerializable(RegisterSecondActivity.ARGUMENT_CLASS_REGISTERINFO);
        mEditEntName.setText(mRegisterInfo.getEntName());
        mEditEntSimpleName.setText(mRegisterInfo.getEntSimpleName());
        mEditIndustry.setText(mRegisterInfo.getIndustryName());
        mEditEntType.setText(mRegisterInfo.getEntTypeName());
        mEditLocation.setText(mRegisterInfo.getEntLocationName());
        mEditEntAddress.setText(mRegisterInfo.getEntAddress());
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled screen, leaves both the displayed fields and
        // mRegisterInfo unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_INDUSTRY) {
            // The industry screen returns its choice as the extras industry_name and
            // industry_code; the name is shown, and both the name and the code are stored.
            String industryName = data.getExtras().getString("industry_name");
            String industryCode = data.getExtras().getString("industry_code");
            mEditIndustry.setText(industryName);
            mRegisterInfo.setIndustryName(industryName);
            mRegisterInfo.setIndustry(industryCode);
        }
        if (requestCode == ARGUMNENT_REQUEST_CODE_LOCATION) {
            // The city picker returns its params object; the address name is shown, and both the
            // code and the name go into mRegisterInfo.
            PickMultiCityParams pickMultiCityParams = (PickMultiCityParams) data.getSerializableExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);
            mEditLocation.setText(pickMultiCityParams.getAddressName());
            mRegisterInfo.setEntLocation(pickMultiCityParams.getAddressCode());
            mRegisterInfo.setEntLocationName(pickMultiCityParams.getAddressName());
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_REGISTER_THIRD) {
            // Takes the third step's copy of the info, which holds the contact details typed
            // there, so a later back press from this step passes them upward too.
            mRegisterInfo = (RegisterInfo) data.getExtras().getSerializable(RegisterThirdActivity.ARGUMENT_CLASS_REGISTERINFO);
        }
    }
    
    @Override
    protected int getContentLayoutId() {
        return R.layout.register_second_fragment;
    }
    
    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
