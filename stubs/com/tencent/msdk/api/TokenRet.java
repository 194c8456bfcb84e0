package com.tencent.msdk.api;

/**
 * Stand-in for the sign-in SDK (MSDK, not rebuilt here): one token of a login.
 */
public class TokenRet {
	public int type;
	public String value;
	public long expiration;
}
