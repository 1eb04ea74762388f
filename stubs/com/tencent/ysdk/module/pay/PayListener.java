// Stand-in for YSDK's PayListener: told the result of each purchase.
package com.tencent.ysdk.module.pay;

public interface PayListener {
	void OnPayNotify(PayRet ret);
}
