/*
 * Supplies a price and a display name for each charge point, numbered from 1. On construction it
 * sets up analytics and picks an SMS billing class by telephony type: 1 gives SmsCostBBX, 2 gives
 * SmsCostLT, and any other value gives SmsCostDX.
 */
package com.ralsator.pay;

import android.app.Activity;

/**
 * 第二种计费方式，存在地方的计费点数据
 *
 */
public class PayHelper1 extends PayHelper{
	// 存放道具的名字及对应价格
	private static double[] rmb = { 2, 2, 2, 2, 4, 4, 6, 10, 16, 4, 2, 4, 4,4, 20, 18, 2, 20, 6, 10, 6,20,0.1};
	/**
	 * Read with the same 1-based index as the price table, so index 7 reads slot 6 of both arrays.
	 */
	private static String[] goodsInfo = { "开启新关卡", "开启海洋之争", "开启决战平原","立即满血复活", "直接开启炮塔", "直接开启卡槽", "600钻石", "1200钻石","2000钻石",  "无限金币","5个点死你", "5个喷死你", "5个暴风雪","5个热血果", "开启所有关卡", "今日大礼包","超值大礼包","劲爆蜗牛包","新手大礼包","首充大礼包","限时钻石礼包","VIP特权","统计不对了1","统计不对了2","",""};

	public PayHelper1(Activity ac){
		super.start(ac);
		
		TjHelper.create().initTjInfo(TjHelper.TJTYPE_dataeye, "YOUR_DATAEYE_APP_ID");
		
		if(PayHelper.getTelephoneyType()==1){//bbx
			setCost(new SmsCostBBX());//请根据自己提供的运营商SMS类，来制定
		}else if(PayHelper.getTelephoneyType()==2){//联通
			setCost(new SmsCostLT(ac));//请根据自己提供的运营商SMS类，来制定
		} else {
			setCost(new SmsCostDX());//请根据自己提供的运营商SMS类，来制定
		}
		setPaytest(false);
	}
	@Override
	public String getPayName(int index) {
		return goodsInfo[index - 1];
	}

	/**
	 * An index of 0, or one past the end of the array, throws ArrayIndexOutOfBoundsException;
	 * getPrices(23) returns 0.1.
	 */
	@Override
	public double getPrices(int index) {
		return rmb[index - 1];
	}

}
