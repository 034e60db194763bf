/*
 * Shows the invite screen: a QR code for the user's visit link, the user's ftcount and vcode, a
 * four-item share grid and a tappable laoRl area. onCreate fills view fields by name, registers
 * IndexBroast and creates mHandler, then fills the screen. The grid order built in initData must
 * match the switch in onItemClick. Share callbacks reach the UI only through mHandler. IndexBroast
 * keeps the user and the ftcount text current until onDestroy unregisters it.
 */
package velrerel.app.laoqianbao;

import com.rentarex.RequestContants;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.db.LaoQianBean;
import com.db.LoginBean;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.listener.OnSubmitListener;
import com.rentarex.LaoQianRequest;
import com.tool.utils.DataUtil;
import com.util.CommonUtil;
import com.util.ImageUtil;
import com.util.ZxingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import velrerel.app.laoqianbao.view.AnimationPopupWindow;
import velrerel.app.laoqianbao.view.LaoQianAnimation;
import velrerel.app.laoqianbao.view.MyGridView;

public class InviteActivity extends MyActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	ScrollView scrollView;
	MyGridView gridview;
	ImageView logo;
	TextView ftcount;
	TextView vcode;
	RelativeLayout laoRl;
	LoginBean user;
	/**
	 * Created with the activity so onDestroy unregisters the same instance that onCreate
	 * registered.
	 */
	IndexBroast indexReciver = new IndexBroast();
	/**
	 * Built in onCreate on the main thread; share callbacks post their toasts through it.
	 */
	Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite);
		// Must follow setContentView, since fields are filled by looking up views in the inflated
		// layout.
		instantiateView(this);
		initHead(this, R.string.tuijian, true, false, 0, 0);
		user = LoginBean.getInstance(this);

		// Registered before initData, so a broadcast received while the screen is open refreshes
		// ftcount.
		registerReceiver(indexReciver, myFilter());

		mHandler = new Handler();

		initListener();
		initData();

		ShareSDK.initSDK(this);
	}

	private void initData() {
		ftcount.setText(user.getFtcount());
		try {
			// Same URL that share sends, so scanning the code and opening the shared link reach
			// one page.
			String imgUrl = RequestContants.INFO_HTML+"?ftype=visit&fid="
					+ user.getFid();
			Bitmap logoBitmap = BitmapFactory.decodeResource(super.getResources(),
					R.drawable.logo);
			// The logo gets a 10f frame and is embedded in the QR code. If encoding fails, the
			// image view is left unset but the rest of initData still runs.
			Bitmap logopic = ZxingUtil.createFramedPhoto(logoBitmap, 10f);
			logo.setImageBitmap(ZxingUtil.createCode(imgUrl,
					logopic, BarcodeFormat.QR_CODE));
		} catch (WriterException e) {
			e.printStackTrace();
		}

		ArrayList<TreeMap<String, Object>> lstImageItem = new ArrayList<TreeMap<String, Object>>();
		// Builds the entries in the order WeChat, Moments, Weibo, QQ, so positions 0 to 3 here are
		// the cases in onItemClick. The adapter reads each entry's values by key name through the
		// from array, so key order inside the map does not matter.
		for (int i = 1; i <= 4; i++) {
			TreeMap<String, Object> map = new TreeMap<String, Object>();
			if (i == 1) {
				map.put("MenuImage", R.drawable.ico_wx);
				map.put("MenuText", getResources().getString(R.string.invite_wx));
			} else if (i == 2) {
				map.put("MenuImage", R.drawable.ico_pyq);
				map.put("MenuText", getResources()
						.getString(R.string.invite_pyq));
			} else if (i == 3) {
				map.put("MenuImage", R.drawable.ico_wb);
				map.put("MenuText", getResources().getString(R.string.invite_wb));
			} else if (i == 4) {
				map.put("MenuImage", R.drawable.ico_qq);
				map.put("MenuText", getResources().getString(R.string.invite_qq));
			}
			lstImageItem.add(map);
		}

		SimpleAdapter saImageItems = new SimpleAdapter(this, lstImageItem,
				R.layout.invite_menu_item, new String[] { "MenuImage",
						"MenuText" }, new int[] { R.id.MenuImage, R.id.MenuText });
		gridview.setAdapter(saImageItems);
		// A transparent selector hides the default highlight on a tapped grid item.
		gridview.setSelector(new ColorDrawable(0));
		// Posted so the scroll to the top runs after the view has been laid out with the new grid
		// content.
		scrollView.post(new Runnable() {
			public void run() {
				scrollView.fullScroll(ScrollView.FOCUS_UP);
			}
		});
		vcode.setText(user.getVcode());
	}

	private void initListener() {
		left_action.setOnClickListener(this);
		gridview.setOnItemClickListener(this);
		laoRl.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.left_action:
			finish();
			break;
		case R.id.laoRl:
			// ftcount is parsed as an integer. Below 1, no request is sent and a toast explains
			// why.
			if(Integer.valueOf(user.getFtcount()) < 1){
				CommonUtil.showToastShort(InviteActivity.this, getString(R.string.cant_laoqian));
				break;
			}
			Dialog anima = LaoQianAnimation.laoing(this,
					new AnimationPopupWindow.EndListener() {

						@Override
						public void onRequest() {
							LaoQianBean lq = new LaoQianBean();
							lq.setUserid(user.getFid());
							lq.setFtype("1");
							LaoQianRequest.getInstance().laoing(
									InviteActivity.this, lq,
									new OnSubmitListener() {

										@Override
										public void onSuccess(Object o) {
											// A successful result that is not a LaoQianBean is
											// ignored, and errors are ignored as well.
											if (o != null && o instanceof LaoQianBean) {
												LaoQianBean laoq = (LaoQianBean) o;
												LaoQianRequest.getInstance().showResult(
														laoq, user,
														InviteActivity.this);
											}
										}

										@Override
										public void onError() {

										}
									});
						}
					});
			anima.show();

			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the list built in initData; any other position does nothing.
		switch (position) {
		case 0:
			share(Wechat.NAME);
			break;
		case 1:
			share(WechatMoments.NAME);
			break;
		case 2:
			share(SinaWeibo.NAME);
			break;
		case 3:
			share(QQ.NAME);
			break;

		default:
			break;
		}
	}

	/**
	 * Configures a OnekeyShare for the single platform named by plat and opens it. The logo is
	 * written to the cache directory as "lqb_logo" so the share can reference it by file path.
	 */
	public void share(String plat) {
		CommonUtil.showToastShort(getApplicationContext(), "正在调用分享接口，请稍候...");
		OnekeyShare oks = new OnekeyShare();
		String durl = RequestContants.INFO_HTML+"?ftype=visit&fid="
				+ user.getFid();
		oks.setAddress(durl);
		oks.setTitle("捞钱宝，一个神奇的钱袋。闲来无事捞一捞，金银财宝进钱袋～");
		oks.setTitleUrl(durl);
		oks.setText("我在玩捞钱宝，很赚钱哦~~");
		ImageUtil.getInstance(InviteActivity.this);
		String imagePath = ImageUtil

				.writeToCacheDir(
						DataUtil.drawableToBitmap(getResources().getDrawable(
								R.drawable.logo)), "lqb_logo");
		oks.setImagePath(imagePath);
		oks.setUrl(durl);
		oks.setSilent(false);
		oks.setPlatform(plat);

		// Error and completion toasts are posted to mHandler, so they run on the main thread
		// whatever thread the SDK calls them on. Cancelling shows nothing.
		oks.setCallback(new PlatformActionListener() {

			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						CommonUtil.showToastShort(getApplicationContext(),
								"分享失败，请重试！");

					}
				});

			}

			@Override
			public void onComplete(Platform arg0, int arg1,
					HashMap<String, Object> arg2) {
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						CommonUtil.showToastShort(getApplicationContext(),
								"分享成功，快去叫朋友下载注册吧");

					}
				});

			}

			@Override
			public void onCancel(Platform arg0, int arg1) {

			}
		});
		oks.show(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration from onCreate, then stops AnimationPopupWindow.
		if (indexReciver != null) {
			unregisterReceiver(indexReciver);
		}
		AnimationPopupWindow.stop();
	}

	/**
	 * Matches only the lqb_index_action broadcast.
	 */
	public IntentFilter myFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("lqb_index_action");
		return filter;
	}

	class IndexBroast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Reloads LoginBean from the receiving context and refreshes only the ftcount text;
			// vcode and the QR code stay as they are.
			if (intent.getAction().equals("lqb_index_action")) {
				user = LoginBean.getInstance(context);
				ftcount.setText(user.getFtcount());
			}
		}

	}
}
