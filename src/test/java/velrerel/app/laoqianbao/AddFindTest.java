/*
 * Drives the post screen under Robolectric, from the feed's + button to the backend. Helpers tap
 * grid cells, open the picture popup, run the app's picker, or act as the system camera by writing
 * a JPEG to the path that the Media provider last received. Each album picture is a one-colour
 * JPEG in the cache dir, listed through the static Media.album, which every test clears first.
 * Results are checked on screen and at the backend: task 13 reads the user's articles, and the
 * centre pixel of each served picture tells which photo was stored.
 */
package velrerel.app.laoqianbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.image.select.PhotoGrallyActivity;
import com.util.ErrorCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Posting an article from the feed's + button, with photos from the camera and the app's picker. */
public class AddFindTest extends AppTest {

	/**
	 * A single solid colour lets colour() later tell which source an uploaded picture came from;
	 * parent directories are created because the camera's target path may not exist yet.
	 */
	private static File jpeg(String path, int color) throws Exception {
		File f = new File(path);
		f.getParentFile().mkdirs();
		Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f;
	}

	/** Logs in as the seed author and opens the post screen from the feed's + button. */
	private ActivityController<AddFindActivity> openAddFind() {
		// The + button only records an intent under Robolectric, so the post screen is built by
		// hand from that intent, and setup() runs it through create, start and resume.
		Activity find = next(logIn("13800138000", "123456"), FindActivity.class);
		click(find.findViewById(R.id.addFb));
		Intent i = shadowOf(find).getNextStartedActivity();
		assertEquals(AddFindActivity.class.getName(), i.getComponent().getClassName());
		ActivityController<AddFindActivity> c = Robolectric.buildActivity(AddFindActivity.class, i).setup();
		GridView tags = c.get().findViewById(R.id.tag_grid);
		// The tag grid is filled after the screen comes up, and tap() needs real child views, so
		// this waits for both an adapter and children.
		waitFor("the tags", () -> tags.getAdapter() != null && tags.getChildCount() > 0);
		return c;
	}

