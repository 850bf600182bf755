package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's relation result (no YSDK here). */
public class UserRelationRet
{
}
