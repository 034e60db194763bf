// Stand-in for SMSSDK's EventHandler: receives the outcome of an SMS request (result 0 means failure).
package cn.smssdk;

public class EventHandler {
	public void afterEvent(int event, int result, Object data) {
	}
}
