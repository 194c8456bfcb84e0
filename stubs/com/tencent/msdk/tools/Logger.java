package com.tencent.msdk.tools;

import android.util.Log;

/**
 * Stand-in for the sign-in SDK's logger (MSDK, not rebuilt here): writes to android.util.Log.
 */
public class Logger {

	public static final String TAG = "MSDK";

	public static void d(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}
}
