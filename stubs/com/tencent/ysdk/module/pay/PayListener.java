package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's payment listener (no YSDK here): the result of a recharge. */
public interface PayListener
{
	void OnPayNotify( PayRet payRet );
}
