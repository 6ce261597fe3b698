/*
 * Collects a new intelligent promotion and submits it, topping up the balance on the way when
 * needed. Row taps open an input screen, a job wheel picker or the city picker, and their results
 * are written into the view model's mRecommendParams, which the submit button checks with judge()
 * before sending. The balance in mMyBalance starts from the arguments and grows only after a
 * reported successful payment; updateAddMoney compares it with the daily budget to show or hide
 * the recharge row. Recharging runs recharge-list request, then a preset or typed amount, then the
 * payment-method sheet, with the pending amount held in mToRechargeAmount until the pay result
 * arrives.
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

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.event.EventWXPay;
import cn.zennovik.activity.ui.bidding.PromoteActivity;
import cn.zennovik.activity.ui.bidding.SelectCityActivity2;
import cn.zennovik.activity.ui.bidding.bean.BiddingRechargeBean;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendJobBean;
import cn.zennovik.activity.ui.bidding.viewmodel.IntelligentRecommendViewModel;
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

/**
 * 智能推广 form for a new promotion (the accurate form's layout): job, price per click, cities and
 * daily budget; a recharge row shows while the daily budget is above the money available.
 */
public class IntelligentRecommendAddFragment extends BaseViewModelFragment<IntelligentRecommendViewModel> {

    /**
     * Request codes that tell apart the three screens whose results return to onActivityResult:
     * price per click, daily budget and city selection.
     */
    private static final int ARGUMENT_REQUEST_CODE_CLICK = 101;
    private static final int ARGUMENT_REQUEST_CODE_DAY = 102;
    private static final int ARGUMENT_REQUEST_CODE_CITY = 103;

    private LinearLayout mLlAddMoney;
    private AppBlankSpacesView mViewJob;
    private AppBlankSpacesView mViewPrice;
    private AppBlankSpacesView mViewCity;
    private AppBlankSpacesView mViewPriceDay;

    /**
     * Read from the arguments (0 when the key is absent, as Bundle.getFloat returns) and
     * afterwards changed only by the two success handlers that add the pending payment.
     */
    private float mMyBalance;
    /**
     * Amount of the payment in progress, set in showPayDialog and reset to 0 once a success is
     * credited, so a repeated success adds nothing more. Example: choosing 500 sets it to 500; a
     * success raises mMyBalance from 200 to 700 and clears it.
     */
    private float mToRechargeAmount;

    public static IntelligentRecommendAddFragment newInstance(Bundle bundle) {
        IntelligentRecommendAddFragment fragment = new IntelligentRecommendAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.bidding_recommend_add_fragment;
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The job list is replaced only when the arguments carry one; otherwise the view model
        // keeps its own mJobList.
        ArrayList<BiddingRecommendJobBean> jobs = (ArrayList<BiddingRecommendJobBean>) arguments.getSerializable("argument_class_bidding_job_data");
        if (jobs != null) {
            mViewModel.mJobList = jobs;
        }
        mMyBalance = arguments.getFloat("argument_float_bidding_my_balance");
    }

