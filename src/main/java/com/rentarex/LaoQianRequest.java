/*
 * Sends the fishing request and reduces the server reply to one of two listener callbacks.
 * showResult then renders that reply in a dialog and credits the reward to the logged-in user's
 * bean and local database. One shared instance is handed out by getInstance. Each laoing call
 * overwrites the request field with its newest request.
 */
package com.rentarex;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.db.LaoQianBean;
import com.db.LoginBean;
import com.listener.OnSubmitListener;
import com.util.CommonUtil;
import com.util.ErrorCode;

import java.util.List;

import velrerel.app.laoqianbao.R;
import velrerel.app.laoqianbao.view.LaoQianResultDialog;

public class LaoQianRequest {
	static LaoQianRequest laoReq=null;
	JsonRequest request;
	/**
	 * The instance is created lazily on the first call, with no locking.
	 */
	public static LaoQianRequest getInstance(){
		if(laoReq==null){
			laoReq=new LaoQianRequest();
		}
		return laoReq;
	}
	
	public void laoing(final Context context,LaoQianBean obj,final OnSubmitListener listener){
		request = JsonRequest.newInstens(context, RequestContants.TASK_ID_LAOQIAN, obj, null);
		request.sendResultBean(LaoQianBean.class, new JsonRequest.BeanLinstener<LaoQianBean>() {
			@Override
			public void onSuccess(List<LaoQianBean> t) {
				// Only the first parsed bean is read, so the reply list must be non-empty, or
				// get(0) throws IndexOutOfBoundsException. A negative fresult is a server error
				// code that ErrorCode maps to a message.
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
				listener.onError();
			}
		});
	}
	
	
	
	/**
	 * Takes a reply from laoing and updates the user's balances in place. Example: fmtype "1",
	 * fmoney "30" and fintegral "70" store "100" in fintegral; if ftype is also "1", ftcount drops
	 * by one. All numbers go through Integer.parseInt, so non-numeric text throws
	 * NumberFormatException.
	 */
	public void showResult(LaoQianBean laoq,LoginBean user,Activity act){
		LaoQianResultDialog result=new LaoQianResultDialog(act);
		String mtype=laoq.getFmtype();	//币种
		String ftype=laoq.getFtype();	//加速币
		String tag="";
		if(mtype.equals("1")){
			tag="银币";
		}else{
			tag="金币";
		}
		// A zero amount changes nothing on the user and skips the database update.
		if(Integer.parseInt(laoq.getFmoney())==0){
			result.setMessage("很遗憾！啥也没捞着~");
			result.setBackground(R.drawable.ico_lqjg03);
		}else{
			result.setMessage("恭喜！获得"+laoq.getFmoney()+tag);
			if(mtype.equals("1")){
				user.setFintegral((Integer.parseInt(user.getFintegral())+Integer.parseInt(laoq.getFmoney()))+"");		//银币
				result.setBackground(R.drawable.ico_lqjg02);
			}else{
				user.setFmoney((Integer.parseInt(user.getFmoney())+Integer.parseInt(laoq.getFmoney()))+"");	//金币
			}
			if(ftype.equals("1")){
				user.setFtcount((Integer.parseInt(user.getFtcount())-1)+"");  //加速币
			}
			//更新本地数据库
			CommonUtil.update(act,user);
		}
		result.show();
	}
}
