/*
 * Lets a logged-in user withdraw a fixed amount of 30, 50 or 100 from the stored balance. onCreate
 * builds the screen, fills the grid with the three amounts and shows the bank name, the spaced
 * card number and the balance from the LoginBean. Tapping a grid cell stores the amount in num.
 * The submit button then checks the amount, balance, card number and trade password before sending
 * a CashBean through CashRequest. On success the local balance is reduced and saved; the bind row
 * and forget link open AlipayActivity, whose returned text replaces the bank label.
 */
package velrerel.app.laoqianbao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.db.CashBean;
import com.db.LoginBean;
import com.listener.OnAdClickListener;
import com.listener.OnSubmitListener;
import com.rentarex.CashRequest;
import com.util.BannerUtil;
import com.util.CommonUtil;
import com.util.Md5Code;
import com.util.PublicMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import velrerel.app.laoqianbao.view.MyGridView;
import velrerel.app.laoqianbao.view.PasswordEditText;

/**
 * 提现界面
 */
@SuppressLint("UseSparseArrays")
public class CashActivity extends MyActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	LoginBean user;

	TextView fbank;

	ViewGroup bannerContainer;// banner广告容器

	MyGridView gridview;

	TextView forget;

	PasswordEditText fpasswd2;

	/**
	 * Backing rows for the grid adapter, one map per amount with its label under "fname"; the list
	 * order matches the positions that select maps to amounts.
	 */
	ArrayList<TreeMap<String, Object>> tagItem = new ArrayList<TreeMap<String, Object>>();

	Button cashBt;

	/**
	 * Text views already clicked, keyed by grid position, so select can reset every highlighted
	 * cell before marking the new one.
	 */
	Map<Integer, TextView> tvs = new HashMap<Integer, TextView>();

	/**
	 * Chosen withdrawal amount in yuan; 0 means nothing has been picked yet, and submit refuses to
	 * proceed.
	 */
	int num = 0;

	TextView fmoney;

	RelativeLayout bindRl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash);
		instantiateView(this);
		initHead(this, R.string.cash, true, false, 0, 0);
		// The user must be loaded before initData reads the bank and balance fields from it.
		user = LoginBean.getInstance(this);
		initLayout();
		initListener();
		initData();
		// Both callbacks are empty, so closing or clicking the banner changes nothing on this
		// screen.
		BannerUtil.initBanner(bannerContainer, this, new OnAdClickListener() {

			@Override
			public void onClose() {

			}

			@Override
			public void onClick() {

			}
		});
	}

	public void initListener() {
		left_action.setOnClickListener(this);
		bindRl.setOnClickListener(this);
		forget.setOnClickListener(this);
		cashBt.setOnClickListener(this);
	}

	public void initData() {
		fbank.setText(user.getBname() + " "
				+ PublicMethod.addSpace(user.getFbnum()));
		// The balance is kept as text; the submit and success paths parse it back with
		// Integer.parseInt.
		fmoney.setText(user.getFmoney() + "元");
	}

	/**
	 * 界面初始化
	 */
	void initLayout() {
		TreeMap<String, Object> map3 = new TreeMap<String, Object>();
		map3.put("fname", "30");
		tagItem.add(map3);
		TreeMap<String, Object> map4 = new TreeMap<String, Object>();
		map4.put("fname", "50");
		tagItem.add(map4);
		TreeMap<String, Object> map5 = new TreeMap<String, Object>();
		map5.put("fname", "100");
		tagItem.add(map5);
		SimpleAdapter saImageItems = new SimpleAdapter(this, tagItem,
				R.layout.news_tag_item, new String[] { "fname" },
				new int[] { R.id.tag });
		gridview.setAdapter(saImageItems);
		gridview.setOnItemClickListener(this);
		gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_action: {
			finish();
			break;
		}
		// Both the bind row and the forget link open AlipayActivity with request code 1, which
		// onActivityResult checks for.
		case R.id.bindRl: {
			CommonUtil
					.startActivityForResult(this, AlipayActivity.class, null, 1);
			break;
		}
		case R.id.forget: {
			CommonUtil
					.startActivityForResult(this, AlipayActivity.class, null, 1);
			break;
		}
		case R.id.cashBt: {
			// 认证提现金额
			if (num == 0) {
				Toast.makeText(getApplicationContext(),
						getString(R.string.select_cashmoney), Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// Integer.parseInt throws NumberFormatException if the stored balance is not a plain
			// integer; a balance of 40 with 50 chosen is rejected here.
			if (Integer.parseInt(user.getFmoney()) < num) {
				Toast.makeText(getApplicationContext(),
						getString(R.string.money_too_less), Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// 绑定银行卡号是否为空
			if (TextUtils.isEmpty(user.getFbnum())) {
				Toast.makeText(getApplicationContext(),
						getString(R.string.card_not_null), Toast.LENGTH_SHORT)
						.show();
				return;
			}

			String ftrans = fpasswd2.getEditText().getText().toString().trim();
			if (TextUtils.isEmpty(ftrans)) {
				Toast.makeText(getApplicationContext(),
						getString(R.string.fpasswd_not_null),
						Toast.LENGTH_SHORT).show();
				return;
			}

			// Accepts only 6 to 10 ASCII letters or digits; "abc12" (5 characters) and "abc-123"
			// both fail.
			if (ftrans.length() < 6 || ftrans.length() > 10
					|| !ftrans.matches("[0-9a-zA-Z]*")) {
				Toast.makeText(getApplicationContext(),
						getString(R.string.passtip1), Toast.LENGTH_LONG).show();
				return;
			}

			// 进行用户提现
			CashBean cash = new CashBean();
			cash.setFid(user.getFid());
			cash.setFmoney(String.valueOf(num));
			// The password goes out as its MD5 hash, not as typed.
			cash.setFpasswd(Md5Code.Md5(ftrans));
			cash.setFtype("1");
			CashRequest.getInstance().cash(CashActivity.this, cash,
					new OnSubmitListener() {

						@Override
						public void onSuccess(Object result) {
							// 提现成功，更新金额
							String money = String.valueOf(Integer
									.parseInt(user.getFmoney()) - num);
							// A balance of 120 with num 50 gives 70, which is shown and stored;
							// num stays 50, so the same amount remains selected for another try.
							fmoney.setText(money + "元");
							fpasswd2.getEditText().setText("");
							user.setFmoney(money);
							// Writes the changed user back through CommonUtil.update so other
							// screens reading it see the new balance.
							CommonUtil.update(CashActivity.this, user);

						}

						@Override
						public void onError() {

						}
					});
			break;
		}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		select(position, view);
	}

	void select(int position, View v) {
		// The clicked view is stored first and then every stored view, this one included, is
		// reset, so only the new cell ends up highlighted.
		TextView tv = (TextView) v.findViewById(R.id.tag);
		tvs.put(position, tv);
		// 将控件重置成原来的样子
		Set<Integer> set = tvs.keySet();
		Iterator<Integer> it = set.iterator();
		while (it.hasNext()) {
			int poi = it.next();
			TextView view = tvs.get(poi);
			view.setBackgroundResource(R.drawable.grey_line_shape);
			view.setTextColor(getResources().getColor(R.color.black));
		}

		// 根据点击位置确定提现金额
		switch (position) {
		// Positions follow the three labels in initLayout: 0 gives 30, 1 gives 50, 2 gives 100;
		// any other position leaves num unchanged.
		case 0:
			num = 30;
			break;
		case 1:
			num = 50;
			break;
		case 2:
			num = 100;
			break;
		}
		tv.setBackgroundResource(R.drawable.select_shape);
		tv.setTextColor(getResources().getColor(R.color.white));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with result code 0 and a non-null intent updates the label, using
		// the "result" extra.
		if (data != null && resultCode == 0
				&& requestCode == 1) {
			fbank.setText(data.getStringExtra("result"));
		}
	}
}
