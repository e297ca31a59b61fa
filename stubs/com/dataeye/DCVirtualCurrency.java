package com.dataeye;

/** Stand-in for DataEye's payment reports (see DCAgent). */
public class DCVirtualCurrency {

	public static void paymentSuccess(String orderId, String iapId, double amount, String currencyType,
			String paymentType) {
		DCAgent.tell("paymentSuccess " + orderId + " " + iapId + " " + amount + " " + currencyType + " " + paymentType);
	}
}
