/*
 * Robolectric tests of MainActivity's device queries: battery and Wi-Fi state driven by
 * broadcasts, the IMEI, the build version, manifest metadata, and the position taken from AMap.
 * Each test starts a fresh activity with StartTest.start. idle then drains the main looper so
 * queued broadcasts reach their receivers before the asserts.
 */
package com.tencent.tmgp.ddpoker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.other.tool.CommTools;
import com.tencent.tmgp.ddpoker.WifiManager.WifiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;

import static com.tencent.tmgp.ddpoker.StartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

	@Test
	public void batteryAndWifiFollowTheirBroadcasts() {
		MainActivity activity = start();
		Context app = RuntimeEnvironment.getApplication();
		// Status FULL does not count as charging. The assert below expects 0, while StartTest
		// shows that CHARGING gives 1.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra("level", 30).putExtra("status", BatteryManager.BATTERY_STATUS_FULL));
		app.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, -50));
		idle();
		assertEquals(30, activity.getBatteryLevel());
		assertEquals(0, activity.getBatteryCharging());
		// An RSSI of -50 has to land on the top level, 4 of levels 0 to 4.
		assertEquals(4, WifiUtils.nCurrentLevel);
		// Robolectric's calculateSignalLevel gives this share of the top level, whatever the RSSI
		ShadowWifiManager.setSignalLevelInPercent(0.5f);
		app.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, -70));
		idle();
		// Half of top level 4 gives level 2, no matter that -70 is sent.
		assertEquals(2, WifiUtils.nCurrentLevel);
	}

	@Test
	public void imeiVersionAndManifestValues() {
		// READ_PHONE_STATE is granted before the activity starts. getIMEI then returns the id set
		// on the shadow TelephonyManager.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		MainActivity activity = start();
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");
		assertEquals("861234567890123", activity.getIMEI());
		assertTrue(MainActivity.canOpenUniWeb());
		assertEquals(35, CommTools.getBuildVERSION());
		assertEquals(App.WXAppID, activity.getManifestValue("WX_APP_ID"));
		// A metadata key that does not exist gives null, not an empty string.
		assertNull(activity.getManifestValue("NO_SUCH_KEY"));
	}

	@Test
	public void locationInfoComesFromAMapsFirstFix() throws Exception {
		// Both location permissions are granted before start so AMap can ask the shadow
		// LocationManager for updates.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		MainActivity activity = start();
		// Before any fix the info is the empty string.
		assertEquals("", activity.getLocationInfo());
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9);
		fix.setLongitude(116.4);
		fix.setAccuracy(5);
		fix.setTime(System.currentTimeMillis());
		// The fix carries current wall-clock and elapsed times, like a fresh fix from a device.
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// Feeds the fix up to 30 times. Each round advances the main looper by 1 s and sleeps 100
		// ms, since AMap handles fixes partly on its own threads. The loop ends as soon as the
		// info is non-empty.
		for (int i = 0; i < 30 && activity.getLocationInfo().isEmpty(); i++) {
			shadowOf(locationManager).simulateLocation(fix);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Thread.sleep(100);
		}
		String[] latLng = activity.getLocationInfo().split(",");
		// AMap moves the GPS fix onto its GCJ-02 map, a few hundred metres off in Beijing
		assertEquals(39.9, Double.parseDouble(latLng[0]), 0.01);
		assertEquals(116.4, Double.parseDouble(latLng[1]), 0.01);
	}
}
