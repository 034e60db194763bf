/*
 * Loads the child areas of a parent area. The request bean is posted under the area task id, and
 * each element of the reply's body array becomes an AreaBean with that element's fid and fname
 * plus the parent id taken from the request.
 */
package com.rentarex;

import android.content.Context;

import com.android.volley.VolleyError;
import com.db.AreaBean;
import com.listener.OnLoadListener;
import com.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaRequest {

	static AreaRequest areaReq = null;
	JsonRequest request;

	public static AreaRequest getInstance() {
		if (areaReq == null) {
			areaReq = new AreaRequest();
		}
		return areaReq;
	}

	public void get(final Context context, final AreaBean obj, final OnLoadListener listener) {
		CommonUtil.getInstance().showPd(context, "正在加载...");
		request = JsonRequest.newInstens(context, RequestContants.TASK_ID_AREA, obj, null);
		request.sendResultJson(new JsonRequest.JsonLinstenner() {
			@Override
			public void onSuccess(JSONObject response) {
				CommonUtil.getInstance().dismissPd();
				JSONArray body;
				try {
					body = response.getJSONArray("body");
					// An empty body is reported as null, not as an empty list, so listeners must
					// check for null.
					if (body.length() > 0) {
						List<Object> as = new ArrayList<Object>();
						for (int i = 0; i < body.length(); i++) {
							JSONObject jsonObject = body.getJSONObject(i);
							as.add(new AreaBean(jsonObject.getString("fid"), obj.getFtopid(), jsonObject.getString("fname")));
						}
						listener.onSuccess(as);
					} else {
						listener.onSuccess(null);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					listener.onError();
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
