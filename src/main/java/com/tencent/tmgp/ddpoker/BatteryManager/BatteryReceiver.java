/*
 * Receives battery broadcasts and copies the reported level and a charging flag into the static
 * fields of BatteryUtils, where other code reads them.
 */
package com.tencent.tmgp.ddpoker.BatteryManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;

public class BatteryReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		Bundle b = intent.getExtras();
		// Bundle.getInt returns 0 when the "level" extra is absent, so the stored level then
		// becomes 0.
		int nCurrentBattery = b.getInt("level");
		BatteryUtils.SetCurrentBattery(nCurrentBattery);
		if(intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED))
		{
			// Only the charging status sets the flag to 1; full, discharging or unknown status
			// stores 0.
			if(intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN) == BatteryManager.BATTERY_STATUS_CHARGING)
			{
				BatteryUtils.SetCurrentCharging(1);
			}
			else
			{
				BatteryUtils.SetCurrentCharging(0);
			}
		}
	}

}
