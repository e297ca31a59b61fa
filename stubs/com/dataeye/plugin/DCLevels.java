/*
 * Records each level report as a DCAgent.told line.
 */
package com.dataeye.plugin;

import com.dataeye.DCAgent;

/** Stand-in for DataEye's level reports (see com.dataeye.DCAgent). */
public class DCLevels {

	public static void begin(String levelId) {
		DCAgent.tell("begin " + levelId);
	}

	public static void complete(String levelId) {
		DCAgent.tell("complete " + levelId);
	}

	public static void fail(String levelId, String failPoint) {
		DCAgent.tell("fail " + levelId + " " + failPoint);
	}
}
