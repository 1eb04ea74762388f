// Stand-in for YSDK's YSDKApi: the sign-in, billing and lifecycle calls that the app makes, logged
// under the tag "YSDK". A login succeeds for the platform asked for and is kept until logout.
// Billing answers unpaid unless a test's own call to setPaidForTest says otherwise. Results reach
// the listeners on the main thread, as the real service's callbacks do.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.UUID;

public class YSDKApi {
	private static final String TAG = "YSDK";
	private static UserListener userListener;
	private static IScreenImageCapturer screenCapturer;
	private static UserLoginRet record;
	private static boolean paid;
	public static byte[] lastGoodsPicture;

	public static void setPaidForTest(boolean isPaid) {
		paid = isPaid;
	}

	public static void onCreate(Activity activity) {
		// Only logs, where the real YSDK sets up the SDK for the activity.
		Log.i(TAG, "onCreate");
	}

	public static void setUserListener(UserListener listener) {
		userListener = listener;
	}

	// the app reports no crash data through it, so it is not kept
	public static void setBuglyListener(BuglyListener listener) {
	}

	public static void setScreenCapturer(IScreenImageCapturer capturer) {
		screenCapturer = capturer;
	}

	public static IScreenImageCapturer getScreenCapturer() {
		return screenCapturer;
	}

	public static void handleIntent(Intent intent) {
		Log.i(TAG, "handleIntent " + intent.getData());
	}

	public static void login(ePlatform platform) {
		Log.i(TAG, "login " + platform);
		final UserLoginRet ret = new UserLoginRet();
		ret.platform = platform.val();
		// Each login makes a new random open_id and new tokens, 32 hex digits each, without asking
		// QQ or WeChat, so two logins of the same user never share an open_id here, unlike YSDK,
		// which keeps it for the user.
		ret.open_id = newToken();
		ret.pf = platform.name().toLowerCase();
		ret.pf_key = newToken();
		ret.accessToken = newToken();
		ret.payToken = newToken();
		ret.refreshToken = newToken();
		record = ret;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				userListener.OnLoginNotify(ret);
			}
		});
	}

	public static void logout() {
		Log.i(TAG, "logout");
		record = null;
	}

	public static void getLoginRecord(UserLoginRet ret) {
		if (record == null) {
			ret.ret = 1;
			ret.flag = 1;
			ret.msg = "not logged in";
			return;
		}
		ret.ret = record.ret;
		ret.flag = record.flag;
		ret.platform = record.platform;
		ret.open_id = record.open_id;
		ret.pf = record.pf;
		ret.pf_key = record.pf_key;
		ret.accessToken = record.accessToken;
		ret.payToken = record.payToken;
		ret.refreshToken = record.refreshToken;
	}

	public static void buyGoods(String zoneId, String goodsTokenUrl, byte[] appResData, String ysdkExtInfo,
			final PayListener listener) {
		Log.i(TAG, "buyGoods zone " + zoneId + " " + goodsTokenUrl + " " + ysdkExtInfo + ", picture "
				+ (appResData == null ? "none" : appResData.length + " bytes"));
		lastGoodsPicture = appResData;
		final PayRet ret = new PayRet();
		ret.ret = paid ? 0 : 1;
		ret.flag = ret.ret;
		ret.msg = paid ? "paid" : "unpaid";
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.OnPayNotify(ret);
			}
		});
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public static void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	private static String newToken() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
