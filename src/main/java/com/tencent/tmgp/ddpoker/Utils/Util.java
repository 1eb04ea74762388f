/*
 * Two static Bitmap helpers: one encodes to PNG and can recycle the source, the other makes a
 * filtered copy scaled to an exact size.
 */
package com.tencent.tmgp.ddpoker.Utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

	// Bitmap 转成 PNG 的 byte[]
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		return output.toByteArray();
	}

	// 缩放图片到指定宽高
	public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}
}
