/*
 * Holds the helpers the other tests import statically. start builds MainActivity and runs it
 * through onResume, idle runs every main-looper task that is due, and logs lists the messages
 * logged under one tag. Its own test checks the splash, the logged WeChat id and the battery state
 * at launch.
 */
package com.tencent.tmgp.ddpoker;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void onCreateShowsSplashReadsWeChatIdAndTracksBattery() {
		// The broadcast is sticky and sent before start, so the battery receiver gets it on
		// registration. Level 57 and CHARGING give 57 and 1.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra("level", 57).putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING));
		MainActivity activity = start();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The splash is the content view's first child, with startlogo as its background.
		assertEquals(R.drawable.startlogo, shadowOf(content.getChildAt(0).getBackground()).getCreatedFromResId());
		assertTrue(logs("Unity").contains("微信APPID = " + App.WXAppID));
		assertEquals(57, activity.getBatteryLevel());
		assertEquals(1, activity.getBatteryCharging());
	}
}
