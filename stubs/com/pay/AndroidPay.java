package com.pay;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the pay SDK (billing is not rebuilt here): it keeps the settings
 * that the save-currency view of com.pay.api.APPayGameService reads.
 */
public class AndroidPay {

	public static final String TAG = "AndroidPay";

	static String offerId;
	static String env;
	static boolean logEnable;
	static String propUnit;
	static boolean elseNumberVisible;

	public static void Initialize(Activity activity) {
		Log.d(TAG, "Initialize: " + activity.getClass().getSimpleName());
	}

	public static void Destory() {
		Log.d(TAG, "Destory: released");
	}

	public static void setOfferId(String offerId) {
		AndroidPay.offerId = offerId;
	}

	public static void setEnv(String env) {
		AndroidPay.env = env;
	}

	public static void setLogEnable(boolean logEnable) {
		AndroidPay.logEnable = logEnable;
	}

	public static void setPropUnit(String propUnit) {
		AndroidPay.propUnit = propUnit;
	}

	public static void setElseNumberVisible(boolean elseNumberVisible) {
		AndroidPay.elseNumberVisible = elseNumberVisible;
	}

	/** What the save-currency view is set up with, for its log line. */
	public static String settings() {
		return "offerId " + offerId + ", env " + env + ", log " + logEnable + ", unit "
				+ propUnit + ", elseNumberVisible " + elseNumberVisible;
	}
}
