package com.tencent.tmgp.ddpoker;

public class App {
	// 微信appid，与 AndroidManifest.xml 中的 WX_APP_ID 相同
	public static final String WXAppID = "wxYourWeChatAppId";
}