    @Override
    protected void initView() {
        super.initView();
        mLlAddMoney = $(R.id.ll_accurate_recommend_add_money);
        mViewJob = $(R.id.ll_accurate_recommend_job);
        mViewPrice = $(R.id.ll_accurate_recommend_price);
        mViewCity = $(R.id.ll_accurate_recommend_city);
        mViewPriceDay = $(R.id.ll_accurate_recommend_price_day);
        // One listener serves every row; onViewClicked tells them apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        mLlAddMoney.setOnClickListener(listener);
        mViewJob.setOnClickListener(listener);
        mViewPrice.setOnClickListener(listener);
        mViewCity.setOnClickListener(listener);
        mViewPriceDay.setOnClickListener(listener);
        $(R.id.tv_accurate_recommend_action).setOnClickListener(listener);
        // The recharge row starts hidden and is shown again only by updateAddMoney, after a daily
        // budget is entered or a payment succeeds.
        mLlAddMoney.setVisibility(View.GONE);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // On a successful submit the created promotion goes back to the calling activity as its
        // result, and this screen closes.
        mViewModel.getRecommendResultLiveData().observe(this, bean -> {
            AppToastHelper.show("推广成功");
            Intent intent = new Intent();
            intent.putExtra("argument_class_bidding_data", bean);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
        // With no preset amounts the user types one instead; otherwise picking a preset leads
        // straight to the payment-method choice with the action "FList".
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
                            public void onItemClick(AppBottomSheetDialog dialog, BiddingRechargeBean data) {
                                showPayDialog(data.Price, "FList");
                                dialog.dismiss();
                            }
                        })
                        .show(getContext());
            }
        });
    }

    /**
     * Delivered on the main thread through EventBus, which isNeedEventBus switches on. A failure
     * only shows a toast and leaves mToRechargeAmount set until the next showPayDialog overwrites
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventWXPay event) {
        if (event.isSuccess) {
            AppToastHelper.show("支付成功");
            mMyBalance += mToRechargeAmount;
            mToRechargeAmount = 0;
            updateAddMoney(mMyBalance);
        } else {
            AppToastHelper.show("支付失败");
        }
    }

    /**
     * Shows the recharge row only while the daily budget exceeds the given amount. Example: budget
     * 300 with 200 available shows it; after a 500 top-up, 700 available hides it; equal amounts
     * also hide it.
     */
    private void updateAddMoney(float available) {
        mLlAddMoney.setVisibility(mViewModel.mRecommendParams.mDailyBudget > available ? View.VISIBLE : View.GONE);
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_accurate_recommend_price) {
            showAmountInput(mViewPrice, mViewModel.mRecommendParams.mPayPerClick, ARGUMENT_REQUEST_CODE_CLICK);
        } else if (id == R.id.ll_accurate_recommend_price_day) {
            showAmountInput(mViewPriceDay, mViewModel.mRecommendParams.mDailyBudget, ARGUMENT_REQUEST_CODE_DAY);
        } else if (id == R.id.ll_accurate_recommend_job) {
            AppWheelPickerDialog dialog = new AppWheelPickerDialog(getActivity());
            dialog.setDataInfos(mViewModel.parseJobParams());
            dialog.setDataInfo(mViewModel.getJobParam());
            dialog.setOnDataInfoSelectListener(dataInfo -> {
                // The picker item's id, parsed as an int, selects the job; if getSelectedJob
                // returns null the row still shows the picked name but the params keep their
                // previous job.
                BiddingRecommendJobBean job = mViewModel.getSelectedJob(Integer.parseInt(dataInfo.getId()));
                if (job != null) {
                    mViewModel.mRecommendParams.setJob(job.getJobSn(), job.getJobCategory(), job.getJobName());
                }
                mViewJob.setBlankSpacesValue(dataInfo.getName());
            });
            dialog.showCustom();
        } else if (id == R.id.ll_accurate_recommend_city) {
            Intent intent = new Intent(getContext(), SelectCityActivity2.class);
            // The current city codes go to the picker; its result returns under
            // ARGUMENT_REQUEST_CODE_CITY.
            intent.putExtra(PromoteActivity.LOCALCITY, mViewModel.mRecommendParams.mCityList);
            startActivityForResult(intent, ARGUMENT_REQUEST_CODE_CITY);
        } else if (id == R.id.ll_accurate_recommend_add_money) {
            // Only requests the preset amounts; the dialogs open when getRechargeLiveData delivers
            // them.
            mViewModel.getRechargeList();
        } else if (id == R.id.tv_accurate_recommend_action) {
            // Nothing is sent unless the params pass judge().
            if (mViewModel.mRecommendParams.judge()) {
                mViewModel.addModifyAccurateRecommend();
            }
        }
    }

    /**
     * Opens the shared input screen for a money field, titled with the row's label. A positive
     * value is prefilled as String.valueOf gives it (2.0f becomes "2.0"); 0 leaves the field
     * empty. The typed text returns through onActivityResult under requestCode.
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
        // Cancelled screens and empty results change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_CITY) {
            // The city result carries both the codes for the request and a display text for the
            // row, and skips the number check below.
            mViewModel.mRecommendParams.mCityList = data.getStringExtra(PromoteActivity.LOCALCITY);
            mViewCity.setBlankSpacesValue(data.getStringExtra(PromoteActivity.WHERE));
            return;
        }
        String value = data.getStringExtra("blank_spaces_value");
        // Text that is not a decimal number is refused with a toast and leaves the params
        // untouched.
        if (!AppNumberHelper.isNumberDecimal(value)) {
            AppToastHelper.show("请输入正确的数额");
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_CLICK) {
            // Example: "1.5" is stored as 1.5 and the row reads 1.5元/点击, echoing the text as
            // typed.
            mViewModel.mRecommendParams.mPayPerClick = Float.parseFloat(value);
            mViewPrice.setBlankSpacesValue(value + "元/点击");
        } else if (requestCode == ARGUMENT_REQUEST_CODE_DAY) {
            mViewModel.mRecommendParams.mDailyBudget = Float.parseFloat(value);
            mViewPriceDay.setBlankSpacesValue(value + "元/天");
            // Only a budget change re-checks the recharge row; the price per click takes no part
            // in that comparison.
            updateAddMoney(mMyBalance);
        }
    }

    /**
     * Free-amount recharge, used when no preset amounts came back. Input is capped at 5 characters
     * and must be a whole multiple of 500: 1500 passes, 1200 is refused with a toast. The amount
     * goes on to the payment-method choice with an empty action.
     */
    private void showPayInputDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bidding_recharge_input_layout, null);
        final EditText etInput = view.findViewById(R.id.et_bidding_recharge_input);
        TextView tvSubmit = view.findViewById(R.id.tv_bidding_recharge_submit);
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        AppBottomSheetDialog dialog = new AppBottomSheetDialog.Builder<>().custom(view).show(getContext());
        tvSubmit.setOnClickListener(v -> {
            String number = etInput.getText().toString();
            if (AppTextHelper.isEmpty(number)) {
                AppToastHelper.show("请输入金额");
                return;
            }
            if (Integer.parseInt(number) % 500 != 0) {
                AppToastHelper.show("充值金额为500的整数倍");
                return;
            }
            showPayDialog(number, "");
            dialog.dismiss();
        });
    }

    /**
     * Records the amount as pending, then offers 支付宝 (id 1) and 微信 (id 2); the chosen id goes to
     * toPayOnJingJia with the sum and action.
     */
    private void showPayDialog(final String sumPay, final String action) {
        mToRechargeAmount = Float.parseFloat(sumPay);
        AppBottomSheetDialog.SheetData alipay = new AppBottomSheetDialog.SheetData("支付宝", R.drawable.zhi_fu_bao, 1);
        AppBottomSheetDialog.SheetData weChat = new AppBottomSheetDialog.SheetData("微信", R.drawable.wei_xin, 2);
        new AppBottomSheetDialog.Builder<>()
                .single()
                .title("请选择充值方式")
                .setData(alipay, weChat)
                .listener(new AppBottomSheetDialog.ItemListener<AppBottomSheetDialog.SheetData>() {
                    @Override
                    public void onItemClick(AppBottomSheetDialog dialog, AppBottomSheetDialog.SheetData item) {
                        AliPayChargeUtil chargeUtil = new AliPayChargeUtil();
                        chargeUtil.toPayOnJingJia(getActivity(), sumPay, action, item.frameworkSheetItemId);
                        // A success listener is attached only for id 1; for id 2 the balance is
                        // credited in onMessageEvent. A 支付宝 failure does nothing here, so the
                        // pending amount stays until the next showPayDialog replaces it.
                        if (item.frameworkSheetItemId == 1) {
                            chargeUtil.setPayListener(new AliPayChargeUtil.payListener() {
                                @Override
                                public void onSuccess(Float pay) {
                                    mMyBalance += mToRechargeAmount;
                                    mToRechargeAmount = 0;
                                    updateAddMoney(mMyBalance);
                                }

                                @Override
                                public void onFailure() {
                                }
                            });
                        }
                        dialog.dismiss();
                    }
                })
                .show(getContext());
    }
}
