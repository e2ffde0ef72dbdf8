/*
 * Declares one String-to-String method whose annotation carries the string
 * alipay.security.errorLog.collect.
 */
package com.alipay.tscenter.biz.rpc.a;

public abstract interface a_2
{

	@com.alipay.d.a.a.a.a_2(a="alipay.security.errorLog.collect")
	public abstract String a(String s);
}
