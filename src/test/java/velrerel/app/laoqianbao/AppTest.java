package velrerel.app.laoqianbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.android.volley.NetworkDispatcher;
import com.db.LoginBean;
import com.db.UserDB;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarex.RequestContants;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.util.Md5Code;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velrerel.app.laoqianbao.view.LoadingDialog;

/** Runs the app under Robolectric against the backend replacement of stubs/, started in-process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void startBackend() {
		Backend.start();
		LoginBean.bean = null; // statics outlive the per-test application
		UserDB.udb = null;
	}

	/**
	 * Runs the main looper, where Volley delivers its answers, until cond holds; its clock moves on with the real
	 * one (Volley's ImageLoader hands pictures on after a delay). Fails after 10 s.
	 */
	public static void waitFor(String what, BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (cond.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Runs r while the backend answers every request to path with 503, as a failing server does. */
	public static void failing(String path, Runnable r) {
		answering(path, ex -> {
			ex.sendResponseHeaders(503, -1);
			ex.close();
		}, r);
	}

	/** Runs r while handler answers the requests to path in place of the backend. */
	public static void answering(String path, HttpHandler handler, Runnable r) {
		HttpServer server;
		try {
			Field f = Backend.class.getDeclaredField("server");
			f.setAccessible(true);
			server = (HttpServer) f.get(Backend.start());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		server.createContext(path, handler);
		try {
			r.run();
		} finally {
			server.removeContext(path);
		}
	}

	/** Whether the loading dialog of CommonUtil.showPd is up. */
	public static boolean loading() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d instanceof LoadingDialog && d.isShowing();
	}

	/** The threads of Volley's request queues. */
	public static long dispatchers() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
	}

	/** Waits for the intent from starts next. */
	public static Intent started(Activity from) {
		Intent[] i = new Intent[1];
		waitFor("an activity started by " + from.getClass().getSimpleName(),
				() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
		return i[0];
	}

	/** Waits for the activity that from starts next and brings it up as the system would. */
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent started = started(from);
		assertEquals(expected.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(expected, started).setup().get();
	}

	public static <T extends Activity> T start(Class<T> activity, Intent intent) {
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** Clicks a view and runs what the click posted. */
	public static void click(View v) {
		assertNotNull(v);
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void type(Activity a, int id, String text) {
		View v = a.findViewById(id);
		EditText e = v instanceof EditText ? (EditText) v : firstEdit(v);
		e.setText(text);
	}

	private static EditText firstEdit(View v) {
		if (v instanceof EditText) {
			return (EditText) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
				if (e != null) {
					return e;
				}
			}
		}
		return null;
	}

	/** Logs in on the login screen as a user does and waits for the screen that it opens. */
	public static LoginActivity logIn(String account, String password) {
		LoginActivity a = start(LoginActivity.class, new Intent());
		type(a, R.id.faccount, account);
		type(a, R.id.fpasswd, password);
		click(a.findViewById(R.id.loginBt));
		waitFor("the login", () -> shadowOf(a).peekNextStartedActivity() != null);
		return a;
	}

	private static final AtomicInteger SEQ = new AtomicInteger();

	/** A phone number no test has registered yet. */
	public static String newPhone() {
		return "139" + String.format("%08d", (System.nanoTime() / 1000 + SEQ.incrementAndGet()) % 100000000L);
	}

	/** Registers a new account at the backend as the register screen does (task 02), password 123456. */
	public static String register() {
		String phone = newPhone();
		assertEquals("0", bean("02", "{\"faccount\":\"" + phone + "\",\"fpasswd\":\"" + Md5Code.Md5("123456")
				+ "\",\"fcode\":\"1234\"}").get("fresult").getAsString());
		return phone;
	}

	/** The backend's id of an account with the password 123456 (task 01). */
	public static String uid(String phone) {
		return bean("01", "{\"faccount\":\"" + phone + "\",\"fpasswd\":\"" + Md5Code.Md5("123456") + "\"}")
				.get("fid").getAsString();
	}

	/** Posts one task to the backend as the app does, for what a test sets up or reads back beside the screens. */
	public static String post(String task, String body) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(RequestContants.SERVER_URL).openConnection();
			c.setDoOutput(true);
			try (OutputStream out = c.getOutputStream()) {
				out.write(("{\"task\":\"" + task + "\",\"body\":[" + body + "]}").getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = c.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The first bean of the backend's answer to a task. */
	public static JsonObject bean(String task, String body) {
		return JsonParser.parseString(post(task, body)).getAsJsonObject().getAsJsonArray("body").get(0).getAsJsonObject();
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The texts a person sees on the view tree, one a line. */
	public static String screenText(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	/**
	 * The device's media store: lists the album pictures, and turns the camera's output file into a content Uri
	 * before the camera starts.
	 */
	public static class Media extends ContentProvider {
		static final List<String> album = new ArrayList<String>();
		static String scanned;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			for (String p : album) {
				c.addRow(new Object[] { p });
			}
			return c;
		}

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			scanned = arg;
			Bundle b = new Bundle();
			b.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return b;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues v) {
			return null;
		}

		@Override
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	private static void collect(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
			if (s != null && s.length() > 0) {
				sb.append(s).append('\n');
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}
}
