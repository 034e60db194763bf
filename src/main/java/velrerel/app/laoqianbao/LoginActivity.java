/*
 * Signs the user in through LoginRequest, using either the form or the faccount and fpasswd extras
 * of a new intent. On success, both paths save the returned user to UserDB and store its account
 * and password in Preferences. They then open FindActivity with "from" set to "login" or "regist".
 * The last saved account is prefilled at startup. Forgot-password and register open other screens,
 * and the three social icons only show a not-open toast.
 */
package velrerel.app.laoqianbao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.db.LoginBean;
import com.db.UserDB;
import com.listener.OnSubmitListener;
import com.rentarex.LoginRequest;
import com.util.CommonUtil;
import com.util.Md5Code;
import com.util.Preferences;

import java.util.HashMap;

import velrerel.app.laoqianbao.view.ClearEditText;
import velrerel.app.laoqianbao.view.PasswordEditText;

public class LoginActivity extends MyActivity implements View.OnClickListener {

	TextView registTv;
	TextView forgetTv;
	PasswordEditText fpasswd;
	ClearEditText faccount;
	Button loginBt;
	Preferences pre;
	ImageView wxIm;
	ImageView qqIm;
	ImageView sinaIm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		instantiateView(this);
		initHead(this, R.string.login, false, false, 0, 0);
		initListener();
	}

	public void initListener() {
		registTv.setOnClickListener(this);
		forgetTv.setOnClickListener(this);
		loginBt.setOnClickListener(this);
		wxIm.setOnClickListener(this);
		qqIm.setOnClickListener(this);
		sinaIm.setOnClickListener(this);

		// Preferences is fetched here, so initListener must run before any login callback uses
		// pre.
		pre = Preferences.getInstance(this);
		// Prefills the account saved after the last successful login.
		faccount.setText(pre.getString("faccount"));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			final LoginBean login = new LoginBean();
			login.setFaccount(intent.getStringExtra("faccount"));
			// The extra password is passed as given; unlike the button path, it is not hashed with
			// Md5Code here.
			login.setFpasswd(intent.getStringExtra("fpasswd"));
			LoginRequest.getInstance().login(this, login,
					new OnSubmitListener() {

						@Override
						public void onSuccess(Object o) {
							if (o != null) {
								LoginBean user = (LoginBean) o;
								// Clears the static LoginBean.bean before the new user is saved.
								LoginBean.bean = null;
								UserDB.getInstance(
										LoginActivity.this.getApplicationContext())
										.save(user);

								pre.saveString("faccount", user.getFaccount());
								pre.saveString("fpasswd", user.getFpasswd());

								HashMap<String, Object> map = new HashMap<String, Object>();
								// Marks this path with "regist" instead of the "login" used by the
								// button path.
								map.put("from", "regist");
								CommonUtil.startActivity(LoginActivity.this,
										FindActivity.class, map, true);
							}

						}

						@Override
						public void onError() {

						}
					});
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.loginBt:
			// Account and password are trimmed. A value that is empty after trimming stops with a
			// toast, and no request is sent.
			String account = faccount.getText().toString().trim();
			if (TextUtils.isEmpty(account)) {
				CommonUtil.showToastShort(LoginActivity.this,
						getString(R.string.faccount_not_null));
				break;
			}
			String passwd = fpasswd.getEditText().getText().toString().trim();
			if (TextUtils.isEmpty(passwd)) {
				CommonUtil.showToastShort(LoginActivity.this,
						getString(R.string.fpasswd_not_null));
				break;
			}

			final LoginBean login = new LoginBean();
			login.setFaccount(account);
			// Only the MD5 of the password is sent; the fpasswd stored in Preferences is the one
			// returned with the user.
			login.setFpasswd(Md5Code.Md5(passwd));
			LoginRequest.getInstance().login(this, login,
					new OnSubmitListener() {

						@Override
						public void onSuccess(Object o) {
							if (o != null) {
								LoginBean user = (LoginBean) o;
								LoginBean.bean = null;
								UserDB.getInstance(
										LoginActivity.this.getApplicationContext())
										.save(user);

								pre.saveString("faccount", user.getFaccount());
								pre.saveString("fpasswd", user.getFpasswd());
								HashMap<String, Object> map = new HashMap<String, Object>();
								map.put("from", "login");
								CommonUtil.startActivity(LoginActivity.this,
										FindActivity.class, map, true);
							}
						}

						// A failure leads to no action here.
						@Override
						public void onError() {

						}
					});
			break;
		case R.id.forgetTv:
			CommonUtil.startActivity(LoginActivity.this, PassActivity.class,
					null, false);
			break;
		case R.id.registTv:
			CommonUtil.startActivity(LoginActivity.this, RegistActivity.class,
					null, false);
			break;
		case R.id.wxIm:
			CommonUtil.showToastShort(LoginActivity.this,
					getString(R.string.not_open));
			break;
		case R.id.qqIm:
			CommonUtil.showToastShort(LoginActivity.this,
					getString(R.string.not_open));
			break;
		case R.id.sinaIm:
			CommonUtil.showToastShort(LoginActivity.this,
					getString(R.string.not_open));
			break;

		default:
			break;
		}

	}

}
