/*
 * Fetches the user's personal record behind a loading dialog. It passes the first reply bean to
 * the listener, or shows the mapped error message and calls onError when the result code is
 * negative.
 */
package com.rentarex;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.db.PersonerBean;
import com.listener.OnSubmitListener;
import com.util.CommonUtil;
import com.util.ErrorCode;

import java.util.List;

public class PersonerRequest {
	static PersonerRequest req=null;
	JsonRequest request;
	public static PersonerRequest getInstance(){
		if(req==null){
			req=new PersonerRequest();
		}
		return req;
	}
	
	public void get(final Activity act,PersonerBean obj,final OnSubmitListener listener){
		CommonUtil.getInstance().showPd(act, "正在加载...");
		request = JsonRequest.newInstens(act, RequestContants.TASK_ID_PERSONER, obj, null);
		request.sendResultBean(PersonerBean.class, new JsonRequest.BeanLinstener<PersonerBean>() {
			@Override
			public void onSuccess(List<PersonerBean> t) {
				CommonUtil.getInstance().dismissPd();
				// The reply must hold at least one bean; an empty list makes get(0) throw
				// IndexOutOfBoundsException.
				PersonerBean u=t.get(0);
				if(u.getFresult()<0){
					CommonUtil.showToastShort(act, ErrorCode.toString(u.getFresult(), act));
					listener.onError();
				}else{
					listener.onSuccess(u);
				}
			}
			@Override
			public void onError(VolleyError error) {
				// A network failure closes the dialog but calls neither listener method.
				super.onError(error);
				CommonUtil.getInstance().dismissPd();
			}
		});
	}
	
}
