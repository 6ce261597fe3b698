/*
 * Lets the user fill in a new precise recommend for one job and top up the balance that funds it.
 * Each row writes into mViewModel.mRecommendParams: the job through a wheel picker, the per-click
 * price and daily budget through AppBlankSpacesActivity round trips, and the city through
 * SelectCityActivity2, with the last three returning via onActivityResult. Submit runs judge()
 * before addModifyAccurateRecommend, and the observed result goes back to the host activity with
 * RESULT_OK. A chosen recharge amount waits in mToRechargeAmount until EventWXPay or the
 * AliPayChargeUtil listener reports success, which adds it to mMyBalance and re-evaluates the
 * recharge row.
 */
package cn.zennovik.activity.ui.bidding.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.event.EventWXPay;
import cn.zennovik.activity.ui.bidding.PromoteActivity;
import cn.zennovik.activity.ui.bidding.SelectCityActivity2;
import cn.zennovik.activity.ui.bidding.bean.BiddingRechargeBean;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendJobBean;
import cn.zennovik.activity.ui.bidding.viewmodel.AccurateRecommendViewModel;
import cn.zennovik.activity.util.aliplay.AliPayChargeUtil;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppNumberHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.AppBlankSpacesView;
import cn.stzp.framework.view.AppBottomSheetDialog;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccurateRecommendAddFragment extends BaseViewModelFragment<AccurateRecommendViewModel> {

    /**
     * The recharge row is set to VISIBLE when mDailyBudget exceeds mMyBalance and to GONE
     * otherwise, each time a budget is accepted or a payment succeeds. Tapping it requests the
     * recharge options.
     */
    @BindView(R.id.ll_accurate_recommend_add_money)
    LinearLayout mLlAccurateRecommendAddMoney;

    /**
     * These rows only display text; the values used on submit live in mRecommendParams.
     */
    @BindView(R.id.ll_accurate_recommend_job)
    AppBlankSpacesView mViewAccurateRecommendJob; //岗位
    @BindView(R.id.ll_accurate_recommend_price)
    AppBlankSpacesView mViewAccurateRecommendPrice; //点击单价
    @BindView(R.id.ll_accurate_recommend_city)
    AppBlankSpacesView mViewAccurateRecommendCity; //推广城市
    @BindView(R.id.ll_accurate_recommend_price_day)
    AppBlankSpacesView mViewAccurateRecommendPriceDay; //日预算

    /**
     * 出价单价 请求码
     */
    private static final int ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD_CLICK = 101;
    /**
     * 投放预算
     */
    private static final int ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD_DAY = 102;
    /**
     * 推广城市
     */
    private static final int ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD_CITY = 103;

    /**
     * 我的余额
     */
    private float mMyBalance;
    /**
     * 需要充值的金额
     */
    private float mToRechargeAmount;

    /**
     * Stores the bundle as arguments. initArguments reads the job list under
     * argument_class_bidding_job_data and the balance float under
     * argument_float_bidding_my_balance.
     */
    public static AccurateRecommendAddFragment newInstance(Bundle bundle) {
        AccurateRecommendAddFragment accurateRecommendAddFragment = new AccurateRecommendAddFragment();
        accurateRecommendAddFragment.setArguments(bundle);
        return accurateRecommendAddFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.bidding_recommend_add_fragment;
    }

    /**
     * Opts in to EventBus, which onMessageEvent below needs in order to receive EventWXPay.
     */
    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The job list goes straight into the view model, where parseJobParams and getSelectedJob
        // later read it for the job picker. A missing key yields null here.
        mViewModel.mJobList = (ArrayList) arguments.getSerializable("argument_class_bidding_job_data");
        // Bundle.getFloat returns 0 for an absent key, so any positive daily budget would then
        // show the recharge row.
        mMyBalance = arguments.getFloat("argument_float_bidding_my_balance");
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks the view model for city data; this fragment registers no observer for that result.
        mViewModel.getRecommendCity();
    }

    /**
     * Receives the EventWXPay payment result on the main thread, so views can be touched directly.
     * Success folds the pending recharge into the balance and re-evaluates the recharge row;
     * failure only shows a toast and leaves mToRechargeAmount as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventWXPay eventBusTag) {
        if (eventBusTag.isSuccess) {
            AppToastHelper.show("支付成功");
            // Each successful recharge is added to mMyBalance: balance 300 plus recharge 500 is
            // 800, so a budget of 1000 keeps the row visible.
            mMyBalance += mToRechargeAmount;
            // Zeroed so that a second success event without a new showPayDialog call adds nothing
            // more.
            mToRechargeAmount = 0;
            mLlAccurateRecommendAddMoney.setVisibility(mViewModel.mRecommendParams.mDailyBudget > mMyBalance ? View.VISIBLE : View.GONE);
        } else {
            AppToastHelper.show("支付失败");
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // On a successful add, the returned bean goes back to the caller under
        // argument_class_bidding_data with RESULT_OK, and the host activity closes. Observing with
        // this fragment as owner ties delivery to its lifecycle.
        mViewModel.getRecommendResultLiveData().observe(this, biddingRecommendDataBean -> {
            AppToastHelper.show("推广成功");

            Intent intent = new Intent();
            intent.putExtra("argument_class_bidding_data", biddingRecommendDataBean);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
        // A null or empty option list falls back to the free amount input. Otherwise each
        // BiddingRechargeBean is listed as a single choice, and the picked Price goes to
        // showPayDialog with action FList before the sheet closes.
        mViewModel.getRechargeLiveData().observe(this, list -> {
            if (list == null || list.size() == 0) {
                showPayInputDialog();
            } else {
                new AppBottomSheetDialog.Builder<>()
                        .single()
                        .title("请选择充值金额")
                        .setData(list)
                        .listener(new AppBottomSheetDialog.ItemListener<BiddingRechargeBean>() {
                            @Override
                            public void onItemClick(AppBottomSheetDialog appBottomSheetDialog, BiddingRechargeBean data) {
                                showPayDialog(data.Price, "FList");
                                appBottomSheetDialog.dismiss();
                            }
                        })
                        .show(getContext());
            }
        });
    }

    @OnClick({R.id.tv_accurate_recommend_action,
            R.id.ll_accurate_recommend_price,
            R.id.ll_accurate_recommend_job,
            R.id.ll_accurate_recommend_add_money,
            R.id.ll_accurate_recommend_city,
            R.id.ll_accurate_recommend_price_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The editor is prefilled with the current per-click price only when it is positive,
            // so an unset 0 opens an empty field. It asks for a decimal number keyboard, and the
            // value comes back under request code 101.
            case R.id.ll_accurate_recommend_price:
                AppBlankSpaces price = new AppBlankSpaces();
                price.setBlankSpacesName(mViewAccurateRecommendPrice.getTvBlankSpacesNameString());
                if (mViewModel.mRecommendParams.mPayPerClick > 0) {
                    price.setBlankSpacesValue(String.valueOf(mViewModel.mRecommendParams.mPayPerClick));
                }
                price.setBlankSpacesRequire(false);
                price.setBlankSpacesType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                AppBlankSpacesActivity.show(this, ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD_CLICK, price);
                break;
            case R.id.ll_accurate_recommend_job:
                // The picker is filled from parseJobParams and preselected with getJobParam. On
                // selection the id is parsed as an int and looked up: the params change only when
                // a job is found, but the row label shows the picked name either way.
                AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
                appWheelPickerDialog.setDataInfos(mViewModel.parseJobParams());
                appWheelPickerDialog.setDataInfo(mViewModel.getJobParam());
                appWheelPickerDialog.setOnDataInfoSelectListener(dataInfoSelect -> {
                    BiddingRecommendJobBean selectedJob = mViewModel.getSelectedJob(Integer.parseInt(dataInfoSelect.getId()));
                    if (selectedJob != null) {
                        mViewModel.mRecommendParams.setJob(selectedJob.getJobSn(), selectedJob.getJobCategory(), selectedJob.getJobName());
                    }
                    mViewAccurateRecommendJob.setBlankSpacesValue(dataInfoSelect.getName());
                });
                appWheelPickerDialog.showCustom();
                break;
            case R.id.ll_accurate_recommend_city:
                // The chosen city comes back in onActivityResult under request code 103.
                startActivityForResult(new Intent(getContext(), SelectCityActivity2.class), ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD_CITY);
                break;
            // Same editor flow as the price, here for the daily budget under request code 102.
            case R.id.ll_accurate_recommend_price_day:
                AppBlankSpaces priceDay = new AppBlankSpaces();
                priceDay.setBlankSpacesName(mViewAccurateRecommendPriceDay.getTvBlankSpacesNameString());
                if (mViewModel.mRecommendParams.mDailyBudget > 0) {
                    priceDay.setBlankSpacesValue(String.valueOf(mViewModel.mRecommendParams.mDailyBudget));
                }
                priceDay.setBlankSpacesRequire(false);
                priceDay.setBlankSpacesType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                AppBlankSpacesActivity.show(this, ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD_DAY, priceDay);
                break;
            // This only requests the options; the dialog opens from the recharge LiveData observer
            // in initLifeCycles.
            case R.id.ll_accurate_recommend_add_money:
                mViewModel.getRechargeList();
                break;
            // judge() gates the submit, and when it returns false nothing is sent from here.
            case R.id.tv_accurate_recommend_action:
                if (mViewModel.mRecommendParams.judge()) {
                    mViewModel.addModifyAccurateRecommend();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only after this RESULT_OK check, so a cancelled editor or city screen
        // changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The text is stored only if isNumberDecimal accepts it. For input 1.5, mPayPerClick
        // becomes 1.5f and the row reads 1.5元/点击; rejected text leaves the previous price in
        // place.
        if (requestCode == ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD_CLICK) {
            String value = data.getStringExtra("blank_spaces_value");
            if (AppNumberHelper.isNumberDecimal(value)) {
                mViewModel.mRecommendParams.mPayPerClick = Float.parseFloat(value);
                mViewAccurateRecommendPrice.setBlankSpacesValue(value + "元/点击");
            } else {
                AppToastHelper.show("请输入正确的数额");
            }
        } else if (requestCode == ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD_DAY) {
            // Same check as the price: an accepted budget such as 300 is shown as 300元/天, and the
            // recharge row is then re-evaluated.
            String value = data.getStringExtra("blank_spaces_value");
            if (AppNumberHelper.isNumberDecimal(value)) {
                mViewModel.mRecommendParams.mDailyBudget = Float.parseFloat(value);
                mViewAccurateRecommendPriceDay.setBlankSpacesValue(value + "元/天");
                // Compared with the balance including successful recharges. Balance 200 and
                // budget 300 show the row.
                mLlAccurateRecommendAddMoney.setVisibility(mViewModel.mRecommendParams.mDailyBudget > mMyBalance ? View.VISIBLE : View.GONE);
            } else {
                AppToastHelper.show("请输入正确的数额");
            }
        } else if (requestCode == ARGUMENT_REQUEST_CODE_ACCURATE_RECOMMEND_ADD_CITY) {
            // The LOCALCITY extra is stored as mCityList, while the WHERE extra is only shown in
            // the row.
            mViewModel.mRecommendParams.mCityList = data.getStringExtra(PromoteActivity.LOCALCITY);
            mViewAccurateRecommendCity.setBlankSpacesValue(data.getStringExtra(PromoteActivity.WHERE));
        }
    }

    /**
     * 显示充值窗口
     */
    private void showPayInputDialog() {
        // Inflated with a null parent because the bottom sheet hosts it as custom content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bidding_recharge_input_layout, null);
        final EditText etInput = view.findViewById(R.id.et_bidding_recharge_input);
        TextView tvSubmit = view.findViewById(R.id.tv_bidding_recharge_submit);

        // Input is capped at five characters, so the largest multiple of 500 that can be entered
        // is 99500.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        // Places the cursor at the end of whatever text the field starts with.
        etInput.setSelection(etInput.length());
        // The dialog reference is kept so the submit handler can close it after a valid amount.
        AppBottomSheetDialog dialog = new AppBottomSheetDialog.Builder<>().custom(view).show(getContext());
        tvSubmit.setOnClickListener(view1 -> {
            final String number = etInput.getText().toString();
            // Empty input stops here with a prompt and leaves the dialog open.
            if (AppTextHelper.isEmpty(number)) {
                AppToastHelper.show("请输入金额");
                return;
            }
            // The text is parsed as an integer for the 500-step check: 1000 passes, while 750 is
            // rejected with a toast and the dialog stays open.
            int money = Integer.valueOf(number);
            if (money % 500 != 0) {
                AppToastHelper.show("充值金额为500的整数倍");
                return;
            }
            // The original string, not the parsed int, is passed on, with an empty action where
            // preset options pass FList.
            showPayDialog(number, "");
            dialog.dismiss();
        });
    }

    /**
     * 显示支付窗口
     */
    private void showPayDialog(final String sumPay, final String action) {
        // The amount is recorded before any payment starts because both success paths later add
        // mToRechargeAmount to the balance; choosing 500 here makes the later success add 500.
        mToRechargeAmount = Float.valueOf(sumPay);
        AppBottomSheetDialog.SheetData alipay = new AppBottomSheetDialog.SheetData("支付宝", R.drawable.zhi_fu_bao, 1);
        AppBottomSheetDialog.SheetData weChat = new AppBottomSheetDialog.SheetData("微信", R.drawable.wei_xin, 2);
        new AppBottomSheetDialog.Builder<>()
                .single()
                .title("请选择充值方式")
                .setData(alipay, weChat)
                .listener(new AppBottomSheetDialog.ItemListener<AppBottomSheetDialog.SheetData>() {
                    @Override
                    public void onItemClick(AppBottomSheetDialog appBottomSheetDialog, AppBottomSheetDialog.SheetData sheetItemData) {
                        // onItemClick tells the two entries apart by frameworkSheetItemId. Id 2
                        // starts payment with channel 2 and registers no listener here, so its
                        // balance update rests on onMessageEvent; any other id pays with channel 1
                        // and relies on the payListener below.
                        if (sheetItemData.frameworkSheetItemId == 2) {
                            AliPayChargeUtil aliPayChargeUtil = new AliPayChargeUtil();
                            aliPayChargeUtil.toPayOnJingJia(getActivity(), sumPay, action, 2);
                        } else {
                            AliPayChargeUtil aliPayChargeUtil = new AliPayChargeUtil();
                            aliPayChargeUtil.toPayOnJingJia(getActivity(), sumPay, action, 1);
                            // On success the pending amount joins the balance and the recharge row
                            // is re-evaluated, as in onMessageEvent; the amount comes from
                            // mToRechargeAmount rather than the Float argument, and failure does
                            // nothing.
                            aliPayChargeUtil.setPayListener(new AliPayChargeUtil.payListener() {
                                @Override
                                public void onSuccess(Float pay) {
                                    mMyBalance += mToRechargeAmount;
                                    mToRechargeAmount = 0;
                                    mLlAccurateRecommendAddMoney.setVisibility(mViewModel.mRecommendParams.mDailyBudget > mMyBalance ? View.VISIBLE : View.GONE);
                                }

                                @Override
                                public void onFailure() {

                                }
                            });
                        }
                        // The sheet is closed after either branch has started payment.
                        appBottomSheetDialog.dismiss();
                    }
                })
                .show(getContext());
    }

}
