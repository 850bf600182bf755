package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's wakeup result (no YSDK here): why the app was woken. */
public class WakeupRet
{
	public int flag = 0;
}
