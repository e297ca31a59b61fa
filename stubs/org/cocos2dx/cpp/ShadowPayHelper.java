package org.cocos2dx.cpp;

import com.ralsator.pay.PayHelper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native game (libcocos2dcpp), under Robolectric: a shadow of PayHelper that
 * receives its native calls, prints each and keeps them in {@link #received}.
 */
@Implements(PayHelper.class)
public class ShadowPayHelper {

	public static final List<String> received = new ArrayList<String>();

	@Implementation
	public static void nativePaySuccess(int orderId) {
		receive("nativePaySuccess " + orderId);
	}

	@Implementation
	public static void nativePayFail(int orderId) {
		receive("nativePayFail " + orderId);
	}

	@Implementation
	public static void nativeCancelExit() {
		receive("nativeCancelExit");
	}

	private static void receive(String call) {
		System.out.println("native game: " + call);
		received.add(call);
	}
}
