// Stand-in for DOW's (Domob) DataListener: the answer to DOW.checkPoints.
package cn.dow.android.listener;

public interface DataListener {
	void onResponse(Object... data);

	void onError(String errorInfo);
}
