/*
 * Robolectric tests that drive the personal center and profile screens and then check both the
 * screen and what the backend and local UserDB keep. login() records the account, personer() opens
 * PersonerActivity and waits for its stats, and userInfo() continues to UserInfoActivity. For each
 * edit, the test captures the profile's started-for-result request in pending through edit() or
 * tags() and lets the child screen finish. deliver() then hands the child's result code and intent
 * to the profile through receiveResult. server() logs in again with the recorded account to read
 * the stored user, so it needs login() to have run first.
 */
package velrerel.app.laoqianbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.db.AreaDB;
import com.db.LoginBean;
import com.db.UserDB;
import com.google.gson.JsonObject;
import com.listener.OnSubmitListener;
import com.rentarex.LoginRequest;
import com.util.Md5Code;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The personal center (PersonerActivity), its lists of task 13 and the profile (UserInfoActivity). */
public class PersonerTest extends AppTest {

	/** Task 13 lists through BaseListActivity: rows shown, a pull appends no duplicate, a row opens its page or shows its answer. */
	@Test
	public void everyListOfTask13() {
		// The share is set up before personer() logs in, so the lists and stats the personal
		// center loads already include it.
		bean("10", "{\"fid\":\"2\",\"ftype\":\"1\",\"userid\":\"1\"}"); // the author shares his article 2
		PersonerActivity p = personer(AUTHOR);
		// flag, fid of the row to open (null: the first), a text of that row, the page's ftype
		String[][] lists = { { "find", null, "被转发奖励", "news" }, { "share", "2", "分享捞到", "news" },
				{ "notice", null, "大师彩金上线", "note" }, { "question", null, "分享后30分钟内有效", null } };
		// These rows are clicked in order and row i pairs with lists[i], so both arrays must keep
		// the same order.
		int[] rows = { R.id.findRl, R.id.shareRl, R.id.noticeRl, R.id.questionRl };
		for (int i = 0; i < rows.length; i++) {
			String[] l = lists[i];
			click(p.findViewById(rows[i]));
			BaseListActivity a = next(p, BaseListActivity.class);
			// Each pass waits for the first page and then drives a pull-to-refresh by hand:
			// setRefreshing marks the list busy, onRefresh loads, and the wait ends once the list
			// stops refreshing.
			waitFor(l[0] + " rows", () -> !a.data.isEmpty());
			a.list.setRefreshing();
			a.onRefresh(a.list);
			waitFor(l[0] + " pull", () -> !a.list.isRefreshing());
			// Counting distinct fid values against the row count proves the pull appended no row
			// that was already there; for example, 10 rows with 9 distinct fids fail.
			assertEquals(l[0], a.data.size(), a.data.stream().map(m -> m.get("fid")).distinct().count());
			int pos = 1; // the list's header frame comes first
			// Adapter position pos maps to data index pos - 1, so a wanted fid found at data index
			// 3 stops the loop at pos 4; a fid absent from the data makes get run past the end and
			// fail with an index error.
			while (l[1] != null && !l[1].equals(a.data.get(pos - 1).get("fid"))) {
				pos++;
			}
			ListView lv = a.list.getRefreshableView();
			// The row view is built straight from the adapter, so it exists even if the list has
			// not laid it out on screen.
			View row = lv.getAdapter().getView(pos, null, lv);
			String text = screenText(row);
			// The row must show both its own title and the list-specific text from lists[i][2].
			assertTrue(text, text.contains((String) a.data.get(pos - 1).get("ftitle")) && text.contains(l[2]));
			lv.performItemClick(row, pos, pos);
			// The question list answers in place and starts nothing; the other lists open
			// WapActivity with the row's fid and a title chosen by ftype.
			Intent page = shadowOf(a).getNextStartedActivity();
			if (l[3] == null) {
				assertNull(page);
				continue;
			}
			assertEquals(WapActivity.class.getName(), page.getComponent().getClassName());
			assertEquals(l[3], page.getStringExtra("ftype"));
			assertEquals(a.data.get(pos - 1).get("fid"), page.getStringExtra("fid"));
			assertEquals(l[3].equals("note") ? R.string.note_info : R.string.news_info, page.getIntExtra("title", 0));
		}
	}

