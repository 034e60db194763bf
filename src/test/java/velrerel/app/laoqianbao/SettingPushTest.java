/*
 * Robolectric tests for the settings screen, the help and about pages, the push broadcast receiver
 * and the crash handler. Each test starts screens or sends broadcasts to the application, then
 * waits on the effects: toasts, dialogs, started intents, notifications, or records at the backend
 * read through post() or Backend.start(). The push tests send intents with the PUSH action, and
 * the action code in their extras decides whether a client id or a message payload is handled.
 */
package velrerel.app.laoqianbao;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import backend.Backend;

import com.ixranix.GetuiReceiver;
import com.rentarex.RequestContants;
import com.util.ImageUtil;
import com.util.MyApplication;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrerel.app.laoqianbao.view.CustomDialog;
import velrerel.app.laoqianbao.view.ProgressDialog;

/** Settings and the update, the help pages, push messages and the crash report. */
public class SettingPushTest extends AppTest {

	/**
	 * Action of the broadcasts sent by the push tests.
	 */
	private static final String PUSH = "com.igexin.sdk.action.velrerel.app.laoqianbao";

	@Test
	public void updateCheckIsUpToDateOrDownloadsTheNewApkAndAsksToInstallIt() throws Exception {
		SettingActivity s = start(SettingActivity.class, null);
		// The installed version starts as the current one, so the check finds nothing newer.
		assertEquals("当前版本：1.0", text(s, R.id.currentTv));
		click(s.findViewById(R.id.updateLl));
		waitFor("the answer", () -> "已经是最新版本，无需更新".equals(ShadowToast.getTextOfLatestToast()));

		// an older app: the backend's version 1 is new to it
		shadowOf(s.getPackageManager()).getInternalMutablePackageInfo(s.getPackageName()).versionCode = 0;
		// With versionCode lowered to 0, the same check now offers an update.
		click(s.findViewById(R.id.updateLl));
		waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
		Dialog ask = ShadowDialog.getLatestDialog();
		// The update dialog lists the backend's release notes.
		assertTrue(screenText(ask.getWindow().getDecorView()).contains("1. 捞钱更顺畅\n2. 修复已知问题"));
		click(ask.findViewById(R.id.positiveView));
		// Confirming replaces the question with a ProgressDialog that tracks the download.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && !ask.isShowing());
		// The download ends by starting the installer, so that intent marks completion.
		waitFor("the install", () -> shadowOf(s).peekNextStartedActivity() != null);
		assertEquals("100%", ((ProgressDialog) progress).progressTv.getText().toString());
		Intent install = shadowOf(s).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file is compared byte for byte with the file at furl, taken from the
		// backend's answer for version 0.
		byte[] apk = Files.readAllBytes(new java.io.File(install.getData().getPath()).toPath());
		// The regex keeps only the furl value from the JSON text.
		try (InputStream in = new URL(post("17", "{\"fversion\":\"0\"}")
				.replaceAll(".*\"furl\":\"([^\"]*)\".*", "$1")).openStream()) {
			assertTrue(Arrays.equals(in.readAllBytes(), apk));
		}
		waitFor("the progress dialog to close", () -> !progress.isShowing());
	}

