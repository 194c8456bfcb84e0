package com.pay.api;

import android.util.Log;

import com.pay.AndroidPay;

/**
 * Stand-in for the pay SDK's save-currency service (billing is not rebuilt here): it logs what it
 * was asked and answers the delegate unpaid at once. It has no paid answer.
 */
public class APPayGameService {

	public static final int RESULT_UNPAID = 2;

	private static APPayDelegate delegate;

	public static void SetDelegate(APPayDelegate delegate) {
		APPayGameService.delegate = delegate;
	}

	public static void LaunchSaveCurrencyView(String userId, String userKey, String sessionId,
			String sessionType, String zoneId, String pf, String pfKey, String acctType,
			int resId) {
		Log.d(AndroidPay.TAG, "LaunchSaveCurrencyView: " + AndroidPay.settings() + ", user "
				+ userId + ", session " + sessionId + " " + sessionType + ", zone " + zoneId
				+ ", pf " + pf + ", acctType " + acctType + ", resId 0x"
				+ Integer.toHexString(resId));
		if (delegate != null) {
			delegate.onPayResult(RESULT_UNPAID, "unpaid: no billing service here");
		}
	}
}
