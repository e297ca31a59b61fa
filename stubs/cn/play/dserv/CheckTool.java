/*
 * Records each call in EgamePay.told, and exit shows an Exit/Cancel dialog routed to the callback.
 */
package cn.play.dserv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.egame.terminal.paysdk.EgamePay;

/** Stand-in for China Telecom's more-games page and exit dialog (see cn.egame.terminal.paysdk.EgamePay). */
public class CheckTool {

	public static void more(Context context) {
		EgamePay.tell("more");
	}

	public static void exit(Context context, final ExitCallBack callback) {
		EgamePay.tell("exit");
		new AlertDialog.Builder(context).setTitle("China Telecom").setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.exit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.cancel();
					}
				}).show();
	}
}