	/** Another user shares the author's article: the author's popularity and reward record in FriendsActivity. */
	@Test
	public void friendsRewardsWithPopularity() {
		// A freshly registered account does the sharing, so the author is credited by someone
		// other than himself.
		String uid = uid(register());
		bean("10", "{\"fid\":\"1\",\"ftype\":\"1\",\"userid\":\"" + uid + "\"}");
		PersonerActivity p = personer(AUTHOR);
		// Popularity is read here so that FriendsActivity's header can be compared with the same
		// number.
		int popular = Integer.parseInt(p.fpopular.getText().toString());
		assertTrue(popular >= 1);
		// The earnings label must end in a positive whole number with no leading zero; 累计收益30
		// matches and 累计收益0 does not.
		assertTrue(p.ffcount.getText().toString().matches("累计收益[1-9]\\d*"));
		click(p.findViewById(R.id.friendRl));
		FriendsActivity f = next(p, FriendsActivity.class);
		assertEquals("您当前人气值：" + popular, f.fpopular.getText().toString());
		waitFor("friend rows", () -> !f.data.isEmpty());
		String text = screenText(f.list);
		// (?s) lets .* cross lines; a row needs a positive share count, then one line, then a plus
		// sign and at least two digits ending in 0, so +10 or +120 match and +5 does not.
		assertTrue(text, text.matches("(?s).*发布文章被分享[1-9]\\d*次\n.*\n\\+[1-9]\\d*0.*"));
	}

	/** The name: a mark refused, letters, digits and Chinese accepted, saved through task 06. */
	@Test
	public void nameChangeSaved() {
		UserInfoActivity u = userInfo(register());
		click(u.findViewById(R.id.fnameRl));
		// Request code 1 opens the name editor, prefilled with the name the profile shows.
		EditActivity e = edit(u, 1, u.fname.getText().toString());
		// A space and an exclamation mark make the name invalid, so the editor stays open with the
		// refusal toast.
		type(e, R.id.content, "钱 多!");
		click(e.right_action);
		assertEquals("姓名只能由中英文字母数字组成", ShadowToast.getTextOfLatestToast());
		assertFalse(e.isFinishing());
		type(e, R.id.content, "钱多多Q1");
		click(e.right_action);
		// The valid name finishes EditActivity, and the profile saves the result that deliver()
		// hands it.
		deliver(u, e);
		waitFor("name saved", () -> "钱多多Q1".equals(u.fname.getText().toString()));
		assertEquals(u.getString(R.string.set_success), ShadowToast.getTextOfLatestToast());
		// The new name is checked in three places: the label, the backend's user record and the
		// local UserDB row.
		assertEquals("钱多多Q1", server().get("fname").getAsString());
		assertEquals("钱多多Q1", UserDB.getInstance(u).get().getFname());

		click(u.findViewById(R.id.fnameRl)); // a change the server fails to take is not kept for the next one
		EditActivity failed = edit(u, 1, "钱多多Q1");
		type(failed, R.id.content, "钱少少");
		// failing() makes calls to the data endpoint fail inside this block; waiting on loading()
		// makes sure the failed request has ended before the checks below.
		failing("/api/data.html", () -> {
			click(failed.right_action);
			deliver(u, failed);
			waitFor("the failure", () -> !loading());
		});
		// Both the label and the in-memory user keep the last saved name, not the refused one.
		assertEquals("钱多多Q1", u.fname.getText().toString());
		assertEquals("钱多多Q1", u.user.getFname());
	}

