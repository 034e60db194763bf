// Stand-in for DOW's (Domob) DLoadListener: progress of DOW.init.
package cn.dow.android.listener;

public interface DLoadListener {
	void onStart();

	void onLoading();

	void onSuccess();

	void onFail();
}
