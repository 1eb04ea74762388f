// Stand-in for YSDK's UserListener: told the result of each login.
package com.tencent.ysdk.module.user;

public interface UserListener {
	void OnLoginNotify(UserLoginRet ret);
}
