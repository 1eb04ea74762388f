// Stand-in for YSDK's UserLoginRet: the record of a login. flag and ret are 0 for a valid one.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
	public int ret;
	public int flag;
	public String msg;
	public int platform;
	public String open_id;
	public String pf;
	public String pf_key;
	public String accessToken;
	public String payToken;
	public String refreshToken;

	public String getAccessToken() {
		return accessToken;
	}

	public String getPayToken() {
		return payToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}
}
