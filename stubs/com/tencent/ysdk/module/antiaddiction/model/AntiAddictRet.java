package com.tencent.ysdk.module.antiaddiction.model;

/** Stand-in for YSDK's anti-addiction instruction (no YSDK here). */
public class AntiAddictRet
{
	public int ret = 0;
	public String ruleFamily = null;
	public int type = 0;
	public int modal = 0;
	public String title = null;
	public String content = null;
}
