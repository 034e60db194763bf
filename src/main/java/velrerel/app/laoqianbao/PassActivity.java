/*
 * Resets a forgotten password: the user enters an account, requests a verification code, and types
 * the new password twice along with the code. onClick checks these fields in a fixed order and
 * stops at the first failure with a toast. When all pass, it builds a PasswdBean with the MD5 of
 * the new password and the code, and sends it through PasswdRequest.forget. A successful reply
 * closes the screen; an error leaves the form as it is.
 */
package velrerel.app.laoqianbao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.db.LoginBean;
import com.db.PasswdBean;
import com.listener.OnSubmitListener;
import com.rentarex.CodeRequest;
import com.rentarex.PasswdRequest;
import com.util.CommonUtil;
import com.util.Constant;
import com.util.Md5Code;

import velrerel.app.laoqianbao.view.ClearEditText;
import velrerel.app.laoqianbao.view.PasswordEditText;

/**
 * 找回密码界面
 */
public class PassActivity extends MyActivity implements View.OnClickListener{
	
	ClearEditText faccount;//用户名
	Button codeBt;//验证码
	EditText fcode;//验证码号码
	PasswordEditText fnewpass;//密码
	PasswordEditText frepass;//密码
	Button setBt;//设置
	LoginBean user;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pass);
		instantiateView(this);
		initHead(this, R.string.set_pass, true, false, 0, 0);
		user = LoginBean.getInstance(this);
		initListener();
	}
	public void initListener() {
		left_action.setOnClickListener(this);
		codeBt.setOnClickListener(this);
		setBt.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Read once per click, so the code request and the submit branch both use the same trimmed
		// account text.
		String account = faccount.getText().toString().trim();
		switch (v.getId()) {
			case R.id.left_action:
				finish();
				break;
			case R.id.codeBt:
				//验证码
				CodeRequest.getInstance().getByShareSDK(this, account, codeBt);
				break;
			case R.id.setBt:
				if(TextUtils.isEmpty(account)){
					CommonUtil.showToastShort(this, getString(R.string.faccount_not_null));
					return;
				}
				String newpass = fnewpass.getEditText().getText().toString().trim();
				if(TextUtils.isEmpty(newpass)){ 
					CommonUtil.showToastShort(this, getString(R.string.fpasswd_not_null));
					return;
				}
				//6-10位数字、字母
				if(newpass.length()<6 || newpass.length()>10 || !newpass.matches("[0-9a-zA-Z]*")){
					Toast.makeText(getApplicationContext(), 
							getString(R.string.passtip1), Toast.LENGTH_LONG).show();
					return;
				}
				String repass = frepass.getEditText().getText().toString().trim();
				// Both fields are trimmed before comparing, so trailing spaces in either one do
				// not cause a mismatch.
				if(!repass.equals(newpass)){
					Toast.makeText(getApplicationContext(), 
							getString(R.string.passwd_not_same), Toast.LENGTH_LONG).show();
					return;
				}
				String code = fcode.getText().toString().trim();
				//验证码只能是数字
				if(TextUtils.isEmpty(code) || !code.matches("[0-9]*")){
					Toast.makeText(getApplicationContext(), 
							getString(R.string.codetip), Toast.LENGTH_LONG).show();
					return;
				}
				PasswdBean bean = new PasswdBean();
				bean.setFaccount(account);
				// The bean carries the MD5 digest, not the typed password.
				bean.setFpasswd(Md5Code.Md5(newpass));
				bean.setFcode(code);
				bean.setFzone(Constant.ZONE);
				PasswdRequest.getInstance().forget(this, bean, new OnSubmitListener() {
					
					@Override
					public void onSuccess(Object obj) {
						finish();
					}
					
					@Override
					public void onError() {
						
					}
				});
				break;
			default:
				break;
		}
	}
}
