/*
 * Tests sign-in through MainActivity against the YSDKApi stub. The stub's login succeeds for the
 * platform asked for and posts the result to the main looper. A login reaches Unity as a JSON log
 * message to ChannelManager.SDKLoginBack, which is parsed back here and compared with the stub's
 * login record.
 */
package com.tencent.tmgp.ddpoker;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.tencent.tmgp.ddpoker.StartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	// the login JSON that reached Unity's ChannelManager, or null
	private static JsonObject loginSent() {
		String prefix = "ChannelManager.SDKLoginBack: ";
		for (String message : logs("Unity")) {
			// The first matching message wins, so tests reset ShadowLog before checking a second
			// login.
			if (message.startsWith(prefix)) {
				return JsonParser.parseString(message.substring(prefix.length())).getAsJsonObject();
			}
		}
		return null;
	}

	private static void assertLoginSent() {
		UserLoginRet r = new UserLoginRet();
		YSDKApi.getLoginRecord(r);
		// Unity gets the refresh token under the key Token_WX_Refresh, for QQ logins as well as
		// WeChat.
		String[] values = {r.open_id, r.getPayToken(), r.getAccessToken(), r.getRefreshToken(), r.pf, r.pf_key};
		String[] keys = {"open_id", "payToken", "accessToken", "Token_WX_Refresh", "pf", "pf_key"};
		for (int i = 0; i < keys.length; i++) {
			// loginSent is searched again for each key. If no login was sent, this throws
			// NullPointerException instead of failing an assert.
			assertEquals(values[i], loginSent().get(keys[i]).getAsString());
		}
	}

	@Test
	public void wxLoginWaitsThenSendsTheLoginToUnity() {
		MainActivity activity = start();
		activity.WXLogin();
		// The waiting dialog shows at once, before the posted login result runs.
		assertEquals("登录中...", shadowOf(MainActivity.mAutoLoginWaitingDlg).getTitle());
		assertTrue(MainActivity.mAutoLoginWaitingDlg.isShowing());
		// Running the looper delivers the login, and YSDKCallback then closes the dialog.
		idle();
		assertFalse(MainActivity.mAutoLoginWaitingDlg.isShowing());
		assertLoginSent();
		assertEquals(ePlatform.WX, activity.getPlatform());
	}

	@Test
	public void failedLoginDismissesTheDialogAndTellsTheUser() {
		MainActivity activity = start();
		activity.startWaiting();
		UserLoginRet ret = new UserLoginRet();
		// YSDKCallback treats any non-zero flag as failure.
		ret.flag = 1001;
		ret.msg = "cancelled";
		new YSDKCallback(activity).OnLoginNotify(ret);
		assertFalse(MainActivity.mAutoLoginWaitingDlg.isShowing());
		assertEquals("登录失败: cancelled", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void qqAndGuestLoginsAreRestoredAndLoggedOut() {
		MainActivity activity = start();
		activity.QQLogin();
		idle();
		assertEquals(ePlatform.QQ, activity.getPlatform());
		// Reset so that loginSent sees only what letUserLogin sends next.
		ShadowLog.reset();
		activity.letUserLogin();
		assertLoginSent();
		// Logout clears both the platform and the stub's record.
		activity.Logout();
		assertEquals(ePlatform.None, activity.getPlatform());
		ShadowLog.reset();
		// With no record, letUserLogin sends nothing to Unity and calls YSDK logout, the first
		// YSDK log since the reset.
		activity.letUserLogin();
		assertNull(loginSent());
		assertEquals("logout", logs("YSDK").get(0));
		activity.YKLogin();
		idle();
		// A guest login sends no login JSON. Unity only gets a PlatformLog line with the platform
		// value.
		assertNull(loginSent());
		assertTrue(logs("Unity").get(logs("Unity").size() - 1).startsWith("SDKManager.PlatformLog: 应用宝 platform: 7"));
		assertEquals(ePlatform.Guest, activity.getPlatform());
		activity.letUserLogout();
		assertEquals(ePlatform.None, activity.getPlatform());
	}
}
