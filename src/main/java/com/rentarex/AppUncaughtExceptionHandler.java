/*
 * Reports crashes: when an exception escapes a thread it collects the stack trace, device model,
 * SDK level and app version code, and posts them as an error-log task. It then hands the exception
 * on to the default handler that existed when this one was built.
 */
package com.rentarex;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.db.AppErrorLogBean;
import com.util.MyApplication;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

public class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
	private MyApplication application;
	private Thread.UncaughtExceptionHandler defaultHandler;

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		ex.printStackTrace(pw);
		String errorInfo = sw.toString();

		String terminalType = Build.MODEL;
		String sdkVersion = Build.VERSION.SDK;
		String appVersion = "";

		PackageManager pm = application.getPackageManager();
		int flags = PackageManager.GET_UNINSTALLED_PACKAGES;
		PackageInfo pkgInfo = null;
		try {
			pkgInfo = pm.getPackageInfo(application.getPackageName(), flags);
			// If the package lookup fails, the version stays an empty string and the report is
			// still sent.
			appVersion = pkgInfo.versionCode + "";
		} catch (PackageManager.NameNotFoundException e) {
		}

		AppErrorLogBean appErrorLog = new AppErrorLogBean(terminalType, sdkVersion, appVersion, errorInfo);
		
		JsonRequest request=JsonRequest.newInstens(application.getApplicationContext(), RequestContants.TASK_ID_SEND_ERROR_LOG, appErrorLog, null);
		request.sendResultJson(new JsonRequest.JsonLinstenner<AppErrorLogBean>() {
			@Override
			public void onSuccess(JSONObject response) {
			}
		});
		// Chaining keeps whatever the earlier handler does; it runs right after the log request is
		// queued.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	public AppUncaughtExceptionHandler(MyApplication application) {
		this.application = application;
		// The previous default is read here, so an instance must be built before it is installed
		// as the default; built afterwards it would find itself and call itself.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

	}

}
