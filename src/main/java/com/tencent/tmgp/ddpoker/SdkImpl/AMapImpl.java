/*
 * Keeps the latest position from the AMap location SDK as a "latitude,longitude" string. initSDK
 * has to run first. It records privacy consent, builds a client on the application context,
 * registers this object as the client's listener and starts high-accuracy requests. Each
 * successful callback overwrites the string, and failed ones only log, so the last good fix stays.
 * onDestroy stops and releases the client.
 */
package com.tencent.tmgp.ddpoker.SdkImpl;

import android.app.Activity;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位：保存最近一次定位结果
 */
public class AMapImpl implements AMapLocationListener {

	private static final String TAG = "AMapImpl";
	private final Activity mActivity;
	private AMapLocationClient mLocationClient = null;
	private String locationInfo = "";

	public AMapImpl(Activity activity) {
		mActivity = activity;
	}

	public void initSDK() {
		try {
			// Both privacy calls run before the client is built. The constructor is inside the
			// same try, so if it throws, the error is only logged and mLocationClient stays null.
			AMapLocationClient.updatePrivacyShow(mActivity, true, true);
			AMapLocationClient.updatePrivacyAgree(mActivity, true);
			mLocationClient = new AMapLocationClient(mActivity.getApplicationContext());
			mLocationClient.setLocationListener(this);
			AMapLocationClientOption option = new AMapLocationClientOption();
			option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			// 60000 ms asks for one fix per minute.
			option.setInterval(60000);
			mLocationClient.setLocationOption(option);
			mLocationClient.startLocation();
		} catch (Exception e) {
			Log.e(TAG, "init failed: " + e.getMessage());
		}
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Error code 0 means success. For example, latitude 39.9 and longitude 116.4 give
		// "39.9,116.4".
		if (location.getErrorCode() == 0) {
			// 纬度,经度
			locationInfo = location.getLatitude() + "," + location.getLongitude();
		} else {
			Log.e(TAG, "location error " + location.getErrorCode() + ": " + location.getErrorInfo());
		}
	}

	// 尚未定位成功时为 ""
	public String getLocationInfo() {
		return locationInfo;
	}

	public void onDestroy() {
		if (mLocationClient != null) {
			mLocationClient.stopLocation();
			mLocationClient.onDestroy();
			mLocationClient = null;
		}
	}
}
