/*
 * Edits a job's work location as a chosen city plus a free-text address, and returns both to the
 * caller. The starting code and address come from the launching intent. Tapping the city row opens
 * SelectCityActivity for one city, and onActivityResult replaces the code and name. Save checks
 * both parts and finishes with RESULT_OK, carrying code, city and detailLocation extras.
 */
package cn.zennovik.activity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseTitleActivity;
import cn.zennovik.activity.util.FilterUtil;
import cn.stzp.framework.select.activity.SelectCityActivity;
import cn.stzp.framework.select.bean.PickMultiCityParams;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.view.ItemViewStyleTwo;

/**
 * Description 编辑/发布--工作地点
 */
public class EditJobWhereActivity extends BaseTitleActivity{

    /**
     * Request code for the city picker; onActivityResult handles only results that carry it.
     */
    public final int REQUEST_WORKPLACE = 2;
    private String cityCode;
    private String cityName;
    private String detailLocation;
    ItemViewStyleTwo ivst;
    EditText et;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_editjob_where;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        setCommonTitle("工作地点", "保存",new TitleListener() {
            @Override
            public void onTitleRight() {
                // A city code is required first. The address check only needs at least one
                // character, so whitespace alone passes.
                if(AppTextHelper.isEmpty(cityCode)) {
                    AppToastHelper.error("请选择工作地点");
                } else if(et.length() < 1){
                    AppToastHelper.error("请注明具体地址");
                } else{
                    detailLocation = et.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra("code", cityCode);
                    intent.putExtra("city", cityName);
                    intent.putExtra("detailLocation", detailLocation);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        ivst =(ItemViewStyleTwo) findViewById(R.id.ivst);
        et = (EditText) findViewById(R.id.et);

        ivst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickMultiCityParams pickMultiCityParams = new PickMultiCityParams();
                pickMultiCityParams.setCityCount(1); // 选取一个城市
                // Passes the current code into the picker as its starting value, along with the
                // one-city limit.
                pickMultiCityParams.setAddressCode(cityCode);
                SelectCityActivity.show(mActivity, REQUEST_WORKPLACE, pickMultiCityParams);
            }
        });
    }

    @Override
    protected void initData() {
        cityCode = getIntent().getStringExtra("code");
        detailLocation = getIntent().getStringExtra("detailLocation");
        // Joining with an empty string hands FilterUtil a non-null string, which is the text null
        // when no code extra was sent.
        cityName = FilterUtil.getCity(cityCode+"");
        ivst.setRightTextView(cityName);
        et.setText(detailLocation);
        // Puts the cursor after the prefilled address.
        et.setSelection(et.length());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 取消选择直接回退
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // 选择城市
        if (requestCode == REQUEST_WORKPLACE) {
            // A cancelled pick has already returned above, so data is read directly here for the
            // picked code and name.
            PickMultiCityParams pickInfo = (PickMultiCityParams)
                    data.getSerializableExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);
            cityCode = pickInfo.getAddressCode();
            cityName = pickInfo.getAddressName();
            ivst.setRightTextView(cityName);
        }
    }
}
