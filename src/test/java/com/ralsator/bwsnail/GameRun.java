/*
 * Gives each test a phone and billing SDKs reset to their defaults, then lets it start the game
 * with a chosen IMSI and drain the main looper. freshPhone clears the static state that PayHelper,
 * TjHelper and the recording SDK classes keep across tests. start puts in the SIM and runs the
 * activity up to resumed. idle runs work queued on the main thread.
 */
package com.ralsator.bwsnail;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.dataeye.DCAgent;
import com.ralsator.pay.AbsSmsCostDX;
import com.ralsator.pay.PayHelper;
import com.ralsator.pay.TjHelper;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unicom.dcLoader.Utils;

import java.util.Arrays;
import java.util.List;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import org.cocos2dx.cpp.ShadowPayHelper;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Runs the game as the start does: a SIM in the phone, then Android creates MyApplication and
 * launches SnailWarGame. The game's state is static, so each test begins from a fresh phone.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public abstract class GameRun {

	/**
	 * Test IMSIs. PayRulesTest shows their prefixes 46000, 46001 and 46003 giving carrier types 1,
	 * 2 and 3.
	 */
	public static final String CHINA_MOBILE = "460001234567890", CHINA_UNICOM = "460011234567890",
			CHINA_TELECOM = "460031234567890";

	@Before
	public void freshPhone() {
		ShadowSim.imsi = null;
		ShadowSim.operator = "";
		// This is the same unset value that PayRulesTest.carrierOf writes before it asks PayHelper
		// to detect the carrier.
		PayHelper.TelphoneType = -100;
		PayHelper.payHelper = null;
		PayHelper.smsCost = null;
		TjHelper._tjHelper = null;
		AbsSmsCostDX.exitFlag = false;
		// With these defaults every payment answers unpaid or failed until a test sets another
		// answer.
		GameInterface.setBillingResult(2, "unpaid");
		GameInterface.setMusicEnabled(true);
		EgamePay.setAnswer(EgamePay.FAILED);
		Utils.setPayFlag(2);
		// The recorded-call lists are static too, so a test that checks get(0) or a whole list
		// needs them emptied first.
		for (List<String> told : Arrays.asList(ShadowPayHelper.received, GameInterface.told,
				EgamePay.told, Utils.told, DCAgent.told, TalkingDataGA.told)) {
			told.clear();
		}
	}

	protected ActivityController<SnailWarGame> start(String imsi) {
		// The SIM has to be in before setup(), because the application and the activity that
		// setup() creates detect the carrier from it.
		ShadowSim.imsi = imsi;
		return Robolectric.buildActivity(SnailWarGame.class).setup();
	}

	protected static void idle() {
		// Runs tasks queued on the main thread, so that their effects are visible to the
		// assertions that follow.
		shadowOf(getMainLooper()).idle();
	}
}
