/*
 * Lets the user buy more promotion for an AttractTalent item. initArguments builds an
 * AttractTalentPayParams from the passed item; the user then fills it by picking a promotion
 * method in another activity and a payment type in a wheel picker. Saving validates count and pay
 * type, then asks the view model either to pay from the bidding balance or to create an app
 * payment order. The balance LiveData, the Alipay listener and the WeChat EventWXPay event each
 * end in RESULT_OK and finishing the activity on success. mAttractTalentPayParams is the shared
 * state across these steps, and onActivityResult replaces it wholesale.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.RechargeBean;
import cn.zennovik.activity.data.event.EventWXPay;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentCollectFeesMethodActivity;
import cn.zennovik.activity.ui.attracttalent.activity.BuyMoreTimeActivity;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalent;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentBalance;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentPayParams;
import cn.zennovik.activity.ui.attracttalent.viewmodel.AttractTalentViewModel;
import cn.zennovik.activity.util.aliplay.PayUtil;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.base.ResumeInfoDataProvider;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.CarceerGuideSettingView;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyMoreTimeFragment extends BaseViewModelFragment<AttractTalentViewModel> {
    /**
     * Optional balance; when it is null, the pay-type dialog uses a generic title and balance
     * payment is refused on save.
     */
    AttractTalentBalance mAttractTalentBalance;
    AttractTalent mAttractTalent;
    private AttractTalentPayParams mAttractTalentPayParams;

    public static BuyMoreTimeFragment newInstance(Bundle bundle){
        BuyMoreTimeFragment buyMoreTimeFragment = new BuyMoreTimeFragment();
        buyMoreTimeFragment.setArguments(bundle);
        return buyMoreTimeFragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // mAttractTalent is dereferenced on the next lines, so the bundle must carry this entry.
        mAttractTalent = (AttractTalent) bundle.getSerializable(BuyMoreTimeActivity.ARGUMENT_CLASS_ATTRACT_TALENT);
        mAttractTalentPayParams = new AttractTalentPayParams();
        // from is fixed to "more", and id, consume type and show type are copied from the item.
        // Count and pay type are not set here, so the save checks see whatever a new params object
        // holds until the user picks them.
        mAttractTalentPayParams.setFrom("more");
        mAttractTalentPayParams.setId(mAttractTalent.getID());
        mAttractTalentPayParams.setType(mAttractTalent.getConsumeType());
        mAttractTalentPayParams.setShowType(mAttractTalent.getShowType());
        mAttractTalentBalance = (AttractTalentBalance) bundle.getSerializable(BuyMoreTimeActivity.ARGUMENT_CLASS_BLANCE);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_buy_more_time;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Balance-payment path: any emitted value, whatever its Boolean, closes the screen with
        // RESULT_OK.
        mViewModel.getUpdateRenewLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });

        // App-payment path: the RechargeBean carries the order for the chosen channel. payType 2
        // starts Alipay with a result listener. payType 3 starts WeChat Pay, whose outcome arrives
        // later as an EventWXPay. Other values do nothing.
        mViewModel.getUpdateRenewForAppLiveData().observe(this, new Observer<RechargeBean>() {
            @Override
            public void onChanged(RechargeBean rechargeBean) {
                PayUtil payUtil = new PayUtil(getActivity());
                if (rechargeBean.payType == 2) {
                    payUtil.callAlipaySDKPlayZhiFuBao(rechargeBean.PARTNER, rechargeBean.SELLER, rechargeBean.OrderNum, rechargeBean.ProName, rechargeBean.Pay, rechargeBean.RETURNCALL_URL, rechargeBean.RSA_PRIVATE);
                    payUtil.setPayListener(new PayUtil.payListener() {
                        @Override
                        public void onSuccess() {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }

                        @Override
                        public void onFailure() {
                            AppToastHelper.show("支付失败");
                        }
                    });
                }else if (rechargeBean.payType == 3){
                    payUtil.weixinPay(rechargeBean.appid,rechargeBean.partnerid,rechargeBean.prepayid,rechargeBean.packagevalue,rechargeBean.noncestr,rechargeBean.timestamp,rechargeBean.sign);
                }
            }
        });
    }

    @Override
    protected boolean isNeedEventBus() {
        // Registers the fragment with the event bus so that onMessageEvent receives WeChat payment
        // results.
        return true;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the toast and finish run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventWXPay event) {
        if(event.isSuccess){
            AppToastHelper.show("支付成功");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }else{
            AppToastHelper.show("支付失败");
        }
    }

    @BindView(R.id.select_promotion_method)
    CarceerGuideSettingView mSelectPromotionMethod;
    /**
     * Request code for the promotion-method activity; onActivityResult matches it with the literal
     * 10000, so the two must stay equal.
     */
    private int PROMOTION_REQUEST_CODE = 10000;

    @BindView(R.id.select_pay_type)
    CarceerGuideSettingView mSelectPayType;

    @OnClick({R.id.select_promotion_method, R.id.select_pay_type, R.id.tv_save_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_promotion_method:
                // Passes the current params to the fee-method activity; its choice comes back in
                // onActivityResult under this request code.
                AttractTalentCollectFeesMethodActivity.show(BuyMoreTimeFragment.this, PROMOTION_REQUEST_CODE, mAttractTalentPayParams);
                break;
            case R.id.select_pay_type:
                AppWheelPickerDialog dialog = new AppWheelPickerDialog(getActivity());
                // When a balance is known, the title shows it so the user can judge whether
                // balance payment covers the order.
                if (mAttractTalentBalance != null) {
                    dialog.setTitle(String.format("竞价余额%s", mAttractTalentBalance.getBalance()));
                } else {
                    dialog.setTitle("请选择支付方式");
                }
                // Preselects the item's own pay type, using its number as both id and name.
                dialog.setDataInfo(new DataInfo(String.valueOf(mAttractTalent.getPayType()), String.valueOf(mAttractTalent.getPayType())));
                dialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoPayType());
                dialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        // The picked id is parsed to an int, so every id in the pay-type list must
                        // be numeric.
                        int payType = Integer.valueOf(dataInfo.getId());
                        // 1: bidding balance, 2: Alipay, 3: WeChat Pay
                        switch (payType) {
                            case 1:
                                mSelectPayType.setSubRightPic(-1);
                                break;
                            case 2:
                                mSelectPayType.setSubRightPic(R.drawable.zhi_fu_bao);
                                break;
                            case 3:
                                mSelectPayType.setSubRightPic(R.drawable.wei_xin);
                                break;
                        }
                        // onActivityResult replaces the whole params object, so a pay type picked
                        // here before the promotion method survives only if the returned object
                        // carries it.
                        mAttractTalentPayParams.setPayType(payType);
                        mSelectPayType.setSubTitle(dataInfo.getName());
                    }
                });
                dialog.showCustom();
                break;
            case R.id.tv_save_info:
                // Checks run in order: count first, then pay type, then, for balance payment,
                // whether the balance covers singlePrice × count.
                if (mAttractTalentPayParams.getCount() == 0) {
                    AppToastHelper.show("请选择推广次数");
                    return;
                }
                if(mAttractTalentPayParams.getPayType() == 0){
                    AppToastHelper.show("请选择支付方式");
                    return;
                }
                if(mAttractTalentPayParams.getPayType() == 1){
                    // For example, a single price of 2 and a count of 50 need a balance of at
                    // least 100; a balance of 99, or no balance object at all, stops here.
                    if(mAttractTalentBalance == null || mAttractTalentBalance.getBalance() < mAttractTalentPayParams.getSinglePrice() * mAttractTalentPayParams.getCount()){
                        AppToastHelper.show("竞价余额不足");
                        return;
                    }
                    mViewModel.getUpdateRenew(mAttractTalentPayParams);
                }else{
                    // Alipay and WeChat Pay both go through the app payment order, which the
                    // second observer in initLifeCycles handles.
                    mViewModel.getUpdateRenewForApp(mAttractTalentPayParams);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave the current params untouched.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 10000:
                // The returned object replaces the params wholesale, so later saves use exactly
                // what the fee-method activity sent back.
                mAttractTalentPayParams = (AttractTalentPayParams) data.getSerializableExtra(AttractTalentCollectFeesMethodActivity.ARGUMENT_CLASS_CHAT_REQUEST_PARAMS);
                // The subtitle shows a label for the type, the count and a total of singlePrice ×
                // count; for example, count 10 at price 3 shows 10 and 30. Types other than 1 to 3
                // leave the subtitle unchanged.
                if (mAttractTalentPayParams.getType() == 1) {
                    mSelectPromotionMethod.setSubTitle(String.format("展现、%s次、%s元", String.valueOf(mAttractTalentPayParams.getCount()), String.valueOf(mAttractTalentPayParams.getSinglePrice() * mAttractTalentPayParams.getCount())));
                }
                if (mAttractTalentPayParams.getType() == 2) {
                    mSelectPromotionMethod.setSubTitle(String.format("点击、%s次、%s元", String.valueOf(mAttractTalentPayParams.getCount()), String.valueOf(mAttractTalentPayParams.getSinglePrice() * mAttractTalentPayParams.getCount())));
                }
                if (mAttractTalentPayParams.getType() == 3) {
                    mSelectPromotionMethod.setSubTitle(String.format("简历、%s份、%s元", String.valueOf(mAttractTalentPayParams.getCount()), String.valueOf(mAttractTalentPayParams.getSinglePrice() * mAttractTalentPayParams.getCount())));
                }
                break;
        }
    }

}
