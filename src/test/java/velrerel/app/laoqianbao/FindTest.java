/*
 * Drives the feed, the tag feed and the article page through the real login screen. Articles are
 * created straight at the backend with task 08, mostly under freshly registered accounts, so a
 * test can find its own rows by title or fid. Assertions read the activities' public data lists
 * and list widgets, and row views by data index, offset by header views and the first visible
 * position. Guide overlays are counted in the window manager, and dialogs and toasts come from
 * Robolectric's shadows. Sharing replays the served page's load.share call on the WebView's
 * JavaScript interface, then picks a platform in the share popup.
 */
package velrerel.app.laoqianbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.db.LoginBean;
import com.db.UserDB;
import com.google.gson.Gson;
import com.rentarex.RequestContants;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import velrerel.app.laoqianbao.view.LaoQianDialog;
import velrerel.app.laoqianbao.view.LaoQianResultDialog;

/** The feed, the tag feed and the article page with its share and fishing, driven after a login. */
public class FindTest extends AppTest {

	/**
	 * The account whose own articles carry userid 1 in these tests; every login uses the password
	 * 123456.
	 */
	static final String SEED = "13800138000";
	/**
	 * Makes titles unique within a run, so a test's own row can be told apart from rows left by
	 * other tests.
	 */
	static final AtomicInteger seq = new AtomicInteger();

	@Test
	public void feedShowsNewestFirstAndPullsUpOlderAndDownNewer() throws Exception {
		String uid = uid(register());
		for (int i = 0; i < 12; i++) {
			// Index 11 is posted last and so is newest; it gets one picture. Index 10 gets three
			// pipe-separated paths, and the rest get none.
			postArticle(uid, "页" + i, i == 11 ? "/upload/news/seed-1.png" : i == 10 ? "/upload/news/seed-2a.png|/upload/news/seed-2b.png|/upload/news/seed-2c.png" : "");
		}
		FindActivity f = login(SEED);
		assertEquals("the first visit shows guide_1", 1, guides(f));
		waitFor("the first page", () -> f.data.size() >= 10);
		// Once the first page is in, the loaded rows and the pinned area together number 10.
		assertEquals(10, f.data.size() + f.topLl.getChildCount());
		assertEquals("页11", f.data.get(0).get("ftitle"));
		// Ten rows from 页11 down to 页2 fill the first page, newest first.
		assertEquals("页2", f.data.get(9).get("ftitle"));
		View row0 = row(f, 0), row1 = row(f, 1);
		// The row shows fctime cut to characters 5 through 15.
		assertEquals(((String) f.data.get(0).get("fctime")).substring(5, 16), text(row0, R.id.time));
		assertEquals("页11", text(row0, R.id.title2)); // one picture: title beside it
		assertEquals("页10", text(row1, R.id.title1)); // three pictures: title over them
		ImageView right = row0.findViewById(R.id.img);
		waitFor("the picture from the backend", () -> picture(right) != null);
		assertEquals(3, ((GridView) row1.findViewById(R.id.gridview)).getAdapter().getCount());
		// The ftype "7|9|" given by postArticle shows as these two labels.
		assertEquals("旅游\n情感\n", screenText(row0.findViewById(R.id.typeLl)));

		pullUp(f);
		assertEquals("页1", f.data.get(10).get("ftitle"));
		assertEquals("页0", f.data.get(11).get("ftitle"));
		int before;
		// Pulls up until a pull adds nothing, which means the end of the feed has been reached.
		do {
			before = f.data.size();
			pullUp(f);
		} while (f.data.size() > before);
		Set<Object> ids = new HashSet<Object>();
		for (int i = 0; i < f.data.size(); i++) {
			assertTrue("no row twice", ids.add(f.data.get(i).get("fid")));
			if (i > 0) {
				// Times are compared as strings, which orders them correctly only because every
				// fctime has the same fixed layout.
				assertTrue("newest first", ((String) f.data.get(i - 1).get("fctime")).compareTo((String) f.data.get(i).get("fctime")) >= 0);
			}
			if ("4".equals(f.data.get(i).get("fid"))) {
				assertEquals("推广\n", screenText(rowView(f, i).findViewById(R.id.typeLl)));
			}
			if ("6".equals(f.data.get(i).get("fid"))) { // the seed's merchant article with no reward left
				assertEquals("10(已抢光)", text(rowView(f, i), R.id.count));
			}
		}
		assertEquals("the pinned merchant article sits above the list", 1, f.topLl.getChildCount());
		// fid 5 is left out of the feed while fid 6 is listed.
		assertFalse(ids.contains("5"));
		assertTrue(ids.contains("6"));
		assertTrue(screenText(f.topLl).contains("推荐"));

		Thread.sleep(1100); // the backend keeps times to the second; pull-down asks for rows after the newest
		postArticle(uid, "更新", "");
		int size = f.data.size();
		// Calls the pull-down handler directly, as a drag down at the top would.
		f.onPullDownToRefresh(f.find_list);
		waitFor("the newer row", () -> f.data.size() == size + 1);
		assertEquals("更新", f.data.get(0).get("ftitle"));

		int shown = guides(f);
		start(FindActivity.class, new Intent());
		// A second feed screen adds no further guide overlay.
		assertEquals("the guide shows once", shown, guides(f));
	}

