/*
 * Drives the home and wallet screens under Robolectric against a logged-in account, and checks
 * both what the screens show and the toasts that follow the backend's answers. Each test logs in
 * through AppTest helpers, starts a screen and clicks views by id. It then follows the activity
 * that was started, either with next or by starting that activity's intent itself. The exchange,
 * withdrawal and top-up tests first read the current silver or gold and then check the amounts
 * after the action, so they pass whatever balance the account starts with. The helpers reset the
 * latest toast before a click, so each check sees only the toast that the click produced.
 */
package velrerel.app.laoqianbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.db.LoginBean;
import com.util.Md5Code;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen and the wallet: balances, offer walls, exchange, card binding, withdrawal, top-up, records. */
public class WalletTest extends AppTest {

	/** Runs the click and returns the toast it leads to, waiting for the backend's answer if there is one. */
	private static String toastAfter(View v) {
		// Clearing first means a toast left over from an earlier step cannot satisfy the wait
		// below.
		ShadowToast.reset();
		click(v);
		waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	private static void exchange(MoneyActivity m) {
		click(m.findViewById(R.id.ybRl));
		Dialog d = ShadowDialog.getLatestDialog();
		// The confirm dialog must state the rate of 200 silver to 1 gold before it is accepted.
		assertTrue(screenText(d.getWindow().getDecorView()).contains("200:1"));
		// Reset for the same reason as in toastAfter, because callers read the latest toast after
		// this returns.
		ShadowToast.reset();
		click(d.findViewById(R.id.negativeView)); // 确定
		waitFor("the exchange", () -> ShadowToast.getTextOfLatestToast() != null);
	}

	private static void pickAmount(android.app.Activity a, int position) {
		GridView g = a.findViewById(R.id.gridview);
		// The position also serves as the item id, and the view passed is the grid's child at that
		// index among its laid-out children.
		g.performItemClick(g.getChildAt(position), position, position);
	}

	@Test
	public void homeOpensOfferWallsWithTheUsersAccountAndItsLinks() {
		logIn("13800138000", "123456");
		IndexActivity home = start(IndexActivity.class, new Intent());
		// The two arrays are parallel: the dialog for each wall button must show that wall's name
		// and the logged-in account.
		int[] walls = {R.id.youmiRl, R.id.beiduoRl, R.id.duomengRl, R.id.dianleRl};
		String[] names = {"有米", "贝多", "多盟", "点乐"};
		for (int i = 0; i < walls.length; i++) {
			click(home.findViewById(walls[i]));
			String wall = screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
			assertTrue(wall, wall.contains(names[i]) && wall.contains("13800138000"));
		}
		ShadowActivity shadow = shadowOf(home);
		click(home.findViewById(R.id.qiandaoBt));
		// getNextStartedActivity consumes the intent, so each check sees only the activity that
		// its own click started.
		assertEquals(SignActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		click(home.findViewById(R.id.tuijianBt));
		assertEquals(InviteActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		// the silver coin follows the finger sideways, stays within its limit and springs back
		View coin = home.findViewById(R.id.ybIm);
		int left = coin.getLeft();
		long t = SystemClock.uptimeMillis();
		coin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 50, 0));
		coin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 50, 0));
		// A press at x 20 and a move to x 40 drag the coin 20 pixels right.
		assertEquals(left + 20, coin.getLeft());
		coin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2000, 50, 0));
		// The far move is clamped: on a screen 1080 pixels wide, the right edge stops at 540 - 50
		// = 490.
		assertEquals(home.getResources().getDisplayMetrics().widthPixels / 2 - 50, coin.getRight());
		coin.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 2000, 50, 0));
		// Releasing puts the coin back at its starting left edge.
		assertEquals(left, coin.getLeft());
	}

	@Test
	public void exchangeTurnsSilverIntoGoldOnTheWalletAndTheHomeScreen() {
		logIn("13800138000", "123456");
		IndexActivity home = start(IndexActivity.class, new Intent());
		int silver = Integer.parseInt(text(home, R.id.ybTv)), gold = Integer.parseInt(text(home, R.id.jbTv));
		// With fewer than 200 silver the exchange is refused, as the new-user test shows, and the
		// sums below would prove nothing.
		assertTrue("the author has silver to exchange", silver >= 200);
		click(home.findViewById(R.id.ybRl));
		MoneyActivity wallet = next(home, MoneyActivity.class);
		assertEquals(silver + "个", text(wallet, R.id.finteger));
		exchange(wallet);
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
		// For example, 450 silver and 3 gold become 3 + 450 / 200 = 5 gold and 450 % 200 = 50
		// silver. The home screen must then show the same values.
		assertEquals((gold + silver / 200) + "个", text(wallet, R.id.fmoney));
		assertEquals((silver % 200) + "个", text(wallet, R.id.finteger));
		assertEquals(String.valueOf(gold + silver / 200), text(home, R.id.jbTv));
		assertEquals(String.valueOf(silver % 200), text(home, R.id.ybTv));
	}

	@Test
	public void newUserHasTooLittleSilverAndGoldAndNoBank() throws Exception {
		logIn(register(), "123456");
		MoneyActivity wallet = start(MoneyActivity.class, new Intent());
		exchange(wallet);
		assertEquals("银币不足", ShadowToast.getTextOfLatestToast());
		click(wallet.findViewById(R.id.cashRl));
		CashActivity cash = next(wallet, CashActivity.class);
		// With no amount picked, the withdraw button is refused before any balance check.
		assertEquals(cash.getString(R.string.select_cashmoney), toastAfter(cash.findViewById(R.id.cashBt)));
		pickAmount(cash, 0);
		// A new account has no gold, so even the first amount is refused.
		assertEquals("余额不足", toastAfter(cash.findViewById(R.id.cashBt)));
		click(cash.findViewById(R.id.bindRl));
		// The bind screen is launched for a result, so its intent is taken from the cash screen
		// and started by the test.
		AlipayActivity card = start(AlipayActivity.class, shadowOf(cash).getNextStartedActivityForResult().intent);
		assertEquals(card.getString(R.string.bank_not_null), toastAfter(card.findViewById(R.id.bindBt)));
	}

	@Test
	public void withdrawalAfterBindingLowersGoldAndShowsInTheRecords() throws Exception {
		post("11", "{\"userid\":\"1\"}"); // the backend's sign-in task (11), which no screen sends, leaves a +10 silver record
		logIn("13800138000", "123456");
		MoneyActivity wallet = start(MoneyActivity.class, new Intent());
		click(wallet.findViewById(R.id.cashRl));
		CashActivity cash = next(wallet, CashActivity.class);
		// The cash screen shows gold with a 元 suffix, which is removed here to get the number.
		int gold = Integer.parseInt(text(cash, R.id.fmoney).replace("元", ""));
		click(cash.findViewById(R.id.bindRl));
		Intent bind = shadowOf(cash).getNextStartedActivityForResult().intent;
		AlipayActivity card = start(AlipayActivity.class, bind);
		click(card.findViewById(R.id.selectRl));
		waitFor("the banks", () -> ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content) != null);
		click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).getChildAt(0));
		assertEquals("中国工商银行", text(card, R.id.fbank));
		type(card, R.id.fbnum, "6222020200112233445");
		type(card, R.id.fpasswd2, "123456"); // the login password
		type(card, R.id.fcode, "2468");
		// Binding with the login password as the withdrawal password is refused. The second try,
		// with a different password, succeeds.
		assertEquals("提现密码与登录密码不能一样", toastAfter(card.findViewById(R.id.bindBt)));
		type(card, R.id.fpasswd2, "888888");
		assertEquals("绑定成功", toastAfter(card.findViewById(R.id.bindBt)));
		assertTrue(card.isFinishing());
		// The card screen was started apart from the cash screen, so its result is handed back
		// here with the original request intent. This lets the bank line update.
		shadowOf(cash).receiveResult(bind, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
		// The card number is shown after the bank name in groups of four digits.
		assertEquals("中国工商银行 6222 0202 0011 2233 445", text(cash, R.id.fbank));

		pickAmount(cash, 0);
		type(cash, R.id.fpasswd2, "777777");
		assertEquals("提现密码不正确", toastAfter(cash.findViewById(R.id.cashBt)));
		// A wrong withdrawal password must leave the balance untouched.
		assertEquals(gold + "元", text(cash, R.id.fmoney));
		type(cash, R.id.fpasswd2, "888888");
		assertEquals(cash.getString(R.string.add_success), toastAfter(cash.findViewById(R.id.cashBt)));
		// The first amount in the grid takes 30 gold, both here and in the top-up test.
		assertEquals((gold - 30) + "元", text(cash, R.id.fmoney));

		click(wallet.findViewById(R.id.detailRl));
		DetailActivity records = next(wallet, DetailActivity.class);
		// In the gold records tab, the row text names the bank and the card number without spaces.
		click(records.findViewById(R.id.jingTv));
		waitFor("the withdrawal in the gold records",
				() -> screenText(records.findViewById(R.id.realTabContent)).contains("提现到中国工商银行 6222020200112233445"));
		String rows = screenText(records.findViewById(R.id.realTabContent));
		assertTrue(rows, rows.contains("-30"));
		click(records.findViewById(R.id.yingTv));
		waitFor("the sign-in in the silver records", () -> screenText(records.findViewById(R.id.realTabContent)).contains("+10"));
	}

	@Test
	public void topUpLowersGoldByTheAmount() throws Exception {
		logIn("13800138000", "123456");
		// Built with the controller rather than with start, so the test can pause and resume the
		// wallet around the top-up.
		ActivityController<MoneyActivity> back = Robolectric.buildActivity(MoneyActivity.class, new Intent()).setup();
		MoneyActivity wallet = back.get();
		click(wallet.findViewById(R.id.huafeiRl));
		HuaFeiActivity topUp = next(wallet, HuaFeiActivity.class);
		// Pausing the wallet, as it would be while behind the top-up screen, lets the resume below
		// show that the balance is read again when the wallet returns.
		back.pause();
		// Gold is read from the stored login data, which the top-up must update as well.
		int gold = Integer.parseInt(LoginBean.getInstance(topUp).getFmoney());
		pickAmount(topUp, 0);
		type(topUp, R.id.fcode, "1357");
		click(topUp.findViewById(R.id.submitBt));
		waitFor("the top-up", topUp::isFinishing);
		assertEquals(String.valueOf(gold - 30), LoginBean.getInstance(topUp).getFmoney());
		back.resume();
		assertEquals((gold - 30) + "个", text(wallet, R.id.fmoney));
		// A fresh login with the MD5 of the password checks that the backend itself now reports
		// the lowered gold.
		assertTrue(post("01", "{\"faccount\":\"13800138000\",\"fpasswd\":\"" + Md5Code.Md5("123456") + "\"}")
				.contains("\"fmoney\":\"" + (gold - 30) + "\""));
	}
}
