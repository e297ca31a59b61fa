package cn.egame.terminal.sdk.log;

import android.content.Context;

import cn.egame.terminal.paysdk.EgamePay;

/** Stand-in for China Telecom's SDK log agent (see EgamePay). */
public class EgameAgent {

	public static void onPause(Context context) {
		EgamePay.tell("onPause");
	}

	public static void onResume(Context context) {
		EgamePay.tell("onResume");
	}
}