	private static void tap(GridView g, int position) {
		// Only visible cells have child views, so the child index is the adapter position minus
		// the first visible position; for example, position 6 with position 2 first visible is
		// child 4.
		View v = g.getChildAt(position - g.getFirstVisiblePosition());
		g.performItemClick(v, position, position);
		// Idling the main looper runs whatever the item click posted before the caller checks its
		// effect.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Taps the add tile and picks an entry of the picture popup. */
	private static void popup(AddFindActivity a, int item) {
		GridView imgs = a.findViewById(R.id.img_grid);
		// The add tile is the last adapter item; with one photo plus the tile the count is 2, so
		// position 1 is tapped.
		tap(imgs, imgs.getAdapter().getCount() - 1);
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(p.isShowing());
		click(p.getContentView().findViewById(item));
	}

	/**
	 * Confirming with button3 finishes the picker and returns the intent it started, which the
	 * caller delivers to the post screen with newIntent.
	 */
	private static Intent pickFromAlbum(AddFindActivity a, int... positions) {
		popup(a, R.id.select_img);
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(PhotoGrallyActivity.class.getName(), pick.getComponent().getClassName());
		PhotoGrallyActivity picker = Robolectric.buildActivity(PhotoGrallyActivity.class, pick).setup().get();
		// Positions are tapped in the order given, on the picker's own grid.
		for (int p : positions) {
			tap((GridView) picker.findViewById(R.id.gridView1), p);
		}
		click(picker.findViewById(R.id.button3));
		assertTrue(picker.isFinishing());
		return shadowOf(picker).getNextStartedActivity();
	}

	/** The camera as the system runs it: it writes the file the media store gave it, or is cancelled. */
	private static void camera(AddFindActivity a, int result) throws Exception {
		popup(a, R.id.tack_photo);
		Intent cam = shadowOf(a).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
		// The photo is written only when the result is RESULT_OK, to Media.scanned, the path that
		// the provider's call() recorded before the camera intent was sent; a cancel leaves no
		// file.
		if (result == Activity.RESULT_OK) {
			jpeg(Media.scanned, Color.BLUE);
		}
		// The result carries no data intent, so the photo can only be reached through the path
		// recorded earlier.
		shadowOf(a).receiveResult(cam, result, null);
	}

	/**
	 * A visible cell counts only when it shows a bitmap and its delete button is shown, so cells
	 * that are still loading are not counted.
	 */
	private static int thumbnails(AddFindActivity a) {
		GridView imgs = (GridView) a.findViewById(R.id.img_grid);
		int n = 0;
		for (int i = 0; i < imgs.getChildCount(); i++) {
			n += ((ImageView) imgs.getChildAt(i).findViewById(R.id.news_img)).getDrawable() instanceof BitmapDrawable
					&& imgs.getChildAt(i).findViewById(R.id.cancleBt).isShown() ? 1 : 0;
		}
		return n;
	}

	/**
	 * Reads up to 20 articles of user 1 of the given ftype; the tests treat element 0 as the
	 * newest.
	 */
	private static JSONArray myList(String ftype) throws Exception {
		return new JSONObject(post("13", "{\"userid\":\"1\",\"ftype\":\"" + ftype + "\",\"begin\":\"0\",\"page\":\"20\"}"))
				.getJSONArray("body");
	}

	/** The colour of an uploaded picture as the backend serves it. */
	private static String colour(String path) throws Exception {
		// The fimg paths are relative to the server, so the base comes from the lqb.host system
		// property.
		try (InputStream in = new URL(System.getProperty("lqb.host") + path).openStream()) {
			Bitmap b = BitmapFactory.decodeStream(in);
			int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
			// The bounds leave room for JPEG drift: red needs red above 200 and blue below 60, and
			// blue is the reverse. Anything else is "?", so a wrong or broken picture fails the
			// comparison.
			return Color.red(c) > 200 && Color.blue(c) < 60 ? "red" : Color.blue(c) > 200 && Color.red(c) < 60 ? "blue" : "?";
		}
	}

	@Test
	public void postWithCameraAndAlbumPhotosSharesAndListsIt() throws Exception {
		// The provider is registered under the authority "media", so the screen's media-store
		// queries and calls reach Media.
		Robolectric.setupContentProvider(Media.class, "media");
		Media.album.clear();
		Media.album.add(jpeg(RuntimeEnvironment.getApplication().getCacheDir() + "/album1.jpg", Color.RED).getPath());
		ActivityController<AddFindActivity> c = openAddFind();
		AddFindActivity a = c.get();
		type(a, R.id.fname, "西湖游记");
		type(a, R.id.ftext, "第一天\n第二天");
		GridView tags = a.findViewById(R.id.tag_grid);
		// Positions 2 and 6 are the tags that are later expected back as ftype "旅游|科技", in that
		// order.
		tap(tags, 2);
		tap(tags, 6);
		camera(a, Activity.RESULT_OK);
		// The picker's result reaches the screen that is already open as a new intent, not as a
		// fresh launch.
		c.newIntent(pickFromAlbum(a, 0));
		waitFor("two thumbnails", () -> thumbnails(a) == 2);
		click(a.findViewById(R.id.shareLl)); // untick sharing, post a taken title, tick it again
		type(a, R.id.fname, "周末去哪儿：城郊三日游");
		click(a.findViewById(R.id.addBt));
		// The refusal comes back from the backend, so it is awaited; the screen stays open for the
		// second try.
		waitFor("the refusal", () -> "文章已存在".equals(ShadowToast.getTextOfLatestToast()));
		click(a.findViewById(R.id.shareLl));
		type(a, R.id.fname, "西湖游记");

		click(a.findViewById(R.id.addBt));
		BaseListActivity list = next(a, BaseListActivity.class);
		assertTrue(ShadowToast.showedToast("分享成功"));
		waitFor("my articles", () -> screenText(list.findViewById(R.id.list)).contains("西湖游记"));

		// User 1 is the account that openAddFind logs in as, which these assertions depend on.
		JSONObject art = myList("1").getJSONObject(0);
		assertEquals("西湖游记", art.getString("fname"));
		assertEquals("旅游|科技", art.getString("ftype"));
		// forward is "1" because sharing was ticked again before the successful post.
		assertEquals("1", art.getString("forward"));
		// split takes a regex, so the pipe has to be escaped.
		String[] pics = art.getString("fimg").split("\\|");
		assertEquals(2, pics.length);
		assertEquals("red blue", colour(pics[0]) + " " + colour(pics[1])); // the album's, then the camera's
	}

	/**
	 * Checks are expected in a fixed order: title, content, photos, then tags. Photos are capped
	 * at 8 and tags at 3. A failed upload keeps everything for a retry.
	 */
	@Test
	public void refusesIncompletePostsAndKeepsThePhotoAndTagLimits() throws Exception {
		Robolectric.setupContentProvider(Media.class, "media");
		Media.album.clear();
		// Nine album pictures give one more than the cap.
		for (int i = 0; i < 9; i++) {
			Media.album.add(jpeg(RuntimeEnvironment.getApplication().getCacheDir() + "/a" + i + ".jpg", Color.RED).getPath());
		}
		ActivityController<AddFindActivity> c = openAddFind();
		AddFindActivity a = c.get();
		// The count before lets the test prove later that the refused attempts posted nothing.
		int before = myList("1").length();
		click(a.findViewById(R.id.shareLl)); // untick sharing
		View post = a.findViewById(R.id.addBt);
		click(post);
		assertEquals(a.getString(R.string.input_title), ShadowToast.getTextOfLatestToast());
		type(a, R.id.fname, "无图");
		click(post);
		assertEquals(a.getString(R.string.input_content), ShadowToast.getTextOfLatestToast());
		type(a, R.id.ftext, "正文");
		camera(a, Activity.RESULT_CANCELED);
		assertEquals(1, ((GridView) a.findViewById(R.id.img_grid)).getAdapter().getCount()); // only the add tile
		click(post);
		assertEquals(a.getString(R.string.take_photos), ShadowToast.getTextOfLatestToast());

		// Picking nine shows the limit toast and keeps eight.
		c.newIntent(pickFromAlbum(a, 0, 1, 2, 3, 4, 5, 6, 7, 8));
		assertEquals("最多只能添加8张照片！", ShadowToast.getTextOfLatestToast());
		waitFor("eight thumbnails", () -> thumbnails(a) == 8);
		GridView imgs = a.findViewById(R.id.img_grid);
		assertEquals(8, imgs.getAdapter().getCount()); // no add tile at eight
		click(imgs.getChildAt(3).findViewById(R.id.cancleBt));
		// 7 photos plus the add tile that comes back make 8 adapter items.
		waitFor("seven thumbnails and the add tile", () -> thumbnails(a) == 7 && imgs.getAdapter().getCount() == 8);
		click(post);
		assertEquals(a.getString(R.string.select_tag), ShadowToast.getTextOfLatestToast());
		// No list screen was started, so no post went through.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(before, myList("1").length()); // nothing was posted

		GridView tags = a.findViewById(R.id.tag_grid);
		// The fourth tap goes over the cap and is refused with a toast.
		for (int t : new int[] { 0, 1, 2, 3 }) {
			tap(tags, t);
		}
		assertEquals("最多只能添加3个标签", ShadowToast.getTextOfLatestToast());
		// Only during this block does the upload path answer 503; waiting for the loading dialog
		// to close makes sure the failure has been handled before the toast is read.
		failing("/api/upload.html", () -> {
			click(post);
			waitFor("the upload failure", () -> !loading());
		});
		assertEquals(ErrorCode.toString(ErrorCode.IMAGE_UPLOAD_ERROR, a), ShadowToast.getTextOfLatestToast());
		// The server answers normally again, and the same click now posts with the title, text,
		// photos and tags kept from before.
		click(post);
		next(a, BaseListActivity.class);
		assertEquals(a.getString(R.string.addfind_success), ShadowToast.getTextOfLatestToast());
		JSONObject art = myList("1").getJSONObject(0);
		assertEquals("无图", art.getString("fname"));
		assertEquals(3, art.getString("ftype").split("\\|").length);
		assertEquals(7, art.getString("fimg").split("\\|").length);
		assertEquals("0", art.getString("forward")); // not shared
		assertEquals(before + 1, myList("1").length());
		// The same user's ftype "2" listing does not hold the unshared post.
		assertTrue(myList("2").toString().indexOf("无图") < 0);
	}

	/** A photo is deleted only once the picked photos are read, so the photos and their bytes stay in step. */
	@Test
	public void deleteWaitsUntilThePickedPhotosAreRead() throws Exception {
		Robolectric.setupContentProvider(Media.class, "media");
		Media.album.clear();
		for (int color : new int[] { Color.RED, Color.BLUE }) {
			Media.album.add(jpeg(RuntimeEnvironment.getApplication().getCacheDir() + "/p" + color + ".jpg", color).getPath());
		}
		ActivityController<AddFindActivity> c = openAddFind();
		AddFindActivity a = c.get();
		List<Runnable> reading = new ArrayList<Runnable>();
		// AsyncTask jobs are collected here instead of run, so the picked photos stay unread while
		// the delete is tapped.
		ShadowPausedAsyncTask.overrideExecutor(reading::add); // the photos are not read yet
		c.newIntent(pickFromAlbum(a, 0, 1));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		GridView imgs = a.findViewById(R.id.img_grid);
		click(imgs.getChildAt(0).findViewById(R.id.cancleBt));
		// Two photos plus the add tile: the delete was held back because the photos had not yet
		// been read.
		assertEquals(3, imgs.getAdapter().getCount());
		// Direct execution is restored before the queued reads run, so anything they start also
		// runs at once.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		reading.forEach(Runnable::run);
		waitFor("two thumbnails", () -> thumbnails(a) == 2);
		// The item at position 1 is kept to check that deleting cell 0 shifts it to position 0,
		// with its bytes still matching.
		Object second = imgs.getAdapter().getItem(1);
		click(imgs.getChildAt(0).findViewById(R.id.cancleBt));
		waitFor("one thumbnail", () -> thumbnails(a) == 1);
		assertEquals(second, imgs.getAdapter().getItem(0));
	}
}
