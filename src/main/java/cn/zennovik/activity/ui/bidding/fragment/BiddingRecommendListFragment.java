/*
 * Shows a bidding recommendation list under a header that holds an account balance and a daily
 * total, and runs a recharge flow from that header. getContentData and getMoreContentData ask the
 * view model for a first or next page. The recommend LiveData observer either swaps in an error
 * empty view, or updates the header figures, appends or replaces rows, and then calls
 * updateEmptyView. Tapping the money block requests recharge options, which lead through a preset
 * sheet or a free-amount input to showPayDialog. Subclasses supply toPromote.
 */
package cn.zennovik.activity.ui.bidding.fragment;

import android.graphics.Color;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.event.EventWXPay;
import cn.zennovik.activity.ui.bidding.bean.BiddingRechargeBean;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendExtraBean;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendListResponse;
import cn.zennovik.activity.ui.bidding.viewmodel.BiddingRecommendViewModel;
import cn.zennovik.activity.util.aliplay.AliPayChargeUtil;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.listener.AppOnQuickClickListener;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.AppBottomSheetDialog;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BiddingRecommendListFragment<T extends BiddingRecommendViewModel> extends BaseRvListFragment<T> {


    /**
     * Created in initView, so it exists before any LiveData update writes to its text views.
     */
    protected BiddingRecommendListFragment.HeadViewHolder mHeadViewHolder;
    /**
     * Parsed from the response extras on each update that is not a VIP error.
     */
    protected float mBalance;
    protected float mTodayBudget;
    /**
     * Formats with exactly two decimals; for example, 3.5 becomes "3.50".
     */
    protected DecimalFormat mDf = new DecimalFormat("0.00");
    /**
     * Placeholder header, inflated lazily once and then reused across empty and non-empty updates.
     */
    protected View viewEmptyHeader;


    /**
     * Item ids for the payment-channel sheet, compared in showPayDialog to choose the channel.
     */
    public static final int BOTTOM_SHEET_DIALOG_PAY_ALI = 1;
    public static final int BOTTOM_SHEET_DIALOG_PAY_WECHAT = 2;


    @Override
    protected void initView() {
        super.initView();

        // Retry reloads from the first page.
        mMultiplePageView.setOnRetryClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                getContentData();
            }
        });
        mRecyclerView.setBackgroundColor(Color.parseColor("#F2F5F9"));

        // Added before any data arrives, so the head view is always header child 0, which
        // updateEmptyView relies on.
        mHeadViewHolder = new BiddingRecommendListFragment.HeadViewHolder();
        mBaseAdapter.addHeaderView(mHeadViewHolder.getRoot());

    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getRecommendDatasLiveData().observe(this, new Observer<BiddingRecommendListResponse>() {
            @Override
            public void onChanged(BiddingRecommendListResponse response) {
                // Only the empty view is replaced here; adapter rows and header figures keep their
                // previous values.
                if (response.isVipError) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.bidding_recommend_vip_empty_view, null);
                    ((TextView) view.findViewById(R.id.tv_bidding_vip_empty)).setText(response.errorMsg);
                    mMultiplePageView.setEmptyView(view);
                } else {
                    // Extras are optional; when they are absent, the balance fields and header
                    // text stay unchanged.
                    if (response.getAddiInfo() != null) {
                        BiddingRecommendExtraBean extraBean = response.getAddiInfo();
                        // Float.parseFloat throws NumberFormatException on non-numeric text and
                        // NullPointerException on null.
                        mBalance = Float.parseFloat(extraBean.getMBalance());
                        mTodayBudget = Float.parseFloat(extraBean.getMTotal());
                        // The header shows the raw strings, not values formatted by mDf.
                        mHeadViewHolder.mTvBiddingMoney.setText(extraBean.getMBalance());
                        mHeadViewHolder.mTvBiddingMoneyDay.setText(extraBean.getMTotal());
                    }
                    // A next page is appended; any other response replaces all rows, so a refresh
                    // discards earlier pages.
                    if (response.isMore) {
                        mBaseAdapter.addData(response.getDatas());
                    } else {
                        mBaseAdapter.setNewData(response.getDatas());
                    }
                    updateEmptyView();
                }
            }
        });
        mViewModel.getRechargeLiveData().observe(this, new Observer<List<BiddingRechargeBean>>() {
            @Override
            public void onChanged(List<BiddingRechargeBean> biddingRechargeBeans) {
                // With no preset amounts, the user types an amount instead.
                if (biddingRechargeBeans == null || biddingRechargeBeans.size() == 0) {
                    showPayInputDialog();
                } else {
                    new AppBottomSheetDialog.Builder<BiddingRechargeBean>()
                            .single()
                            .title("请选择充值金额")
                            .setData(biddingRechargeBeans)
                            .listener(new AppBottomSheetDialog.ItemListener<BiddingRechargeBean>() {
                                @Override
                                public void onItemClick(AppBottomSheetDialog dialog, BiddingRechargeBean object) {
                                    // Preset amounts go on with the action "FList", while typed
                                    // amounts use an empty action.
                                    showPayDialog(object.Price, "FList");
                                    dialog.dismiss();
                                }
                            })
                            .show(getContext());

                }

            }
        });
    }

    /**
     * 更新空页面占位View
     */
    protected void updateEmptyView() {
        // Counts data rows only; header views are not included.
        if (mBaseAdapter.getData().size() == 0) {
            if (viewEmptyHeader == null) {
                viewEmptyHeader = LayoutInflater.from(getContext()).inflate(R.layout.app_page_empty, mBaseAdapter.getHeaderLayout(), false);
            }
            // With only the head view present, the placeholder goes to position 1; with two header
            // children, to position 2; with any other count, nothing is inserted.
            if (mBaseAdapter.getHeaderLayout().getChildCount() == 1) {
                mBaseAdapter.setHeaderView(viewEmptyHeader, 1);
            } else if (mBaseAdapter.getHeaderLayout().getChildCount() == 2) {
                mBaseAdapter.setHeaderView(viewEmptyHeader, 2);
            }
        } else {
            // The null check covers lists that were never empty, where no placeholder was
            // inflated.
            if (viewEmptyHeader != null) {
                mBaseAdapter.removeHeaderView(viewEmptyHeader);
            }
        }

    }


    /**
     * MAIN thread mode runs the toast and the refresh on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventWXPay event) {
        if (event.isSuccess) {
            AppToastHelper.show("支付成功");
            // Refreshing reloads the list and the header balance after a payment.
            mRefreshLayout.autoRefresh();

        } else {
            AppToastHelper.show("支付失败");
        }
    }


    private void showPayInputDialog() {
        View payView = LayoutInflater.from(getContext()).inflate(R.layout.bidding_recharge_input_layout, null);
        EditText etInput = payView.findViewById(R.id.et_bidding_recharge_input);
        TextView tvSubmit = payView.findViewById(R.id.tv_bidding_recharge_submit);
        // Five characters cap the amount at 99999, which keeps Integer.valueOf within int range.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        etInput.setSelection(etInput.length());
        // The listener below captures this dialog so it can close it after valid input.
        AppBottomSheetDialog dialog = new AppBottomSheetDialog.Builder()
                .custom(payView)
                .show(getContext());

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String charge = etInput.getText().toString();
                if (AppTextHelper.isEmpty(charge)) {
                    AppToastHelper.show("请输入金额");
                    return;
                }
                // Integer.valueOf throws NumberFormatException on text that is not a whole number.
                int money = Integer.valueOf(charge);
                // Only multiples of 500 pass: 1500 is accepted and 1200 is rejected; 0 also passes
                // because 0 % 500 is 0.
                if (money % 500 != 0) {
                    AppToastHelper.show("充值金额为500的整数倍");
                    return;
                }
                // The typed string is passed as entered, not the parsed int.
                showPayDialog(charge, "");
                dialog.dismiss();

            }
        });
    }

    /**
     * Offers two payment channels and passes sumPay and action unchanged to toPayOnJingJia, with
     * channel code 2 for the WeChat item and 1 otherwise.
     */
    private void showPayDialog(String sumPay, String action) {
        AppBottomSheetDialog.SheetData dataAlipay = new AppBottomSheetDialog.SheetData("支付宝", R.drawable.zhi_fu_bao, BOTTOM_SHEET_DIALOG_PAY_ALI);
        AppBottomSheetDialog.SheetData dataWeChat = new AppBottomSheetDialog.SheetData("微信", R.drawable.wei_xin, BOTTOM_SHEET_DIALOG_PAY_WECHAT);
        new AppBottomSheetDialog.Builder<AppBottomSheetDialog.SheetData>()
                .single()
                .title("请选择充值方式")
                .setData(dataAlipay, dataWeChat)
                .listener(new AppBottomSheetDialog.ItemListener<AppBottomSheetDialog.SheetData>() {
                    @Override
                    public void onItemClick(AppBottomSheetDialog dialog, AppBottomSheetDialog.SheetData object) {
                        // No pay listener is set on this path; here, only onMessageEvent refreshes
                        // after an EventWXPay success.
                        if (object.getId() == BOTTOM_SHEET_DIALOG_PAY_WECHAT) {
                            new AliPayChargeUtil().toPayOnJingJia(getActivity(), sumPay, action, 2);
                        } else {
                            AliPayChargeUtil chargeUtil = new AliPayChargeUtil();
                            chargeUtil.toPayOnJingJia(getActivity(), sumPay, action, 1);
                            // On success the list refreshes; a failure does nothing.
                            chargeUtil.setPayListener(new AliPayChargeUtil.payListener() {
                                @Override
                                public void onSuccess(Float surplusSavedMoney) {
                                    //支付成功刷新数据
                                    mRefreshLayout.autoRefresh();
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

    /**
     * 去推广
     */
    protected abstract void toPromote();


    /**
     * An inner class, so its clicks can reach mViewModel and the abstract toPromote of the
     * enclosing fragment.
     */
    public class HeadViewHolder implements View.OnClickListener {
        View mViewRecommendHead;
        TextView mTvBiddingMoney;
        TextView mTvBiddingMoneyDay;
        ConstraintLayout mLlBiddingMoney;
        ConstraintLayout mLlBiddingPromote;
        ConstraintLayout mLlBiddingMiddle;
        TextView mTvBiddingPromoteViews;

        HeadViewHolder() {
            // Inflated without a parent; addHeaderView attaches it later.
            mViewRecommendHead = View.inflate(getContext(), R.layout.bidding_recommend_head_view, null);
            mTvBiddingMoney = mViewRecommendHead.findViewById(R.id.tv_bidding_money);
            mTvBiddingMoneyDay = mViewRecommendHead.findViewById(R.id.tv_bidding_money_day);
            mLlBiddingMoney = mViewRecommendHead.findViewById(R.id.ll_bidding_money);
            mLlBiddingPromote = mViewRecommendHead.findViewById(R.id.ll_bidding_promote);
            mLlBiddingMiddle = mViewRecommendHead.findViewById(R.id.ll_bidding_middle);
            mTvBiddingPromoteViews = mViewRecommendHead.findViewById(R.id.tv_bidding_promote_views);
            // Only the money and promote blocks respond to taps; the other views are held for text
            // updates.
            mLlBiddingMoney.setOnClickListener(this);
            mLlBiddingPromote.setOnClickListener(this);
        }

        public View getRoot() {
            return mViewRecommendHead;
        }

        @Override

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_bidding_money:
                    // The options arrive later through the recharge LiveData observer, which opens
                    // the amount sheet.
                    mViewModel.getRechargeList();
                    break;
                case R.id.ll_bidding_promote:
                    toPromote();
                    break;
            }
        }
    }


    /**
     * The flag is true for the first page here and false for the next page in getMoreContentData.
     */
    @Override
    protected void getContentData() {
        mViewModel.getRecommendList(true);
    }

    @Override
    protected void getMoreContentData() {
        mViewModel.getRecommendList(false);
    }

    /**
     * Returns true so that EventBus can deliver EventWXPay to onMessageEvent.
     */
    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

}
