/*
 * Tracks the Wi-Fi signal level in the static nCurrentLevel. init registers a receiver on the
 * activity for RSSI change broadcasts, and each broadcast maps the new RSSI to a level from 0 to
 * 4. release unregisters the receiver using the activity that init stored, so it only works after
 * init.
 */
package com.tencent.tmgp.ddpoker.WifiManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

public class WifiUtils
{
	private static Activity mActivity=null;
	private static BroadcastReceiver receiver = null;
	/**
	 * Wi-Fi signal level from 0 to 4; 0 until the first RSSI broadcast.
	 */
	public static int nCurrentLevel = 0;
	public static void init(Activity activity)
	{
		mActivity = activity;
		IntentFilter filter = new IntentFilter(WifiManager.RSSI_CHANGED_ACTION);
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// A broadcast without the extra gives Integer.MIN_VALUE, which is far below any
				// real RSSI.
				int rssi = intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, Integer.MIN_VALUE);
				// 5 levels means results from 0 to 4.
				nCurrentLevel = WifiManager.calculateSignalLevel(rssi, 5);
			}
		};
		mActivity.registerReceiver(receiver, filter);
	}
	public static void release()
	{
		if (receiver != null) {
			mActivity.unregisterReceiver(receiver);
			receiver = null;
		}
	}
}
