package com.tencent.msdk;

import com.tencent.msdk.consts.EPlatform;

/**
 * Stand-in for the sign-in SDK (MSDK, not rebuilt here): the platform ids that its replies carry.
 */
public class WeGame {
	public static final int QQPLATID = EPlatform.ePlatform_QQ.val();
	public static final int WXPLATID = EPlatform.ePlatform_Weixin.val();
}
