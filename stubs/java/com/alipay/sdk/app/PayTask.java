// Billing stand-in for the Alipay SDK's PayTask (the served SDK's obfuscated classes cannot be loaded under
// Robolectric, and neither the Alipay app nor its payment server can be reached here): every payment ends NOT PAID,
// answered in the SDK's result format with resultStatus 4000 ("order payment failed").
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public synchronized String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={4000};memo={支付未完成};result={}";
    }
}
