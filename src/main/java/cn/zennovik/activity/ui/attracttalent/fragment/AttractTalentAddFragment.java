/*
 * Builds and pays for a promotion shown on every port. The user fills two objects through dialogs
 * and child screens, and the child screens' results come back in onActivityResult. mAddParams is
 * the order sent to the server. mPayParams is the charging choice that the fees screen returns.
 * submit checks the fields and then either posts a balance order or posts an app order whose
 * RechargeBean starts Alipay or WeChat Pay. Success arrives by one of three routes (the balance
 * LiveData, the Alipay listener or the EventWXPay bus event), and each route ends in finishAdded.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.activity.UploadEntLogoActivity;
import cn.zennovik.activity.data.bean.RechargeBean;
import cn.zennovik.activity.data.event.EventWXPay;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentAddActivity;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentCollectFeesMethodActivity;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentSelectPicActivity;
import cn.zennovik.activity.ui.attracttalent.activity.LaunchStrategyActivity;
import cn.zennovik.activity.ui.attracttalent.activity.ShowAdDemoActivity;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentAddParams;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentBalance;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentPayParams;
import cn.zennovik.activity.ui.attracttalent.bean.DemoAdBean;
import cn.zennovik.activity.ui.attracttalent.view.AttractTalentTimePickerDialog;
import cn.zennovik.activity.ui.attracttalent.view.BiddingSelectObjectivesDialog;
import cn.zennovik.activity.ui.attracttalent.view.BiddingSelectPayTypeDialog;
import cn.zennovik.activity.ui.attracttalent.viewmodel.AttractTalentViewModel;
import cn.zennovik.activity.util.aliplay.PayUtil;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.CarceerGuideSettingView;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建精准引才 (an ad on every port: web, touch screen and app): what is promoted (a job or the
 * company), its details and targeting, how it is charged and how much, when it runs, the web and
 * app pictures and the payment. Paying from the bidding balance sends the order at once; Alipay
 * and WeChat go through the payment client first. Success returns RESULT_OK to the ad list.
 */
public class AttractTalentAddFragment extends BaseViewModelFragment<AttractTalentViewModel> {

    /**
     * The request codes only need to differ from each other, so that onActivityResult can tell
     * which child screen answered.
     */
    private static final int REQUEST_CODE_DETAIL = 0x31;
    private static final int REQUEST_CODE_METHOD = 0x32;
    private static final int REQUEST_CODE_WEB_PIC = 0x33;
    private static final int REQUEST_CODE_APP_PIC = 0x34;
    /** Port type 4: 网页/触屏/APP. */
    private static final int PORT_ALL = 4;

    /**
     * These form rows are bound by Butter Knife, and their subtitles echo the values chosen so
     * far.
     */
    @BindView(R.id.select_popularize_objective)
    CarceerGuideSettingView mSelectPopularizeObjective;
    @BindView(R.id.select_popularize_detail)
    CarceerGuideSettingView mSelectPopularizeDetail;
    @BindView(R.id.select_promotion_method)
    CarceerGuideSettingView mSelectPromotionMethod;
    @BindView(R.id.show_time_picker)
    CarceerGuideSettingView mShowTimePicker;
    @BindView(R.id.select_pay_type)
    CarceerGuideSettingView mSelectPayType;
    @BindView(R.id.select_ent_logo)
    CarceerGuideSettingView mSelectEntLogo;
    @BindView(R.id.select_web_ad_pic)
    CarceerGuideSettingView mSelectWebAdPic;
    @BindView(R.id.select_app_ad_pic)
    CarceerGuideSettingView mSelectAppAdPic;
    @BindView(R.id.show_demo_ad)
    CarceerGuideSettingView mShowDemoAd;
    @BindView(R.id.show_ad_port)
    CarceerGuideSettingView mShowAdPort;

