/*
 * Launches the activity that the manifest names as launcher and follows each activity it starts
 * until none starts for 3 seconds. It then prints the final screen's text and saves a picture of
 * it. Last, it checks that the final screen is the login screen with its controls shown.
 */
package velrerel.app.laoqianbao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: launches the manifest's launcher activity, follows it to the screen it reaches,
 * prints that screen and saves a picture of it to target/start.png.
 */
public class StartAppTest extends AppTest {

	@Test
	public void startReachesLoginScreen() throws Exception {
		// The launch intent comes from the package manager, so the test follows whatever activity
		// the manifest marks as launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		// Each started activity resets the 3-second deadline, so a chain of screens is followed to
		// its last one.
		long end = System.currentTimeMillis() + 3000;
		while (System.currentTimeMillis() < end) {
			// Idling runs posted work, such as delayed starts, before the check for a started
			// activity.
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(a).getNextStartedActivity();
			if (next != null) {
				a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
						.asSubclass(Activity.class), next).setup().get();
				end = System.currentTimeMillis() + 3000;
			}
			Thread.sleep(20);
		}
		View root = a.getWindow().getDecorView();
		String text = screenText(root);
		System.out.println("Screen: " + a.getClass().getName() + "\n" + text);
		// createBitmap refuses a zero size, so an unmeasured view still gets a 1 by 1 picture.
		Bitmap bmp = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The checks come after the picture is saved, so a failing run still leaves the picture
		// behind.
		assertTrue(a instanceof LoginActivity);
		assertTrue(text, text.contains(a.getString(R.string.login)));
		assertTrue(a.findViewById(R.id.loginBt).isShown());
		assertTrue(a.findViewById(R.id.registTv).isShown());
		assertTrue(a.findViewById(R.id.forgetTv).isShown());
		assertTrue(a.findViewById(R.id.wxIm).isShown() && a.findViewById(R.id.qqIm).isShown()
				&& a.findViewById(R.id.sinaIm).isShown());
	}
}
