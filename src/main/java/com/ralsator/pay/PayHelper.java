/*
 * Static hub between the native game code and the billing backend. A concrete subclass calls start
 * to become payHelper and record the activity, and setCost installs the AbsSmsCost backend. A
 * purchase is requested through setSMSType, which posts the item index through mHandler so that
 * smsCost.sms runs on the handler's thread. Backends report back through PaySuccess or PayFail,
 * which call the native result methods and record statistics through TjHelper. setTelephonyType
 * classifies the SIM once and caches the result in TelphoneType.
 */
package com.ralsator.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import java.util.Hashtable;

public abstract class PayHelper {
	public static Activity activity;
	public static AbsSmsCost smsCost;

	public static PayHelper payHelper;

	Hashtable<String, String> hKeyValue;

	/**
	 * -100 means not yet determined; setTelephonyType replaces it with 1, 2, 3 or TEL_NULL (-1).
	 */
	public static int TelphoneType = -100;
	public static boolean swangFlag = true;
	private static int TEL_NULL = -1;
	public static boolean paytest = false;
	public static boolean exitFlag = false;

	public static native String getSign(Context context);

	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			smsCost.sms(msg.what);
		}
	};

	public static native void nativePaySuccess(int orderId);

	public static native void nativePayFail(int orderId);
	
	public static native void nativeCancelExit();

	public abstract String getPayName(int index);
	
	public abstract double getPrices(int index);
	
	public void setCost(AbsSmsCost cost) {
		smsCost = cost;
	}

	public void start(Activity ac) {
		payHelper = this;
		activity = ac;
		setTelephonyType(activity);
	}

	public static void setSMSType(int index) {
		Message message = new Message();
		message.what = index;

		// Requires start to have run first; until then payHelper is null.
		payHelper.mHandler.sendMessage(message);
	}

	public static void setTelephonyType(Context context) {
		// Only the first call runs detection; later calls just print the cached value.
		if (TelphoneType == -100) {
			TelephonyManager telManager = (TelephonyManager) context
					.getSystemService(Activity.TELEPHONY_SERVICE);
			String imsi = telManager.getSubscriberId();
			String plmn = telManager.getSimOperator();
			// The group is chosen from the leading MCC+MNC digits, so an IMSI starting with 46001
			// gives type 2; when the IMSI is null, the SIM operator code is matched against the
			// same prefixes.
			if (imsi != null) {
				if (imsi.startsWith("46000") || imsi.startsWith("46002")
						|| imsi.startsWith("46007") || imsi.startsWith("46020")) {
					TelphoneType = 1;
				} else if (imsi.startsWith("46001") || imsi.startsWith("46006")
						|| imsi.startsWith("46009")) {
					TelphoneType = 2;
				} else if (imsi.startsWith("46003") || imsi.startsWith("46005")
						|| imsi.startsWith("46011") || imsi.startsWith("20404")) {
					TelphoneType = 3;
				}
			} else {
				if (plmn.startsWith("46000") || plmn.startsWith("46002")
						|| plmn.startsWith("46007") || plmn.startsWith("46020")) {
					TelphoneType = 1;
				} else if (plmn.startsWith("46001") || plmn.startsWith("46006")
						|| plmn.startsWith("46009")) {
					TelphoneType = 2;
				} else if (plmn.startsWith("46003") || plmn.startsWith("46005")
						|| plmn.startsWith("46011") || plmn.startsWith("20404")) {
					TelphoneType = 3;
				}
			}
			// Nothing matched, so the value is set to unknown and detection does not run again.
			if (TelphoneType == -100) {
				TelphoneType = TEL_NULL;
			}
		}
		System.out.println("telphone = " + TelphoneType);
	}
	
	/**
	 * 返回 1 音效打开， 0 为关闭
	 */
	public static int IsOpenSound(){
		// Sound defaults to on when no backend is set.
		if(smsCost != null) {
			return smsCost.isSoundOpen() ? 1 : 0;
		} else {
			return 1;
		}
	}

	public static int getTelephoneyType() {
		return TelphoneType;
	}

	public static int getVersionType() {
		return 0;
	}

	public void onPause() {
		if (smsCost != null) {
			smsCost.onPause();
		}
		TjHelper.create().onPause();
	}

	public void onResume() {
		if (smsCost != null) {
			smsCost.onResume();
		}
		TjHelper.create().onResume();
	}

	/**
	 * Requires smsCost to be set; the call is posted to the UI thread.
	 */
	public static void MoreGame() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				smsCost.moregame();
			}
		});
	}

	public void onDestory() {
		TjHelper.create().onDestory();
	}

	public static void GameExit() {
		if (smsCost != null) {
			smsCost.exitgame();
		}
	}

	public static void dcAgentOnExit() {
		TjHelper.create().onDestory();
	}

	public void PaySuccess(int orderId) {
		// When paytest is true the outcomes are swapped: a success is reported to native code as a
		// failure and a failure as a success, and statistics are recorded only on the path that
		// reports success.
		if (payHelper.isPaytest()) {
			nativePayFail(orderId);
		} else {
			nativePaySuccess(orderId);
			setTjData(orderId);
		}
	}

	public void PayFail(int orderId) {
		if (payHelper.isPaytest()) {
			nativePaySuccess(orderId);
			setTjData(orderId);
		} else {
			nativePayFail(orderId);
		}
	}

	/**
	 * tag is the order index, which the subclass maps to an item name and price for TjHelper.
	 */
	public void setTjData(int tag) {
		double prices = getPrices(tag);
		String name = getPayName(tag);
		TjHelper.create().addTongji(name, prices);
	}

	public boolean isPaytest() {
		return paytest;
	}

	/**
	 * Writes the static field, so the setting applies to every instance.
	 */
	public void setPaytest(boolean paytest) {
		PayHelper.paytest = paytest;
	}
	
}
