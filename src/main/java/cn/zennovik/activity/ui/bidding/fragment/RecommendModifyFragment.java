/*
 * Subclasses supply only save(). initArguments seeds the view model's params from the list item,
 * initView fills the fixed job row and wires the price, budget and city rows, and initData asks
 * for the detail by its compete id. When the detail arrives it overwrites the params and rows,
 * then the promotable cities are fetched so cityNames can turn the stored codes into names. Input
 * results come back through onActivityResult into the params, and the submit button runs judge()
 * then save().
 */
package cn.zennovik.activity.ui.bidding.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.LocalBean;
import cn.zennovik.activity.ui.bidding.PromoteActivity;
import cn.zennovik.activity.ui.bidding.SelectCityActivity2;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendDataBean;
import cn.zennovik.activity.ui.bidding.viewmodel.BiddingRecommendViewModel;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppNumberHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.AppBlankSpacesView;

import java.util.Arrays;
import java.util.List;

/**
 * 修改精准推广 / 设置智能推广: changes the price per click, cities and daily budget of a running
 * promotion (the job stays). The promotion's detail is loaded first; saving sends the same add/modify request and
 * returns the changed item and the balance to the list.
 */
public abstract class RecommendModifyFragment<T extends BiddingRecommendViewModel> extends BaseViewModelFragment<T> {

    /**
     * Same request codes as the add form, separating price, budget and city results in
     * onActivityResult.
     */
    private static final int ARGUMENT_REQUEST_CODE_CLICK = 101;
    private static final int ARGUMENT_REQUEST_CODE_DAY = 102;
    private static final int ARGUMENT_REQUEST_CODE_CITY = 103;

    private AppBlankSpacesView mViewJob;
    private AppBlankSpacesView mViewPrice;
    private AppBlankSpacesView mViewCity;
    private AppBlankSpacesView mViewPriceDay;

    /**
     * The item passed in from the list; when it is null the params are not seeded and no detail is
     * requested.
     */
    private BiddingRecommendDataBean mRecommendData;
    /**
     * Read from the arguments and handed back unchanged with the result; nothing in this class
     * alters it.
     */
    private float mMyBalance;

    /** Sends the add/modify request of the promotion's kind. */
    protected abstract void save();