    /**
     * This is the order being built. The whole flow edits this one instance, and it is the object
     * passed to postBuyAllPort or postBuyAllPortForApp.
     */
    private final AttractTalentAddParams mAddParams = new AttractTalentAddParams();
    /**
     * This is the charging choice. It is replaced as a whole when the fees screen returns. Its
     * single price times its count is the total that submit checks against the balance.
     */
    private AttractTalentPayParams mPayParams = new AttractTalentPayParams();
    /**
     * The balance is read from the arguments and may be null. When it is null, balance payment is
     * always refused and the pay-type subtitle leaves out the amount.
     */
    private AttractTalentBalance mBalance;
    /**
     * The port samples stay null until the view model delivers the first list. selectPicture asks
     * for the list again while it is null.
     */
    private List<DemoAdBean> mDemoAds;

    /**
     * The bundle should carry the balance under AttractTalentAddActivity.ARGUMENT_CLASS_BLANCE,
     * which initArguments reads.
     */
    public static AttractTalentAddFragment newInstance(Bundle bundle) {
        AttractTalentAddFragment fragment = new AttractTalentAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.attract_talent_add_fragment;
    }

    @Override
    protected boolean isNeedEventBus() {
        // The event bus is needed so that onMessageEvent receives the WeChat Pay result.
        return true;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The balance is cast from Serializable, and a missing extra leaves mBalance null.
        mBalance = (AttractTalentBalance) bundle.getSerializable(AttractTalentAddActivity.ARGUMENT_CLASS_BLANCE);
        // The port type is fixed here, and nothing else in this screen changes it.
        mAddParams.setPortType(PORT_ALL);
        mPayParams.setFrom("guide");
        mShowAdPort.setSubTitle("网页/触屏/APP");
    }

