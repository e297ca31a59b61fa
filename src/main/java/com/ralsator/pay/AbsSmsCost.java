package com.ralsator.pay;

/**
 * Base for a carrier billing backend: sms(index) starts a purchase and keeps index in orderId for
 * the result callbacks to report, while the other hooks default to no-ops and sound on.
 */
public abstract class AbsSmsCost
{
   protected int orderId = 0;
   
   public abstract void init();
   
   public abstract void sms(int index); 
      
   public int getOrderId() {
	   return orderId;
   }

   public void setOrderId(int orderId) {
	   this.orderId = orderId;
   }
   
   public void onPause(){}
   public void onResume(){}
   public void moregame(){}
   public void exitgame(){}
   
   public boolean isSoundOpen(){  return true; }
   
}