	/** The ID card: a lower-case x and a wrong check digit refused; a valid one sets sex and birth date. */
	@Test
	public void idCardSetsSexAndBirth() {
		UserInfoActivity u = userInfo(register());
		click(u.findViewById(R.id.fidcardRl));
		// Request code 6 opens the same EditActivity for the ID card.
		EditActivity e = edit(u, 6, u.fidcard.getText().toString());
		// The first number ends in a lower-case letter, and the second differs from the accepted
		// one only in its last, check character.
		for (String bad : new String[] { "11010519491231002x", "110105194912310021" }) {
			type(e, R.id.content, bad);
			click(e.right_action);
			assertEquals("身份证格式不正确，若最后一位为字母，请使用大写", ShadowToast.getTextOfLatestToast());
			assertFalse(e.isFinishing());
		}
		type(e, R.id.content, "11010519491231002X");
		click(e.right_action);
		deliver(u, e);
		waitFor("card saved", () -> "11010519491231002X".equals(u.fidcard.getText().toString()));
		// Digits 7 to 14 read 19491231, shown as 1949-12-31; the 17th digit, 2, is even, and the
		// test expects female, stored as fsex 1.
		assertEquals("女", u.fsex.getText().toString());
		assertEquals("1949-12-31", u.fage.getText().toString());
		JsonObject s = server();
		assertEquals("1", s.get("fsex").getAsString());
		assertEquals("1949-12-31", s.get("fage").getAsString());
	}

	/** The address on three ActionSheetDialogs of task 04, then kept in AreaDB; the trade of task 05. */
	@Test
	public void addressOnThreeLevelsAndTrade() {
		UserInfoActivity u = userInfo(register());
		click(u.findViewById(R.id.addressRl));
		for (String name : new String[] { "浙江省", "杭州市", "西湖区" }) {
			// Each pick waits until the latest sheet holds the name, so the province, city and
			// district sheets are taken in that order.
			pickSheet(name);
		}
		waitFor("address saved", () -> "浙江省 杭州市 西湖区".equals(u.address.getText().toString()));
		// The backend keeps the codes in fprovince, fcity and farea, and the joined names in
		// address.
		JsonObject s = server();
		assertEquals("33 3301 330106", s.get("fprovince").getAsString() + " " + s.get("fcity").getAsString() + " "
				+ s.get("farea").getAsString());
		assertEquals("浙江省 杭州市 西湖区", s.get("address").getAsString());
		// After the picks, the local AreaDB answers two rows for the picked city's code.
		assertEquals(2, new AreaDB(u).list("3301").size());
		click(u.findViewById(R.id.tnameRl));
		// The trade is picked from a single sheet.
		pickSheet("金融");
		waitFor("trade saved", () -> "金融".equals(u.tname.getText().toString()));
		assertEquals("金融", server().get("tname").getAsString());
	}

	/** Interests in TagActivity: two picked, kept as ids and names, shown again and marked when reopened. */
	@Test
	public void interestsPicked() {
		UserInfoActivity u = userInfo(register());
		TagActivity t = tags(u);
		for (String name : new String[] { "科技", "旅游" }) {
			int i = 0;
			// Items are found by name and clicked through onItemClick, as a tap would do.
			while (!name.equals(t.tagItem.get(i).get("fname"))) {
				i++;
			}
			t.onItemClick(t.gridview, t.gridview.getChildAt(i), i, i);
		}
		click(t.right_action);
		// tags() left the request in pending, so the three-argument deliver() answers it.
		deliver(u, t, pending);
		// The profile shows the names separated by spaces with a trailing space, while the backend
		// ends each id and name with a '|'; the saved order is 旅游 then 科技, although 科技 was picked
		// first.
		waitFor("interests saved", () -> "旅游 科技 ".equals(u.iname.getText().toString()));
		assertEquals("7|3|", server().get("finterest").getAsString());
		assertEquals("旅游|科技|", server().get("iname").getAsString());
		// A new login with the same account rebuilds the profile from the server, so the interests
		// must have been kept remotely and not only on screen.
		UserInfoActivity reopened = userInfo(account);
		assertEquals("旅游 科技 ", reopened.iname.getText().toString());
		TagActivity again = tags(reopened);
		// tags holds the comma-separated grid positions of the marked items, and each position
		// must lead to fid 7 or 3.
		assertEquals(2, again.tags.split(",").length);
		for (String pos : again.tags.split(",")) {
			assertTrue(again.tags, "7 3".contains((String) again.tagItem.get(Integer.parseInt(pos)).get("fid")));
		}
		int p = Integer.parseInt(again.tags.split(",")[0]);
		again.onItemClick(again.gridview, again.gridview.getChildAt(p), p, p); // deselected
		again.gridview.getAdapter().getView(p, again.gridview.getChildAt(p), again.gridview); // and drawn again
		// Tapping a marked item unmarks it, which leaves one position in tags.
		assertEquals(1, again.tags.split(",").length);
	}

