package cn.play.dserv;

/** Stand-in for China Telecom's exit callback (see cn.egame.terminal.paysdk.EgamePay). */
public interface ExitCallBack {
	void exit();

	void cancel();
}
