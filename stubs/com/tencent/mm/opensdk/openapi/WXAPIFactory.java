// Stand-in for WeChat OpenSDK's WXAPIFactory. The WeChat app is not here: the handle it makes logs
// each call and keeps the registered app ids and the requests sent, so a run can read them.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
	public static final List<String> registered = new ArrayList<String>();
	public static final List<BaseReq> sent = new ArrayList<BaseReq>();

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				Log.i("WeChat", "registerApp " + id);
				registered.add(id);
				return true;
			}

			public boolean sendReq(BaseReq req) {
				Log.i("WeChat", "sendReq " + req.getClass().getSimpleName() + " transaction=" + req.transaction);
				sent.add(req);
				return true;
			}
		};
	}
}