	/** The avatar: a cancelled camera crops nothing; camera then crop, uploaded as type user and saved; album then crop. */
	@Test
	public void avatarSaved() throws Exception {
		// Registers the Media provider under the media authority so the camera and album flow can
		// resolve it.
		Robolectric.setupContentProvider(Media.class, "media");
		UserInfoActivity u = userInfo(register());
		IntentForResult cam = popup(u, R.id.tack_photo);
		// The request codes are 1000 for the camera, 1001 for the album and 1002 for the crop.
		assertEquals(1000, cam.requestCode);
		// A cancelled camera must start nothing, so no crop request is queued.
		shadowOf(u).receiveResult(cam.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(u).getNextStartedActivityForResult());
		cam = popup(u, R.id.tack_photo);
		shadowOf(u).receiveResult(cam.intent, Activity.RESULT_OK, null);
		IntentForResult crop = shadowOf(u).getNextStartedActivityForResult();
		assertEquals(1002, crop.requestCode);
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		// The crop must read the same file path that u.pwt reports.
		assertEquals(Uri.fromFile(new File(u.pwt.getFilepath())), crop.intent.getData());
		// The crop answer carries a 100 by 100 bitmap in its data extra, which the profile
		// uploads.
		shadowOf(u).receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
		waitFor("avatar saved", () -> u.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));
		String img = server().get("fimg").getAsString();
		// The stored path must lie under /upload/user/ and must equal the local user's fimg.
		assertTrue(img, img.startsWith("/upload/user/"));
		assertEquals(img, UserDB.getInstance(u).get().getFimg());
		assertTrue(u.fimgs.isEmpty());

