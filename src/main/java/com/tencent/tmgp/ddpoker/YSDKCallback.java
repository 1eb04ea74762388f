/*
 * Forwards YSDK login and payment results to MainActivity. A login result first closes the waiting
 * dialog. Then flag 0 continues sign-in, and any other flag shows a toast with the message. A
 * payment result is judged by ret, not flag, and is reported through sendResult: success text for
 * 0, otherwise the flag and message.
 */
package com.tencent.tmgp.ddpoker;

import android.util.Log;

import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * YSDK 的登录、Bugly 与支付回调，结果交给 MainActivity
 */
public class YSDKCallback implements UserListener, BuglyListener, PayListener {

	private final MainActivity mainActivity;

	public YSDKCallback(MainActivity activity) {
		mainActivity = activity;
	}

	@Override
	public void OnLoginNotify(UserLoginRet ret) {
		Log.d(MainActivity.LOG_TAG, "OnLoginNotify flag: " + ret.flag + " platform: " + ret.platform);
		mainActivity.stopWaiting();
		if (ret.flag == 0) {
			mainActivity.letUserLogin();
		} else {
			mainActivity.showToastTips("登录失败: " + ret.msg);
		}
	}

	@Override
	public void OnPayNotify(PayRet ret) {
		if (ret.ret == 0) {
			mainActivity.sendResult("支付成功");
		} else {
			mainActivity.sendResult("支付失败 flag: " + ret.flag + " msg: " + ret.msg);
		}
	}
}
