/*
 * Submits a cash bean under the cash task id with a progress dialog showing. The first returned
 * bean's fresult then leads either to an error toast and onError or to a success toast and
 * onSuccess(null).
 */
package com.rentarex;

import android.content.Context;

import com.android.volley.VolleyError;
import com.db.CashBean;
import com.listener.OnSubmitListener;
import com.util.CommonUtil;
import com.util.ErrorCode;

import java.util.List;

import velrerel.app.laoqianbao.R;

public class CashRequest {

	static CashRequest req = null;
	JsonRequest request;

	public static CashRequest getInstance() {
		if (req == null) {
			req = new CashRequest();
		}
		return req;
	}

	public void cash(final Context context, final CashBean obj, final OnSubmitListener listener) {
		CommonUtil.getInstance().showPd(context, "正在提交...");
		request = JsonRequest.newInstens(context, RequestContants.TASK_ID_CASH, obj, null);
		request.sendResultBean(CashBean.class, new JsonRequest.BeanLinstener<CashBean>() {

			@Override
			public void onSuccess(List<CashBean> t) {
				CommonUtil.getInstance().dismissPd();
				CashBean u = t.get(0);
				// Below zero is an error code; ErrorCode maps it, with the context, to the toast
				// text.
				if (u.getFresult() < 0) {
					CommonUtil.showToastShort(context, ErrorCode.toString(u.getFresult(), context));
					listener.onError();
				} else {
					CommonUtil.showToastShort(context, context.getResources().getString(R.string.add_success));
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
