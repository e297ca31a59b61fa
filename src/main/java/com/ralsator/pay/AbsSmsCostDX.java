/*
 * Billing backend built on EgamePay: sms passes the item alias from getOrdInfo under the key
 * toolsAlias. egamePayListener turns success into PaySuccess, and both failure and cancel into
 * PayFail, for the stored orderId. The lifecycle hooks forward to EgameAgent. exitgame shows the
 * CheckTool exit dialog on the UI thread and is guarded by the static exitFlag.
 */
package com.ralsator.pay;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsSmsCostDX extends AbsSmsCost {

	/**
	 * True while an exit dialog is pending; either dialog button clears it.
	 */
	public static boolean exitFlag = false;


	public void init()
	{

		EgamePay.init(PayHelper.activity);
        
    }

    EgamePayListener egamePayListener = new EgamePayListener() {
    	
        @Override
        public void paySuccess(Map<String, String> paramMap) {
        	PayHelper.payHelper.PaySuccess(orderId);
        }

        @Override
        public void payFailed(Map<String, String> paramMap, int paramInt) {
        	System.out.println("payFailed="+paramInt);
        	PayHelper.payHelper.PayFail(orderId);
        }

        @Override
        public void payCancel(Map<String, String> paramMap) {
        	System.out.println("payCancel");
        	PayHelper.payHelper.PayFail(orderId);
        }
    };
	

	/**
	 * 计费接口
	 */
	public void sms(int index) {
		// Stored first because the listener reports whichever orderId is current when the result
		// arrives.
		orderId = index;
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("toolsAlias", getOrdInfo(index));
		EgamePay.pay(PayHelper.activity, paramMap, egamePayListener);
	}
	

	@Override
	public void onPause() {
		EgameAgent.onPause(PayHelper.activity);
	}

	@Override
	public void onResume() {
		EgameAgent.onResume(PayHelper.activity);
	}

	@Override
	public void moregame() {
		CheckTool.more(PayHelper.activity);
	}

	@Override
	public void exitgame() {
		// A call made while the dialog is pending shows nothing and only clears the flag. For
		// example, call 1 sets the flag and shows the dialog, call 2 made before any answer resets
		// the flag to false, and call 3 then opens another dialog.
		if (!exitFlag) {
			exitFlag = true;
			PayHelper.activity.runOnUiThread(new Runnable() {
				public void run() {
					CheckTool.exit(PayHelper.activity, new ExitCallBack() {
						
						@Override
						public void exit() {
							exitFlag = false;
							System.exit(0);
						}
						
						@Override
						public void cancel() {
							exitFlag = false;
							PayHelper.nativeCancelExit();
						}
					});
				}
			});
		}else {
			exitFlag = false;
		}
		
	}
	
	public abstract String getOrdInfo(int index);
}
