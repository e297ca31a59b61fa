/*
 * Records each charge report, values space-joined, in TalkingDataGA.told.
 */
package com.tendcloud.tenddata;

/** Stand-in for TalkingData's charge reports (see TalkingDataGA). */
public class TDGAVirtualCurrency {

	public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
			double virtualCurrencyAmount, String paymentType) {
		TalkingDataGA.tell("onChargeRequest " + orderId + " " + iapId + " " + currencyAmount + " " + currencyType
				+ " " + virtualCurrencyAmount + " " + paymentType);
	}

	public static void onChargeSuccess(String orderId) {
		TalkingDataGA.tell("onChargeSuccess " + orderId);
	}
}
