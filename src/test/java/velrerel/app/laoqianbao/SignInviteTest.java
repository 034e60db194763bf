/*
 * Robolectric tests of the home screen's timing game and invite page, both played by the seed
 * author that home() logs in. hold() presses the start button, advances the main looper's clock by
 * the wanted time and releases, so the game measures an exact hold. result() waits for a new
 * LaoQianResultDialog and returns its text. After each round the tests compare the silver and gold
 * shown on screen with LoginBean.
 */
package velrerel.app.laoqianbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.db.LoginBean;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rentarex.RequestContants;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velrerel.app.laoqianbao.view.LaoQianResultDialog;

/**
 * The home screen's timing game (sign button) and invite page (recommend button). The game times the hold with
 * PublicMethod.getCurrentTime, here read from Robolectric's clock so that a test holds for exact seconds.
 */
@Config(instrumentedPackages = "com.util.PublicMethod")
public class SignInviteTest extends AppTest {

	/** The seed author logs in; his home screen. */
	private static IndexActivity home() {
		logIn("13800138000", "123456");
		return start(IndexActivity.class, null);
	}

	/** Waits for a result dialog other than the one before and reads its text. */
	private static String result(Dialog before) {
		waitFor("the result dialog", () -> ShadowDialog.getLatestDialog() instanceof LaoQianResultDialog
				&& ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		return screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	/** Holds the button for ms on Robolectric's clock, which PublicMethod.getCurrentTime reads. */
	private static void hold(View button, long ms) {
		// Both touch events are at the same point, so the release lands on the pressed button.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	@Test
	public void timingGameWinsDoubledLosesAndStopsAfterThreePlays() {
		IndexActivity home = home();
		int silver = Integer.parseInt(LoginBean.getInstance(home).getFintegral());
		click(home.findViewById(R.id.qiandaoBt));
		SignActivity sign = next(home, SignActivity.class);
		// The target is the weekday as a number, Monday 1 to Sunday 7, so on a Wednesday the tip
		// asks for 3 seconds.
		int weekday = LocalDate.now().getDayOfWeek().getValue();
		waitFor("the target", () -> text(sign, R.id.tip).equals("请按出" + weekday + "秒"));
		assertEquals("次数 X3", text(sign, R.id.count));

		// Clicking the first banner child sets the reward multiplier to 2 for the next play.
		click(((ViewGroup) sign.findViewById(R.id.bannerContainer)).getChildAt(0));
		assertEquals("奖励 X2", text(sign, R.id.repeat));
		// An exact hold wins: silver rises by 200 with the X2 reward, the multiplier returns to X1
		// and one play is used.
		hold(sign.findViewById(R.id.startIm), weekday * 1000L);
		assertTrue(result(null).contains("碉堡了"));
		assertEquals(silver + 200, Integer.parseInt(LoginBean.getInstance(home).getFintegral()));
		assertEquals(String.valueOf(silver + 200), text(home, R.id.ybTv));
		assertEquals("奖励 X1", text(sign, R.id.repeat));
		assertEquals("次数 X2", text(sign, R.id.count));

		// A hold 600 ms over the target loses, and the next 500 ms hold uses the last play;
		// neither changes silver.
		hold(sign.findViewById(R.id.startIm), weekday * 1000L + 600);
		assertTrue(result(ShadowDialog.getLatestDialog()).contains("很遗憾"));
		hold(sign.findViewById(R.id.startIm), 500);
		result(ShadowDialog.getLatestDialog());
		assertEquals(silver + 200, Integer.parseInt(LoginBean.getInstance(home).getFintegral()));
		assertEquals("次数 X0", text(sign, R.id.count));

		// A fourth play, even an exact one, is refused with the daily limit toast and pays
		// nothing.
		hold(sign.findViewById(R.id.startIm), weekday * 1000L);
		waitFor("the daily limit", () -> "当天次数已用完".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(silver + 200, Integer.parseInt(LoginBean.getInstance(home).getFintegral()));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // text of real size, which scrolls to a focused view
	public void inviteShowsQrCodeOfTheInviteLinkSharesAndFishesUntilNoCoinIsLeft() throws Exception {
		IndexActivity home = home();
		click(home.findViewById(R.id.tuijianBt));
		InviteActivity invite = next(home, InviteActivity.class);
		// The seed author's invite code, with three coins left.
		assertEquals("880001", text(invite, R.id.vcode));
		assertEquals("3", text(invite, R.id.ftcount));
		// The QR bitmap's pixels are fed to ZXing, which must read back the invite link with fid
		// 1.
		Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.logo)).getDrawable()).getBitmap();
		int[] px = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		assertEquals(RequestContants.INFO_HTML + "?ftype=visit&fid=1", new QRCodeReader().decode(new BinaryBitmap(
				new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());

		// Idling lets pending scrolls run before the scroll position is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, invite.findViewById(R.id.scrollView).getScrollY()); // opens at its top

		AdapterView<?> grid = invite.findViewById(R.id.gridview);
		// Item 1 of the share grid is the one labelled 朋友圈.
		assertEquals("朋友圈", ((TextView) grid.getChildAt(1).findViewById(R.id.MenuText)).getText());
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		waitFor("the share", () -> "分享成功，快去叫朋友下载注册吧".equals(ShadowToast.getTextOfLatestToast()));

		LoginBean user = LoginBean.getInstance(invite);
		int silver = Integer.parseInt(user.getFintegral()), gold = Integer.parseInt(user.getFmoney());
		// Each fish uses one coin, so the counter goes 2, 1, 0; the winnings go to silver or gold
		// according to whether the text ends in 银币 or 金币.
		for (int coins = 2; coins >= 0; coins--) {
			Dialog before = ShadowDialog.getLatestDialog();
			click(invite.findViewById(R.id.laoRl));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the fishing animation
			String won = result(before).trim();
			assertTrue(won, won.matches("恭喜！获得\\d+[银金]币"));
			// All digits in the text form the amount, so 恭喜！获得15银币 gives 15.
			int n = Integer.parseInt(won.replaceAll("\\D", ""));
			silver += won.endsWith("银币") ? n : 0;
			gold += won.endsWith("金币") ? n : 0;
			assertEquals(String.valueOf(coins), text(invite, R.id.ftcount));
		}
		user = LoginBean.getInstance(invite);
		// The running sums must equal the user's stored totals.
		assertEquals(silver + "/" + gold, user.getFintegral() + "/" + user.getFmoney());
		click(invite.findViewById(R.id.laoRl));
		// With no coin left, a further click only shows the cant_laoqian toast.
		assertEquals(invite.getString(R.string.cant_laoqian), ShadowToast.getTextOfLatestToast());
	}
}
