/*
 * Keeps the latest battery level and charging flag in static fields that BatteryReceiver fills
 * once init has registered it for battery-change broadcasts, and callers read them through the
 * getters. init must run before release, since release unregisters through the stored activity and
 * then clears the receiver.
 */
package com.tencent.tmgp.ddpoker.BatteryManager;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryUtils 
{
	private static Activity mActivity=null;
	private static BatteryReceiver br = null;
	/**
	 * Both values stay 0 until the first broadcast arrives.
	 */
	public static int nCurrentBattery = 0;
	public static int nCurrentCharging = 0;
	public static void init(Activity activity)
	{
		mActivity = activity;
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		br = new BatteryReceiver();
		mActivity.registerReceiver(br, filter);
	}
	public static void release()
	{
		if (br != null) {
			mActivity.unregisterReceiver(br);
			br = null;
		}
	}
	public static int GetCurrentBattery()
	{
		return nCurrentBattery;
	}
	public static int GetCurrentCharging()
	{
		return nCurrentCharging;
	}
	
	public static void SetCurrentCharging(int nCharging)
	{
		nCurrentCharging = nCharging;
	}
	public static void SetCurrentBattery(int nBattery)
	{
		nCurrentBattery = nBattery;
	}
}
