/*
 * Routes analytics through one shared instance: create() builds it and copies PayHelper.activity
 * in, and initTjInfo chooses the SDK and reads the channel from assets. The lifecycle, level and
 * payment methods then forward to whichever SDK tongjitype names. tongjitype starts at 0, so every
 * forwarding call does nothing until 1 or 2 is set.
 */
package com.ralsator.pay;

import android.app.Activity;

import com.dataeye.DCAgent;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class TjHelper {
	/**
	 * 当前统计的类型
	 */
	private int tongjitype=0;
	/**
	 * 无统计类型
	 */
	public static final int TJTYPE_Close=3;
	/**
	 * 使用eye统计
	 */
	public static final int TJTYPE_dataeye=1;
	/**
	 * 使用tdga统计
	 */
	public static final int TJTYPE_talkingdata=2;
	
	private Activity activity;
	
	public static TjHelper _tjHelper;
	/**
	 * Later calls return the same instance, but they still refresh activity whenever
	 * PayHelper.activity is non-null.
	 */
	public static TjHelper create() {
		if (_tjHelper == null) {
			_tjHelper = new TjHelper();
			System.out.println("create");
		} 
		if(_tjHelper.tongjitype==0){
			System.out.println("还没有设置统计类型");
		} 
		if (PayHelper.activity == null) {
			System.out.println("PayHelper.activity==null");
		}else{
			_tjHelper.activity = PayHelper.activity;
		}
		return _tjHelper;
	}
	
	/**
	 * 根据类型统计初始化统计相关的东西和要用到的参数
	 * @param type
	 * @param appid
	 * @param channel
	 */
	private void initTjInfo(int type,String appid,String channel) {
		// With TJTYPE_Close the current type is kept, so it stays 0 on a first call. A type other
		// than 1, 2 or 3 is stored but starts no SDK.
		activity = PayHelper.activity;
		if(TJTYPE_Close==type){//关闭统计
			System.out.println("统计被关闭");
		}else{
			tongjitype=type;
			switch (tongjitype) {
			case TJTYPE_talkingdata://tdga
				TalkingDataGA.init(activity,appid, channel);
				TDGAAccount.setAccount(TalkingDataGA.getDeviceId(activity));
				break;
			case TJTYPE_dataeye://eye
				DCAgent.setReportMode(1);
				DCAgent.initConfig(activity, appid, channel);
				DCAgent.setDebugMode(false);

				break;
			}
		}
	}
	/**
	 * 根据类型统计初始化统计相关的东西和要用到的参数,在它的那个资源文件夹中读取渠道信息
	 * @param type
	 * @param appid
	 */
	public void initTjInfo(int type,String appid) {
		initTjInfo(type,appid,GetTongJiID());
	}

	public static String GetTongJiID() {
		String result = "error";
		try {
			// Reads the asset in a single read sized by available() and decodes it with the
			// platform default charset. Any IOException leaves the result as "error".
			InputStream fileStream = PayHelper.activity.getResources().getAssets().open("tj_channel.txt");
			int len = fileStream.available();
			byte[] output = new byte[len];
			fileStream.read(output);
			result = new String(output);
			fileStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("统计渠道号缺失，在res下面建立tj_channelId.dat");
		}
		System.out.println("tongji = " + result);
		return result;
	}

	public void onPause() {
		switch (tongjitype) {
		case TJTYPE_talkingdata://tdga
			TalkingDataGA.onPause(activity);
			break;
		case TJTYPE_dataeye://eye
			DCAgent.onPause(activity);
			break;
		}
	}
	/**
	 * 关卡统计
	 * @param data data[0] 为状态（0 开始，1 完成，-1 失败），data[1] 为关卡id
	 */
	public static void GateTj(int[] data) {
		// Reads the static instance, so create() must have run first. Only the dataeye type
		// records levels: data {1, 5} completes "关卡-5", and any other status records nothing.
		switch (_tjHelper.tongjitype) {
		case TJTYPE_dataeye:// eye
			if(data[0]==0){
				DCLevels.begin("关卡-" + data[1]);
			}else if(data[0]==1){
				DCLevels.complete("关卡-" + data[1]);
			}else if(data[0]==-1){
				DCLevels.fail("关卡-" + data[1], "闯关失败");
			}
			break;
		}
	}
	public void onResume() {
		switch (tongjitype) {
		case TJTYPE_talkingdata://tdga
			TalkingDataGA.onResume(activity);
			break;
		case TJTYPE_dataeye://eye
			DCAgent.onResume(activity);
			break;
		}
	}
	
	/**
	 * Only the dataeye type has an exit hook; the other types do nothing here.
	 */
	public void onDestory() {
		switch (tongjitype) {
		case TJTYPE_dataeye://eye
			DCAgent.onKillProcessOrExit();
			break;
		}
	}
	/**
	 * 统计方法
	 * @param name
	 * @param prices
	 */
	public void addTongji(String name,double prices) {
		// Each call gets a fresh random UUID as its order id. For talkingdata the request and its
		// success are reported one after the other, so each call counts as a completed single
		// charge in CNY.
		String ordid =""+ UUID.randomUUID();
		System.out.println("tongji= "+name +" / p = "+prices);
		switch (tongjitype) {
		case TJTYPE_talkingdata://tdga
			TDGAVirtualCurrency.onChargeRequest(ordid, name,prices , "CNY", 1, "支付="+PayHelper.TelphoneType);
			TDGAVirtualCurrency.onChargeSuccess(ordid);
			break;
		case TJTYPE_dataeye://eye
			System.out.println("tongji= "+name +" / ordid = "+ordid);
			DCVirtualCurrency.paymentSuccess(ordid, name, prices, "CNY", "话费");
			break;
		}
	}
		

}
