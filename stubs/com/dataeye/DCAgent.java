package com.dataeye;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DataEye's analytics SDK (com.dataeye), which no registry serves: it prints and keeps
 * in {@link #told} what the SDK is told, with its values.
 */
public class DCAgent {

	public static final List<String> told = new ArrayList<String>();

	public static void tell(String what) {
		System.out.println("DataEye: " + what);
		told.add(what);
	}

	public static void setReportMode(int mode) {
		tell("setReportMode " + mode);
	}

	public static void initConfig(Context context, String appId, String channelId) {
		tell("initConfig " + appId + " " + channelId);
	}

	public static void setDebugMode(boolean debug) {
		tell("setDebugMode " + debug);
	}

	public static void onPause(Context context) {
		tell("onPause");
	}

	public static void onResume(Context context) {
		tell("onResume");
	}

	public static void onKillProcessOrExit() {
		tell("onKillProcessOrExit");
	}
}
