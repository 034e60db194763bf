/*
 * Fetches one page of a generic list. The PageBean is posted under the base-list task id, and the
 * reply's body is mapped by field name into instances of the bean class the caller passes, which
 * then go to OnLoadListener.
 */
package com.rentarex;

import android.content.Context;

import com.android.volley.VolleyError;
import com.db.PageBean;
import com.listener.OnLoadListener;
import com.util.CommonUtil;

import java.util.List;

import org.json.JSONObject;

public class BaseListRequest {

	static BaseListRequest listReq = null;
	JsonRequest request;

	public static BaseListRequest getInstance() {
		if (listReq == null) {
			listReq = new BaseListRequest();
		}
		return listReq;
	}

	public void list(final Context context, PageBean obj, final Class c, final OnLoadListener listener) {
		CommonUtil.getInstance().showPd(context, "正在加载...");
		request = JsonRequest.newInstens(context, RequestContants.TASK_ID_BASE_LIST, obj, null);
		request.sendResultJson(new JsonRequest.JsonLinstenner() {
			@Override
			public void onSuccess(JSONObject response) {
				CommonUtil.getInstance().dismissPd();
				// jsonToEntitys returns an empty or partial list rather than null when parsing
				// fails, so onSuccess always receives a list here.
				List<Object> list = JsonRequest.jsonToEntitys(response, c);
				listener.onSuccess(list);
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
