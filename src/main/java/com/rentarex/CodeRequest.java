/*
 * Requests an SMS verification code through SMSSDK and controls the button that triggered it. The
 * button is disabled while the request runs; on success it turns grey and counts down from 120
 * seconds before it can be used again. The SDK callback is forwarded as a Message to a Handler, so
 * the button and toast work runs on that handler's thread.
 */
package com.rentarex;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.util.CommonUtil;
import com.util.Constant;

import velrerel.app.laoqianbao.R;

/**
 * 通过ShareSDK发送验证码
 * 
 */
public class CodeRequest {

	static CodeRequest codeReq = null;

	JsonRequest request;

	Context context;

	String fmobile;

	Button btn_code;

	public static CodeRequest getInstance() {
		if (codeReq == null) {
			codeReq = new CodeRequest();
		}
		return codeReq;
	}

	/**
	 * ShareSDK
	 * 
	 */
	public void getByShareSDK(Context context, String fmobile, Button btn_code) {
		this.btn_code = btn_code;
		this.context = context;
		this.fmobile = fmobile;
		// Clickability works as the busy flag: a tap while the button is disabled, during a send
		// or a countdown, does nothing.
		if (btn_code.isClickable()) {
			btn_code.setClickable(false);
			CommonUtil.getInstance().showPd(context, "正在提交...");
			// The Handler is created on the calling thread, so this method has to be called from a
			// thread with a Looper, normally the UI thread.
			handler = new Handler(new Handler.Callback() {

				@Override
				public boolean handleMessage(Message msg) {
					switch (msg.what) {
					case 1: {
						// arg2 holds the SDK result; 0 is treated as failure and makes the button
						// usable again.
						if (msg.arg2 == 0) {
							btn_code.setClickable(true);
							CommonUtil.showToastShort(context, "发送失败，请重试！");
						} else {
							CommonUtil.showToastShort(context, "验证码已经发送");
							btn_code.setBackgroundResource(R.drawable.grey_shape);
							countdown();
						}
					}
						break;
					}
					CommonUtil.getInstance().dismissPd();
					return false;
				}
			});

			EventHandler eh = new EventHandler() {

				@Override
				public void afterEvent(int event, int result, Object data) {
					// Unregistering at once means each event handler serves a single request, so
					// registrations do not pile up across taps.
					SMSSDK.unregisterEventHandler(this);
					Message msg = new Message();
					msg.what = 1;
					msg.arg1 = event;
					msg.arg2 = result;
					msg.obj = data;
					handler.sendMessage(msg);
				}
			};
			SMSSDK.registerEventHandler(eh);
			SMSSDK.getVerificationCode(Constant.ZONE, fmobile);
		}

	}

	Handler handler;

	final int MAX_TIME = 120;
	int time = MAX_TIME;
	Handler mHandler;
	Runnable mRunnable;

	/**
	 * A running countdown is cancelled and the time reset to 120 before a new one starts, so two
	 * never tick together.
	 */
	protected void countdown() {
		if (mHandler == null) {
			start();
		} else {
			mHandler.removeCallbacks(mRunnable);
			mRunnable = null;
			mHandler = null;
			time = MAX_TIME;
			start();
		}
	}

	protected void start() {
		mHandler = new Handler();
		mRunnable = new Runnable() {
			public void run() {
				btn_code.setText(time + " 秒");
				// Example: starting at 120 the button shows 120, 119 and so on down to 0, one step
				// per second, and on the tick that shows 0 it is restored, about 120 seconds in
				// all.
				if (time <= 0) {
					time = MAX_TIME;
					mHandler.removeCallbacks(mRunnable);
					mHandler = null;
					btn_code.setBackgroundResource(R.drawable.btn_shape_selector);
					btn_code.setText(context.getString(R.string.get_code));
					btn_code.setClickable(true);
				} else {
					time--;
					if (mHandler != null)
						mHandler.postDelayed(this, 1000);
				}

			}
		};
		mHandler.post(mRunnable);
	}
}
