/*
 * Broadcast receiver that, for any broadcast delivered to it, creates a WeChat API object and
 * registers the app ID held in App.WXAppID with WeChat.
 */
package com.tencent.tmgp.ddpoker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
		
		// 将该app注册到微信  
		wxApi.registerApp(App.WXAppID);	
	}

}
