/*
 * Bottom sheet for paying for one chosen product. The caller must pass the product to
 * setSelectData before initView runs, because initView immediately requests coupons for that
 * product's sign. Coupons arrive through the view model's LiveData into mCouponList and refresh
 * the coupon row. Tapping that row opens CouponListDialog, and its pick becomes mSelectCoupon. The
 * pay button sends the coupon id, product sign and pay type to the view model; the resulting order
 * either counts as already paid or starts WeChat or Alipay through AppPayManager, whose callback
 * reports the result and closes the sheet.
 */
package cn.zennovik.activity.ui.personal.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.EntCoupon;
import cn.zennovik.activity.data.bean.ProductItem;
import cn.zennovik.activity.data.bean.RechargeBean;
import cn.zennovik.activity.ui.personal.viewmodel.ProductViewModel;
import cn.zennovik.activity.util.AppPayManager;
import cn.stzp.framework.base.BaseBottomSheetDialogFragment;
import cn.stzp.framework.base.listener.AppOnQuickClickListener;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.ConstraintRadioGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

/**
 * 产品支付
 */
public class AppProductPayDialog extends BaseBottomSheetDialogFragment <ProductViewModel> {
    ConstraintRadioGroup mRgPayTypeGroup;

    RechargeBean mConfirmData;
    AppPayManager mAppPayManager;
    PayCallback mPayCallback;
    /**
     * Alipay is used unless the radio group reports another choice.
     */
    AppPayManager.PayType mPayType = AppPayManager.PayType.ALIPAY;

    /**
     * Read by initView and by the pay button, so it must be set through setSelectData before the
     * view is initialised.
     */
    ProductItem mSelectAppProduct;

    /**
     * Null means no coupon chosen; the pay request then sends coupon id 0.
     */
    EntCoupon mSelectCoupon;
    /**
     * Created on the first tap of the coupon row and reused afterwards, so its selection callback
     * is registered only once.
     */
    CouponListDialog mCouponListDialog;
    /**
     * Null until the coupon LiveData first emits.
     */
    ArrayList<EntCoupon> mCouponList;
    LinearLayout llCoupon;
    TextView tvCouponTip;
    TextView tvCoupon;

    @Override
    protected int getLayoutId() {
        return R.layout.app_pay_dialog2;
    }

