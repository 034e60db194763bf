/*
 * Saves the user's profile, optionally uploading images first. set opens the progress dialog. If
 * there are images, it uploads them under "user", stores the returned message in the bean's fimg
 * and chains into setInfo; otherwise it calls setInfo directly. setInfo closes the dialog on every
 * reply, so the one dialog stays up across both steps.
 */
package com.rentarex;

import android.content.Context;

import com.android.volley.VolleyError;
import com.db.LoginBean;
import com.db.ResponBean;
import com.listener.OnImgUploadListener;
import com.listener.OnSubmitListener;
import com.util.CommonUtil;
import com.util.ErrorCode;
import com.util.ImageUpload;

import java.util.List;

import velrerel.app.laoqianbao.R;

public class UserInfoRequest {
	static UserInfoRequest userReq=null;
	JsonRequest request;
	public static UserInfoRequest getInstance(){
		if(userReq==null){
			userReq=new UserInfoRequest();
		}
		return userReq;
	}
	
	public void set(final Context context,final LoginBean obj,List<byte[]> imglist,final OnSubmitListener listener){
		CommonUtil.getInstance().showPd(context, "正在提交...");
		// imglist must not be null; an empty list skips the upload entirely.
		if(imglist.size()>0){
			new ImageUpload().upload("user", imglist, context, new OnImgUploadListener() {
				@Override
				public void onSuccess(ResponBean rs) {
					// A negative upload code stops the chain before setInfo runs and closes the
					// dialog itself, because setInfo will not.
					if(rs.getCode()<0){
						CommonUtil.getInstance().dismissPd();
						CommonUtil.showToastShort(context, ErrorCode.toString(rs.getCode(), context));
						listener.onError();
					}else{
						// The upload's message text becomes the bean's image value, sent with the
						// profile in setInfo.
						obj.setFimg(rs.getMsg());
						setInfo(context, obj, listener);
					}
				}
				@Override
				public void onError() {
					// An upload failure closes the dialog only; the listener gets no callback.
					CommonUtil.getInstance().dismissPd();
				}
			});
		}else{
			setInfo(context, obj, listener);
		}
	}
	
	/**
	 * setInfo opens no dialog of its own but dismisses the shared one on every reply. When called
	 * directly, it closes whatever dialog the caller had open.
	 */
	public void setInfo(final Context context,LoginBean obj,final OnSubmitListener listener){
		request = JsonRequest.newInstens(context, RequestContants.TASK_ID_SET_USER, obj, null);
		request.sendResultBean(LoginBean.class, new JsonRequest.BeanLinstener<LoginBean>() {
			@Override
			public void onSuccess(List<LoginBean> t) {
				CommonUtil.getInstance().dismissPd();
				LoginBean u=t.get(0);
				if(u.getFresult()<0){
					CommonUtil.showToastShort(context, ErrorCode.toString(u.getFresult(), context));
					listener.onError();
				}else{
					CommonUtil.showToastShort(context, context.getResources().getString(R.string.set_success));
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
