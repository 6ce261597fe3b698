/*
 * Screen that builds a new work address from three picker screens and submits it. initData creates
 * an Address with empty strings. Each row opens a picker with its own request code, and
 * onActivityResult writes the returned value into both the row and that same Address. The submit
 * button sends the Address as it stands to the view model's addAddress, and the hosting activity
 * is finished when the view model's action LiveData emits.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.Address;
import cn.zennovik.activity.ui.job.viewmodel.MapPositionViewModel;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.select.activity.SelectCityActivity;
import cn.stzp.framework.select.bean.PickMultiCityParams;
import cn.stzp.framework.view.AppBlankSpacesView;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.elvishew.xlog.XLog;
import com.flyco.roundview.RoundTextView;

public class AddressAddFragment extends BaseDetailFragment<MapPositionViewModel> {

    /**
     * These request codes tell onActivityResult which picker returned, so the three values must
     * stay distinct.
     */
    private final static int ARGUMENT_INT_REQUEST_CODE_JOB_ADDRESS = 1;
    private final static int ARGUMENT_INT_REQUEST_CODE_JOB_ADDRESS_MAP= 2;
    private final static int ARGUMENT_INT_REQUEST_CODE_JOB_ADDRESS_NUMBER= 3;
    private AppBlankSpacesView mLLJobPostWorkAddress;
    private AppBlankSpacesView mLLAddressMap;
    private AppBlankSpacesView mLLAddressNumber;
    private PickMultiCityParams mPickMultiCityParams;
    /**
     * Created once in initData and never replaced afterwards, so every picker result adds to the
     * same object that submit sends.
     */
    Address mAddress;

    public static AddressAddFragment newInstance(Bundle bundle) {
        AddressAddFragment fragment = new AddressAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View titleBar) {
        super.initTitleBar(titleBar);
        mTitle.setText("");
    }

    @Override
    protected void initView() {
        super.initView();


        // Sets the city picker to a single choice, preselected with the app's currently selected
        // city code for both address and city.
        mPickMultiCityParams = new PickMultiCityParams();
        mPickMultiCityParams.setCityCount(1);
        mPickMultiCityParams.setAddressCode(AppConfig.getSelectCityCode());
        mPickMultiCityParams.setShowCity(false);
        mPickMultiCityParams.setCityCode(AppConfig.getSelectCityCode());


        mLLJobPostWorkAddress=$(R.id.ll_job_post_work_address);
        mLLJobPostWorkAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current params, so after a first pick the picker opens on the choice
                // returned last time.
                SelectCityActivity.show(mFragment, ARGUMENT_INT_REQUEST_CODE_JOB_ADDRESS, mPickMultiCityParams);
            }
        });

        mLLAddressMap=$(R.id.ll_address_map);
        mLLAddressMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's current label and value, so the text screen opens with whatever
                // was entered before.
                AppBlankSpaces blankSpaces= new AppBlankSpaces();
                blankSpaces.setBlankSpacesName(mLLAddressMap.getTvBlankSpacesNameString());
                blankSpaces.setBlankSpacesValue(mLLAddressMap.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(mFragment, ARGUMENT_INT_REQUEST_CODE_JOB_ADDRESS_MAP, blankSpaces);
            }
        });
        mLLAddressNumber=$(R.id.ll_address_number);
        mLLAddressNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces blankSpaces= new AppBlankSpaces();
                blankSpaces.setBlankSpacesName(mLLAddressNumber.getTvBlankSpacesNameString());
                blankSpaces.setBlankSpacesValue(mLLAddressNumber.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(mFragment, ARGUMENT_INT_REQUEST_CODE_JOB_ADDRESS_NUMBER, blankSpaces);
            }
        });
        RoundTextView llActionModify = $(R.id.ll_action_modify);
        llActionModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends mAddress with whatever has been picked so far. Any part that was never
                // picked goes as the empty string set in initData.
                mViewModel.addAddress(mAddress);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The activity closes on every emission, whatever the Boolean value is.
        mViewModel.getAction().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // All five strings start as "" rather than null, so unpicked parts are submitted as empty
        // strings.
        mAddress = new Address();
        mAddress.setWorkCityName("");
        mAddress.setAddressCode("");
        mAddress.setSubDetail("");
        mAddress.setAddressDetail("");
        mAddress.setAddress("");

    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.address_add_fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves both the row and mAddress unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case ARGUMENT_INT_REQUEST_CODE_JOB_ADDRESS:
                // The returned params replace the stored ones, so the next launch of the city
                // picker starts from this selection.
                mPickMultiCityParams= (PickMultiCityParams) data.getSerializableExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);
                XLog.e(GsonConvert.toJson(mPickMultiCityParams));
                // The row shows the address name, while the Address receives the code and the city
                // names.
                mLLJobPostWorkAddress.setBlankSpacesValue(mPickMultiCityParams.getAddressName());
                mAddress.setAddressCode(mPickMultiCityParams.getAddressCode());
                mAddress.setWorkCityName(mPickMultiCityParams.getCityNames());

                break;
            case ARGUMENT_INT_REQUEST_CODE_JOB_ADDRESS_MAP:
                // Both text screens return their value under the extra "blank_spaces_value". Only
                // the request code decides whether the value becomes the address line or the sub
                // detail.
                String address = data.getStringExtra("blank_spaces_value");
                mLLAddressMap.setBlankSpacesValue(address);
                mAddress.setAddress(address);
                break;
            case ARGUMENT_INT_REQUEST_CODE_JOB_ADDRESS_NUMBER:
                String number = data.getStringExtra("blank_spaces_value");
                mLLAddressNumber.setBlankSpacesValue(number);
                mAddress.setSubDetail(number);
                break;
        }
    }
}
