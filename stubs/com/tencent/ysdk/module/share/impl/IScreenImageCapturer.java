// Stand-in for YSDK's IScreenImageCapturer: gives the picture to share when none is given.
package com.tencent.ysdk.module.share.impl;

import android.graphics.Bitmap;

public interface IScreenImageCapturer {
	Bitmap caputureImage();
}
