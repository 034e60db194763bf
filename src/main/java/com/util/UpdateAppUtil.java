/*
 * Checks the installed versionCode against the server's answer, shows a forced or optional update
 * dialog, downloads the APK into app-private storage on a worker thread while showing percent
 * progress, and then opens the package installer on the downloaded file. Control runs from
 * checkVersion through the VersionRequest callback to popWindow, then startUpdate, downFile, down
 * and finally update. apkDownUrl is set in the callback and read later by the download thread, so
 * a download only makes sense after a check has succeeded. Both Handler fields bind to the Looper
 * of the thread that builds this object, so it must be constructed on a thread with a Looper,
 * normally the main thread.
 */
package com.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.db.Version;
import com.listener.OnSubmitListener;
import com.rentarex.VersionRequest;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import velrerel.app.laoqianbao.view.CustomDialog;
import velrerel.app.laoqianbao.view.CustomDialog_1;
import velrerel.app.laoqianbao.view.ProgressDialog;

/**
 * 更新包下载工具类
 *
 */
@SuppressLint({ "WorldReadableFiles", "HandlerLeak" })
public class UpdateAppUtil {

	public Activity act;
	// Set only from a successful version check; the download thread reads it when it starts.
	public String apkDownUrl;// 升级包下载地址
	private ProgressDialog progressDialog;
	public static final String UPDATE_SAVENAME = "lqbapp.apk";

	public UpdateAppUtil(Activity act) {
		this.act = act;
	}

	// Sends the current versionCode; needtip only decides whether the "already latest" toast
	// appears, and errors are ignored silently.
	public void checkVersion(final boolean needtip){
		Version version = new Version();
		version.setFversion(getCurrentVersion());
		VersionRequest.getInstance().check(act, version, new OnSubmitListener() {
			
			@Override
			public void onSuccess(Object result) {
				if(result != null){
					Version version = (Version) result;
					// Any fresult other than 2 is treated as an available update.
					if(version.getFresult() == 2){//最新版本
						if(needtip){
							CommonUtil.showToastShort(act, "已经是最新版本，无需更新");
						}
					}else{
						String fmust = version.getFmust();
						apkDownUrl = version.getFurl();
						// Only "1" (forced) and "0" (optional) show a dialog; any other fmust
						// value, including null, shows nothing.
						if("1".equals(fmust)){//必须更新
							popWindow(false, version.getFcontent());
						}else if("0".equals(fmust)){//可选更新
							popWindow(true, version.getFcontent());
						}
					}
				}
			}
			
			@Override
			public void onError() {
			}
		});
		
	}

	/**
	 * 获取当前版本号
	 * 
	 * @return verCode
	 */
	public String getCurrentVersion() {
		// Stays empty if the package lookup fails, and that empty string is what gets sent to the
		// server.
		String verCode = "";
		try {
			verCode = act.getPackageManager().getPackageInfo(
					act.getPackageName(), 0).versionCode + "";
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("ApkDownUtil-getVerName", Log.getStackTraceString(e));
		}
		return verCode;
	}

	/**
	 * 提示弹窗
	 * 
	 * @param flag
	 *            是否是可选更新
	 */
	public void popWindow(boolean flag, String content) {
		if (!flag) {// 强制更新
			final CustomDialog_1 dialog = new CustomDialog_1(act);
			dialog.setCancelable(false);
			// The server text carries literal backslash-n pairs, which are turned into real line
			// breaks here.
			dialog.setMessage(content.replace("\\n", "\n"));
			dialog.setOnPositiveListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startUpdate();
					dialog.dismiss();
				}
			});
			// A cancel on the forced dialog closes the activity and exits the app, so the old
			// version cannot keep running that way.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface arg0) {
					act.finish();
					CommonUtil.exit(act);
				}
			});
			dialog.show();
		} else {// 可选更新
			final CustomDialog dialog = new CustomDialog(act);
			dialog.setCancelable(true);
			dialog.setMessage(content.replace("\\n", "\n"));
			dialog.setOnPositiveListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startUpdate();
					dialog.dismiss();
				}
			});
			dialog.setPositiveText("确定");
			dialog.setNegativeText("取消");
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface arg0) {
					dialog.dismiss();
				}
			});
			dialog.setOnNegativeListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}

	// The progress dialog cannot be dismissed by the user; if it is cancelled anyway, the app
	// exits.
	private void startUpdate() {
		progressDialog = new ProgressDialog(act);
		progressDialog.setCancelable(false);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				act.finish();
				CommonUtil.exit(act);
			}
		});
		downFile();// 下载APK文件
	}

	public void downFile() {
		// Shown on the calling thread before the worker starts, so progress messages always find a
		// visible dialog.
		progressDialog.show();
		new Thread() {
			@SuppressWarnings("resource")
			public void run() {
				// Gives the worker thread a Looper so the error Toast in the catch block can be
				// created here.
				Looper.prepare();
				try {
					URL url = new URL(apkDownUrl);
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					InputStream input = conn.getInputStream();
					long bytesum = 0;
					long size = conn.getContentLength();
					Log.d("update apk", "size: " + size);

					FileOutputStream fileOutputStream = null;
					if (input != null) {
						fileOutputStream = act.openFileOutput(UPDATE_SAVENAME,
								Context.MODE_WORLD_READABLE);

						byte[] buffer = new byte[1024];
						int length = -1;
						while ((length = input.read(buffer)) != -1) {
							fileOutputStream.write(buffer, 0, length);
							bytesum += length;
							// For example, with a size of 2,000,000 and bytesum at 500,000, per is
							// 25; an unknown length (-1) keeps it at 0. A message is sent for
							// every chunk of up to 1024 bytes.
							int per = size > 0 ? (int) (bytesum * 100 / size) : 0;
							progressHandler.sendEmptyMessage(per);
						}
					}
					progressDialog.dismiss();// 结束掉进度条对话框
					fileOutputStream.flush();
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
					Log.d("update", "apk ready");
					down();
					// Quitting before loop makes loop return at once, so the thread ends after the
					// installer is triggered.
					Looper.myLooper().quit();
					Looper.loop();
				} catch (Exception e) {
					progressDialog.dismiss();
					Toast.makeText(act, "下载异常！", Toast.LENGTH_LONG).show();
					// Keeps this thread's looper running so the queued toast can be displayed.
					Looper.loop();
				}
			}
		}.start();
	}

	// Hands the install step to handler, so it runs on the thread that created this object.
	private void down() {
		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.sendToTarget();
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				update(act);
				break;
			default:
				break;
			}
		};
	};
	// msg.what carries the percentage (0 to 100) and is used directly for both the bar and the
	// label.
	private Handler progressHandler = new Handler() {
		public void handleMessage(Message msg) {
			progressDialog.progreBar.setProgress(msg.what);
			progressDialog.progressTv.setText(msg.what + "%");
		}
	};

	private void update(Context act) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// getFileStreamPath resolves the same private file that openFileOutput wrote under
		// UPDATE_SAVENAME.
		intent.setDataAndType(Uri.fromFile(act.getFileStreamPath(UPDATE_SAVENAME)),// openFileOutput 存放的文件
				"application/vnd.android.package-archive");
		act.startActivity(intent);
	}
}
