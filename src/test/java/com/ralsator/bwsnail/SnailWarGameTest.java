/*
 * Drives the started game through the calls its native side makes into PayHelper, TjHelper and
 * SnailWarGame, then checks what each SDK class and the native-call shadow recorded. Each test
 * starts the game with one carrier's IMSI. It then reads the static told and received lists, the
 * latest toast or dialog, and the activity's window and content view.
 */
package com.ralsator.bwsnail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dataeye.DCAgent;
import com.ralsator.pay.PayHelper;
import com.ralsator.pay.PayHelper1;
import com.ralsator.pay.SmsCostBBX;
import com.ralsator.pay.TjHelper;
import com.unicom.dcLoader.Utils;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import org.cocos2dx.cpp.ShadowPayHelper;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** One test for each thing the game's Java side does, run as the start runs the game. */
public class SnailWarGameTest extends GameRun {

	@Test
	public void appStartTellsTheCarrierAndInitsUnicom() {
		start(CHINA_UNICOM);
		assertEquals(2, PayHelper.TelphoneType);
		assertEquals("initSDK", Utils.told.get(0));
	}

	@Test
	public void gameScreenStartsWithItsViewPayHelperAndCarrier() {
		SnailWarGame game = start(CHINA_MOBILE).get();
		// The first child of the content view is the GL view that Cocos2dxActivity sets from
		// onCreateView.
		assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// A China Mobile SIM selects PayHelper1 and the SmsCostBBX table of point codes.
		assertTrue(PayHelper.payHelper instanceof PayHelper1);
		assertTrue(PayHelper.smsCost instanceof SmsCostBBX);
		assertEquals("initializeApp", GameInterface.told.get(0));
	}

	@Test
	public void purchaseGoesToTheCarrierAndAnswersTheGame() {
		start(CHINA_MOBILE);
		// With the default unpaid answer (code 2), point 5 goes out as billing index "005" and
		// comes back to the native game as a failure.
		PayHelper.setSMSType(5);
		idle();
		assertEquals(Arrays.asList("initializeApp", "doBilling 005"), GameInterface.told);
		assertEquals(Arrays.asList("nativePayFail 5"), ShadowPayHelper.received);
		assertEquals("短信计费失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void analyticsSetUpWithTheAssetsChannel() {
		start(CHINA_MOBILE);
		// The channel qq is sent to DataEye in initConfig. The trailing onResume comes from the
		// activity reaching resumed.
		assertEquals(Arrays.asList("setReportMode 1", "initConfig YOUR_DATAEYE_APP_ID qq", "setDebugMode false",
				"onResume"), DCAgent.told);
	}

	@Test
	public void levelsReachDataEye() {
		start(CHINA_MOBILE);
		// Drops the start-up calls so that only level reports remain.
		DCAgent.told.clear();
		// State 0 begins level 3, 1 completes it and -1 fails it. State 2 records nothing, so four
		// calls give three entries.
		TjHelper.GateTj(new int[] { 0, 3 });
		TjHelper.GateTj(new int[] { 1, 3 });
		TjHelper.GateTj(new int[] { -1, 3 });
		TjHelper.GateTj(new int[] { 2, 3 });
		assertEquals(Arrays.asList("begin 关卡-3", "complete 关卡-3", "fail 关卡-3 闯关失败"), DCAgent.told);
	}

	@Test
	public void soundFollowsChinaMobilesMusicSetting() {
		start(CHINA_MOBILE);
		// The music flag maps to 1 or 0 and is read again on each call, not cached at start.
		assertEquals(1, PayHelper.IsOpenSound());
		GameInterface.setMusicEnabled(false);
		assertEquals(0, PayHelper.IsOpenSound());
	}

	@Test
	public void moreGamesOpensTheCarriersPage() {
		start(CHINA_TELECOM);
		PayHelper.MoreGame();
		idle();
		// EgamePay.told also holds the calls made through CheckTool, so "more" is checked as the
		// latest entry.
		assertEquals("more", EgamePay.told.get(EgamePay.told.size() - 1));
	}

	@Test
	public void exitDialogsCancelTellsTheGame() {
		start(CHINA_MOBILE);
		PayHelper.GameExit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Cancel on China Mobile's exit dialog reaches the native game as nativeCancelExit.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(Arrays.asList("nativeCancelExit"), ShadowPayHelper.received);
	}

	@Test
	public void lifecycleReachesBillingAndAnalytics() {
		ActivityController<SnailWarGame> screen = start(CHINA_UNICOM);
		Utils.told.clear();
		DCAgent.told.clear();
		// Unicom's SDK sees pause and resume, but destroy reaches only DataEye, as
		// onKillProcessOrExit.
		screen.pause().resume().destroy();
		assertEquals(Arrays.asList("onPause", "onResume"), Utils.told);
		assertEquals(Arrays.asList("onPause", "onResume", "onKillProcessOrExit"), DCAgent.told);
	}

	@Test
	public void noticeToastsThatTheFeatureIsNotOpen() {
		start(CHINA_MOBILE);
		// Notice 1 shows a toast saying the feature is not open yet.
		SnailWarGame.showToastJave(1);
		idle();
		assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gameQueriesAnswer() {
		start(CHINA_TELECOM);
		// A Telecom SIM gives type 3, and the version type here is 0.
		assertEquals(3, PayHelper.getTelephoneyType());
		assertEquals(0, PayHelper.getVersionType());
		PayHelper.dcAgentOnExit();
		assertEquals("onKillProcessOrExit", DCAgent.told.get(DCAgent.told.size() - 1));
	}
}
