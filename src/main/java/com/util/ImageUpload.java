/*
 * Uploads images off the main thread as multipart POST requests. upload starts an AsyncTask that
 * sends each byte array in turn through upLoadPic and stops at the first failure. The task then
 * joins the server replies with "|" and hands one ResponBean to the listener. upLoadPic checks
 * connectivity first, then tries a single image up to three times and uses the response body as
 * the message.
 */
package com.util;

import com.rentarex.RequestContants;
import android.content.Context;
import android.os.AsyncTask;

import com.db.ResponBean;
import com.listener.OnImgUploadListener;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 图片上传
 */
public class ImageUpload {

	/** 上传图片到服务器 */
	public void upload(String type, List<byte[]> uploadList,Context context,OnImgUploadListener listener) {
		UpLoadAsynk upload = new UpLoadAsynk(type,context,listener);
		upload.execute(uploadList);
	}

	/**
	 * 
	 * @param photoBytes 图片的字节流
	 * @param type       图片上传类型
	 * 
	 */
	public static ResponBean upLoadPic(byte[] photoBytes, String type,Context context) {
		ResponBean response = new ResponBean();
		int code = ErrorCode.NET_ERROR;
		if(!PublicMethod.isNetworkAvailable(context)){
			code = ErrorCode.NET_ERROR;
			response.setCode(code);
			return response;
		}
		String end = "\r\n";
		String twoHyphens = "--";
		String boundary = "*****";
		DataOutputStream ds;
		// 最多尝试3次
		int trytime = 3;
		// Each failure decrements the counter, and only a failure on the last of the three
		// attempts sets IMAGE_UPLOAD_ERROR. A success sets the counter to 0 to end the loop.
		while(trytime>0){
			try {
				URL url = new URL(RequestContants.IMG_UPLOAD_URL + "?type=" + type);
				HttpURLConnection con = (HttpURLConnection) url.openConnection();
				con.setDoInput(true);
				con.setDoOutput(true);
				con.setUseCaches(false);
				con.setRequestMethod("POST");
				con.setRequestProperty("Connection", "Keep-Alive");
				con.setRequestProperty("uploadType", "pic");
				con.setRequestProperty("User-Agent", "1");
				con.setRequestProperty("Charset", "UTF-8");
				// The boundary declared here must match the delimiter lines written below. The
				// part starts with "--" plus the boundary, and the body ends with "--", the
				// boundary and "--".
				con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
				ds = new DataOutputStream(con.getOutputStream());
				ds.writeBytes(twoHyphens + boundary + end);
				ds.writeBytes("Content-Disposition: form-data; name=\"file2\";filename=a.jpg" + end);
				ds.writeBytes(end);
				ds.write(photoBytes);
				ds.writeBytes(end);
				ds.writeBytes(twoHyphens + boundary + twoHyphens + end);
				ds.flush();
				InputStream is = con.getInputStream();
				int ch;
				StringBuffer sb = new StringBuffer();
				// Each byte read becomes one char, so the reply is read byte by byte rather than
				// decoded as UTF-8.
				while ((ch = is.read()) != -1) {
					sb.append((char) ch);
				}
				ds.close();
				is.close();
				con.disconnect();
				code = ErrorCode.ACTION_SUCCESS;
				trytime = 0;
				response.setMsg(sb.toString());
			} catch (Exception e) {
				if(trytime==1){
					code = ErrorCode.IMAGE_UPLOAD_ERROR;
				}
				trytime--;
			}
		
		}
		response.setCode(code);
		return response;
	}

	/**
	 * 图片上传的异步任务
	 */
	class UpLoadAsynk extends AsyncTask<List<byte[]>, Integer, ResponBean> {

		String type;
		Context context;
		OnImgUploadListener listener;
		
		public UpLoadAsynk(String type,Context context,OnImgUploadListener listener) {
			this.type = type;
			this.context = context;
			this.listener = listener;
		}

		@Override
		protected ResponBean doInBackground(List<byte[]>... params) {
			ResponBean result = null;
			String imgPaths = "";
			for (byte[] uploadimg : params[0]) {
				result = upLoadPic(uploadimg, type,context);
				// A negative code stops the batch, but the paths from earlier successes are still
				// joined into the message below.
				if(result.getCode()<0){
					break;
				}else{
					imgPaths +=result.getMsg() + "|";
				}
			}
			if(!"".equals(imgPaths)){
				// Drops the trailing separator, so replies "a" and "b" become "a|b".
				imgPaths = imgPaths.substring(0,imgPaths.length()-1);
			}
			// An empty list never calls upLoadPic, so result is still null here. A fresh success
			// bean is created so that setMsg below has an object to call.
			if (params[0].size() == 0) {
				result = new ResponBean();
				result.setCode(ErrorCode.ACTION_SUCCESS);
			}
			result.setMsg(imgPaths);
			return result;
		}

		@Override
		protected void onPostExecute(ResponBean result) {
			super.onPostExecute(result);
			// onSuccess is also called for failures, so listeners must check the code.
			listener.onSuccess(result);
		}

	}

}
