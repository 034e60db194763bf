/*
 * Loads the sample list behind a loading dialog. Unlike most requests here, it reads raw JSON
 * rather than a bean list. Each element of the reply's "body" array becomes a SampleBean built
 * from its "fid" and "fname" strings, and the resulting list goes to the listener.
 */
package com.rentarex;

import android.content.Context;

import com.android.volley.VolleyError;
import com.db.SampleBean;
import com.listener.OnLoadListener;
import com.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SampleRequest {
	static SampleRequest sampleReq=null;
	JsonRequest request;
	public static SampleRequest getInstance(){
		if(sampleReq==null){
			sampleReq=new SampleRequest();
		}
		return sampleReq;
	}
	
	public void get(final Context context,SampleBean obj,final OnLoadListener listener){
		CommonUtil.getInstance().showPd(context, "正在加载...");
		request = JsonRequest.newInstens(context, RequestContants.TASK_ID_SAMPLE, obj, null);
		request.sendResultJson(new JsonRequest.JsonLinstenner() {
			@Override
			public void onSuccess(JSONObject response) {
				JSONArray body;
				// The dialog is closed before parsing, so it closes whether parsing succeeds or
				// fails.
				CommonUtil.getInstance().dismissPd();
				try {
					body = response.getJSONArray("body");
					// An empty body array calls neither onSuccess nor onError.
					if(body.length()>0){
						List<Object> list=new ArrayList<Object>();
						SampleBean sample;
						for(int i=0;i<body.length();i++){
							JSONObject jsonObject = body.getJSONObject(i);
							sample=new SampleBean(jsonObject.getString("fid"),jsonObject.getString("fname"));
							list.add(sample);
						}
						listener.onSuccess(list);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					listener.onError();
				}
			}
			@Override
			public void onError(VolleyError error) {
				super.onError(error);
				// A network error closes the dialog and calls no listener method.
				CommonUtil.getInstance().dismissPd();
			}

		});
	}
	
}
