/*
 * Builds and posts the app's JSON requests with Volley and turns the replies into beans. Each
 * instance holds one envelope with a task id and a body array of one object: the bean serialized
 * by Gson, with any RequesetParameter entries merged in. sendResultJson hands the raw reply to a
 * JsonLinstenner, while sendResultBean re-parses the reply's body into a list of the given class.
 * Every request is posted to the same server address through one static RequestQueue, and
 * jsonToEntitys offers a second mapping based on reflection.
 */
package com.rentarex;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.db.BaseBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.util.CommonUtil;
import com.util.MyApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest {
	public static Gson gson = new Gson();
	private final String taskKey = "task";
	private final String bodykey = "body";
	private Context context;
	/**
	 * This queue is static, so every JsonRequest shares it; it is created on the first send from
	 * the application context, which ties it to the application rather than to the caller's
	 * context.
	 */
	private static RequestQueue requestQueue;
	private JSONArray body = new JSONArray();
	private JSONObject json = new JSONObject();

	private JsonRequest(Context context) {
		this.context = context;
	}

	private void addRequestPrameter(String task, Object bean, RequesetParameter arg) {
		try {
			// Gson omits null fields by default, so unset bean fields are left out of the body
			// rather than sent as null.
			JSONObject jsonObject = new JSONObject(gson.toJson(bean));
			if (arg != null && arg.isAdd()) {
				Iterator<String> iterator = arg.getIterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					// Extra parameters are written after the bean's fields, so a key present in
					// both takes the parameter's string value.
					jsonObject.put(key, arg.get(key));
				}
			}
			body.put(jsonObject);
			json.put(taskKey, task);
			json.put(bodykey, body);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Variant without a bean: the body object holds only the parameter entries, or is empty when
	 * none were added.
	 */
	private void addRequestPrameter(String task, RequesetParameter arg) {
		try {
			JSONObject jsonObject = new JSONObject();
			if (arg != null && arg.isAdd()) {
				Iterator<String> iterator = arg.map.keySet().iterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					jsonObject.put(key, arg.get(key));
				}
			}
			body.put(jsonObject);
			json.put(taskKey, task);
			json.put(bodykey, body);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static JsonRequest newInstens(Context context, String task, Object bean, RequesetParameter arg) {
		JsonRequest jsonRequest = new JsonRequest(context);
		jsonRequest.addRequestPrameter(task, bean, arg);
		return jsonRequest;
	}

	public static JsonRequest newInstens(Context context, String task, RequesetParameter arg) {
		JsonRequest jsonRequest = new JsonRequest(context);
		jsonRequest.addRequestPrameter(task, arg);
		return jsonRequest;
	}

	public void sendResultJson(final JsonLinstenner linsenner) {
		Log.e("send", json.toString());
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, RequestContants.SERVER_URL, json, new Response.Listener<JSONObject>() {
			public void onResponse(JSONObject response) {
				Log.e("success", response.toString());
				linsenner.onSuccess(response);
			}
		}, new ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				Log.e("=====>onErrorResponse", error.toString());
				linsenner.onError(error);
			}

		});

		// 设置超时时间，超时时间
		request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
		// 回答不缓存，同一地址的请求在共用的队列里也就不必互相等待
		request.setShouldCache(false);
		if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		requestQueue.add(request);

	}

	public <T> void sendResultBean(Class<T> classOfT, final BeanLinstener<T> linsenner) {
		Log.e("send", json.toString());
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, RequestContants.SERVER_URL, json, new Response.Listener<JSONObject>() {
			public void onResponse(JSONObject response) {
				Log.e("success", response.toString());
				if (linsenner != null) {
					try {
						// The body array is read back as text and re-parsed with Gson, so bean
						// field names must match the reply's keys.
						String body = response.getString("body");
						// jsonToList returns null on any parse failure, and that value is passed
						// on to onSuccess as it is.
						List<T> t = jsonToList(body, classOfT);
						linsenner.onSuccess(t);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}
		}, new ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				Log.e("=====>onErrorResponse", error.toString());
				linsenner.onError(error);
			}
		});

		// 设置超时时间，超时时间
		request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
		// 回答不缓存，同一地址的请求在共用的队列里也就不必互相等待
		request.setShouldCache(false);
		if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		requestQueue.add(request);

	}

	/**
	 * Parses JSON array text in two steps, first into generic Gson objects and then each one into
	 * classOfT. Any exception, such as text that is not an array, makes it return null instead of
	 * a partial list.
	 */
	public static <T> ArrayList<T> jsonToList(String json, Class<T> classOfT) {
		try {
			Type type = new TypeToken<ArrayList<JsonObject>>() {
			}.getType();
			ArrayList<JsonObject> jsonObjs = new Gson().fromJson(json, type);

			ArrayList<T> list = new ArrayList<T>();
			for (JsonObject jsonObj : jsonObjs) {
				list.add(new Gson().fromJson(jsonObj, classOfT));
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 按字段名把 body 数组中的字符串值填入实体（含父类字段）
	public static List<Object> jsonToEntitys(JSONObject json, Class<? extends BaseBean> c) {
		List<Object> entitys = new ArrayList<Object>();
		try {
			JSONArray jsonArray = json.getJSONArray("body");
			// Only the class's own fields and those of its direct superclass are collected; fields
			// declared higher up are not filled.
			Field[] fieldArrayChild = c.getDeclaredFields();
			Field[] fieldArraySuper = c.getSuperclass().getDeclaredFields();
			List<Field> fieldListChild = Arrays.asList(fieldArrayChild);
			List<Field> fieldListSuper = Arrays.asList(fieldArraySuper);
			List<Field> allFiled = new ArrayList<Field>();
			allFiled.addAll(fieldListChild);
			allFiled.addAll(fieldListSuper);
			for (int i = 0; i < jsonArray.length(); i++) {
				// newInstance needs an accessible no-argument constructor; if it fails, the outer
				// catch returns the entities built so far.
				Object o = c.newInstance();
				JSONObject jsObject = jsonArray.getJSONObject(i);
				for (Field field : allFiled) {
					field.setAccessible(true);
					try {
						String filedName = field.getName();
						// Each value is cast to String, so a missing key or a non-string JSON
						// value throws and that field is skipped; numbers sent as JSON numbers
						// keep their defaults.
						String value = (String) jsObject.get(filedName);
						if (value != null) {
							Type type = field.getGenericType();
							if (type.equals(String.class)) {
								field.set(o, value.trim());
							}
							// Example: an int field named count with the JSON value " 7 " is
							// trimmed and set to 7, while text that is not a number throws and
							// leaves the field unchanged.
							if (type.equals(Integer.class) || type.toString().equals("int")) {
								field.set(o, Integer.parseInt(value.trim()));
							}
						}
					} catch (Exception e) {
					}
				}
				entitys.add(o);
			}

			return entitys;
		} catch (Exception e) {
			Log.e("TAG", e.getMessage());
		}
		return entitys;
	}

	/**
	 * For callers that want the raw reply: the list form of onSuccess is final and empty, so only
	 * onSuccess(JSONObject) needs overriding.
	 */
	public abstract static class JsonLinstenner<E> extends BeanLinstener<E> implements IBean<E> {
		public abstract void onSuccess(JSONObject response);

		public final void onSuccess(List<E> t) {

		}

		/**
		 * Default error handling shows a toast for timeouts and missing connections and logs every
		 * error; the overrides in these requests call super to keep it.
		 */
		public void onError(VolleyError error) {
			if (error instanceof TimeoutError || error instanceof NoConnectionError) {
				CommonUtil.showToastShort(MyApplication.context, "连接超时，请检查您的网络");
			}
			Log.e("Tag", error.getMessage(), error);
		}
	}

	public abstract static class BeanLinstener<T> implements IBean<T> {
		public abstract void onSuccess(List<T> t);

		public void onError(VolleyError error) {
			if (error instanceof TimeoutError || error instanceof NoConnectionError) {
				CommonUtil.showToastShort(MyApplication.context, "连接超时，请检查您的网络");
			}
			Log.e("Tag", error.getMessage(), error);
		}
	}

	public interface IBean<T> {
		public void onSuccess(List<T> t);

		public void onError(VolleyError error);
	}

	/**
	 * Holds string key-value extras merged into the request body; adding a key again replaces its
	 * value, and add returns this so calls can be chained.
	 */
	public static class RequesetParameter {
		protected Map<String, String> map = new HashMap<String, String>();

		public static RequesetParameter newInstens() {
			return new RequesetParameter();
		}

		public RequesetParameter add(String key, String value) {
			map.put(key, value);
			return this;
		}

		/**
		 * True once at least one entry has been added; when it is false, both body builders skip
		 * the merge.
		 */
		public boolean isAdd() {
			return !map.isEmpty();
		}

		public String get(String key) {
			return map.get(key);
		}

		public Iterator<String> getIterator() {
			return map.keySet().iterator();
		}

	}
}
