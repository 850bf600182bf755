package com.tencent.ysdk.module.antiaddiction.listener;

/** Stand-in for YSDK's listener on the anti-addiction register window (no YSDK here). */
public interface AntiRegisterWindowCloseListener
{
	void onWindowClose();
}
