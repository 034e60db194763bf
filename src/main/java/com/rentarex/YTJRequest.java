/*
 * Submits the TASK_ID_YTJ change behind a progress dialog, using LoginBean for both request and
 * reply. Success shows a toast and passes the reply bean on. A negative code shows the mapped
 * error and calls onError. Network errors close the dialog and also call onError, so each reply
 * ends in exactly one listener callback.
 */
package com.rentarex;

import android.content.Context;

import com.android.volley.VolleyError;
import com.db.LoginBean;
import com.listener.OnSubmitListener;
import com.util.CommonUtil;
import com.util.ErrorCode;

import java.util.List;

import velrerel.app.laoqianbao.R;

public class YTJRequest {
	static YTJRequest req=null;
	JsonRequest request;
	
	public static YTJRequest getInstance(){
		if(req==null){
			req=new YTJRequest();
		}
		return req;
	}
	
	
	public void change(final Context context,LoginBean obj,final OnSubmitListener listener){
		CommonUtil.getInstance().showPd(context, "正在提交...");
		request = JsonRequest.newInstens(context, RequestContants.TASK_ID_YTJ, obj, null);
		request.sendResultBean(LoginBean.class, new JsonRequest.BeanLinstener<LoginBean>() {
			@Override
			public void onSuccess(List<LoginBean> t) {
				CommonUtil.getInstance().dismissPd();
				// Only the first reply bean is read; an empty list makes get(0) throw
				// IndexOutOfBoundsException.
				LoginBean u=t.get(0);
				if(u.getFresult()<0){
					CommonUtil.showToastShort(context, ErrorCode.toString(u.getFresult(), context));
					listener.onError();
				}else{
					// The success toast appears before the listener runs, unlike in RegistRequest.
					CommonUtil.showToastShort(context, context.getResources().getString(R.string.change_success));
					listener.onSuccess(u);
				}
			}
			@Override
			public void onError(VolleyError error) {
				super.onError(error);
				CommonUtil.getInstance().dismissPd();
				listener.onError();
			}
		});
	}
}
