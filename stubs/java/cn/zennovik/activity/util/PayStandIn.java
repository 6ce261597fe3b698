// Stand-in for the payment services (WeChat Pay, Alipay) behind AppPayManager's pay step, written for this
// project. No payment app or payment server can be reached here, so every order is reported NOT PAID.
// Only test code may set paid (the package-private field below); no start option or setting changes it.
package cn.zennovik.activity.util;

import cn.zennovik.activity.data.bean.RechargeBean;

final class PayStandIn {

    /** Tests set this to have the next payments reported as paid. */
    static boolean sPaid = false;

    private PayStandIn() {
    }

    /** Hands the order to the payment service and answers whether it was paid. */
    static boolean pay(AppPayManager.PayType type, RechargeBean order) {
        return sPaid;
    }
}
