/*
 * Maps charge point numbers to billing codes for its SMS base class. It also returns fixed key and
 * id strings through getMMAppKey and getMMAppId.
 */
package com.ralsator.pay;

public class SmsCostDX extends AbsSmsCostDX {

	public SmsCostDX() {
		super();	
		init();
	}

	@Override
	public String getOrdInfo(int pay) {
		// Stays empty when pay is outside 1 to 22, and callers then receive that empty string.
		String customcode="";
		// 按计费点序号取得计费代码，未知序号返回空串
		switch (pay) {
		case 1:
			customcode = "TOOL1";
			
			break;
		case 2:
			customcode = "TOOL2";
			break;
		case 3:
			customcode = "TOOL3";

			break;
		case 4:
			customcode = "TOOL4";
			break;
		case 5:
			customcode = "TOOL5";
			break;
		case 6:
			customcode = "TOOL6";
			break;
		case 7:
			customcode = "TOOL7";
			break;
		case 8:
			customcode = "TOOL8";
			break;
		case 9:
			customcode = "TOOL9";

			break;
		case 10:
			customcode = "TOOL10";
			break;
		case 11:
			customcode = "TOOL11";
			break;
		case 12:
			customcode = "TOOL12";
			break;
		case 13:
			customcode = "TOOL13";
			break;
		case 14:
			customcode = "TOOL14";
			break;
		case 15:
			customcode = "TOOL15";
			break;
		case 16:
			customcode = "TOOL16";
			break;
		case 17:
			customcode = "TOOL17";
			break;
		case 18:
			customcode = "TOOL18";
			break;
		case 19:
			customcode = "TOOL19";
			break;
		case 20:
			customcode = "TOOL20";
			break;
		case 21:
			customcode = "TOOL21";

			break;
		case 22:
			customcode = "TOOL22";
			break;
		}
		System.out.println("pay = "+pay+"/customcode= "+customcode);
		return customcode;
	}
	
    /**
     * Both getters return constant strings and neither is marked as an override.
     */
    public String getMMAppKey(){
		return "YOUR_MM_APP_KEY";
	}
	
	public String getMMAppId(){
		return "YOUR_MM_APP_ID";
	}
	
}
