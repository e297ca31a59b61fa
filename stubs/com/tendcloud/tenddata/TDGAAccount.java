package com.tendcloud.tenddata;

/** Stand-in for TalkingData's account (see TalkingDataGA). */
public class TDGAAccount {

	public static void setAccount(String accountId) {
		TalkingDataGA.tell("setAccount " + accountId);
	}
}
