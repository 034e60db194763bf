// Stand-in for SMSSDK (Mob): no SMS is sent; getVerificationCode reports success to every registered handler on a background thread.
package cn.smssdk;

import java.util.ArrayList;
import java.util.List;

public class SMSSDK {
	public static final int EVENT_GET_VERIFICATION_CODE = 2;
	public static final int RESULT_COMPLETE = 1;

	private static final List<EventHandler> handlers = new ArrayList<EventHandler>();

	public static synchronized void registerEventHandler(EventHandler handler) {
		handlers.add(handler);
	}

	public static void getVerificationCode(String country, String phone) {
		final List<EventHandler> targets;
		synchronized (SMSSDK.class) {
			targets = new ArrayList<EventHandler>(handlers);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (EventHandler h : targets) {
					h.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
				}
			}
		}, "SMSSDK").start();
	}
}
