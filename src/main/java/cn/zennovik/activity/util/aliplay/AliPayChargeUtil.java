/*
 * Runs in-app recharge payments: each public entry point records the activity, payment type and
 * amount (from a dialog, an argument, or fixed at "100"), then posts to a backend endpoint that
 * returns order data. The response callback routes that data by payType, where 1 builds a signed
 * order string and runs the Alipay PayTask and 2 sends a WeChat PayReq. Alipay results come back
 * through mHandler, which shows a toast and reports to the registered payListener. The entry
 * points and the network callbacks share the instance fields, and the callbacks read them when the
 * response arrives, not when the call was made.
 */
package cn.zennovik.activity.util.aliplay;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.RequestHelper;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.JsonResultBean;
import cn.zennovik.activity.data.bean.RechargeBean;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.animate.Swing;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URLEncoder;

import okhttp3.Call;

/**
 * 支付宝充值工具类
 */
public class AliPayChargeUtil {
    /**
     * Receives Alipay outcomes only; in this class it is called only from mHandler's SDK_PAY_FLAG
     * case.
     */
    private payListener listener;
    private FragmentActivity mActivity;
    /**
     * Amount as typed text. It is sent to the server and later parsed with Float.parseFloat for
     * onSuccess, so it must hold a number by the time Alipay reports success.
     */
    private String sumPay;
    // 1 = 支付宝, 2 = 微信
    private int payType = 1;
    /**
     * Replaced on every WeChat payment by weixin_pay; it is not read anywhere else here.
     */
    private IWXAPI api;
    /**
     * Purchase count for auto refresh, sent unchanged as the "Times" parameter.
     */
    private String times;
    /**
     * Message codes for mHandler; SDK_PAY_FLAG carries the raw Alipay result string in msg.obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;


    /**
     * Asks for an amount in a dialog, accepts only multiples of 100, then requests a red-packet
     * recharge order with the chosen payType.
     */
    public void toPayRedPaper(FragmentActivity mActivity, int paytype) {
        this.mActivity = mActivity;
        this.payType = paytype;
        final AlertDialog mDialog = new AlertDialog.Builder(mActivity).create();
        //下面这个对话框使用自定义的对话框样式
        RelativeLayout  loginDialog =  (RelativeLayout)((LayoutInflater)mActivity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.nice_edit_dialog,null);
        mDialog.setView(loginDialog);
        // Keeps the soft keyboard open so the amount field can be typed into right away.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        // The content view is set after show(), and every view below is looked up from the window
        // afterwards, so the listeners attach to the layout that is actually on screen.
        mDialog.getWindow().setContentView(R.layout.nice_edit_dialog);
        final EditText et = (EditText) mDialog.getWindow().findViewById(R.id.et_input);
        TextView tvTitle = (TextView) mDialog.getWindow().findViewById(R.id.dialog_title);
        tvTitle.setText("请输入充值金额");
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Allows up to five digits, and the number input type allows only digits, so the largest
        // amount that passes the check below is 99900 and Integer.valueOf cannot overflow.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        et.setHint("充值金额为100的整数倍");
        et.setSelection(et.length());
        mDialog.getWindow().findViewById(R.id.is_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the button is tapped, not when the dialog opens; the value is stored
                // in the field because the network callback and mHandler read it later.
                sumPay = et.getText().toString();
                if (AppTextHelper.isEmpty(sumPay)) {
                    AppToastHelper.show("请输入金额");
                } else {
                    int money = Integer.valueOf(sumPay);
                    // For example, 250 % 100 = 50 shows the hint and keeps the dialog open, while
                    // 300 % 100 = 0 goes on to the request.
                    if (money % 100 != 0) {
                        AppToastHelper.show("充值金额为100的整数倍");
                        return;
                    }
                    /**
                     * 调接口获取服务器端的返回值
                     */
                    getRechargeOnRedPaper();
                    // The dialog closes as soon as the request starts; any network error is shown
                    // later as a toast.
                    mDialog.dismiss();
                }
            }
        });
        mDialog.getWindow().findViewById(R.id.is_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();


            }
        });
    }

    /**
     * 按指定金额充值
     */
    public void toPayOnJingJia(FragmentActivity mActivity, String sumPay, String Action, int paytype) {
        // Uses the given amount and action directly, with no dialog and no multiple-of-100 check.
        this.mActivity = mActivity;
        this.payType = paytype;
        this.sumPay = sumPay;
        /**
         * 调接口获取服务器端的返回值
         */
        getRechargeOnJingjia(Action);
    }

    /**
     * 弹窗输入金额后充值
     */
    public void toPayOnJingJia(FragmentActivity mActivity, int paytype) {
        // Same dialog flow as toPayRedPaper, but the field starts at "100", any non-empty amount
        // is accepted, and the order request is sent with an empty Action.
        this.mActivity = mActivity;
        this.payType = paytype;
        final AlertDialog mDialog = new AlertDialog.Builder(mActivity).create();
        //下面这个对话框使用自定义的对话框样式
        RelativeLayout  loginDialog =  (RelativeLayout)((LayoutInflater)mActivity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.nice_edit_dialog,null);
        mDialog.setView(loginDialog);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        mDialog.getWindow().setContentView(R.layout.nice_edit_dialog);
        final EditText et = (EditText) mDialog.getWindow().findViewById(R.id.et_input);
        TextView tvTitle = (TextView) mDialog.getWindow().findViewById(R.id.dialog_title);
        tvTitle.setText("请输入充值金额");
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        // The pre-filled value means a plain confirm tap orders 100.
        et.setText("100");
        et.setSelection(et.length());
        mDialog.getWindow().findViewById(R.id.is_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sumPay = et.getText().toString();
                if (AppTextHelper.isEmpty(sumPay)) {
                    AppToastHelper.show("请输入金额");
                } else {
                    /**
                     * 调接口获取服务器端的返回值
                     */
                    getRechargeOnJingjia("");
                    // Closing here does not cancel the request already started; the order response
                    // is still handled afterwards.
                    mDialog.dismiss();
                }
            }
        });
        mDialog.getWindow().findViewById(R.id.is_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();


            }
        });
    }

    /**
     * 购买自动刷新次数
     */
    public void toPayOnAutoRefresh(FragmentActivity mActivity, String times, int paytype) {
        // This amount is not sent to the server for auto refresh; it is only the value passed to
        // onSuccess after Alipay returns 9000.
        this.sumPay = "100";
        this.mActivity = mActivity;
        this.times = times;
        this.payType = paytype;
        /**
         * 调接口获取服务器端的返回值
         */
        getRechargeOnAutoReFresh();
    }

    /**
     * create the order info. 创建订单信息
     */

    public static String getOrderInfo(String partner, String seller_id, String out_trade_no, String subject, String total_fee, String notify_url) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + partner + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + seller_id + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + "no_detail" + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + total_fee + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

        // 接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间：30分钟
        orderInfo += "&it_b_pay=\"" + "30m" + "\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Every value is wrapped in double quotes and the pairs are joined with '&', for example
        // partner="P"&seller_id="S"&..., followed by the fixed service, payment, charset, timeout
        // and return_url pairs.
        return orderInfo;
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public static String getSignType() {
        // Appended last to the signed order string, after the sign pair.
        String getSignType = "sign_type=" + "\"" + "RSA" + "\"";
        return getSignType;
    }

    /**
     * Posts the amount and payType to the red-packet endpoint. Code 0 with non-null Data starts
     * the payment; a non-zero Code shows the server Message; a null response or null Data shows
     * nothing.
     */
    private void getRechargeOnRedPaper() {
        OkHttpUtils.post()
                .url(UrlHelper.PAYREDPAPER)
                .addParams("device", "1")
                .addParams("Amount", sumPay)
                .addParams("PayType", payType + "")
                .build()
                .execute(new AppJsonCallback<JsonResultBean<RechargeBean>>() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        AppToastHelper.show("网络异常请重试");
                    }

                    @Override
                    public void onResponse(JsonResultBean<RechargeBean> response, int i) {
                        if (response != null && response.Code == 0) {
                            RechargeBean data = response.Data;
                            if (data != null) {
                                // payType is read when the response arrives. A value other than 1
                                // or 2 starts no payment and shows nothing.
                                if (payType == 1) {
                                    callAlipaySDKPlayZhiFuBao(data.PARTNER, data.SELLER, data.OrderNum, data.ProName, data.Pay, data.RETURNCALL_URL, data.RSA_PRIVATE);
                                } else if (payType == 2) {
                                    weixin_pay(data.appid, data.partnerid, data.prepayid, data.packagevalue, data.noncestr, data.timestamp, data.sign);
                                }
                            }
                        } else if (response != null) {
                            // Appending "" turns a null Message into the text "null" instead of
                            // passing null to the toast.
                            AppToastHelper.show(response.Message + "");
                        }

                    }
                });
    }


    /**
     * Same handling as getRechargeOnRedPaper, but against the GET_RECHARGE endpoint, with a
     * lowercase "amount" key and the app channel added.
     */
    private void getRechargeOnJingjia(String action) {
        OkHttpUtils.post()
                .url(UrlHelper.GET_RECHARGE)
                .addParams("Action", action)
                .addParams("amount", sumPay)
                .addParams("PayType", payType + "")
                .addParams("channel", AppConfig.getAppChannel())
                .build().execute(new AppJsonCallback<JsonResultBean<RechargeBean>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                AppToastHelper.show("网络异常请重试");
            }

            @Override
            public void onResponse(JsonResultBean<RechargeBean> response, int i) {
                if (response != null && response.Code == 0) {
                    RechargeBean data = response.Data;
                    if (data != null) {
                        if (payType == 1) {
                            callAlipaySDKPlayZhiFuBao(data.PARTNER, data.SELLER, data.OrderNum, data.ProName, data.Pay, data.RETURNCALL_URL, data.RSA_PRIVATE);
                        } else if (payType == 2) {
                            weixin_pay(data.appid, data.partnerid, data.prepayid, data.packagevalue, data.noncestr, data.timestamp, data.sign);
                        }
                    }
                } else if (response != null) {
                    AppToastHelper.show(response.Message + "");
                }

            }
        });
    }

    /**
     * Uses GET with a fixed Action of "Buy". Success is decided by
     * RequestHelper.isSuccessStatusCode rather than Code == 0, and a failure message is shown in a
     * one-button confirm dialog instead of a toast.
     */
    private void getRechargeOnAutoReFresh() {
        OkHttpUtils.get()
                .url(UrlHelper.AUTOREFRESHBYCOUNT)
                .addParams("Action", "Buy")
                .addParams("Times", times)
                .addParams("channel", AppConfig.getAppChannel())
                .addParams("PayType", payType + "")
                .build()
                .execute(new AppJsonCallback<JsonResultBean<RechargeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        AppToastHelper.show("网络异常请重试");
                    }

                    @Override
                    public void onResponse(JsonResultBean<RechargeBean> response, int id) {
                        // If this check fails and the response is null or its Message is empty,
                        // nothing is shown to the user.
                        if (RequestHelper.isSuccessStatusCode(response)) {
                            RechargeBean data = response.Data;
                            if (data != null) {
                                if (payType == 1) {
                                    callAlipaySDKPlayZhiFuBao(data.PARTNER, data.SELLER, data.OrderNum, data.ProName, data.Pay, data.RETURNCALL_URL, data.RSA_PRIVATE);
                                } else if (payType == 2) {
                                    weixin_pay(data.appid, data.partnerid, data.prepayid, data.packagevalue, data.noncestr, data.timestamp, data.sign);
                                }

                            }
                        } else if (response != null && !AppTextHelper.isEmpty(response.Message)) {
                            // The dialog is declared final so its own button listener can dismiss
                            // it.
                            final AppBaseConfirmDialog mAutoRefreshDialog = new AppBaseConfirmDialog(mActivity)
                                    .content(response.Message)
                                    .showAnim(new Swing())
                                    .btnNum(1)
                                    .btnText("知道了");
                            mAutoRefreshDialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    mAutoRefreshDialog.dismiss();
                                }
                            });
                            mAutoRefreshDialog.show();
                        }
                    }
                });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object, so the
     * result is handled there rather than on the payment thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The raw string from PayTask.pay is split into a status and a result by
                    // PayResult; only the status is used below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (listener != null) {
                            // For example, sumPay "300" reports 300.0; for auto refresh it reports
                            // 100.0.
                            listener.onSuccess(Float.parseFloat(sumPay));
                        }
                        AppToastHelper.success("支付成功");
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Status 8000 calls neither listener method, so callers get no success
                            // or failure for a payment that is still pending.
                            AppToastHelper.show("支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            AppToastHelper.error("支付失败");
                            if (listener != null) {
                                listener.onFailure();
                            }
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Nothing in this class sends SDK_CHECK_FLAG; if it arrives, msg.obj is shown
                    // as text.
                    AppToastHelper.show("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds the order string from the server fields, signs it with the RSA key returned by the
     * server, and runs the Alipay payment on a background thread.
     */
    public void callAlipaySDKPlayZhiFuBao(final String PARTNER, String SELLER, String OrderNum, String ProName, String Pay, String RETURNCALL_URL, String RSA_PRIVATE) {
        // 订单
        String orderInfo = getOrderInfo(PARTNER, SELLER, OrderNum, ProName, Pay, RETURNCALL_URL);
        // The signature covers exactly the orderInfo text, so payInfo below must append sign and
        // sign_type after it without changing it.
        String sign = SignUtils.sign(orderInfo, RSA_PRIVATE);
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (Exception e) {
            sign = "error";
        }
        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread, and the
        // result is handed back through mHandler so the listener and toasts run on the Handler's
        // thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mActivity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                // Only SDK_PAY_FLAG is set here, so each finished Alipay payment reaches the
                // status branch in handleMessage.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        new Thread(payRunnable).start();
    }

    /**
     * Fills a PayReq from the server's prepay fields and hands it to WeChat; no result comes back
     * through this class, so payListener is not called for WeChat payments.
     */
    private void weixin_pay(String appid, String partnerid, String prepayid, String packagevalue, String noncestr, String timestamp, String sign) {
        // The API is created with the app id from AppConfig but registered with the appid from the
        // server response below.
        api = WXAPIFactory.createWXAPI(mActivity, AppConfig.getWXAppId());
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = packagevalue;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        // Registration comes before sendReq so the request goes out under the registered app id.
        api.registerApp(appid);
        api.sendReq(req);
    }


    /**
     * Only one listener is kept; setting a new one replaces the old one, and null turns off
     * notifications.
     */
    public void setPayListener(payListener payListener) {
        this.listener = payListener;
    }

    /**
     * Callback for Alipay payments started by this class.
     */
    public interface payListener {
        /**
         * Receives the amount parsed from sumPay when Alipay returns status 9000.
         */
        void onSuccess(Float money);

        void onFailure();
    }
}