	/** When the server fails, the loading dialog of each list closes: a tag's feed, records, my articles, areas. */
	@Test
	public void loadingDialogsCloseWhenTheServerFails() {
		// The screens below need a logged-in user.
		login(SEED);
		failing("/api/data.html", () -> {
			List<Class<? extends Activity>> screens = Arrays.asList(FindTagActivity.class, DetailActivity.class, BaseListActivity.class);
			for (Class<? extends Activity> screen : screens) {
				// Every screen gets the same extras: ftype "3" and flag "find".
				start(screen, new Intent().putExtra("ftype", "3").putExtra("flag", "find")); // BaseListActivity: my articles
				// Each screen's loading dialog has to close even though its data request got a
				// 503.
				waitFor(screen.getSimpleName() + "'s failure", () -> !loading());
			}
			// The areas list loads when the address row on the user info screen is clicked.
			click(start(UserInfoActivity.class, new Intent()).findViewById(R.id.addressRl));
			waitFor("the areas' failure", () -> !loading());
		});
	}

	/** A recycled row shows its new article's picture, even when the picture of its earlier article comes later. */
	@Test
	public void recycledRowKeepsItsOwnPicture() throws Exception {
		// The article with the late picture is posted first, so it sits in row 1; the newer one
		// with the early picture is row 0.
		String uid = uid(register()), late = "/upload/news/seed-1.png";
		postArticle(uid, "迟图", late);
		postArticle(uid, "早图", "/upload/news/seed-2a.png");
		// The real bytes are read before the path is taken over, so the stub can serve them later.
		byte[] pic = new URL(System.getProperty("lqb.host") + late).openStream().readAllBytes();
		// hold keeps the late response back until it is released; served marks that the response
		// has been sent.
		CountDownLatch hold = new CountDownLatch(1), served = new CountDownLatch(1);
		answering(late, ex -> {
			try {
				hold.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			ex.sendResponseHeaders(200, pic.length);
			ex.getResponseBody().write(pic);
			ex.close();
			served.countDown();
		}, () -> {
			FindActivity f = login(SEED);
			waitFor("the first page", () -> f.data.size() > 1 && "迟图".equals(f.data.get(1).get("ftitle")));
			ImageView early = row(f, 0).findViewById(R.id.img), second = row(f, 1).findViewById(R.id.img);
			waitFor("the early picture", () -> picture(early) != null);
			ListView lv = f.find_list.getRefreshableView();
			// Rebinding row 1's view to data index 0 is what list recycling does to it while its
			// own picture is still on the way.
			lv.getAdapter().getView(lv.getHeaderViewsCount(), row(f, 1), lv); // the second row's view now shows 早图
			assertSame(picture(early), picture(second));
			hold.countDown();
			// The extra second gives ImageLoader's delayed hand-on time to deliver the late
			// picture, so that a wrong overwrite would show up.
			long end = System.currentTimeMillis() + 1000; // the late picture is read and handed on
			waitFor("the late picture sent", () -> served.getCount() == 0 && System.currentTimeMillis() > end);
			assertSame(picture(early), picture(second));
		});
	}

	/**
	 * Returns the bitmap only when it is not the loading_default placeholder, so null means the
	 * picture has not arrived; callers compare the result by identity.
	 */
	private static Object picture(ImageView v) {
		return v.getDrawable() instanceof BitmapDrawable && shadowOf(v.getDrawable()).getCreatedFromResId() != R.drawable.loading_default
				? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
	}

	@Test
	public void tagLabelOpensTheFeedOfThatTag() throws Exception {
		String fid = postArticle(uid(register()), "标签" + seq.incrementAndGet(), "");
		FindActivity f = login(SEED);
		waitFor("the first page", () -> f.data.size() > 0);
		assertEquals(fid, f.data.get(0).get("fid"));
		// Child 1 of the tag strip is the second label.
		click(((LinearLayout) row(f, 0).findViewById(R.id.typeLl)).getChildAt(1)); // 情感
		FindTagActivity t = next(f, FindTagActivity.class);
		waitFor("the tag's rows", () -> t.data.size() > 0);
		assertEquals(fid, t.data.get(0).get("fid"));
		// ftype in the tag feed holds label text, so every row has to contain the label that was
		// tapped.
		for (Map<String, Object> m : t.data) {
			assertTrue(m.get("ftitle") + " is tagged 情感", ((String) m.get("ftype")).contains("情感"));
		}
		assertEquals(t.getString(R.string.tag_select), text(t.getWindow().getDecorView(), R.id.title));
	}

	@Test
	public void rowOpensTheArticlePageAtItsAddress() throws Exception {
		// The article is written by user 1 but read by a fresh account, so the page URL has to
		// carry the reader's uid.
		String title = "地址" + seq.incrementAndGet(), fid = postArticle("1", title, "");
		String acc = register();
		String uid = uid(acc);
		FindActivity f = login(acc);
		int shown = guides(f);
		WapActivity w = openNewest(f, fid);
		WebView web = w.findViewById(R.id.jrtt_webview);
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals(RequestContants.INFO_HTML + "?ftype=news&fid=" + fid + "&userid=" + uid, url);
		// The served page must contain the article's title.
		assertTrue(get(url).contains(title));
		assertEquals("the first visit shows guide_2", shown + 1, guides(w));
		// Calls the chrome client directly, as the WebView would when loading reaches 40 percent.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals("40%", text(w.getWindow().getDecorView(), R.id.loadprogress));
		// The share button hands off to the page's own script instead of sharing natively.
		click(w.findViewById(R.id.shareFb));
		assertEquals("javascript: appShare();", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void shareOfAnotherAuthorsArticleEndsInAWinAddedToTheBalance() throws Exception {
		String fid = postArticle("1", "分享" + seq.incrementAndGet(), "");
		// A fresh account starts with no silver, so its balance must equal exactly what it won.
		String acc = register();
		FindActivity f = login(acc);
		WapActivity w = openNewest(f, fid);
		share(w, 0);
		waitFor("the fishing dialog", () -> ShadowDialog.getLatestDialog() instanceof LaoQianDialog);
		Dialog offer = ShadowDialog.getLatestDialog();
		assertTrue(screenText(offer.getWindow().getDecorView()).startsWith("分享成功！"));
		// Declining the offer dialog is expected to start the fishing animation dialog.
		click(offer.findViewById(R.id.negativeTV));
		Dialog animation = ShadowDialog.getLatestDialog();
		assertFalse(offer.isShowing());
		assertTrue(animation.isShowing());
		// Moves the looper clock on by 2.7 s so the animation's delayed steps run before the
		// result is awaited.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
		waitFor("the result", () -> ShadowDialog.getLatestDialog() instanceof LaoQianResultDialog);
		assertFalse(animation.isShowing());
		Matcher m = Pattern.compile("恭喜！获得(\\d+)银币").matcher(screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		assertTrue(m.find());
		String won = m.group(1);
		assertNotEquals("0", won);
		// The win must show in three places: the in-memory login bean, the local user database,
		// and the backend's login answer.
		assertEquals(won, LoginBean.getInstance(w).getFintegral());
		assertEquals(won, UserDB.getInstance(w).get().getFintegral());
		assertEquals(won, bean("01", "{\"faccount\":\"" + acc + "\",\"fpasswd\":\"" + PW + "\"}").get("fintegral").getAsString());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "lqb_index_action".equals(i.getAction())));
	}

	@Test
	public void sharingTheSameArticleTwiceIsRefused() throws Exception {
		// The article belongs to the seed account, so sharing it shows a toast and no fishing
		// dialog.
		String fid = postArticle("1", "两次" + seq.incrementAndGet(), "");
		FindActivity f = login(SEED);
		WapActivity w = openNewest(f, fid);
		share(w, 1);
		waitFor("the share's answer", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast())); // own article: no fishing
		assertFalse(ShadowDialog.getLatestDialog() instanceof LaoQianDialog);
		// A different platform is used the second time, so the refusal depends on the article and
		// not on the platform.
		share(w, 3);
		waitFor("the refusal", () -> "文章已分享过".equals(ShadowToast.getTextOfLatestToast()));
	}

	// ---------------------------------------------------------------- helpers

	static final String PW = "e10adc3949ba59abbe56e057f20f883e"; // md5 of 123456

	/**
	 * Map.of rejects null values, so callers pass "" when there are no pictures; the fid of the
	 * new article is returned.
	 */
	private static String postArticle(String userid, String title, String imgs) throws Exception {
		return bean("08", new Gson().toJson(Map.of("userid", userid, "fname", title, "ftype", "7|9|", "ftext", "正文",
				"fimg", imgs))).get("fid").getAsString();
	}

	private static String get(String url) throws Exception {
		return read(new URL(url).openStream());
	}

	private static String read(InputStream in) throws Exception {
		// try-with-resources closes the stream even when reading fails.
		try (InputStream i = in) {
			return new String(i.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static FindActivity login(String acc) {
		return next(logIn(acc, "123456"), FindActivity.class);
	}

	/** Opens the feed's first row, which must be the article fid. */
	private static WapActivity openNewest(FindActivity f, String fid) {
		waitFor("the first page", () -> f.data.size() > 0);
		assertEquals(fid, f.data.get(0).get("fid"));
		ListView lv = f.find_list.getRefreshableView();
		// The click position counts header views, while row() takes a data index.
		lv.performItemClick(row(f, 0), lv.getHeaderViewsCount(), 0);
		return next(f, WapActivity.class);
	}

	/** The page's share button as the page runs it (load.share with its own arguments), then a platform. */
	private static void share(WapActivity w, int platform) throws Exception {
		WebView web = w.findViewById(R.id.jrtt_webview);
		// Pulls the argument list of window.load.share(...) out of the page the WebView last
		// loaded.
		Matcher m = Pattern.compile("window\\.load\\.share\\((.*)\\);").matcher(get(shadowOf(web).getLastLoadedUrl()));
		assertTrue(m.find());
		// Wrapping the arguments in brackets lets Gson read them as a string array; the reflective
		// call below needs exactly six strings.
		Object[] args = new Gson().fromJson("[" + m.group(1) + "]", String[].class);
		Object js = shadowOf(web).getJavascriptInterface("load");
		js.getClass().getMethod("share", String.class, String.class, String.class, String.class, String.class, String.class)
				.invoke(js, args);
		shadowOf(Looper.getMainLooper()).idle();
		PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(panel.isShowing());
		// The labels appear in this order, so platform 0 to 3 picks them in turn.
		assertTrue(screenText(panel.getContentView()).contains("微信好友\n朋友圈\n新浪微博\nQQ好友\n"));
		GridView grid = panel.getContentView().findViewById(R.id.gridview);
		// Child index equals position because all four platform cells are on screen.
		grid.performItemClick(grid.getChildAt(platform), platform, platform);
		assertFalse(panel.isShowing());
	}

	private static void pullUp(FindActivity f) {
		f.onPullUpToRefresh(f.find_list); // as a drag up at the list's end
		// The dialog is taken right after the pull, so the wait is on that pull's own loading
		// dialog and not on a later one.
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor("the next page", () -> !loading.isShowing());
	}

	/** The row view of data index i, scrolled into view. */
	private static View rowView(FindActivity f, int i) {
		ListView lv = f.find_list.getRefreshableView();
		// Scrolls the item into view first, because rows that are off screen have no child view.
		lv.setSelection(lv.getHeaderViewsCount() + i);
		shadowOf(Looper.getMainLooper()).idle();
		return lv.getChildAt(lv.getHeaderViewsCount() + i - lv.getFirstVisiblePosition());
	}

	private static View row(FindActivity f, int i) {
		ListView lv = f.find_list.getRefreshableView();
		// Does not scroll, so a row that is off screen gives null.
		return lv.getChildAt(lv.getHeaderViewsCount() + i - lv.getFirstVisiblePosition());
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Guide overlays (GuideView) put in the window manager. */
	private static int guides(android.app.Activity a) {
		int n = 0;
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews()) {
			// Only top-level windows whose class is exactly FrameLayout are counted; subclasses
			// and views that are children of a ViewGroup are left out.
			if (!(v.getParent() instanceof ViewGroup) && v.getClass() == android.widget.FrameLayout.class) {
				n++;
			}
		}
		return n;
	}
}
