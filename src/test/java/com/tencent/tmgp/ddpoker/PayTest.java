/*
 * Tests YSDK and WeChat payment through MainActivity. The YSDKApi stub keeps the picture bytes and
 * answers unpaid unless a test sets it paid. The WXAPIFactory stub keeps each request sent.
 */
package com.tencent.tmgp.ddpoker;

import android.graphics.Bitmap;
import android.util.Base64;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.ysdk.api.YSDKApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

import static com.tencent.tmgp.ddpoker.StartTest.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/**
	 * Encodes a solid-colour bitmap of the given size as a Base64 PNG, the form MainActivity's
	 * image arguments take. ShareTest uses it too.
	 */
	static String base64Png(int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}

	@Test
	public void ysdkPayHandsThePictureOnAndSendsTheResultToUnity() {
		MainActivity activity = start();
		activity.YSDKPay("goods-token", "1", "ext", base64Png(4, 4, 0xff0000ff));
		idle();
		// Bytes 1 to 3 of every PNG file spell PNG, which shows the Base64 picture reached
		// buyGoods decoded as PNG data.
		assertEquals("PNG", new String(YSDKApi.lastGoodsPicture, 1, 3));
		// While unpaid, the stub answers ret 1, which YSDKCallback reports with the flag and
		// message.
		assertTrue(logs("Unity").contains("SDKManager.PlatformLog: 支付失败 flag: 1 msg: unpaid"));
		YSDKApi.setPaidForTest(true);
		try {
			// An empty picture string sends no picture, so lastGoodsPicture ends up null.
			activity.YSDKPay("goods-token", "1", "ext", "");
			idle();
		} finally {
			// Reset in finally because the flag is static and would otherwise leave later tests
			// paid.
			YSDKApi.setPaidForTest(false);
		}
		assertNull(YSDKApi.lastGoodsPicture);
		assertTrue(logs("Unity").contains("SDKManager.PlatformLog: 支付成功"));
	}

	@Test
	public void wxPaySendsThePayRequestToWeChat() {
		// The request fields come from this JSON, while appId and packageValue come from the app
		// itself, as checked below.
		start().WXPay("{'partnerId':'p1','prepayId':'wx-prepay','nonceStr':'n','timeStamp':'1700000000','sign':'s'}");
		PayReq req = (PayReq) WXAPIFactory.sent.get(WXAPIFactory.sent.size() - 1);
		assertEquals(App.WXAppID, req.appId);
		assertEquals("wx-prepay", req.prepayId);
		assertEquals("Sign=WXPay", req.packageValue);
		assertEquals("s", req.sign);
	}
}
