package com.tencent.tmgp.ddpoker;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.tencent.ysdk.framework.common.ePlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.tencent.tmgp.ddpoker.StartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinksAndUiTest {

	@Test
	public void roomIdComesFromTheLaunchLinkAndNewIntents() {
		// Builds the activity with the link as its launch intent, unlike start, which uses a
		// default intent.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("ddpoker://join?roomID=42"))).setup();
		MainActivity activity = controller.get();
		assertEquals("42", activity.getQueryString());
		// Clearing leaves an empty string, not null.
		activity.cleanQueryString();
		assertEquals("", activity.getQueryString());
		// newIntent replaces the room id on the same running activity.
		controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ddpoker://join?roomID=77")));
		assertEquals("77", activity.getQueryString());
		// StartUrl hands the URL to another app as an ACTION_VIEW intent, read back from the
		// shadow's queue of started activities.
		activity.StartUrl("https://example.com/pay?id=1");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.com/pay?id=1", started.getDataString());
	}

	@Test
	public void hideSplashToastsAndUnityLog() {
		MainActivity activity = start();
		ViewGroup content = activity.findViewById(android.R.id.content);
		activity.HideSplash();
		// A second call must not fail when the splash is already gone.
		activity.HideSplash();
		idle();
		// After idle the content view has no children left, so the splash view was removed.
		assertEquals(0, content.getChildCount());
		activity.showToastTips("tips");
		assertEquals("tips", ShadowToast.getTextOfLatestToast());
		activity.sendResult("result");
		// sendResult reaches Unity as a PlatformLog message to SDKManager, visible in the log
		// under tag Unity.
		assertTrue(logs("Unity").contains("SDKManager.PlatformLog: result"));
	}

	@Test
	public void showDiffLoginStartsTheChosenChannel() {
		MainActivity activity = start();
		activity.showDiffLogin();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Arrays.asList("QQ登录", "微信登录", "游客登录"), Arrays.asList(shadowOf(dialog).getItems()));
		// Item 1 is WeChat. After idle the chosen platform is WX.
		shadowOf(dialog).clickOnItem(1);
		idle();
		assertEquals(ePlatform.WX, activity.getPlatform());
	}
}
