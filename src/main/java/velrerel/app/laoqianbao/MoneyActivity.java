/*
 * Shows the user's fmoney and fintegral counts and routes taps to the cash, detail and
 * phone-credit screens or to an exchange dialog. Each onResume reloads the user from LoginBean and
 * redraws the counts, so values changed on other screens appear on return. The exchange dialog
 * calls YTJRequest.change. On success, it passes the returned user to CommonUtil.update and
 * redraws both counts.
 */
package velrerel.app.laoqianbao;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.db.LoginBean;
import com.listener.OnAdClickListener;
import com.listener.OnSubmitListener;
import com.rentarex.YTJRequest;
import com.util.BannerUtil;
import com.util.CommonUtil;

import velrerel.app.laoqianbao.view.CustomDialog;

public class MoneyActivity extends MyActivity implements View.OnClickListener{
	
	RelativeLayout jbRl;
	RelativeLayout ybRl;
	RelativeLayout cashRl;
	RelativeLayout detailRl;
	RelativeLayout huafeiRl;
	RelativeLayout qbRl;
	RelativeLayout lipingRl;
	TextView fmoney;
	TextView finteger;
	LoginBean user;
	/**
	 * Filled by instantiateView and passed to BannerUtil; both ad callbacks do nothing.
	 */
	ViewGroup bannerContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money);
		instantiateView(this);
		initHead(this, R.string.mymoney, true, false, 0, 0);
		user = LoginBean.getInstance(this);
		initListener();
		
		BannerUtil.initBanner(bannerContainer, this, new OnAdClickListener() {
			
			@Override
			public void onClose() {
				
			}
			
			@Override
			public void onClick() {
				
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Done in onResume, not only in onCreate, so balances are fresh each time the screen
		// returns to the front.
		user = LoginBean.getInstance(this);
		initData();
	}

	public void initListener() {
		left_action.setOnClickListener(this);
		cashRl.setOnClickListener(this);
		jbRl.setOnClickListener(this);
		ybRl.setOnClickListener(this);
		detailRl.setOnClickListener(this);
		huafeiRl.setOnClickListener(this);
		qbRl.setOnClickListener(this);
		lipingRl.setOnClickListener(this);
	}

	public void initData() {
		// Each count is shown with the "个" unit appended.
		fmoney.setText(user.getFmoney() + "个");
		finteger.setText(user.getFintegral() + "个");
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.left_action:
			finish();
			break;
		case R.id.ybRl:
			final CustomDialog dialog = new CustomDialog(MoneyActivity.this);
			dialog.setMessage("是否将银币兑换成金币（200:1）？金币可用户于提现或话费充值。");
			// The negative button carries the confirm label and runs the exchange; the positive
			// one carries cancel and only dismisses.
			dialog.setNegativeText("确定");
			dialog.setPositiveText("取消");
			dialog.setOnNegativeListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					// The dialog is dismissed first. The returned user shadows the field: the
					// texts show its values, while the field is refreshed only on the next
					// onResume.
					YTJRequest.getInstance().change(MoneyActivity.this, user,
							new OnSubmitListener() {

								@Override
								public void onSuccess(Object o) {
									if (o != null) {
										LoginBean user = (LoginBean) o;
										CommonUtil.update(
												MoneyActivity.this, user);
										fmoney.setText(user.getFmoney() + "个");
										finteger.setText(user.getFintegral()
												+ "个");
									}
								}

								@Override
								public void onError() {

								}
							});
				}
			});
			dialog.setOnPositiveListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			dialog.show();

			break;
		// No break: a tap on jbRl falls through and opens CashActivity, the same as cashRl.
		case R.id.jbRl:

		case R.id.cashRl:
			CommonUtil.startActivity(MoneyActivity.this, CashActivity.class,
					null, false);
			break;
		case R.id.detailRl:
			CommonUtil.startActivity(MoneyActivity.this, DetailActivity.class,
					null, false);
			break;
		case R.id.huafeiRl:
			CommonUtil.startActivity(MoneyActivity.this,
					HuaFeiActivity.class, null, false);
			break;
		case R.id.qbRl:
			// qbRl and lipingRl only show the not-open toast.
			CommonUtil.showToastShort(MoneyActivity.this,
					getString(R.string.not_open));
			break;
		case R.id.lipingRl:
			CommonUtil.showToastShort(MoneyActivity.this,
					getString(R.string.not_open));
			break;
		default:
			break;
		}
	}
}
