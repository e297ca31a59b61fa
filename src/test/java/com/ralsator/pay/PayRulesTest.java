/*
 * Checks PayHelper's rules directly: carrier detection from the IMSI or the SIM operator, each
 * carrier's point codes, point names and prices, and how each billing SDK's answer becomes
 * nativePaySuccess or nativePayFail. It also checks the paytest inversion and which analytics SDK
 * receives charge and level reports. buy empties the native-call list, makes a purchase and drains
 * the looper, so its result holds only that purchase's callbacks.
 */
package com.ralsator.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dataeye.DCAgent;
import com.ralsator.bwsnail.GameRun;
import com.ralsator.bwsnail.ShadowSim;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unicom.dcLoader.Utils;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import org.cocos2dx.cpp.ShadowPayHelper;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The rules that purchases, the carrier and the analytics rest on. */
public class PayRulesTest extends GameRun {

	/**
	 * Resets the type to the unset value freshPhone uses, so each case is detected anew rather
	 * than read back from the last one.
	 */
	private static int carrierOf(String imsi, String operator) {
		ShadowSim.imsi = imsi;
		ShadowSim.operator = operator;
		PayHelper.TelphoneType = -100;
		PayHelper.setTelephonyType(RuntimeEnvironment.getApplication());
		return PayHelper.TelphoneType;
	}

	private static List<String> buy(int point) {
		ShadowPayHelper.received.clear();
		PayHelper.setSMSType(point);
		idle();
		// Returns the shared list itself, so callers compare it before the next buy clears it.
		return ShadowPayHelper.received;
	}

	@Test
	public void carrierComesFromTheImsiElseTheSimOperator() {
		for (String prefix : new String[] { "46000", "46002", "46007", "46020" }) {
			// The IMSI prefix wins over the SIM operator: 46000 with operator 46001 still gives
			// China Mobile (1).
			assertEquals(prefix, 1, carrierOf(prefix + "1234567890", "46001"));
		}
		for (String prefix : new String[] { "46001", "46006", "46009" }) {
			assertEquals(prefix, 2, carrierOf(prefix + "1234567890", ""));
		}
		for (String prefix : new String[] { "46003", "46005", "46011", "20404" }) {
			assertEquals(prefix, 3, carrierOf(prefix + "1234567890", ""));
		}
		// An unknown IMSI gives -1 even with a known operator. The operator decides when the IMSI
		// is null, as the cases below show.
		assertEquals(-1, carrierOf("310260000000000", "46000"));
		assertEquals(1, carrierOf(null, "46007"));
		assertEquals(2, carrierOf(null, "46009"));
		assertEquals(3, carrierOf(null, "20404"));
	}

	@Test
	public void noKnownCarrierIsMinusOneAndPaysThroughTelecom() {
		// With no SIM the type is -1, and the Telecom cost table is used.
		start(null);
		assertEquals(-1, PayHelper.getTelephoneyType());
		assertTrue(PayHelper.smsCost instanceof SmsCostDX);
	}

	@Test
	public void eachCarrierHasItsPointCodes() {
		SmsCostBBX mobile = new SmsCostBBX();
		SmsCostLT unicom = new SmsCostLT(null);
		SmsCostDX telecom = new SmsCostDX();
		// China Mobile codes are the zero-padded point, 9 giving "009". Point 0 and point 23 give
		// an empty code.
		assertEquals(Arrays.asList("009", "022", "", ""), Arrays.asList(mobile.getOrdInfo(9), mobile.getOrdInfo(22),
				mobile.getOrdInfo(0), mobile.getOrdInfo(23)));
		assertEquals(Arrays.asList("001", "021", ""), Arrays.asList(unicom.getOrdInfo(1), unicom.getOrdInfo(21),
				unicom.getOrdInfo(23)));
		// Telecom codes prefix TOOL to the point, without padding.
		assertEquals(Arrays.asList("TOOL9", "TOOL22", ""), Arrays.asList(telecom.getOrdInfo(9),
				telecom.getOrdInfo(22), telecom.getOrdInfo(0)));
	}

	@Test
	public void pointsNamesAndPricesAreOneBased() {
		start(CHINA_MOBILE);
		// Points start at 1, with 1 the new-level unlock at 2 and 22 VIP at 20. Point 23 still
		// prices at 0.1 rather than failing.
		assertEquals("开启新关卡", PayHelper.payHelper.getPayName(1));
		assertEquals(2, PayHelper.payHelper.getPrices(1), 0);
		assertEquals("VIP特权", PayHelper.payHelper.getPayName(22));
		assertEquals(20, PayHelper.payHelper.getPrices(22), 0);
		assertEquals(0.1, PayHelper.payHelper.getPrices(23), 0);
	}

