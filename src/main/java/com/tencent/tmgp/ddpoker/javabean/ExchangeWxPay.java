/*
 * Holds WeChat Pay order fields parsed from JSON with the shared Gson of ExchangeData, and copies
 * them into a PayReq for the WeChat SDK together with the app id from App. Field names must match
 * the JSON keys for Gson to fill them.
 */
package com.tencent.tmgp.ddpoker.javabean;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.tmgp.ddpoker.App;

/**
 * 微信支付请求的数据结构
 */
public class ExchangeWxPay {

	public String partnerId;
	public String prepayId;
	/**
	 * This default stays when the JSON has no packageValue key.
	 */
	public String packageValue = "Sign=WXPay";
	public String nonceStr;
	public String timeStamp;
	public String sign;
	
	public PayReq MakePay()
	{
		PayReq pay = new PayReq();
		pay.appId = App.WXAppID;
		pay.partnerId = partnerId;//商家ID
		pay.prepayId = prepayId;//预支付id
		pay.packageValue = packageValue;//扩展字 段，暂填写固定值Sign=WXPay
		pay.nonceStr = nonceStr;//随机字符串
		pay.timeStamp = timeStamp;//时间戳
		pay.sign = sign;//签名
		
		return pay;
	}
	//用json的格式从字符串中获取对象
	public static ExchangeWxPay FromJson(String str)
	{
		return ExchangeData.GSON.fromJson(str, ExchangeWxPay.class);
	}

	//转化为json格式的字符串
	public String toJson() {
		return ExchangeData.GSON.toJson(this);
	}
	
	@Override
	public String toString() {
		return toJson();
	}
	
}