    @Override
    protected void initData() {
        super.initData();
        // The port samples: their pictures show where the ad appears, their ports pick the upload.
        mViewModel.getDemoAdList();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // This observer only stores the list, and selectPicture reads it later.
        mViewModel.getDemoAdLiveData().observe(this, new Observer<List<DemoAdBean>>() {
            @Override
            public void onChanged(List<DemoAdBean> demoAdBeans) {
                mDemoAds = demoAdBeans;
            }
        });
        // On the balance route the reply string is ignored: any emission is taken as success.
        mViewModel.getBuyAllPortLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finishAdded();
            }
        });
        // On the app route the reply carries the payType and the fields that each payment client
        // needs.
        mViewModel.getBuyAllPortForAppLiveData().observe(this, new Observer<RechargeBean>() {
            @Override
            public void onChanged(RechargeBean rechargeBean) {
                PayUtil payUtil = new PayUtil(getActivity());
                // payType 2 is Alipay, and its outcome comes back through the listener set on
                // payUtil.
                if (rechargeBean.payType == 2) {
                    payUtil.callAlipaySDKPlayZhiFuBao(rechargeBean.PARTNER, rechargeBean.SELLER, rechargeBean.OrderNum, rechargeBean.ProName, rechargeBean.Pay, rechargeBean.RETURNCALL_URL, rechargeBean.RSA_PRIVATE);
                    payUtil.setPayListener(new PayUtil.payListener() {
                        @Override
                        public void onSuccess() {
                            finishAdded();
                        }

                        @Override
                        public void onFailure() {
                            AppToastHelper.show("支付失败");
                        }
                    });
                } else if (rechargeBean.payType == 3) {
                    // payType 3 is WeChat Pay, and its result arrives as an EventWXPay on the bus
                    // rather than here. Any other payType does nothing.
                    payUtil.weixinPay(rechargeBean.appid, rechargeBean.partnerid, rechargeBean.prepayid, rechargeBean.packagevalue, rechargeBean.noncestr, rechargeBean.timestamp, rechargeBean.sign);
                }
            }
        });
    }

    /**
     * This handler runs on the main thread because it shows a toast and may finish the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventWXPay event) {
        if (event.isSuccess) {
            AppToastHelper.show("支付成功");
            finishAdded();
        } else {
            AppToastHelper.show("支付失败");
        }
    }

    /**
     * This is the common end of all three success routes. It returns RESULT_OK to the caller and
     * closes the screen.
     */
    private void finishAdded() {
        AppToastHelper.show("推广已提交");
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Clicks are dispatched by view id, and ids not listed here are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_popularize_objective:
                BiddingSelectObjectivesDialog objectivesDialog = new BiddingSelectObjectivesDialog(getActivity());
                // A show type of 0 means no target has been chosen yet, so the dialog opens on
                // JOB; otherwise it opens on the current target.
                objectivesDialog.setType(mAddParams.getShowType() == 0 ? BiddingSelectObjectivesDialog.Type.JOB : mAddParams.getShowType());
                objectivesDialog.setOnObjectivesSelectListener(new BiddingSelectObjectivesDialog.OnObjectivesSelectListener() {
                    @Override
                    public void onSelect(int type) {
                        // Picking the same type again keeps everything already entered. The start
                        // and end dates are kept either way.
                        if (type != mAddParams.getShowType()) {
                            // Another kind of ad: its details, charging and pictures start again.
                            mAddParams.setJobSn(null);
                            mAddParams.setTitle(null);
                            mAddParams.setSlogan(null);
                            mAddParams.setPicUrl(null);
                            mAddParams.setAppPicUrl(null);
                            mAddParams.setPayCount(0);
                            mSelectPopularizeDetail.setSubTitle("");
                            mSelectPromotionMethod.setSubTitle("");
                            mSelectWebAdPic.setSubTitle("");
                            mSelectAppAdPic.setSubTitle("");
                            mPayParams.setCount(0);
                        }
                        mAddParams.setShowType(type);
                        // The fees screen receives the type as a string.
                        mPayParams.setShowType(String.valueOf(type));
                        // Any type other than JOB is labelled as the company brand.
                        mSelectPopularizeObjective.setSubTitle(type == BiddingSelectObjectivesDialog.Type.JOB ? "我的职位" : "企业品牌");
                    }
                });
                objectivesDialog.show();
                break;
            case R.id.select_popularize_detail:
                // Both the details and the charging depend on the target, so a target must be
                // chosen first.
                if (mAddParams.getShowType() == 0) {
                    AppToastHelper.show("请先选择推广目标");
                    return;
                }
                // The strategy screen's result is copied back into mAddParams field by field in
                // onActivityResult.
                LaunchStrategyActivity.show(this, REQUEST_CODE_DETAIL, mAddParams);
                break;
            case R.id.select_promotion_method:
                if (mAddParams.getShowType() == 0) {
                    AppToastHelper.show("请先选择推广目标");
                    return;
                }
                // The fees screen answers with a whole new AttractTalentPayParams, which replaces
                // mPayParams.
                AttractTalentCollectFeesMethodActivity.show(this, REQUEST_CODE_METHOD, mPayParams);
                break;
            case R.id.show_time_picker:
                showTimePicker();
                break;
            case R.id.select_pay_type:
                BiddingSelectPayTypeDialog payTypeDialog = new BiddingSelectPayTypeDialog(getActivity());
                payTypeDialog.setOnPayTypeListener(new BiddingSelectPayTypeDialog.OnPayTypeListener() {
                    @Override
                    public void onSelect(int pos, String value) {
                        // 1 bidding balance, 2 Alipay, 3 WeChat Pay
                        mAddParams.setPayType(pos);
                        mPayParams.setPayType(pos);
                        // The value -1 is passed when no icon applies, which is the case for the
                        // balance.
                        mSelectPayType.setSubRightPic(pos == 2 ? R.drawable.zhi_fu_bao : pos == 3 ? R.drawable.wei_xin : -1);
                        // For the balance option, a value "X" with a balance of 120 shows
                        // "X（120元）". Other options show the value alone.
                        mSelectPayType.setSubTitle(pos == 1 && mBalance != null ? String.format("%s（%s元）", value, mBalance.getBalance()) : value);
                    }
                });
                payTypeDialog.show();
                break;
            case R.id.select_ent_logo:
                UploadEntLogoActivity.show(getContext());
                break;
            case R.id.select_web_ad_pic:
                selectPicture(true);
                break;
            case R.id.select_app_ad_pic:
                selectPicture(false);
                break;
            case R.id.show_demo_ad:
                ShowAdDemoActivity.show(this);
                break;
            // This is the submit button.
            case R.id.ll_action_add_attract_talent:
                submit();
                break;
        }
    }

    /** Web picture: the sample of port 1; touch screen/app picture: the sample of another port. */
    private void selectPicture(boolean web) {
        // The chosen sample is tagged with the target type, so a target is needed first.
        if (mAddParams.getShowType() == 0) {
            AppToastHelper.show("请先选择推广目标");
            return;
        }
        DemoAdBean demo = null;
        if (mDemoAds != null) {
            for (DemoAdBean bean : mDemoAds) {
                // A sample matches the web picture when its port is 1, and the app picture when
                // its port is anything but 1. The first match wins.
                if ((bean.getPortType() == 1) == web) {
                    demo = bean;
                    break;
                }
            }
        }
        // If the list has not loaded or has no matching port, the list is requested again and the
        // user is asked to retry.
        if (demo == null) {
            mViewModel.getDemoAdList();
            AppToastHelper.show("正在获取广告样式，请稍后重试");
            return;
        }
        // This changes the sample object held in mDemoAds, so later picks see the latest target
        // type.
        demo.setShowType(mAddParams.getShowType());
        AttractTalentSelectPicActivity.show(this, web ? REQUEST_CODE_WEB_PIC : REQUEST_CODE_APP_PIC, demo);
    }

    private void showTimePicker() {
        // The minimum span depends on the charging kind, so a charging method must be chosen
        // first.
        if (mAddParams.getConsumeType() == 0) {
            AppToastHelper.show("请先选择推广方式");
            return;
        }
        final AttractTalentTimePickerDialog dialog = new AttractTalentTimePickerDialog(getActivity());
        final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        // Today is both the earliest allowed date and the default start.
        String today = AppTimeHelper.date2String(AppTimeHelper.getNowDate(), format);
        dialog.setMinTime(today);
        dialog.setStartTime(AppTextHelper.isEmpty(mAddParams.getStartTime()) ? today : mAddParams.getStartTime());
        dialog.setEndTime(mAddParams.getEndTime());
        dialog.setOnTimePickerListener(new AttractTalentTimePickerDialog.OnTimePickerListener() {
            @Override
            public void onTimeMillis(String startTime, String endTime) {
                // A complete yyyy/MM/dd date is 10 characters long, and any other length is
                // treated as not chosen.
                if (startTime.length() != 10) {
                    AppToastHelper.show("请选择起始时间");
                    return;
                }
                if (endTime.length() != 10) {
                    AppToastHelper.show("请选择结束时间");
                    return;
                }
                long start = AppTimeHelper.string2Millis(startTime, format);
                long end = AppTimeHelper.string2Millis(endTime, format);
                // A value of -1 from string2Millis is taken as a parse failure.
                if (start == -1 || end == -1) {
                    AppToastHelper.show("日期格式错误");
                    return;
                }
                // Equal dates pass this check but then fail every minimum span below.
                if (start > end) {
                    AppToastHelper.show("开始时间不能晚于结束时间");
                    return;
                }
                int consumeType = mAddParams.getConsumeType();
                // The span is end minus start. Dates 7 days apart give exactly 604800000 ms and
                // pass, while 6 days apart fail. Kinds 1 and 2 need 7 days and kind 3 needs 30.
                if (consumeType == 1 && end - start < 1000L * 60 * 60 * 24 * 7) {
                    AppToastHelper.show("展现付费时间间隔必须大于等于7天");
                    return;
                }
                if (consumeType == 2 && end - start < 1000L * 60 * 60 * 24 * 7) {
                    AppToastHelper.show("点击付费时间间隔必须大于等于7天");
                    return;
                }
                if (consumeType == 3 && end - start < 1000L * 60 * 60 * 24 * 30) {
                    AppToastHelper.show("简历付费时间间隔必须大于等于30天");
                    return;
                }
                // Only a valid range is stored and the dialog closed. On any error the dialog
                // stays open for another try.
                mAddParams.setStartTime(startTime);
                mAddParams.setEndTime(endTime);
                mShowTimePicker.setSubTitle(startTime + "-" + endTime);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void submit() {
        // The checks run in form order and stop at the first gap, so the toast names the topmost
        // missing row.
        if (mAddParams.getShowType() == 0) {
            AppToastHelper.show("请选择推广目标");
            return;
        }
        if (AppTextHelper.isEmpty(mAddParams.getTitle())) {
            AppToastHelper.show("请完善推广详情");
            return;
        }
        // A payCount of 0 means no charging has been chosen, including after a target change reset
        // it.
        if (mAddParams.getPayCount() == 0) {
            AppToastHelper.show("请选择推广方式");
            return;
        }
        if (AppTextHelper.isEmpty(mAddParams.getStartTime()) || AppTextHelper.isEmpty(mAddParams.getEndTime())) {
            AppToastHelper.show("请选择投放时间");
            return;
        }
        if (AppTextHelper.isEmpty(mAddParams.getPicUrl())) {
            AppToastHelper.show("请选择网页广告图片");
            return;
        }
        if (AppTextHelper.isEmpty(mAddParams.getAppPicUrl())) {
            AppToastHelper.show("请选择触屏及APP广告图片");
            return;
        }
        if (mAddParams.getPayType() == 0) {
            AppToastHelper.show("请选择支付方式");
            return;
        }
        // The amount is checked locally only for the balance route. Other pay types post without
        // it.
        if (mAddParams.getPayType() == 1) {
            // For example, a single price of 2.5 and a count of 100 give 250, which a balance of
            // 200 fails.
            double total = mPayParams.getSinglePrice() * mPayParams.getCount();
            if (mBalance == null || mBalance.getBalance() < total) {
                AppToastHelper.show("竞价余额不足");
                return;
            }
            mViewModel.postBuyAllPort(mAddParams);
        } else {
            mViewModel.postBuyAllPortForApp(mAddParams);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the form untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_DETAIL:
                // Only the detail fields are copied, so the type, charging, dates and pictures set
                // elsewhere stay as they are.
                AttractTalentAddParams detail = (AttractTalentAddParams) data.getSerializableExtra(LaunchStrategyActivity.ARGUMENT_CLASS_CHAT_REQUEST_PARAMS);
                if (detail != null) {
                    mAddParams.setTitle(detail.getTitle());
                    mAddParams.setSlogan(detail.getSlogan());
                    mAddParams.setJobSn(detail.getJobSn());
                    mAddParams.setJobCategory(detail.getJobCategory());
                    mAddParams.setJobCategoryName(detail.getJobCategoryName());
                    mAddParams.setSex(detail.getSex());
                    mAddParams.setCityCode(detail.getCityCode());
                    mAddParams.setSiteCode(detail.getSiteCode());
                    mSelectPopularizeDetail.setSubTitle(detail.getTitle());
                }
                break;
            case REQUEST_CODE_METHOD:
                AttractTalentPayParams payParams = (AttractTalentPayParams) data.getSerializableExtra(AttractTalentCollectFeesMethodActivity.ARGUMENT_CLASS_CHAT_REQUEST_PARAMS);
                if (payParams == null) {
                    return;
                }
                // After this, price, count, pay type and show type are all read from the returned
                // object.
                mPayParams = payParams;
                mAddParams.setConsumeType(payParams.getType());
                mAddParams.setPayCount(payParams.getCount());
                // Type 1 counts views and type 2 clicks; any other type counts resumes (份). For
                // example, type 2 with count 100 and price 0.5 shows 点击、100次 with a total of 50.
                String unit = payParams.getType() == 1 ? "展现、%s次、%s元" : payParams.getType() == 2 ? "点击、%s次、%s元" : "简历、%s份、%s元";
                mSelectPromotionMethod.setSubTitle(String.format(unit, payParams.getCount(), payParams.getSinglePrice() * payParams.getCount()));
                break;
            case REQUEST_CODE_WEB_PIC:
                // Only the path is stored, and the row shows "已选择" rather than the picture.
                mAddParams.setPicUrl(data.getStringExtra(AttractTalentSelectPicFragment.AD_PIC_PATH));
                mSelectWebAdPic.setSubTitle("已选择");
                break;
            case REQUEST_CODE_APP_PIC:
                mAddParams.setAppPicUrl(data.getStringExtra(AttractTalentSelectPicFragment.AD_PIC_PATH));
                mSelectAppAdPic.setSubTitle("已选择");
                break;
        }
    }
}
