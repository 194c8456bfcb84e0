package com.tencent.msdk.api;

/**
 * Stand-in for the sign-in SDK (MSDK, not rebuilt here): the app's ids and keys.
 */
public class MsdkBaseInfo {
	public String qqAppId;
	public String qqAppKey;
	public String wxAppId;
	public String wxAppKey;
	public String offerId;
}
