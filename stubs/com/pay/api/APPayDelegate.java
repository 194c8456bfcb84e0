package com.pay.api;

/**
 * Stand-in for the pay SDK (billing is not rebuilt here): what hears the result of a payment.
 */
public interface APPayDelegate {
	void onPayResult(int resultCode, String resultMsg);
}
