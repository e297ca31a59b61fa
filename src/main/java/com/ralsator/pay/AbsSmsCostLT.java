/*
 * Billing backend built on the Utils SDK, which MyApplication initialises for telephony type 2, so
 * init here does nothing. sms stores the order id and pays with the code from getOrdInfo. The
 * listener reports flag 1 as PaySuccess and flags 2 and 3 as PayFail, each with a toast.
 */
package com.ralsator.pay;

import android.widget.Toast;

import com.unicom.dcLoader.Utils;

public abstract class AbsSmsCostLT extends AbsSmsCost {

	@Override
	public void init() {
	}

	@Override
	public void onPause() {
		Utils.getInstances().onPause(PayHelper.activity);
	}

	@Override
	public void onResume() {
		Utils.getInstances().onResume(PayHelper.activity);
	}

	Utils.UnipayPayResultListener unipayPayResultListener = new Utils.UnipayPayResultListener() {
		@Override
		public void PayResult(String paycode, int flag, int flag2, String error) {
			System.out.println("========falg:" + flag + "--flag2:" + flag2
					+ "--error:" + error);

			// Any other flag value matches no case, so native code is told neither success nor
			// failure for that order.
			switch (flag) {
			case 1:// 计费成功
				Toast.makeText(PayHelper.activity, "支付成功", Toast.LENGTH_SHORT)
						.show();
				PayHelper.payHelper.PaySuccess(orderId);
				break;
			case 2:// 取消或失败
				PayHelper.payHelper.PayFail(orderId);
				Toast.makeText(PayHelper.activity, "支付失败", Toast.LENGTH_SHORT)
						.show();
				break;
			case 3:// 取消或失败
				PayHelper.payHelper.PayFail(orderId);
				Toast.makeText(PayHelper.activity, "支付失败", Toast.LENGTH_SHORT)
						.show();
				break;

			}
		}
	};

	public void sms(int index) {
		setOrderId(index);
		Utils.getInstances().pay(PayHelper.activity, getOrdInfo(index), unipayPayResultListener);
	}

	public abstract String getOrdInfo(int index);
	
}
