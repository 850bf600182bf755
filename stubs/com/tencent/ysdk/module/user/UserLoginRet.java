package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's login record (no YSDK here): who is signed in, and on which platform. */
public class UserLoginRet
{
	public int ret = 0;
	public int flag = 0;
	public String open_id = null;
	public int platform = 0;
	public String pf = null;
	public String pf_key = null;
	public String pay_token = null;

	public String getPayToken()
	{
		return pay_token;
	}

	@Override
	public String toString()
	{
		return "UserLoginRet{ret=" + ret + ", flag=" + flag + ", open_id=" + open_id
				+ ", platform=" + platform + ", pf=" + pf + ", pf_key=" + pf_key + "}";
	}
}
