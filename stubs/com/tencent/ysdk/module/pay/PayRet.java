/*
 * Holds one recharge result as public fields, which start at zero or null; toString prints them
 * all.
 */
package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's payment result (no YSDK here). */
public class PayRet
{
	public int ret = 0;
	public int flag = 0;
	public int platform = 0;
	public int payState = 0;
	public int realSaveNum = 0;
	public int payChannel = 0;
	public int provideState = 0;
	public String extendInfo = null;

	@Override
	public String toString()
	{
		return "PayRet{ret=" + ret + ", flag=" + flag + ", platform=" + platform + ", payState="
				+ payState + ", realSaveNum=" + realSaveNum + ", payChannel=" + payChannel
				+ ", provideState=" + provideState + ", extendInfo=" + extendInfo + "}";
	}
}
