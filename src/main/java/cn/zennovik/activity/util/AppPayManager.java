package cn.zennovik.activity.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import cn.zennovik.activity.data.bean.RechargeBean;

/**
 * 支付: takes an order the server made (RechargeBean) to WeChat Pay or Alipay and reports once
 * whether it was paid. Add it to the screen's lifecycle: a result that arrives after the screen is
 * destroyed is dropped.
 */
public class AppPayManager implements DefaultLifecycleObserver {

    /**
     * The pay method; payType is the code the server takes as PayType.
     */
    public enum PayType {
        ALIPAY(1),
        WXPAY(2);

        public final int payType;

        PayType(int payType) {
            this.payType = payType;
        }
    }

    public interface PayCallback {
        void payResult(boolean success);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PayCallback mPayCallback;

    public AppPayManager(PayCallback payCallback) {
        mPayCallback = payCallback;
    }

    public void wxPay(RechargeBean order) {
        pay(PayType.WXPAY, order);
    }

    public void aliPay(Activity activity, RechargeBean order) {
        pay(PayType.ALIPAY, order);
    }

    private void pay(PayType type, RechargeBean order) {
        final boolean paid = PayStandIn.pay(type, order);
        // As from the payment apps, the result comes back later, on the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPayCallback != null) {
                    mPayCallback.payResult(paid);
                }
            }
        });
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        mHandler.removeCallbacksAndMessages(null);
        mPayCallback = null;
    }
}
