package com.unicom.dcLoader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for China Unicom's billing SDK (com.unicom.dcLoader), which no registry serves. It
 * prints and keeps in {@link #told} what it is told. A payment answers unpaid (flag 2) unless a test
 * sets another flag with {@link #setPayFlag}.
 */
public class Utils {

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	public static final List<String> told = new ArrayList<String>();
	private static final Utils instance = new Utils();
	private static int payFlag = 2;

	public static void setPayFlag(int flag) {
		payFlag = flag;
	}

	public static Utils getInstances() {
		return instance;
	}

	private void tell(String what) {
		System.out.println("China Unicom SDK: " + what);
		told.add(what);
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		tell("initSDK");
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		tell("pay " + paycode);
		listener.PayResult(paycode, payFlag, 0, payFlag == 1 ? "" : "unpaid");
	}

	public void onPause(Context context) {
		tell("onPause");
	}

	public void onResume(Context context) {
		tell("onResume");
	}
}
