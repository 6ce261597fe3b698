/*
 * Starts payments through two SDKs. The WeChat branch fills a PayReq from server-prepared values
 * and hands it to the WeChat app. The Alipay branch builds a quoted key=value order string, signs
 * it, and runs PayTask on a worker thread. That thread posts the raw result to mHandler, which
 * turns the resultStatus into a toast and, where set, an onSuccess or onFailure call. Only the
 * Alipay branch reports through payListener. Each instance keeps one Activity, which is used both
 * to create the WeChat API and to construct PayTask.
 */
package cn.zennovik.activity.util.aliplay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.zennovik.activity.AppConfig;
import cn.stzp.framework.utils.AppToastHelper;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;

public class PayUtil {

    private IWXAPI api;
    private Activity mContext;

    /**
     * Alipay outcome callback: onSuccess for status "9000", onFailure for any status other than
     * "9000" and "8000", and no call at all for "8000".
     */
    public interface payListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * May stay null; the handler checks it before each call.
     */
    private payListener listener;

    public void setPayListener(payListener listener) {
        this.listener = listener;
    }

    public PayUtil(Activity context) {
        mContext = context;
    }

    /**
     * 微信支付
     */
    public void weixinPay(String appid, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {

        // A new API object is created on every call and kept in the field.
        api = WXAPIFactory.createWXAPI(mContext, AppConfig.getWXAppId());

        PayReq req = new PayReq();
        // 微信开放平台审核通过的应用APPID
        req.appId = appid;
        req.partnerId = partnerId;// 商家ID
        req.prepayId = prepayId;// 预支付订单号
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;// 随机串，防重发
        req.timeStamp = timeStamp;// 时间戳，防重发
        req.sign = sign;// 签名
        // Registration runs just before sendReq on the same object; the WeChat outcome is not
        // passed to payListener here.
        api.registerApp(appid);
        api.sendReq(req);

    }

    /**
     * Message.what codes for the handler's switch; the pay thread sends SDK_PAY_FLAG with the raw
     * result string as obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * A Handler built without a Looper binds to the thread that constructs PayUtil, which must
     * have one; Alipay results from the worker thread are delivered there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Example: "9000" calls onSuccess then toasts; "8000" only toasts; any other
                    // value, including null, toasts and then calls onFailure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (PayUtil.this.listener != null) {
                            PayUtil.this.listener.onSuccess();
                        }
                        AppToastHelper.show("支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        /**
                         *   支付结果确认中
                         */
                        AppToastHelper.show("支付结果确认中");
                    } else {
                        /**
                         *   支付失败
                         */
                        AppToastHelper.show("支付失败");
                        if (PayUtil.this.listener != null) {
                            PayUtil.this.listener.onFailure();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    AppToastHelper.show("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    public void callAlipaySDKPlayZhiFuBao(String partner, String seller, String out_trade_no, String subject, String total_fee, String notify_url, String rsa_private) {
        String orderInfo = getOrderInfo(partner, seller, out_trade_no, subject, total_fee, notify_url);
        // Signs exactly the string that is sent, so the order fields must not change after this
        // line.
        String sign = SignUtils.sign(orderInfo, rsa_private);
        // If URL encoding throws, the literal "error" stays as the sign value.
        String sign2 = "error";
        try {
            sign2 = URLEncoder.encode(sign, "UTF-8");
        } catch (Exception e) {

        }
        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign2 + "\"&"
                + getSignType();

        // PayTask.pay blocks until the Alipay flow ends, so it runs off the calling thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mContext);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                // The result goes back through mHandler so that toasts and listener calls run on
                // the handler's thread, not on the pay thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        // A fresh thread is started on each call, and nothing joins or cancels it.
        payThread.start();
    }


    /**
     * create the order info. 创建订单信息
     *
     * @param outTradeNo 商户网站唯一订单号
     * @param subject    商品名称
     * @param totalFee   商品金额
     * @param notifyUrl  服务器异步通知页面路径
     */

    public static String getOrderInfo(String partner, String seller, String outTradeNo, String subject,
                                      String totalFee, String notifyUrl) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + partner + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + seller + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + outTradeNo + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + "no_detail" + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + totalFee + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notifyUrl + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 未付款交易的超时时间：30分钟
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Example: partner "P" and seller "S" give a string beginning
        // partner="P"&seller_id="S"&out_trade_no=... Values are placed inside the quotes
        // unescaped, and the fixed fields follow.
        return orderInfo;
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public static String getSignType() {
        // Appended after the sign field, so the final string is order info, then sign, then
        // sign_type.
        return "sign_type=\"RSA\"";
    }
}
