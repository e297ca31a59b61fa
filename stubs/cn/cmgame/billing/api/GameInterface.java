package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for China Mobile's billing SDK (cn.cmgame.billing.api), which no registry serves. It
 * prints and keeps in {@link #told} what it is told. A payment answers unpaid (result code 2) unless
 * a test sets another answer with {@link #setBillingResult}; music is on unless a test turns it off.
 */
public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static final List<String> told = new ArrayList<String>();
	private static int resultCode = 2;
	private static Object resultObj = "unpaid";
	private static boolean musicEnabled = true;

	public static void setBillingResult(int code, Object obj) {
		resultCode = code;
		resultObj = obj;
	}

	public static void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}

	private static void tell(String what) {
		System.out.println("China Mobile SDK: " + what);
		told.add(what);
	}

	public static void initializeApp(Activity activity) {
		tell("initializeApp");
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		tell("doBilling " + billingIndex);
		callback.onResult(resultCode, billingIndex, resultObj);
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void viewMoreGames(Context context) {
		tell("viewMoreGames");
	}

	public static void exit(Context context, final GameExitCallback callback) {
		tell("exit");
		new AlertDialog.Builder(context).setTitle("China Mobile").setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}
}