    @Override
    public void initView() {
        super.initView();
        mRgPayTypeGroup =  mRoot.findViewById(R.id.rg_pay_type_group);
        mRgPayTypeGroup = mRoot.findViewById(R.id.rg_pay_type_group);
        llCoupon =  mRoot.findViewById(R.id.llCoupon);
        tvCouponTip =  mRoot.findViewById(R.id.tvCouponTip);
        tvCoupon =  mRoot.findViewById(R.id.tvCoupon);


        mRgPayTypeGroup.setItemCheckListener(new ConstraintRadioGroup.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The listener's pos carries the clicked view's id, so the cases match view ids.
                // Any other id leaves the pay type unchanged.
                switch (pos) {
                    case R.id.tv_ali_pay:
                        mPayType = AppPayManager.PayType.ALIPAY;
                        break;
                    case R.id.tv_wx_pay:
                        mPayType = AppPayManager.PayType.WXPAY;
                        break;
                }
            }
        });

        mRoot.findViewById(R.id.iv_vip_purchase_close).setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                dismiss();
            }
        });
        mRoot.findViewById(R.id.ll_bottom_button).setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // 0 is what the request carries when no coupon is selected.
                int couponId = 0;
                if(mSelectCoupon!=null){
                    couponId = mSelectCoupon.getId();
                }
                mViewModel.payProduct(couponId,mSelectAppProduct.getSign(),mPayType.payType);

            }
        });

        llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A list that is still null because coupons have not loaded is treated the same as
                // an empty one.
                if(mCouponList==null||mCouponList.size()==0){
                    AppToastHelper.error("当前无抵用券可用");
                }else {
                    if(mCouponListDialog==null){
                        mCouponListDialog = new CouponListDialog(requireActivity());
                        mCouponListDialog.setCouponSelect(new CouponListDialog.CouponSelect() {
                            @Override
                            public void onCouponSelect(EntCoupon couponData) {
                                mSelectCoupon = couponData;
                                updateCouponStatus();
                            }
                        });
                    }
                    // Must come before show: the dialog binds its list when its views are created
                    // on the first show.
                    mCouponListDialog.setCouponListData(mCouponList);
                    mCouponListDialog.show();
                }
            }
        });
        // Starts the coupon fetch for this product; the result reaches the coupon observer
        // registered in initLifeCycles.
        mViewModel.loadMyEntQuestion(mSelectAppProduct.getSign());
    }


    public void setSelectData(ProductItem selectProductData) {
        mSelectAppProduct = selectProductData;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.mPayCallback = payCallback;
    }

    @Override
    public void onStart() {
        super.onStart();
        final View view = getView();
        // Posting waits until layout has run, so getHeight returns the sheet's measured height.
        // Using it as peek height makes the sheet open at its full content height.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The fragment view's parent is the bottom sheet container inside a
                // CoordinatorLayout, and its layout params carry the BottomSheetBehavior.
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                behavior.setPeekHeight(view.getHeight());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The callback closes the sheet after every payment result. If no PayCallback is set, the
        // result is dropped but the sheet still closes.
        mAppPayManager = new AppPayManager(new AppPayManager.PayCallback() {
            @Override
            public void payResult(boolean result) {
                if (mPayCallback != null) {
                    if (result)
                        AppToastHelper.success("支付成功");
                    // Reads the order number saved by the order observer, so this relies on an
                    // order response having arrived before the payment finishes.
                    mPayCallback.paySuccess(result, mConfirmData.OrderNum);
                }
                dismiss();
            }
        });
        // Registering as a lifecycle observer lets the pay manager follow this fragment's
        // lifecycle.
        lifecycle.addObserver(mAppPayManager);

        mViewModel.getProductPayLiveData().observe(this, new Observer<RechargeBean>() {
            @Override
            public void onChanged(final RechargeBean confirmData) {
                // Stored so the payment callback can later report this order's number.
                mConfirmData = confirmData;

                // When the response says the order is already paid, no payment SDK is started, and
                // this branch does not dismiss the sheet.
                if(mConfirmData.directPaySuccess){
                    if(mPayCallback!=null){
                        mPayCallback.paySuccess(true,mConfirmData.OrderNum);
                    }
                }else {
                    // The enum values are compared by their numeric payType codes.
                    if (mPayType.payType == AppPayManager.PayType.WXPAY.payType) {
                        mAppPayManager.wxPay(confirmData);
                    } else if (mPayType.payType == AppPayManager.PayType.ALIPAY.payType) {
                        mAppPayManager.aliPay(getActivity(), confirmData);
                    }
                }
            }
        });
        mViewModel.getEntCouponLveData().observe(this, new Observer<ArrayList<EntCoupon>>() {
            @Override
            public void onChanged(ArrayList<EntCoupon> couponList) {
                // Stored for the coupon-row click check and for updateCouponStatus.
                mCouponList = couponList;
                updateCouponStatus();
            }
        });


    }

    private void updateCouponStatus(){
        // Needs mCouponList to be non-null. Both callers, the coupon observer and the selection
        // callback, run only after a list has been received.
        if(mCouponList.size()>0){
            // With coupons available: a chosen coupon shows its description in the highlight
            // colour. Otherwise the count is shown, so 3 coupons display 3张抵扣券可用.
            if(mSelectCoupon!=null){
                tvCouponTip.setVisibility(View.GONE);
                tvCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setTextColor(ContextCompat.getColor(requireContext(),R.color.read_dot_bg));
                tvCoupon.setText(mSelectCoupon.getDesc());
            }else {
                tvCouponTip.setVisibility(View.VISIBLE);
                tvCoupon.setVisibility(View.GONE);
                tvCouponTip.setText(String.format("%s张抵扣券可用",mCouponList.size()));
            }

        }else {
            // With an empty list, a grey no-coupon message replaces the tip.
            tvCouponTip.setVisibility(View.GONE);
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_aaaaaa));
            tvCoupon.setText("当前无抵用券可用");
        }
    }


    /**
     * 支付回调
     */
    public interface PayCallback {
        /**
         * result is AppPayManager's outcome, or true when the order was paid directly. orderNum
         * comes from the stored order response.
         */
        void paySuccess(boolean result, String orderNum);
    }
}
