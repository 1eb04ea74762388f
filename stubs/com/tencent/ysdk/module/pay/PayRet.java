// Stand-in for YSDK's PayRet: the result of a purchase. ret is 0 only when it was paid.
package com.tencent.ysdk.module.pay;

public class PayRet {
	public int ret;
	public int flag;
	public String msg;
}
