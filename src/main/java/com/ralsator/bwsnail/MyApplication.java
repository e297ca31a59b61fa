/*
 * At process start, classifies the SIM through PayHelper.setTelephonyType and prepares the
 * matching billing SDK: type 1 loads the megjb native library, and type 2 initialises the Utils
 * SDK with an empty result listener.
 */
package com.ralsator.bwsnail;

import android.app.Application;

import com.ralsator.pay.PayHelper;
import com.unicom.dcLoader.Utils;

public class MyApplication extends Application{
	
	public void onCreate() {
		super.onCreate();
		
		PayHelper.setTelephonyType(this);
		if (PayHelper.TelphoneType == 1) {
			System.loadLibrary("megjb");
		} else if(PayHelper.TelphoneType == 2) {
			Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() {
				@Override
				public void PayResult(String paycode, int flag, int flag2, String error) {}
			});
		}
		
	}

}
