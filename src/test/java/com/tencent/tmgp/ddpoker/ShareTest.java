/*
 * Tests WeChat and YSDK sharing through MainActivity. Images arrive Base64 encoded. WeChat
 * requests are read back from the WXAPIFactory stub's sent list, and YSDK shares from the log
 * under tag YSDK. Images and thumbnails are decoded again to check their size and pixels.
 */
package com.tencent.tmgp.ddpoker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.tencent.tmgp.ddpoker.PayTest.base64Png;
import static com.tencent.tmgp.ddpoker.StartTest.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@Before
	public void decodeNoInvalidImages() {
		// as on a device, data that is no image decodes to null
		ShadowBitmapFactory.setAllowInvalidImageData(false);
	}

	/**
	 * The newest request sent to WeChat. If none was sent, get throws IndexOutOfBoundsException.
	 */
	private static SendMessageToWX.Req lastSent() {
		return (SendMessageToWX.Req) WXAPIFactory.sent.get(WXAPIFactory.sent.size() - 1);
	}

	private static Bitmap decode(byte[] data) {
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	@Test
	public void wxImageCallSharesTheImageAndRejectsBadData() {
		MainActivity activity = start();
		activity.WXImageCall(base64Png(6, 3, 0xff00ff00), 1);
		SendMessageToWX.Req req = lastSent();
		assertEquals("示例工作室", req.transaction);
		assertEquals(1, req.scene);
		// The 6x3 picture arrives at full width, so the image is not scaled.
		assertEquals(6, decode(((WXImageObject) req.message.mediaObject).imageData).getWidth());
		// Scene 5 is sent as 0.
		activity.WXImageCall(base64Png(6, 3, 0xff00ff00), 5);
		assertEquals(0, lastSent().scene);
		int sent = WXAPIFactory.sent.size();
		// Valid Base64 that is not an image decodes to null. It shows a toast and sends nothing.
		activity.WXImageCall(Base64.encodeToString("no image".getBytes(), Base64.DEFAULT), 0);
		assertEquals("图片的路径错误", ShadowToast.getTextOfLatestToast());
		// An empty string sends nothing either. The sent count still equals the count taken before
		// the two bad calls.
		activity.WXImageCall("", 0);
		assertEquals(sent, WXAPIFactory.sent.size());
	}

	@Test
	public void wxWebpageCallTakesTheThumbnailFromTheFileOrTheAppIcon() throws Exception {
		MainActivity activity = start();
		File file = File.createTempFile("thumb", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A 200x100 blue PNG in a temp file serves as the thumbnail source.
			out.write(Base64.decode(base64Png(200, 100, 0xff0000ff), Base64.DEFAULT));
		}
		activity.WXWebageCall("https://example.com/room", "title", "desc", file.getPath(), 1);
		SendMessageToWX.Req req = lastSent();
		assertEquals("https://example.com/room", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		assertEquals("title", req.message.title);
		assertEquals("desc", req.message.description);
		Bitmap thumb = decode(req.message.thumbData);
		// The 200x100 picture becomes a 108x108 thumbnail, and its centre pixel is still blue.
		assertEquals(108, thumb.getWidth());
		assertEquals(108, thumb.getHeight());
		assertEquals(0xff0000ff, thumb.getPixel(54, 54));
		Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.app_icon);
		// An empty path and a path to a missing file both fall back to the app icon, compared here
		// pixel against pixel with the thumbnail.
		for (String noImage : new String[]{"", "/no/such/file.png"}) {
			activity.WXWebageCall("https://example.com/room", "title", "desc", noImage, 0);
			assertEquals(icon.getPixel(48, 48), decode(lastSent().message.thumbData).getPixel(54, 54));
		}
	}

	@Test
	public void ysdkShareGoesToAFriendOrTheTimelineWithTheScreen() {
		MainActivity activity = start();
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// The expected log ends with the display size, so each share carries an image as large as
		// the screen.
		String image = ", image " + metrics.widthPixels + "x" + metrics.heightPixels;
		activity.YSDKWXShare("title", "desc", 1);
		activity.YSDKWXShare("title", "desc", 0);
		// Both shares are expected in the log, one to a friend and one to the timeline, each with
		// the title, description, ddpoker and the image size.
		assertTrue(logs("YSDK").contains("share to WX friend: title / desc / ddpoker" + image));
		assertTrue(logs("YSDK").contains("share to WX timeline: title / desc / ddpoker" + image));
	}

	@Test
	public void appRegisterRegistersTheAppWithWeChat() {
		// No activity is started, so a receiver the app declares must handle this action and
		// register App.WXAppID with WeChat.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		idle();
		assertEquals(App.WXAppID, WXAPIFactory.registered.get(WXAPIFactory.registered.size() - 1));
	}
}
