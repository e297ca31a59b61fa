package com.ralsator.bwsnail;

import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * The phone's SIM, for the start and the tests: Robolectric's TelephonyManager, answering the IMSI
 * and the SIM operator from the card put in before the application starts.
 */
@Implements(TelephonyManager.class)
public class ShadowSim extends ShadowTelephonyManager {

	/**
	 * When this is null the carrier comes from operator alone, e.g. 46007 gives 1.
	 */
	public static String imsi;
	public static String operator = "";

	@Implementation
	@Override
	protected String getSubscriberId() {
		return imsi;
	}

	@Implementation
	@Override
	protected String getSimOperator() {
		return operator;
	}
}
