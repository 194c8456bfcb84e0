package com.tencent.msdk.api;

/**
 * Stand-in for the sign-in SDK (MSDK, not rebuilt here): what the app registers to hear its
 * notifications.
 */
public interface WGPlatformObserver {
	void OnLoginNotify(LoginRet ret);

	void OnShareNotify(ShareRet ret);

	void OnWakeupNotify(WakeupRet ret);
}
