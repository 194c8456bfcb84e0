package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.tools.Logger;

/**
 * Stand-in for the sign-in SDK's entry point (MSDK; the QQ and Weixin sign-in services are not
 * rebuilt here). A login answers the observer at once, for the platform asked. A platform's reply
 * is an intent with an int extra "platform", a "flag" (default 0), a "desc" and a "type": "login"
 * and "share" notify those, any other type is a wakeup. An intent without "platform" is no reply.
 */
public class WGPlatform {

	private static WGPlatformObserver observer;

	private static EPlatform loggedIn;

	public static void Initialized(Activity activity, MsdkBaseInfo baseInfo) {
		Logger.d("Initialized: qqAppId " + baseInfo.qqAppId + ", wxAppId " + baseInfo.wxAppId
				+ ", offerId " + baseInfo.offerId);
	}

	public static void WGSetObserver(WGPlatformObserver observer) {
		WGPlatform.observer = observer;
	}

	public static void WGSetPermisson(int permission) {
		Logger.d("WGSetPermisson: " + permission);
	}

	public static void handleCallback(Intent intent) {
		if (intent == null || !intent.hasExtra("platform") || observer == null) {
			return;
		}
		String type = intent.getStringExtra("type");
		if ("login".equals(type)) {
			observer.OnLoginNotify(fill(new LoginRet(), intent));
		} else if ("share".equals(type)) {
			observer.OnShareNotify(fill(new ShareRet(), intent));
		} else {
			observer.OnWakeupNotify(fill(new WakeupRet(), intent));
		}
	}

	private static <T extends CallbackRet> T fill(T ret, Intent reply) {
		ret.platform = reply.getIntExtra("platform", EPlatform.ePlatform_None.val());
		ret.flag = reply.getIntExtra("flag", 0);
		ret.desc = reply.getStringExtra("desc");
		return ret;
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		handleCallback(data);
	}

	public static void WGLogin(EPlatform platform) {
		loggedIn = platform;
		LoginRet ret = new LoginRet();
		ret.flag = 0;
		ret.platform = platform.val();
		if (observer != null) {
			observer.OnLoginNotify(ret);
		}
	}

	public static void WGLogout() {
		Logger.d("WGLogout: " + loggedIn);
		loggedIn = null;
	}

	public static void onDestroy() {
		observer = null;
		Logger.d("onDestroy: released");
	}
}
