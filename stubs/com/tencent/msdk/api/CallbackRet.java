package com.tencent.msdk.api;

/**
 * Stand-in for the sign-in SDK (MSDK, not rebuilt here): what every notification carries.
 */
public class CallbackRet {
	public int flag;
	public String desc;
	public int platform;
}
