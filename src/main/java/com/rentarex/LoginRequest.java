/*
 * Logs the user in behind a progress dialog and reduces the first reply bean to one listener
 * callback. Before sending, it writes the push client id into the bean's token. A negative result
 * code also deletes the stored user and clears the static LoginBean.bean, so a rejected login
 * leaves no cached session.
 */
package com.rentarex;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.db.LoginBean;
import com.db.UserDB;
import com.listener.OnSubmitListener;
import com.ixranix.GetuiReceiver;
import com.util.CommonUtil;
import com.util.ErrorCode;

import java.util.List;

public class LoginRequest {
	static LoginRequest logReq=null;
	JsonRequest request;
	public static LoginRequest getInstance(){
		if(logReq==null){
			logReq=new LoginRequest();
		}
		return logReq;
	}
	
	public void login(final Activity act,LoginBean obj,final OnSubmitListener listener){
		CommonUtil.getInstance().showPd(act, "正在登录...");
		// The token is whatever GetuiReceiver.clientId holds at this moment. If the id arrives
		// later, the request goes out without it.
		obj.setFtoken(GetuiReceiver.clientId);
		request = JsonRequest.newInstens(act, RequestContants.TASK_ID_LOGIN, obj, null);
		request.sendResultBean(LoginBean.class, new JsonRequest.BeanLinstener<LoginBean>() {
			@Override
			public void onSuccess(List<LoginBean> t) {
				CommonUtil.getInstance().dismissPd();
				LoginBean u=t.get(0);
				if(u.getFresult()<0){
					UserDB.getInstance(act).delete();
					LoginBean.bean=null;
					CommonUtil.showToastShort(act, ErrorCode.toString(u.getFresult(), act));
					listener.onError();
				}else{
					listener.onSuccess(u);
				}
			}
			@Override
			public void onError(VolleyError error) {
				super.onError(error);
				// On a network error the listener is told first and the dialog is closed after it.
				listener.onError();
				CommonUtil.getInstance().dismissPd();
			}
		});
	}
}
