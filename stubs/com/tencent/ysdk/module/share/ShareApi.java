// Stand-in for YSDK's ShareApi. WeChat is not here: it logs what it would share, the given image
// or, when that is null, the one that the screen capturer set with YSDKApi.setScreenCapturer gives.
package com.tencent.ysdk.module.share;

import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.ysdk.api.YSDKApi;

public class ShareApi {
	private static final ShareApi instance = new ShareApi();

	public static ShareApi getInstance() {
		return instance;
	}

	public void shareToWXFriend(Bitmap image, String title, String desc, String extInfo) {
		share("friend", image, title, desc, extInfo);
	}

	public void shareToWXTimeline(Bitmap image, String title, String desc, String extInfo) {
		share("timeline", image, title, desc, extInfo);
	}

	private void share(String to, Bitmap image, String title, String desc, String extInfo) {
		if (image == null) {
			image = YSDKApi.getScreenCapturer().caputureImage();
		}
		Log.i("YSDK", "share to WX " + to + ": " + title + " / " + desc + " / " + extInfo
				+ ", image " + image.getWidth() + "x" + image.getHeight());
	}
}