	@Test
	public void chinaMobilePaidAndTimeout() {
		start(CHINA_MOBILE);
		// Result code 1 with "0" is paid. The same code with "10" is a timeout, sent to the native
		// game as a failure with its own toast.
		GameInterface.setBillingResult(1, "0");
		assertEquals(Arrays.asList("nativePaySuccess 7"), buy(7));
		assertEquals("短信计费成功", ShadowToast.getTextOfLatestToast());
		GameInterface.setBillingResult(1, "10");
		assertEquals(Arrays.asList("nativePayFail 7"), buy(7));
		assertEquals("短信计费超时", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidChargeReachesTheChosenAnalytics() {
		start(CHINA_MOBILE);
		GameInterface.setBillingResult(1, "0");
		buy(8);
		String charge = DCAgent.told.get(DCAgent.told.size() - 1);
		// Point 8 reports to DataEye as 1200 diamonds for 10.0 CNY paid by phone bill. The order
		// id varies, so only the shape of the entry is checked.
		assertTrue(charge, charge.matches("paymentSuccess \\S+ 1200钻石 10.0 CNY 话费"));
		// Switching to TalkingData sends it init with the same qq channel, and the next purchase
		// is reported there.
		TjHelper.create().initTjInfo(TjHelper.TJTYPE_talkingdata, "tdAppId");
		buy(8);
		List<String> told = TalkingDataGA.told;
		assertEquals("init tdAppId qq", told.get(0));
		// The request is second to last, and its order id at index 1 must match the success that
		// follows it.
		String[] request = told.get(told.size() - 2).split(" ");
		assertEquals(Arrays.asList("onChargeRequest", "1200钻石", "10.0", "CNY", "1.0", "支付=1"),
				Arrays.asList(request[0], request[2], request[3], request[4], request[5], request[6]));
		assertEquals("onChargeSuccess " + request[1], told.get(told.size() - 1));
	}

	@Test
	public void unicomFlags() {
		start(CHINA_UNICOM);
		// Unicom flag 1 is paid, while flags 3 and 2 both reach the native game as failures.
		Utils.setPayFlag(1);
		assertEquals(Arrays.asList("nativePaySuccess 3"), buy(3));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		Utils.setPayFlag(3);
		assertEquals(Arrays.asList("nativePayFail 3"), buy(3));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		Utils.setPayFlag(2);
		assertEquals(Arrays.asList("nativePayFail 4"), buy(4));
	}

	@Test
	public void telecomPaidFailedAndCancelled() {
		start(CHINA_TELECOM);
		EgamePay.setAnswer(EgamePay.PAID);
		assertEquals(Arrays.asList("nativePaySuccess 2"), buy(2));
		EgamePay.setAnswer(EgamePay.FAILED);
		assertEquals(Arrays.asList("nativePayFail 2"), buy(2));
		// A Telecom cancel is treated like payFailed and is sent as nativePayFail.
		EgamePay.setAnswer(EgamePay.CANCELLED);
		assertEquals(Arrays.asList("nativePayFail 2"), buy(2));
		// The point travels to Telecom as the tool alias TOOL2 in the pay parameters.
		assertEquals("pay {toolsAlias=TOOL2}", EgamePay.told.get(EgamePay.told.size() - 1));
	}

	@Test
	public void paytestSwapsSuccessAndFailure() {
		start(CHINA_MOBILE);
		// With paytest on, the default unpaid answer is reported as success, DataEye included, and
		// a paid answer is reported as failure.
		PayHelper.payHelper.setPaytest(true);
		assertEquals(Arrays.asList("nativePaySuccess 6"), buy(6));
		assertTrue(DCAgent.told.get(DCAgent.told.size() - 1).startsWith("paymentSuccess "));
		GameInterface.setBillingResult(1, "0");
		assertEquals(Arrays.asList("nativePayFail 6"), buy(6));
	}

	@Test
	public void secondTelecomExitWhileItsDialogIsOpenShowsNoOther() {
		start(CHINA_TELECOM);
		PayHelper.GameExit();
		Object first = ShadowAlertDialog.getLatestAlertDialog();
		// A second exit while Telecom's dialog is showing neither opens another dialog nor calls
		// the SDK's exit again.
		PayHelper.GameExit();
		assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, EgamePay.told.stream().filter("exit"::equals).count());
	}

	@Test
	public void closingTheAnalyticsKeepsTheEarlierType() {
		start(CHINA_MOBILE);
		// Closing the analytics leaves DataEye, the type in use since start, receiving level
		// reports.
		TjHelper.create().initTjInfo(TjHelper.TJTYPE_Close, "closed");
		DCAgent.told.clear();
		TjHelper.GateTj(new int[] { 1, 9 });
		assertEquals(Arrays.asList("complete 关卡-9"), DCAgent.told);
	}
}
