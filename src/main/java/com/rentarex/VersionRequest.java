/*
 * Checks for an app update and passes the first reply Version to the listener. On a negative code
 * it shows the mapped error and calls onError instead. It dismisses the shared progress dialog on
 * every reply without ever opening one, so a dialog the caller showed beforehand is closed here.
 */
package com.rentarex;

import android.content.Context;

import com.android.volley.VolleyError;
import com.db.Version;
import com.listener.OnSubmitListener;
import com.util.CommonUtil;
import com.util.ErrorCode;

import java.util.List;

public class VersionRequest {
	static VersionRequest req=null;
	JsonRequest request;
	
	public static VersionRequest getInstance(){
		if(req==null){
			req=new VersionRequest();
		}
		return req;
	}
	
	
	public void check(final Context context,Version obj,final OnSubmitListener listener){
		request = JsonRequest.newInstens(context, RequestContants.TASK_ID_VERSION, obj, null);
		request.sendResultBean(Version.class, new JsonRequest.BeanLinstener<Version>() {
			@Override
			public void onSuccess(List<Version> t) {
				CommonUtil.getInstance().dismissPd();
				// The reply must contain at least one Version, or get(0) throws
				// IndexOutOfBoundsException.
				Version u=t.get(0);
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
				// On a network error the dialog closes and the listener is not called.
				CommonUtil.getInstance().dismissPd();
			}
		});
	}
}
