/*
 * Tests Umeng event statistics and the forwarding of lifecycle calls to YSDK, Umeng and AMap.
 * Umeng and AMap work on their own threads, so these checks poll with await rather than only
 * idling the main looper.
 */
package com.tencent.tmgp.ddpoker;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static com.tencent.tmgp.ddpoker.StartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

	// waits up to 5 s for what Umeng and AMap do on their own threads
	private static boolean await(BooleanSupplier done) throws InterruptedException {
		// 50 rounds of 100 ms give the 5 s limit. It returns false instead of failing, so the
		// caller's assert marks the check that timed out.
		for (int i = 0; i < 50; i++) {
			if (done.getAsBoolean()) {
				return true;
			}
			Thread.sleep(100);
		}
		return false;
	}

	private static boolean awaitLog(String tag, String part) throws InterruptedException {
		// Each round reads the log list again, so messages logged in the meantime are seen.
		return await(() -> logs(tag).stream().anyMatch(message -> message.contains(part)));
	}

	@Test
	public void umengUserStatSignsInAndSendsEvents() throws Exception {
		// Turned on before start so that Umeng's own log lines exist to be checked.
		UMConfigure.setLogEnabled(true);
		MainActivity activity = start();
		// The argument is JSON with eventId, key and value. A login event signs in with key as the
		// provider and value as the user id, which the log shows as provider and puid.
		activity.umengUserStat("{'eventId':'login','key':'qq','value':'user1'}");
		activity.umengUserStat("{'eventId':'win','key':'room','value':'9'}");
		// A logout event needs no key or value.
		activity.umengUserStat("{'eventId':'logout'}");
		assertTrue(awaitLog("MobclickAgent", "\"provider\":\"qq\",\"puid\":\"user1\""));
		assertTrue(awaitLog("MobclickAgent", "\"id\":\"win\",\"ts\""));
		assertTrue(awaitLog("MobclickAgent", "\"room\":\"9\""));
	}

	@Test
	public void lifecycleReachesYsdkAndUmengAndDestroyStopsLocation() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		UMConfigure.setLogEnabled(true);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		LocationManager locationManager = (LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE);
		// Starting the activity already has AMap requesting GPS updates.
		assertFalse(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
		// Takes the restart path, so YSDK logs onRestart before the second onResume.
		controller.pause().stop().restart().start().resume();
		controller.get().onActivityResult(1, 2, null);
		controller.pause().stop().destroy();
		// The exact list shows each lifecycle step reaching YSDK once and in order. The plain
		// launch intent carries no data, hence handleIntent null.
		assertEquals(Arrays.asList("onCreate", "handleIntent null", "onResume", "onPause", "onStop", "onRestart",
				"onResume", "onActivityResult 1 2", "onPause", "onStop", "onDestroy"), logs("YSDK"));
		// Umeng's own check of each call that reaches it
		assertTrue(awaitLog("UMLog", "MobclickAgent.onResume"));
		assertTrue(awaitLog("UMLog", "MobclickAgent.onPause"));
		// After destroy the GPS request is gone. This is polled because AMap may remove it on its
		// own thread.
		assertTrue(await(() -> shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty()));
	}
}
