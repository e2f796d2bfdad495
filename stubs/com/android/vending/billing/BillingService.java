/*
 * STAND-IN for the Google Play in-app billing service, which can't be had here.
 * It takes no payment and answers every purchase as not paid. Only a test's own call to
 * setPaidForTest can make it answer paid.
 */
package com.android.vending.billing;

import android.app.Activity;

public class BillingService {

	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(String sku, boolean paid);
	}

	private static boolean paid = false;

	/** For tests only: the answer the next purchases get. */
	public static void setPaidForTest(boolean paidForTest) {
		paid = paidForTest;
	}

	public void launchPurchaseFlow(Activity activity, String sku, OnPurchaseFinishedListener listener) {
		listener.onPurchaseFinished(sku, paid);
	}
}
