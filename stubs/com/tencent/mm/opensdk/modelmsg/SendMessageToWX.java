// Stand-in for WeChat OpenSDK's SendMessageToWX: the request that shares a message.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendMessageToWX {

	public static class Req extends BaseReq {
		public WXMediaMessage message;
		// 0 a friend, 1 the timeline, 2 favourites
		public int scene;
	}
}
