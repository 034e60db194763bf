/*
 * Groups three requests that open no progress dialog and share one request field, which each call
 * overwrites. sign posts a SignBean and reads the reply as a LoginBean. info posts a GameBean to
 * the TASK_ID_DSCJ_GET task. dscj posts a SignBean to the TASK_ID_DSCJ task and reads the reply as
 * a LaoQianBean. All three pass the first reply bean to onSuccess, or show the mapped error and
 * call onError when fresult is negative.
 */
package com.rentarex;

import android.content.Context;

import com.android.volley.VolleyError;
import com.db.GameBean;
import com.db.LaoQianBean;
import com.db.LoginBean;
import com.db.SignBean;
import com.listener.OnSubmitListener;
import com.util.CommonUtil;
import com.util.ErrorCode;

import java.util.List;

public class SignRequest {
	static SignRequest req=null;
	JsonRequest request;
	public static SignRequest getInstance(){
		if(req==null){
			req=new SignRequest();
		}
		return req;
	}
	
	public void sign(final Context context,SignBean obj,final OnSubmitListener listener){
		request = JsonRequest.newInstens(context, RequestContants.TASK_ID_SIGN, obj, null);
		// The reply is parsed as a LoginBean, so the listener receives a LoginBean, not a
		// SignBean.
		request.sendResultBean(LoginBean.class, new JsonRequest.BeanLinstener<LoginBean>() {
			@Override
			public void onSuccess(List<LoginBean> t) {
				LoginBean u=t.get(0);
				if(u.getFresult()<0){
					CommonUtil.showToastShort(context, ErrorCode.toString(u.getFresult(), context));
					listener.onError();
				}else{
					listener.onSuccess(u);
				}
			}
			@Override
			public void onError(VolleyError error) {
				// Network errors reach only the base handler; the listener is not called. The same
				// holds in info and dscj.
				super.onError(error);
			}
		});
	}
	
	
	public void info(final Context context,GameBean obj,final OnSubmitListener listener){
		request = JsonRequest.newInstens(context, RequestContants.TASK_ID_DSCJ_GET, obj, null);
		request.sendResultBean(GameBean.class, new JsonRequest.BeanLinstener<GameBean>() {
			@Override
			public void onSuccess(List<GameBean> t) {
				GameBean u=t.get(0);
				if(u.getFresult()<0){
					CommonUtil.showToastShort(context, ErrorCode.toString(u.getFresult(), context));
					listener.onError();
				}else{
					listener.onSuccess(u);
				}
			}
			@Override
			public void onError(VolleyError error) {
				super.onError(error);
			}
		});
	}
	
	public void dscj(final Context context,SignBean obj,final OnSubmitListener listener){
		request = JsonRequest.newInstens(context, RequestContants.TASK_ID_DSCJ, obj, null);
		// The listener receives a LaoQianBean here, the same type that laoing returns.
		request.sendResultBean(LaoQianBean.class, new JsonRequest.BeanLinstener<LaoQianBean>() {
			@Override
			public void onSuccess(List<LaoQianBean> t) {
				LaoQianBean u=t.get(0);
				if(u.getFresult()<0){
					CommonUtil.showToastShort(context, ErrorCode.toString(u.getFresult(), context));
					listener.onError();
				}else{
					listener.onSuccess(u);
				}
			}
			@Override
			public void onError(VolleyError error) {
				super.onError(error);
			}
		});
	}
}
