/*
 * Sends the push token to the server as fire-and-forget. The reply is parsed but ignored, and the
 * listener passed in is called on neither path, so callers cannot learn the outcome.
 */
package com.rentarex;

import android.content.Context;

import com.android.volley.VolleyError;
import com.db.LoginBean;
import com.listener.OnSubmitListener;

import java.util.List;

public class TokenRequest {
	static TokenRequest req=null;
	JsonRequest request;
	public static TokenRequest getInstance(){
		if(req==null){
			req=new TokenRequest();
		}
		return req;
	}
	
	
	/**
	 * No progress dialog is shown, and the passed listener is unused.
	 */
	public void send(final Context context,LoginBean obj,final OnSubmitListener listener){
		request = JsonRequest.newInstens(context, RequestContants.TASK_ID_TOKEN, obj, null);
		request.sendResultBean(LoginBean.class, new JsonRequest.BeanLinstener<LoginBean>() {
			@Override
			public void onSuccess(List<LoginBean> t) {
				//忽略服务端返回的结果
			}
			@Override
			public void onError(VolleyError error) {
				super.onError(error);
			}
		});
	}
}
