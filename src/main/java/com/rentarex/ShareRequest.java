/*
 * Reports a share result to the server behind a progress dialog, using AddFindBean as both request
 * and reply type. onSuccess always gets null, so callers learn only success or failure. Negative
 * result codes and network errors both end in listener.onError.
 */
package com.rentarex;

import android.content.Context;

import com.android.volley.VolleyError;
import com.db.AddFindBean;
import com.listener.OnSubmitListener;
import com.util.CommonUtil;
import com.util.ErrorCode;

import java.util.List;

public class ShareRequest {
	static ShareRequest req=null;
	JsonRequest request;
	
	public static ShareRequest getInstance(){
		if(req==null){
			req=new ShareRequest();
		}
		return req;
	}
	
	public void shareResult(final Context context,AddFindBean obj,final OnSubmitListener listener){
		CommonUtil.getInstance().showPd(context, "正在提交...");
		request = JsonRequest.newInstens(context, RequestContants.TASK_ID_SHARE, obj, null);
		request.sendResultBean(AddFindBean.class, new JsonRequest.BeanLinstener<AddFindBean>() {
			@Override
			public void onSuccess(List<AddFindBean> t) {
				CommonUtil.getInstance().dismissPd();
				// The reply must contain at least one bean, or get(0) throws
				// IndexOutOfBoundsException.
				AddFindBean u=t.get(0);
				if(u.getFresult()<0){
					CommonUtil.showToastShort(context, ErrorCode.toString(u.getFresult(), context));
					listener.onError();
				}else{
					listener.onSuccess(null);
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
