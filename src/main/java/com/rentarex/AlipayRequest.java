/*
 * Sends account-binding details under the bind task id, shows a progress dialog while the request
 * runs, and reports the result to OnSubmitListener with a toast.
 */
package com.rentarex;

import android.content.Context;

import com.android.volley.VolleyError;
import com.db.AlipayBean;
import com.listener.OnSubmitListener;
import com.util.CommonUtil;
import com.util.ErrorCode;

import java.util.List;

import velrerel.app.laoqianbao.R;

public class AlipayRequest  {

	static AlipayRequest bindReq = null;
	JsonRequest request;

	public static AlipayRequest getInstance() {
		if (bindReq == null) {
			bindReq = new AlipayRequest();
		}
		return bindReq;
	}

	public void bind(final Context context, final AlipayBean obj,final OnSubmitListener listener) {
			CommonUtil.getInstance().showPd(context, "正在提交...");
			request=JsonRequest.newInstens(context, RequestContants.TASK_ID_BIND_CARD, obj, null);
			request.sendResultBean(AlipayBean.class, new JsonRequest.BeanLinstener<AlipayBean>() {
				@Override
				public void onSuccess(List<AlipayBean> t) {
					CommonUtil.getInstance().dismissPd();
					AlipayBean u = t.get(0);
					// The first returned bean's fresult carries the status: below zero is an error
					// code shown through ErrorCode, and zero or above counts as success.
					if (u.getFresult() <0) {
						CommonUtil.showToastShort(context, ErrorCode.toString(u.getFresult(), context));
						listener.onError();
					} else {
						CommonUtil.showToastShort(context, context.getResources().getString(R.string.bind_success));
						// Success passes null, so listeners get no bean back from a bind.
						listener.onSuccess(null);
					}
				}
				@Override
				public void onError(VolleyError error) {
					super.onError(error);
					CommonUtil.getInstance().dismissPd();
				}
			});
	}

}
