/*
 * Turns each payment answer into one debug line, "pay result <code>: <msg>", under Logger's tag;
 * the tests match that text exactly.
 */
package com.tencent.bbxhz;

import com.pay.api.APPayDelegate;
import com.tencent.msdk.tools.Logger;

/**
 * The pay SDK's delegate for PolarClient.androidPay: logs the result that comes back.
 */
public class AndroidPayCallBack implements APPayDelegate {

	public void onPayResult(int resultCode, String resultMsg) {
		Logger.d("pay result " + resultCode + ": " + resultMsg);
	}
}
