/*
 * A Serializable bag of recharge order fields: merchant and request parameters, a nonce, a
 * timestamp and sign string, the order number, the product name, the amount Pay, a payType code
 * and a directPaySuccess flag.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;

public class RechargeBean implements Serializable {
	private static final long serialVersionUID = 2929843150467554283L;
	public String PARTNER;
	public String SELLER;
	public String RSA_PRIVATE;
	public String RETURNCALL_URL;
	public String appid;
	public String partnerid;
	public String prepayid;
	public String packagevalue;
	public String noncestr;
	public String timestamp;
	public String sign;
	public String OrderNum;
	public String ProName;
	public String Pay;
	/**
	 * payType is an int code, and nothing here maps its values.
	 */
	public int payType;

	// 为依赖充值直接付款成功的字段
	public boolean directPaySuccess;
}
