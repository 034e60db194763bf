/*
 * Robolectric tests that drive the account screens through real clicks and typed text:
 * registering, its refusals, logging in, its refusals, starting with a stored user, resetting the
 * password, and logging out to switch users. The typing, clicking, starting, polling and new-phone
 * helpers come from AppTest. Steps that wait on a server answer poll with waitFor until a toast or
 * view state appears. Other assertions check the result of local validation immediately after the
 * click.
 */
package velrerel.app.laoqianbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.db.LoginBean;
import com.db.UserDB;
import com.util.Md5Code;
import com.util.Preferences;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrerel.app.laoqianbao.view.LaoQianDialog;
import velrerel.app.laoqianbao.view.LaoQianResultDialog;

/** Register, log in, start with a stored user, reset the password, log out. */
public class AccountTest extends AppTest {

	static String toast() {
		// Returns the text of the newest toast. Tests call ShadowToast.reset before repeating an
		// action, so an earlier identical toast cannot satisfy the next check.
		return ShadowToast.getTextOfLatestToast();
	}

	static Dialog shown(Class<? extends Dialog> c) {
		// This searches every dialog shown so far, including dismissed ones, so callers check
		// isShowing themselves.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (c.isInstance(d)) {
				return d;
			}
		}
		throw new AssertionError("no " + c.getSimpleName());
	}

	static ActivityController<LoginActivity> loginScreen() {
		// setup runs the activity through create, start, resume and visible, so its views can be
		// found and clicked.
		return Robolectric.buildActivity(LoginActivity.class, new Intent()).setup();
	}

	static ActivityController<FindActivity> logIn(LoginActivity login, String account, String passwd) {
		type(login, R.id.faccount, account);
		type(login, R.id.fpasswd, passwd);
		click(login.findViewById(R.id.loginBt));
		Intent i = started(login);
		// A successful login must open the feed and finish the login screen. The feed is then
		// built from that same intent, so it sees any extras the login passed.
		assertEquals(FindActivity.class.getName(), i.getComponent().getClassName());
		assertTrue(login.isFinishing());
		ActivityController<FindActivity> find = Robolectric.buildActivity(FindActivity.class, i).setup();
		// Waits until the feed's pull-to-refresh list holds more than two rows, so callers get a
		// feed that has loaded.
		waitFor("the feed's list", () -> find.get().find_list.getRefreshableView().getCount() > 2);
		return find;
	}

	@Test
	public void registerWithCodeAndInviteEndsOnFeedWithWelcomeWin() {
		ActivityController<LoginActivity> login = loginScreen();
		click(login.get().findViewById(R.id.registTv));
		RegistActivity reg = next(login.get(), RegistActivity.class);
		String phone = newPhone();
		type(reg, R.id.faccount, phone);
		Button codeBt = reg.findViewById(R.id.codeBt);
		click(codeBt);
		waitFor("the code sent", () -> "验证码已经发送".equals(toast()));
		// After a sent code, the button is disabled and shows a countdown with three digits
		// starting with 1, such as "120 秒".
		assertFalse(codeBt.isClickable());
		assertTrue(codeBt.getText().toString().matches("1[0-9]{2} 秒"));
		type(reg, R.id.fcode, "5678");
		type(reg, R.id.fpasswd, "abc123");
		type(reg, R.id.finvite, "880001");

		click(reg.findViewById(R.id.agreement));
		ServerActivity server = next(reg, ServerActivity.class);
		assertTrue(screenText(server.getWindow().getDecorView()).contains(reg.getString(R.string.server_info)));
		// Opening the agreement starts a screen showing the server_info text. The readIv tick is
		// then needed before registering; registerRefusals checks the refusal without it.
		click(reg.findViewById(R.id.readIv));
		click(reg.findViewById(R.id.registBt));

		Intent back = started(reg);
		assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
		// Registration returns to the existing login screen with CLEAR_TOP and SINGLE_TOP. The
		// intent is therefore delivered with newIntent, and the login goes straight on to the feed
		// as the new account.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
		assertEquals(reg.getString(R.string.regist_success), toast());
		login.newIntent(back);
		FindActivity find = next(login.get(), FindActivity.class);
		assertEquals(phone, find.user.getFaccount());
		Dialog welcome = shown(LaoQianDialog.class);
		assertTrue(welcome.isShowing());
		// Declining in the welcome dialog starts a drawing animation dialog. Idling the main
		// looper for three seconds runs its delayed steps before the test waits for the result
		// dialog.
		click(welcome.findViewById(R.id.negativeTV));
		Dialog anim = ShadowDialog.getLatestDialog();
		assertTrue(anim.isShowing() && anim.findViewById(R.id.laoing) != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		waitFor("the win", () -> ShadowDialog.getLatestDialog() instanceof LaoQianResultDialog);
		Dialog win = ShadowDialog.getLatestDialog();
		assertTrue(win.isShowing() && !anim.isShowing());
		String text = ((TextView) win.findViewById(R.id.message)).getText().toString();
		assertTrue(text, text.matches("恭喜！获得[0-9]+(银币|金币)"));
		LoginBean u = LoginBean.getInstance(find);
		// The prize must leave a positive total of the two balances on the stored user.
		assertTrue(Integer.parseInt(u.getFintegral()) + Integer.parseInt(u.getFmoney()) > 0);
	}

	@Test
	public void registerRefusals() {
		// Checks run in order: empty account, a five-character password, agreement not ticked,
		// then the server refusing an account already taken. No activity is started along the way.
		RegistActivity reg = start(RegistActivity.class, new Intent());
		click(reg.findViewById(R.id.codeBt));
		assertEquals(reg.getString(R.string.faccount_not_null), toast());
		type(reg, R.id.faccount, "13800138000");
		type(reg, R.id.fpasswd, "abc12");
		click(reg.findViewById(R.id.registBt));
		assertEquals(reg.getString(R.string.passtip1), toast());
		type(reg, R.id.fpasswd, "abc123");
		click(reg.findViewById(R.id.registBt));
		assertEquals(reg.getString(R.string.please_read_agreement), toast());
		click(reg.findViewById(R.id.readIv));
		click(reg.findViewById(R.id.registBt));
		waitFor("the taken account", () -> "账号已被注册".equals(toast()));
		assertNull(shadowOf(reg).getNextStartedActivity());
	}

	@Test
	public void logInKeepsTheAccountAndOpensTheFeed() {
		FindActivity find = logIn(loginScreen().get(), "13800138000", "123456").get();
		// The known account has id "1" and is saved in UserDB. A fresh login screen then comes up
		// prefilled with its account.
		assertEquals("1", find.user.getFid());
		assertEquals("1", UserDB.getInstance(find).get().getFid());
		LoginActivity again = loginScreen().get();
		assertEquals("13800138000", ((TextView) again.findViewById(R.id.faccount)).getText().toString());
	}

	@Test
	public void loginRefusals() {
		LoginActivity login = loginScreen().get();
		click(login.findViewById(R.id.loginBt));
		assertEquals(login.getString(R.string.faccount_not_null), toast());
		type(login, R.id.faccount, "13800138000");
		click(login.findViewById(R.id.loginBt));
		assertEquals(login.getString(R.string.fpasswd_not_null), toast());
		type(login, R.id.fpasswd, "654321");
		click(login.findViewById(R.id.loginBt));
		waitFor("the refusal", () -> "账号或密码错误".equals(toast()));
		// Counting dispatcher threads before and after a second identical request checks that a
		// repeated login adds no new request threads.
		long threads = dispatchers(); // every request goes through the one request queue
		ShadowToast.reset();
		click(login.findViewById(R.id.loginBt));
		waitFor("the second refusal", () -> "账号或密码错误".equals(toast()));
		assertEquals(threads, dispatchers());
		// The three social login icons only show the not_open toast.
		for (int id : new int[] {R.id.wxIm, R.id.qqIm, R.id.sinaIm}) {
			ShadowToast.reset();
			click(login.findViewById(id));
			assertEquals(login.getString(R.string.not_open), toast());
		}
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
	}

	@Test
	public void storedUserOpensTheFeedAndARefusedOneTheLoginScreen() {
		// A user saved with the MD5 of the correct password lets the splash screen log in again
		// and open the feed.
		LoginBean u = new LoginBean();
		u.setFid("1");
		u.setFaccount("13800138000");
		u.setFpasswd(Md5Code.Md5("123456"));
		UserDB.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).save(u);
		SplashActivity splash = start(SplashActivity.class, new Intent());
		FindActivity find = next(splash, FindActivity.class);
		assertEquals("老钱", find.user.getFname());

		u.setFpasswd(Md5Code.Md5("000000"));
		UserDB.getInstance(find).save(u);
		// The stored hash is replaced by that of a wrong password. The static LoginBean.bean is
		// cleared so the splash screen has to check the stored user again instead of reusing the
		// one in memory.
		LoginBean.bean = null;
		splash = start(SplashActivity.class, new Intent());
		next(splash, LoginActivity.class);
		assertEquals("账号或密码错误", toast());
		// A refused stored user is deleted, which is why the third splash start shows no toast.
		assertNull(UserDB.getInstance(find).get());
		ShadowToast.reset();
		next(start(SplashActivity.class, new Intent()), LoginActivity.class);
		assertNull(toast()); // no second try of the refused account
	}

	@Test
	public void resetPasswordThenLogInWithIt() {
		LoginActivity login = loginScreen().get();
		String phone = register();
		click(login.findViewById(R.id.forgetTv));
		PassActivity pass = next(login, PassActivity.class);
		click(pass.findViewById(R.id.codeBt));
		// With no account typed, the code request is refused and the button stays clickable, so no
		// countdown starts.
		waitFor("the refused code", () -> "发送失败，请重试！".equals(toast()));
		assertTrue(pass.findViewById(R.id.codeBt).isClickable());
		type(pass, R.id.faccount, newPhone());
		type(pass, R.id.fcode, "1234");
		type(pass, R.id.fnewpass, "xyz789");
		// Mismatched new passwords are refused locally before any request. An unregistered phone
		// is then refused by the server and the screen stays open.
		type(pass, R.id.frepass, "xyz788");
		click(pass.findViewById(R.id.setBt));
		assertEquals(pass.getString(R.string.passwd_not_same), toast());
		type(pass, R.id.frepass, "xyz789");
		click(pass.findViewById(R.id.setBt));
		waitFor("the unknown account", () -> "账号不存在".equals(toast()));
		assertFalse(pass.isFinishing());

		type(pass, R.id.faccount, phone);
		click(pass.findViewById(R.id.setBt));
		// A successful reset finishes the screen. Logging in with the new password proves the
		// change reached the account.
		waitFor("the reset", () -> pass.isFinishing());
		assertEquals(pass.getString(R.string.reset_passwd_success), toast());
		assertEquals(phone, logIn(login, phone, "xyz789").get().user.getFaccount());
	}

	@Test
	public void logOutThenTheLauncherShowsTheLoginScreenAndAnotherUserLogsIn() {
		LoginActivity first = loginScreen().get();
		String other = register();
		// The other account is registered first, so the second half of the test has a different
		// user to log in with.
		ActivityController<FindActivity> find = logIn(first, "13800138000", "123456");
		click(find.get().findViewById(R.id.right_action));
		PersonerActivity me = next(find.get(), PersonerActivity.class);
		click(me.findViewById(R.id.setRl));
		SettingActivity set = next(me, SettingActivity.class);
		click(set.findViewById(R.id.logoutBt));
		assertEquals(set.getString(R.string.delete_success), toast());
		LoginActivity login = next(set, LoginActivity.class);
		// Logging out finishes every screen opened since login and opens the login screen. It also
		// clears the stored user, the saved account preference and the prefilled account field.
		assertTrue(find.get().isFinishing() && me.isFinishing() && set.isFinishing());
		find.destroy(); // the system destroys the finished feed after the login screen is up
		assertFalse(login.isFinishing());
		assertNull(UserDB.getInstance(login).get());
		assertEquals("", Preferences.getInstance(login).getString("faccount"));
		assertEquals("", ((TextView) login.findViewById(R.id.faccount)).getText().toString());
		// With no stored user, the splash screen now goes to the login screen, where the other
		// account logs in.
		login = next(start(SplashActivity.class, new Intent()), LoginActivity.class);

		ActivityController<FindActivity> second = logIn(login, other, "123456");
		assertEquals(other, second.get().user.getFaccount());
		click(second.get().findViewById(R.id.right_action));
		PersonerActivity hers = next(second.get(), PersonerActivity.class);
		// The profile screen shows the account now logged in, not the one that logged out.
		assertEquals(other, hers.user.getFaccount());
		second.destroy(); // leaving the feed closes what was opened from it
		assertTrue(hers.isFinishing());
	}
}
