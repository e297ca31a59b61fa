package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for China Telecom's billing SDK (cn.egame.terminal, with cn.play.dserv), which no
 * registry serves. It prints and keeps in {@link #told} what the SDK is told. A payment answers
 * unpaid (payFailed) unless a test sets another answer with {@link #setAnswer}.
 */
public class EgamePay {

	public static final String PAID = "paid", FAILED = "failed", CANCELLED = "cancelled";
	public static final List<String> told = new ArrayList<String>();
	private static String answer = FAILED;

	public static void setAnswer(String payAnswer) {
		answer = payAnswer;
	}

	public static void tell(String what) {
		System.out.println("China Telecom SDK: " + what);
		told.add(what);
	}

	public static void init(Activity activity) {
		tell("init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		tell("pay " + params);
		if (PAID.equals(answer)) {
			listener.paySuccess(params);
		} else if (CANCELLED.equals(answer)) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, -1);
		}
	}
}
