/*
 * Submits a forgotten-password request behind a progress dialog. A negative result code shows its
 * mapped message and calls onError. Otherwise a success toast appears and onSuccess receives null
 * rather than the reply bean, so callers can read nothing from the reply.
 */
package com.rentarex;

import android.content.Context;

import com.android.volley.VolleyError;
import com.db.PasswdBean;
import com.listener.OnSubmitListener;
import com.util.CommonUtil;
import com.util.ErrorCode;

import java.util.List;

import velrerel.app.laoqianbao.R;

public class PasswdRequest {

	static PasswdRequest passReq=null;
	JsonRequest request;
	public static PasswdRequest getInstance(){
		if(passReq==null){
			passReq=new PasswdRequest();
		}
		return passReq;
	}
	
	
	public void forget(final Context context,PasswdBean obj,final OnSubmitListener listener){
		CommonUtil.getInstance().showPd(context, "正在提交...");
		request = JsonRequest.newInstens(context, RequestContants.TASK_ID_FORGET, obj, null);
		request.sendResultBean(PasswdBean.class, new JsonRequest.BeanLinstener<PasswdBean>() {
			@Override
			public void onSuccess(List<PasswdBean> t) {
				CommonUtil.getInstance().dismissPd();
				// get(0) needs at least one bean in the reply; an empty list throws
				// IndexOutOfBoundsException.
				PasswdBean u=t.get(0);
				if(u.getFresult()<0){
					CommonUtil.showToastShort(context, ErrorCode.toString(u.getFresult(), context));
					listener.onError();
				}else{
					CommonUtil.showToastShort(context, context.getString(R.string.reset_passwd_success));
					listener.onSuccess(null);
				}
			}
			@Override
			public void onError(VolleyError error) {
				// On a network error only the progress dialog is closed; the listener receives
				// neither callback.
				super.onError(error);
				CommonUtil.getInstance().dismissPd();
			}
		});
	}
	

}