		// The album file only has to exist, so one byte of content is enough.
		File pic = new File(u.getCacheDir(), "album.jpg");
		try (FileOutputStream out = new FileOutputStream(pic)) {
			out.write(new byte[] { 1 });
		}
		IntentForResult album = popup(u, R.id.select_img);
		assertEquals(1001, album.requestCode);
		// The album result carries the file URI, and the crop must use that URI rather than the
		// camera's path.
		shadowOf(u).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
		crop = shadowOf(u).getNextStartedActivityForResult();
		assertEquals(1002, crop.requestCode);
		assertEquals(Uri.fromFile(pic), crop.intent.getData());
	}

	// ------------------------------------------------------------------ helpers

	static final String AUTHOR = "13800138000";
	/**
	 * Set by login() and reused by server() and by reopening the profile as the same user.
	 */
	private String account;
	/**
	 * The started-for-result request of the screen under test, kept so deliver() can answer it.
	 */
	private IntentForResult pending;

	/** A task-01 login through the app's LoginRequest, saved as LoginActivity does. */
	private void login(String acc) {
		account = acc;
		LoginActivity la = start(LoginActivity.class, new Intent());
		LoginBean b = new LoginBean();
		b.setFaccount(acc);
		// The password is sent hashed with Md5Code, as server() sends it.
		b.setFpasswd(Md5Code.Md5("123456"));
		boolean[] done = new boolean[1];
		// onError does nothing, so a failed login shows only as the wait for done timing out.
		LoginRequest.getInstance().login(la, b, new OnSubmitListener() {
			public void onSuccess(Object o) {
				// Saving into UserDB mirrors LoginActivity; the tests later read the user back
				// from UserDB.
				UserDB.getInstance(la.getApplicationContext()).save((LoginBean) o);
				done[0] = true;
			}

			public void onError() {
			}
		});
		waitFor("login", () -> done[0]);
		// LoginBean.bean is set back to null after the save, so screens started next do not begin
		// from the object this login left behind.
		LoginBean.bean = null;
	}

	private PersonerActivity personer(String acc) {
		login(acc);
		PersonerActivity p = start(PersonerActivity.class, new Intent());
		// The personal center counts as ready once the fncount label has text.
		waitFor("stats of task 18", () -> p.fncount.getText().length() > 0);
		return p;
	}

	private UserInfoActivity userInfo(String acc) {
		PersonerActivity p = personer(acc);
		click(p.findViewById(R.id.infoRl));
		return next(p, UserInfoActivity.class);
	}

	private TagActivity tags(UserInfoActivity u) {
		click(u.findViewById(R.id.interestRl));
		// Interests use request code 7, and the request is kept in pending for deliver().
		pending = shadowOf(u).getNextStartedActivityForResult();
		assertEquals(7, pending.requestCode);
		TagActivity t = start(TagActivity.class, pending.intent);
		waitFor("tags", () -> t.gridview.getChildCount() > 0);
		return t;
	}

	private EditActivity edit(UserInfoActivity u, int request, String content) {
		IntentForResult r = shadowOf(u).getNextStartedActivityForResult();
		assertEquals(request, r.requestCode);
		EditActivity e = start(EditActivity.class, r.intent);
		// The edit screen must open prefilled with the value the profile shows.
		assertEquals(content, ((TextView) e.findViewById(R.id.content)).getText().toString());
		pending = r;
		return e;
	}

	/** Hands the result of a finished screen to the profile as the system would. */
	private void deliver(UserInfoActivity u, EditActivity e) {
		deliver(u, e, pending);
	}

	private static void deliver(UserInfoActivity u, Activity done, IntentForResult r) {
		// Delivering from a screen that did not finish would prove nothing, so the finish is
		// asserted first.
		assertTrue(done.isFinishing());
		shadowOf(u).receiveResult(r.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
	}

	private static void pickSheet(String name) {
		// The wait needs the latest dialog to be showing and to contain the name, because a new
		// sheet can appear before its items.
		waitFor("sheet with " + name, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name) != null);
		Dialog d = ShadowDialog.getLatestDialog();
		click(find(d.getWindow().getDecorView(), name));
		// A pick must close the sheet.
		assertFalse(d.isShowing());
	}

	private static IntentForResult popup(UserInfoActivity u, int item) {
		// Clearing first makes the returned request the one started by this pick and not an
		// earlier one.
		shadowOf(u).clearNextStartedActivities();
		click(u.fimg);
		PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(w.isShowing());
		click(w.getContentView().findViewById(item));
		assertFalse(w.isShowing());
		return shadowOf(u).getNextStartedActivityForResult();
	}

	/**
	 * Depth-first search for a TextView whose text equals the given text exactly; it returns the
	 * first match in child order, or null.
	 */
	private static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	/** The user as the backend keeps him (task 01). */
	private JsonObject server() {
		// A login with the recorded account answers the user's record as the backend keeps it.
		return bean("01", "{\"faccount\":\"" + account + "\",\"fpasswd\":\"" + Md5Code.Md5("123456") + "\"}");
	}
}
