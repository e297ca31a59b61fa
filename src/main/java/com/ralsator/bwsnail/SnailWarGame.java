/*
 * Hosts the cocos2d-x game, whose native code is loaded from the cocos2dcpp library when the class
 * loads. onCreate stores the activity in the static instance, keeps the screen on and installs
 * PayHelper1 as the global PayHelper.payHelper. The lifecycle overrides then pass pause, resume
 * and destroy on to that helper whenever it is set. showToastJave only posts message 1 to
 * mHandler, so the toast itself is shown by the handler's looper rather than by the caller.
 */
package com.ralsator.bwsnail;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.ralsator.pay.PayHelper;
import com.ralsator.pay.PayHelper1;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class SnailWarGame extends Cocos2dxActivity{
	
	 static {
	        System.loadLibrary("cocos2dcpp");
	    }
	
	/**
	 * Set in onCreate, and mHandler's toast uses it as its context, so message 1 must not be
	 * handled before onCreate has run.
	 */
	static Activity instance;
	
	 /**
	  * Message 1 shows a "feature not yet open" toast; message 2 only logs; any other value is
	  * ignored.
	  */
	 public static Handler mHandler = new Handler() {
	        public void handleMessage(Message msg) {
	            switch (msg.what) {
	                case 1:
	                    Toast.makeText(instance,"功能暂未开放",1111).show();
	                    break;
	                case 2:
	                    System.out.println("=====暂停2-----");
	                    break;
	                default:
	                	break;
	            }
	        }

	    };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		
		PayHelper.getSign(this);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		PayHelper.payHelper = new PayHelper1(this);

		PayHelper.getSign(getApplicationContext());
	}
	
	public static void showToastJave(int a){
		System.out.println("=====暂停2-----");
        Message message = new Message();
        message.what = 1;

        mHandler.sendMessage(message);
	}
	
	 @Override
		public Cocos2dxGLSurfaceView onCreateView() {
			Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
			// request a stencil buffer
			glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

			return glSurfaceView;
		}
	
		@Override
		public void onPause() {
			super.onPause();
			// payHelper stays null until onCreate assigns it, so each lifecycle hook checks it
			// first.
			if (PayHelper.payHelper != null) {
				PayHelper.payHelper.onPause();
			}
		}

		@Override
		public void onResume() {
			super.onResume();
			if (PayHelper.payHelper != null) {
				PayHelper.payHelper.onResume();
			}
		}
		
		@Override
		public void onDestroy() {
			super.onDestroy();
			if (PayHelper.payHelper != null) {
				PayHelper.payHelper.onDestory();
			}
		}
}
