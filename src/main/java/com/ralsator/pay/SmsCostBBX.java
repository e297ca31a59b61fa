/*
 * Maps each charge point number to a billing code for the SMS base class it extends, and logs
 * every lookup to standard output.
 */
package com.ralsator.pay;

public class SmsCostBBX extends AbsSmsCostBBX {

	public SmsCostBBX() {
		super();	
		init();
	}

	@Override
	public String getOrdInfo(int pay) {
		// Numbers 1 to 22 give their value zero-padded to three digits, so 7 gives "007" and 22
		// gives "022". Zero, negative numbers and 23 upward match no case, so the empty string is
		// returned.
		String customcode="";
		// 按计费点序号取得计费代码，未知序号返回空串
		switch (pay) {
		case 1:
			customcode = "001";
			
			break;
		case 2:
			customcode = "002";
			break;
		case 3:
			customcode = "003";

			break;
		case 4:
			customcode = "004";
			break;
		case 5:
			customcode = "005";
			break;
		case 6:
			customcode = "006";
			break;
		case 7:
			customcode = "007";
			break;
		case 8:
			customcode = "008";
			break;
		case 9:
			customcode = "009";

			break;
		case 10:
			customcode = "010";
			break;
		case 11:
			customcode = "011";
			break;
		case 12:
			customcode = "012";
			break;
		case 13:
			customcode = "013";
			break;
		case 14:
			customcode = "014";
			break;
		case 15:
			customcode = "015";
			break;
		case 16:
			customcode = "016";
			break;
		case 17:
			customcode = "017";
			break;
		case 18:
			customcode = "018";
			break;
		case 19:
			customcode = "019";
			break;
		case 20:
			customcode = "020";
			break;
		case 21:
			customcode = "021";

			break;
		case 22:
			customcode = "022";
			break;
		}
		// Runs on every call, so an unmatched number is logged with an empty code.
		System.out.println("pay = "+pay+"/customcode= "+customcode);
		return customcode;
	}
	
}