    @Override
    protected int getContentLayoutId() {
        return R.layout.bidding_recommend_add_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewJob = $(R.id.ll_accurate_recommend_job);
        mViewPrice = $(R.id.ll_accurate_recommend_price);
        mViewCity = $(R.id.ll_accurate_recommend_city);
        mViewPriceDay = $(R.id.ll_accurate_recommend_price_day);
        // This screen offers no recharge, so that row stays hidden.
        $(R.id.ll_accurate_recommend_add_money).setVisibility(View.GONE);
        // The promoted job cannot be changed here.
        mViewJob.setBlankSpacesValue(mViewModel.mRecommendParams.mJobName);
        mViewPrice.setOnClickListener(v -> showAmountInput(mViewPrice, mViewModel.mRecommendParams.mPayPerClick, ARGUMENT_REQUEST_CODE_CLICK));
        mViewPriceDay.setOnClickListener(v -> showAmountInput(mViewPriceDay, mViewModel.mRecommendParams.mDailyBudget, ARGUMENT_REQUEST_CODE_DAY));
        mViewCity.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SelectCityActivity2.class);
            intent.putExtra(PromoteActivity.LOCALCITY, mViewModel.mRecommendParams.mCityList);
            startActivityForResult(intent, ARGUMENT_REQUEST_CODE_CITY);
        });
        $(R.id.tv_accurate_recommend_action).setOnClickListener(v -> {
            // save() is reached only when judge() accepts the params.
            if (mViewModel.mRecommendParams.judge()) {
                save();
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mRecommendData = (BiddingRecommendDataBean) arguments.getSerializable("argument_class_bidding_data");
        mMyBalance = arguments.getFloat("argument_float_bidding_my_balance");
        if (mRecommendData != null) {
            // Seeds the params so the rows have values before the detail arrives; the job name is
            // copied on its own.
            mViewModel.mRecommendParams.set(mRecommendData);
            mViewModel.mRecommendParams.mJobName = mRecommendData.getJobName();
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getRecommendDetailLiveData().observe(this, detail -> {
            // The detail overwrites what initArguments set; the rows show the floats as Java
            // prints them, e.g. 2.0元/点击.
            mViewModel.mRecommendParams.set(detail);
            mViewPrice.setBlankSpacesValue(mViewModel.mRecommendParams.mPayPerClick + "元/点击");
            mViewPriceDay.setBlankSpacesValue(mViewModel.mRecommendParams.mDailyBudget + "元/天");
            // The names of the promotion's cities come with the list of promotable cities.
            mViewModel.getRecommendCity();
        });
        // Filled only once both the detail (for the codes) and the city list have arrived, since
        // the city request is made from the detail observer.
        mViewModel.getRecommendLocaleLiveData().observe(this, cities -> mViewCity.setBlankSpacesValue(cityNames(cities)));
        // Hands the saved item and the original balance back to the list and closes.
        mViewModel.getRecommendResultLiveData().observe(this, bean -> {
            AppToastHelper.show("修改成功");
            Intent intent = new Intent();
            intent.putExtra("argument_class_bidding_data", bean);
            intent.putExtra("argument_float_bidding_my_balance", mMyBalance);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a list item there is no compete id, so no detail is loaded and the rows stay as
        // initView left them.
        if (mRecommendData != null) {
            mViewModel.getRecommendDetail(mRecommendData.getCompeteId());
        }
    }

    /** Names of the promotion's city codes, in the order of the promotable cities. */
    private String cityNames(List<LocalBean> cities) {
        String codes = mViewModel.mRecommendParams.mCityList;
        // No stored codes or no city list leaves the row empty.
        if (AppTextHelper.isEmpty(codes) || cities == null) {
            return "";
        }
        // Codes are matched as exact strings after splitting on commas. Example: codes "101,205"
        // against cities 101 A, 150 B, 205 C gives "A,C"; an unknown code adds nothing, and the
        // order follows the city list.
        List<String> selected = Arrays.asList(codes.split(","));
        StringBuilder names = new StringBuilder();
        for (LocalBean city : cities) {
            if (selected.contains(city.getCode())) {
                if (names.length() > 0) {
                    names.append(",");
                }
                names.append(city.getName());
            }
        }
        return names.toString();
    }

    /**
     * As in the add form: prefilled only for a positive value, decimal keyboard, result back under
     * requestCode.
     */
    private void showAmountInput(AppBlankSpacesView row, float value, int requestCode) {
        AppBlankSpaces blankSpaces = new AppBlankSpaces();
        blankSpaces.setBlankSpacesName(row.getTvBlankSpacesNameString());
        if (value > 0) {
            blankSpaces.setBlankSpacesValue(String.valueOf(value));
        }
        blankSpaces.setBlankSpacesRequire(false);
        blankSpaces.setBlankSpacesType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        AppBlankSpacesActivity.show(this, requestCode, blankSpaces);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Cities skip the number check; both the codes and the display text come from the picker
        // result.
        if (requestCode == ARGUMENT_REQUEST_CODE_CITY) {
            mViewModel.mRecommendParams.mCityList = data.getStringExtra(PromoteActivity.LOCALCITY);
            mViewCity.setBlankSpacesValue(data.getStringExtra(PromoteActivity.WHERE));
            return;
        }
        String value = data.getStringExtra("blank_spaces_value");
        // Non-numeric text is refused and the old value kept.
        if (!AppNumberHelper.isNumberDecimal(value)) {
            AppToastHelper.show("请输入正确的数额");
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_CLICK) {
            mViewModel.mRecommendParams.mPayPerClick = Float.parseFloat(value);
            mViewPrice.setBlankSpacesValue(value + "元/点击");
        } else if (requestCode == ARGUMENT_REQUEST_CODE_DAY) {
            // Unlike the add form, a new budget toggles no recharge row here.
            mViewModel.mRecommendParams.mDailyBudget = Float.parseFloat(value);
            mViewPriceDay.setBlankSpacesValue(value + "元/天");
        }
    }
}
