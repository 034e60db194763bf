/*
 * Registers a new account behind a progress dialog. A negative result code shows the mapped error
 * and calls onError. Otherwise onSuccess receives null, so callers learn only that registration
 * succeeded.
 */
package com.rentarex;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.db.RegistBean;
import com.listener.OnSubmitListener;
import com.util.CommonUtil;
import com.util.ErrorCode;

import java.util.List;

import velrerel.app.laoqianbao.R;

public class RegistRequest {
	static RegistRequest regReq=null;
	JsonRequest request;
	public static RegistRequest getInstance(){
		if(regReq==null){
			regReq=new RegistRequest();
		}
		return regReq;
	}
	
	public void regist(final Activity act,RegistBean obj,final OnSubmitListener listener){
		CommonUtil.getInstance().showPd(act, "正在提交...");
		request = JsonRequest.newInstens(act, RequestContants.TASK_ID_REGIST, obj, null);
		request.sendResultBean(RegistBean.class, new JsonRequest.BeanLinstener<RegistBean>() {
			@Override
			public void onSuccess(List<RegistBean> t) {
				CommonUtil.getInstance().dismissPd();
				RegistBean u=t.get(0);
				if(u.getFresult()<0){
					CommonUtil.showToastShort(act, ErrorCode.toString(u.getFresult(), act));
					listener.onError();
				}else{
					// The success toast is shown after the listener returns, so the listener runs
					// first.
					listener.onSuccess(null);
					CommonUtil.showToastShort(act, act.getResources().getString(R.string.regist_success));
				}
			}
			@Override
			public void onError(VolleyError error) {
				super.onError(error);
				// On a network error only the dialog is closed; no listener method runs.
				CommonUtil.getInstance().dismissPd();
			}
		});
	}
	
}
