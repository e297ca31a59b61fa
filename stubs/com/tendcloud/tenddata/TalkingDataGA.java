package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TalkingData's game analytics SDK (com.tendcloud.tenddata), which no registry serves:
 * it prints and keeps in {@link #told} what the SDK is told, with its values.
 */
public class TalkingDataGA {

	public static final List<String> told = new ArrayList<String>();

	static void tell(String what) {
		System.out.println("TalkingData: " + what);
		told.add(what);
	}

	public static void init(Context context, String appId, String channelId) {
		tell("init " + appId + " " + channelId);
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void onPause(Context context) {
		tell("onPause");
	}

	public static void onResume(Context context) {
		tell("onResume");
	}
}
