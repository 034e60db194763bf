// Stand-in for SMSSDK (Mob): no SMS is sent; getVerificationCode reports to every registered handler on a background
// thread, success (1) for an 11-digit mobile number and a refusal (0) for any other.
package cn.smssdk;

import java.util.ArrayList;
import java.util.List;

public class SMSSDK {
	private static final List<EventHandler> handlers = new ArrayList<EventHandler>();

	public static synchronized void registerEventHandler(EventHandler handler) {
		handlers.add(handler);
	}

	public static synchronized void unregisterEventHandler(EventHandler handler) {
		handlers.remove(handler);
	}

	public static void getVerificationCode(String country, String phone) {
		final List<EventHandler> targets;
		synchronized (SMSSDK.class) {
			targets = new ArrayList<EventHandler>(handlers);
		}
		final int result = phone != null && phone.matches("1[0-9]{10}") ? 1 : 0;
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (EventHandler h : targets) {
					h.afterEvent(2, result, result == 1); // 2: the event of a code request
				}
			}
		}, "SMSSDK").start();
	}
}
