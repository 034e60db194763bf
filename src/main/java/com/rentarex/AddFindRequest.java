/*
 * Submits a new find post in two stages: the chosen images are uploaded first, and only when the
 * upload returns a non-negative code is the bean, now carrying the returned image reference,
 * posted to the server. One progress dialog covers both stages, and the outcome reaches the caller
 * through OnSubmitListener.
 */
package com.rentarex;

import android.content.Context;

import com.android.volley.VolleyError;
import com.db.AddFindBean;
import com.db.FindBean;
import com.db.ResponBean;
import com.listener.OnImgUploadListener;
import com.listener.OnSubmitListener;
import com.util.CommonUtil;
import com.util.ErrorCode;
import com.util.ImageUpload;

import java.util.List;

public class AddFindRequest {

	static AddFindRequest req=null;
	JsonRequest request;
	String imgs="";
	
	/**
	 * Lazily created single instance shared by all callers; its request field is replaced on every
	 * add call.
	 */
	public static AddFindRequest getInstance(){
		if (req==null) {
			req=new AddFindRequest();
		}
		return req;
	}
	
	public void add(final Context context,final AddFindBean obj,final List<byte[]> imglist,final OnSubmitListener listener){
			CommonUtil.getInstance().showPd(context, "正在提交...");
			
			ImageUpload imgupload=new ImageUpload();
			
			imgupload.upload("news", imglist,context,new OnImgUploadListener() {
				
				@Override
				public void onSuccess(ResponBean rs) {
					// A negative upload code is an error number that ErrorCode turns into the
					// toast text, and the post is not sent.
					if (rs.getCode()<0) {
						CommonUtil.getInstance().dismissPd();
						CommonUtil.showToastShort(context, ErrorCode.toString(rs.getCode(), context));
						listener.onError();
					}else {
						// The upload's message becomes the image field, so the post request can
						// only be built after this step.
						obj.setFimg(rs.getMsg());
						request=JsonRequest.newInstens(context, RequestContants.TASK_ID_FIND_ADD, obj, null);
						request.sendResultBean(FindBean.class, new JsonRequest.BeanLinstener<FindBean>() {
							@Override
							public void onSuccess(List<FindBean> t) {
								CommonUtil.getInstance().dismissPd();
								// Only the first bean of the reply is read; an fresult below zero
								// marks a rejection by the server.
								FindBean u = t.get(0);
								if (u.getFresult() <0) {
									CommonUtil.showToastShort(context, ErrorCode.toString(u.getFresult(), context));
									listener.onError();
								} else {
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
				
				@Override
				public void onError() {
				}
			});
			
		}
	
}
