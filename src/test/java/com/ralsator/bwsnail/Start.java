/*
 * Starts the app's launcher activity, found from the manifest rather than named in code, with the
 * SIM taken from system properties. It then replays a whitespace-separated list of game calls and
 * prints what each one produced. After each call it drains the main looper and prints any return
 * value, a newly shown toast and a newly shown dialog. The last dialog is kept so that later
 * confirm and cancel tokens click its buttons.
 */
package com.ralsator.bwsnail;

import static android.os.Looper.getMainLooper;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import com.ralsator.pay.PayHelper;
import com.ralsator.pay.TjHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, with Robolectric as the phone: puts the SIM of -Dimsi (or only -Doperator) in the
 * phone, lets Android create the application and launch the game from the manifest, then makes the
 * game's calls of -Dcalls in order on the main thread, and prints what came back.
 * Calls: setSMSType:point GateTj:state,level showToastJave:n IsOpenSound MoreGame GameExit
 * getTelephoneyType getVersionType dcAgentOnExit, the player's confirm or cancel of a dialog, and
 * pause, resume and destroy of the activity.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class Start {

	@Test
	public void run() throws Exception {
		ShadowSim.imsi = System.getProperty("imsi");
		// The operator defaults to empty, so without -Doperator only the IMSI can decide the
		// carrier.
		ShadowSim.operator = System.getProperty("operator", "");
		Application app = RuntimeEnvironment.getApplication();
		// Resolving the launch intent lets the same run work for whatever activity the manifest
		// declares as launcher.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		Activity game = screen.get();
		System.out.println("game screen: " + game.getLocalClassName() + " showing "
				+ ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0).getClass().getSimpleName()
				+ ", keep screen on: " + ((game.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON) != 0));
		// This baseline keeps toasts shown during start-up from being printed as results of the
		// first call.
		int toasts = ShadowToast.shownToastCount();
		AlertDialog dialog = null;
		// An empty or missing -Dcalls yields one empty token, which the "" case skips.
		for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
			String[] name = call.split(":");
			// "GateTj:1,3" gives the name GateTj and the args 1 and 3, while "IsOpenSound" gives
			// none. A call written with too few args throws when it is indexed.
			String[] args = name.length > 1 ? name[1].split(",") : new String[0];
			System.out.println("> " + call);
			// Only queries set back. Void calls leave it null, so no "returned" line is printed
			// for them.
			Object back = null;
			switch (name[0]) {
			case "setSMSType": PayHelper.setSMSType(Integer.parseInt(args[0])); break;
			case "GateTj": TjHelper.GateTj(new int[] { Integer.parseInt(args[0]), Integer.parseInt(args[1]) }); break;
			case "showToastJave": SnailWarGame.showToastJave(Integer.parseInt(args[0])); break;
			case "IsOpenSound": back = PayHelper.IsOpenSound(); break;
			case "MoreGame": PayHelper.MoreGame(); break;
			case "GameExit": PayHelper.GameExit(); break;
			case "getTelephoneyType": back = PayHelper.getTelephoneyType(); break;
			case "getVersionType": back = PayHelper.getVersionType(); break;
			case "dcAgentOnExit": PayHelper.dcAgentOnExit(); break;
			// Needs a dialog shown by an earlier call such as GameExit, since dialog starts as
			// null.
			case "confirm": dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); break;
			case "cancel": dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); break;
			case "pause": screen.pause(); break;
			case "resume": screen.resume(); break;
			case "destroy": screen.destroy(); break;
			case "": break;
			default: throw new IllegalArgumentException("no such call: " + call);
			}
			// Lets the work a call posted to the main thread run before anything is printed.
			shadowOf(getMainLooper()).idle();
			if (back != null) {
				System.out.println("returned " + back);
			}
			// Only the latest toast is printed, so if one call shows two toasts the earlier one is
			// not printed.
			if (ShadowToast.shownToastCount() > toasts) {
				toasts = ShadowToast.shownToastCount();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			// While no dialog exists, both sides are null and the check stops at the first test. A
			// newer dialog that is already closed is not adopted.
			if (ShadowAlertDialog.getLatestAlertDialog() != dialog && ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
				dialog = ShadowAlertDialog.getLatestAlertDialog();
				System.out.println("dialog: " + shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
			}
		}
	}
}