	@Test
	public void clearCacheDeletesTheCachedFilesAndKeepsTheLogin() {
		logIn("13800138000", "123456");
		SettingActivity s = start(SettingActivity.class, null);
		File db = s.getDatabasePath("db_name"); // the logged-in user is stored there
		// ImageUtil is given the context before writeToCache is used.
		ImageUtil.getInstance(s);
		File share = new File(ImageUtil.writeToCache(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))); // a shared picture
		assertTrue(share.exists());
		click(s.findViewById(R.id.cleanLl));
		assertEquals(s.getString(R.string.clean_success), ShadowToast.getTextOfLatestToast());
		// Clearing removes the cached picture but leaves the database that holds the login.
		assertFalse(share.exists());
		assertTrue(db.exists()); // the login stays
	}

	@Test
	public void helpAndAboutUsShowTheirTexts() {
		logIn("13800138000", "123456");
		IndexActivity home = start(IndexActivity.class, null);
		// The home screen's right action opens the help page.
		click(home.findViewById(R.id.right_action));
		ServerActivity help = next(home, ServerActivity.class);
		assertEquals(help.getString(R.string.help), text(help, R.id.title));
		assertEquals(help.getString(R.string.wanzhuan), text(help, R.id.content));

		SettingActivity setting = start(SettingActivity.class, null);
		click(setting.findViewById(R.id.aboutusLl));
		// The about page is built from the intent the settings screen started, so the test can
		// destroy it afterwards.
		ActivityController<ServerActivity> page = Robolectric.buildActivity(ServerActivity.class, started(setting)).setup();
		ServerActivity about = page.get();
		assertEquals(about.getString(R.string.aboutus), text(about, R.id.title));
		assertEquals(about.getString(R.string.aboutus_info), text(about, R.id.content));
		page.destroy();
		assertFalse(((MyApplication) about.getApplication()).acts.contains(about)); // a closed screen is let go
	}

	@Test
	public void pushedClientIdReachesTheBackendForTheLoggedInUser() {
		logIn("13800138000", "123456");
		// A fresh id for each run, so a token left by an earlier run cannot pass the check.
		String cid = "cid-" + System.nanoTime();
		// Action code 10002 carries a client id.
		Intent push = new Intent(PUSH).putExtra("action", 10002).putExtra("clientid", cid);
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		// The id must first appear in GetuiReceiver.clientId and then in the backend's user record
		// as ftoken.
		waitFor("the client id", () -> cid.equals(GetuiReceiver.clientId));
		// login without a token answers the user as the backend keeps him
		waitFor("the token at the backend", () -> post("01", "{\"faccount\":\"13800138000\","
				+ "\"fpasswd\":\"e14fcd72fc01736928c70c08a0328de5\"}").contains("\"ftoken\":\"" + cid + "\""));
	}

	@Test
	public void pushedNoticeOpensTheNoticePage() throws Exception {
		logIn("13800138000", "123456");
		Context app = RuntimeEnvironment.getApplication();
		// Action code 10001 carries a JSON payload as UTF-8 bytes: ti and con become the
		// notification's title and text, and ty and id choose the page it opens.
		Intent push = new Intent(PUSH).putExtra("action", 10001)
				.putExtra("payload", "{\"ty\":\"0\",\"id\":\"2\",\"ti\":\"新通知\",\"con\":\"系统维护\"}".getBytes(UTF_8));
		app.sendBroadcast(push);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor("the notification", () -> shadowOf(nm).getAllNotifications().size() == 1);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("新通知", shadowOf(n).getContentTitle().toString());
		assertEquals("系统维护", shadowOf(n).getContentText().toString());

		// Sending the content intent starts the page it points to, which the test then builds by
		// hand.
		n.contentIntent.send();
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		WapActivity page = Robolectric.buildActivity(WapActivity.class, open).setup().get();
		assertEquals(page.getString(R.string.note_info), text(page, R.id.title));
		Uri url = Uri.parse(shadowOf((WebView) page.findViewById(R.id.jrtt_webview)).getLastLoadedUrl());
		// Without its query, the URL must equal INFO_HTML; the query carries ftype note and the
		// payload's id.
		assertEquals(RequestContants.INFO_HTML, url.getScheme() + "://" + url.getAuthority() + url.getPath());
		assertEquals("note", url.getQueryParameter("ftype"));
		assertEquals("2", url.getQueryParameter("fid"));
	}

	@Test
	public void uncaughtExceptionSendsTheErrorLogAndPassesTheCrashOn() throws Exception {
		Throwable[] passedOn = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler((th, e) -> passedOn[0] = e); // the system's, which ends the process
		// The application's onCreate runs after the test handler is set, so the app's handler
		// takes over while the test handler is still reached, as passedOn shows.
		RuntimeEnvironment.getApplication().onCreate();
		Thread t = new Thread(() -> {
			// The thread id makes the message unique to this crash.
			throw new IllegalStateException("crash-" + Thread.currentThread().getId());
		});
		t.start();
		t.join();
		String crash = "IllegalStateException: crash-" + t.getId();
		// The error log is looked up at the backend by that message.
		waitFor("the error log", () -> Backend.start().errorLogs.stream()
				.anyMatch(log -> log.get("errorInfo").contains(crash)));
		// The crash must still reach the handler that was set before onCreate.
		assertTrue(passedOn[0] instanceof IllegalStateException);
	}
}
