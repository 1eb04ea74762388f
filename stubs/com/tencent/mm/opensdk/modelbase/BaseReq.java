// Stand-in for WeChat OpenSDK's BaseReq: the part of a request that every kind shares.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
	public String transaction;
}
