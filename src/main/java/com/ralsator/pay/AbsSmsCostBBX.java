/*
 * Billing backend built on the GameInterface SDK: init registers PayHelper.activity, and sms bills
 * the item code returned by getOrdInfo. iPayCallback maps each result onto
 * PayHelper.payHelper.PaySuccess or PayFail and shows a toast. PayHelper.activity and payHelper
 * must both be set before any call.
 */
package com.ralsator.pay;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

public abstract class AbsSmsCostBBX extends AbsSmsCost {

	public void init() {
		GameInterface.initializeApp(PayHelper.activity);
	}

	GameInterface.IPayCallback iPayCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			// Only result code 1 can succeed; any other code, and code 1 carrying the timeout
			// marker, reports PayFail for the stored orderId.
			if (resultCode == 1) {
				// "10" means the billing SMS timed out
				if ("10".equals(obj.toString())) {
					PayHelper.payHelper.PayFail(orderId);
					Toast.makeText(PayHelper.activity,  "短信计费超时", Toast.LENGTH_SHORT).show();
				} else {
					PayHelper.payHelper.PaySuccess(orderId);
					Toast.makeText(PayHelper.activity, "短信计费成功", Toast.LENGTH_SHORT).show();
				}
			} else {
				PayHelper.payHelper.PayFail(orderId);
				Toast.makeText(PayHelper.activity, "短信计费失败", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Stored before billing starts because the shared callback reads it, so a second purchase
	 * started before the first returns replaces it.
	 */
	public void sms(int index) {
		orderId = index;
		System.out.println("index:" + index + "order:" + getOrdInfo(index));
		GameInterface.doBilling(PayHelper.activity, true, true,
				getOrdInfo(index), null, iPayCallback);
	}

	@Override
	public boolean isSoundOpen(){
		return GameInterface.isMusicEnabled();
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void moregame() {
		GameInterface.viewMoreGames(PayHelper.activity);
	}
	
	@Override
	public void exitgame() {
		// Confirming ends the process; cancelling tells native code through nativeCancelExit.
		GameInterface.exit(PayHelper.activity, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				System.exit(0);
			}

			@Override
			public void onCancelExit() {
				PayHelper.nativeCancelExit();
			}
		});
	}
	
	public abstract String getOrdInfo(int index);
}
