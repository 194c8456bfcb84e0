package com.tencent.msdk.consts;

/**
 * Stand-in for the sign-in SDK (MSDK, not rebuilt here): the platforms a user signs in with.
 */
public enum EPlatform {
	ePlatform_None(0), ePlatform_Weixin(1), ePlatform_QQ(2);

	private final int value;

	EPlatform(int value) {
		this.value = value;
	}

	public int val() {
		return value;
	}
}
