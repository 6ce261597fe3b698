/*
 * Lets the user pick how to pay for a live-room product passed in the arguments, shows the
 * product's name and price and the account balance, and starts the payment. initArguments fills
 * the product views from the serialized product and the live id. initLifeCycles observes the
 * balance and the pay response from LiveViewModel and builds the pay manager, and initData asks
 * for the balance. The three payment rows write mPayType, which both changePayType and the
 * pay-response observer read. A balance payment opens the success screen as soon as the pay
 * response arrives, while the ALIPAY and WXPAY paths wait for the pay manager's callback.
 */
package cn.zennovik.activity.ui.live.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.activity.LiveCreatePaySuccessActivity;
import cn.zennovik.activity.ui.live.data.LiveProductItemData;
import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;
import cn.zennovik.activity.util.AppPayManager;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.SpanableHelper;

import java.text.DecimalFormat;

public class LiveCreatePayFragment extends BaseViewModelFragment<LiveViewModel> {
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPriceTotal)
    TextView tvPriceTotal;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;
    @BindView(R.id.llPayBalance)
    LinearLayout llPayBalance;
    @BindView(R.id.llPayWX)
    LinearLayout llPayWX;
    @BindView(R.id.llPayAli)
    LinearLayout llPayAli;
    @BindView(R.id.ivBalance)
    ImageView ivBalance;
    @BindView(R.id.ivWX)
    ImageView ivWX;
    @BindView(R.id.ivAli)
    ImageView ivAli;
    @BindView(R.id.tvAction)
    TextView tvAction;
    /**
     * Product read from the "live_product" argument; its sign goes into the pay request and its
     * name and price fill the header views.
     */
    private LiveProductItemData mProductItemData;
    /**
     * Built in initLifeCycles and added as a lifecycle observer; it handles the ALIPAY and WXPAY
     * responses and reports the outcome through payResult.
     */
    private AppPayManager mPayManager;
    // 3 means paying from the account balance
    private int mPayType = 3;
    /**
     * Read from the "live_id" argument, which Bundle.getLong turns into 0 when that key is absent.
     */
    private long mLiveId;

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.live_create_pay_fragment;
    }

    public static LiveCreatePayFragment newInstance(Bundle argument) {
        LiveCreatePayFragment liveCreatePayFragment = new LiveCreatePayFragment();
        liveCreatePayFragment.setArguments(argument);
        return liveCreatePayFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Each row only sets mPayType and redraws the check marks; nothing is sent until tvAction
        // is clicked.
        llPayBalance.setOnClickListener(v -> {
            mPayType = 3;
            changePayType();
        });

        llPayAli.setOnClickListener(v -> {
            mPayType = AppPayManager.PayType.ALIPAY.payType;
            changePayType();
        });

        llPayWX.setOnClickListener(v -> {
            mPayType = AppPayManager.PayType.WXPAY.payType;
            changePayType();
        });

        tvAction.setOnClickListener(v -> {
            // Sends the currently selected mPayType with the product sign; the response comes back
            // through getLivePayLiveData, which is observed in initLifeCycles.
            mViewModel.payProduct(mLiveId, mProductItemData.getSign(), mPayType);
        });
    }

    /**
     * Resets all three check marks first and then selects the one matching mPayType, so the
     * previous choice never stays marked; for example, tapping llPayWX leaves only ivWX selected.
     */
    private void changePayType() {
        ivBalance.setImageResource(R.drawable.check_box1_unselected);
        ivWX.setImageResource(R.drawable.check_box1_unselected);
        ivAli.setImageResource(R.drawable.check_box1_unselected);

        if (mPayType == AppPayManager.PayType.ALIPAY.payType) {
            ivAli.setImageResource(R.drawable.check_box1_selected);
        } else if (mPayType == AppPayManager.PayType.WXPAY.payType) {
            ivWX.setImageResource(R.drawable.check_box1_selected);
        } else if (mPayType == 3) {
            ivBalance.setImageResource(R.drawable.check_box1_selected);
        }
    }

    @Override
    protected void initArguments(Bundle argument) {
        super.initArguments(argument);

        mProductItemData = (LiveProductItemData) argument.getSerializable("live_product");
        mLiveId = argument.getLong("live_id");

        tvProductName.setText(mProductItemData.getName());
        // Prefixes the price text with a yen sign, e.g. "￥12.50" when getPriceStr returns "12.50".
        tvPrice.setText(String.format("￥%s", mProductItemData.getPriceStr()));

        String totalText = String.format("共计：%s元", mProductItemData.getPriceStr());
        // The total line reads "total: <price> yuan", and the same price string is passed to
        // setLightKeyWord as the keyword, together with the colour #FFF3595A.
        tvPriceTotal.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#FFF3595A"), totalText, String.valueOf(mProductItemData.getPriceStr())));
    }

    @Override
    protected void initLifeCycles(Lifecycle lifeCycle) {
        super.initLifeCycles(lifeCycle);
        mViewModel.getLiveEntRechargeLiveData().observe(this, money -> {
            // "0.00" always prints two decimals and keeps a leading zero: 12.5 shows as "12.50"
            // and 0.5 as "0.50".
            tvRecharge.setText(String.format("(余额：%s)", new DecimalFormat("0.00").format(money)));
        });

        mViewModel.getLivePayLiveData().observe(this, rechargeBean -> {
            // Reads mPayType when the response arrives, so the path matches the current selection;
            // the balance type needs no further payment step, so it goes straight to the success
            // screen.
            if (mPayType == AppPayManager.PayType.WXPAY.payType) {
                mPayManager.wxPay(rechargeBean);
            } else if (mPayType == AppPayManager.PayType.ALIPAY.payType) {
                mPayManager.aliPay(getActivity(), rechargeBean);
            } else if (mPayType == 3) {
                LiveCreatePaySuccessActivity.show(getActivity());
                getActivity().finish();
            }
        });

        // Only a successful result leaves this screen; on failure the user stays here and can
        // choose again.
        mPayManager = new AppPayManager(new AppPayManager.PayCallback() {
            @Override
            public void payResult(boolean success) {
                if (success) {
                    LiveCreatePaySuccessActivity.show(getActivity());
                    getActivity().finish();
                }
            }
        });
        // Registering the pay manager lets it receive this fragment's lifecycle events.
        lifeCycle.addObserver(mPayManager);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the balance, which the observer in initLifeCycles formats into tvRecharge.
        mViewModel.getLiveEntRecharge();
    }
}
