/*
 * Registers a new account: the user enters a mobile number, asks for a verification code, sets a
 * password, may add an invite code, and must tick the agreement box. onClick validates the fields
 * in order and stops with a toast at the first failure. It then sends a RegistBean with the MD5 of
 * the password through RegistRequest.regist. On success it opens LoginActivity with clear-top,
 * passing the account and the hashed password. The agreement link opens ServerActivity with flag
 * "server".
 */
package velrerel.app.laoqianbao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.db.RegistBean;
import com.listener.OnSubmitListener;
import com.rentarex.CodeRequest;
import com.rentarex.RegistRequest;
import com.util.CommonUtil;
import com.util.Constant;
import com.util.Md5Code;

import java.util.HashMap;

import velrerel.app.laoqianbao.view.ClearEditText;
import velrerel.app.laoqianbao.view.PasswordEditText;

/**
 * 注册界面
 */
public class RegistActivity extends MyActivity implements View.OnClickListener{
	
	ClearEditText faccount;//用户名
	Button codeBt;//验证码
	EditText fcode;//验证码号码
	PasswordEditText fpasswd;//密码
	Button registBt;//注册
	/**
	 * Its tag doubles as the checkbox state: null means unticked and "sel" means ticked. registBt
	 * reads the tag before submitting.
	 */
	ImageView readIv;//是否阅读协议
	TextView agreement;//用户协议
	EditText finvite;//邀请码
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		instantiateView(this);
		initHead(this, R.string.regist, true, false, 0, 0);
		initListener();
	}
	public void initListener() {
		left_action.setOnClickListener(this);
		readIv.setOnClickListener(this);
		codeBt.setOnClickListener(this);
		registBt.setOnClickListener(this);
		agreement.setOnClickListener(this);
	}
	public void initData() {
		
	}
	@Override
	public void onClick(View v) {
		// Final so the success callback can still read it after onClick returns.
		final String fmobile = faccount.getText().toString().trim();
		switch (v.getId()) {
			case R.id.left_action:
				finish();
				break;
			case R.id.codeBt:
				// A code is only requested once a number has been entered.
				if(TextUtils.isEmpty(fmobile)){
					CommonUtil.showToastShort(this, getString(R.string.faccount_not_null));
					return;
				}
				//验证码
				CodeRequest.getInstance().getByShareSDK(this,faccount.getText().toString().trim(), codeBt);
				break;
			case R.id.readIv:
				// Each tap swaps the image and the tag together, so the picture and the state stay
				// in step.
				if(readIv.getTag()==null){
					readIv.setBackgroundResource(R.drawable.ico_checkbox_sel);
					readIv.setTag("sel");
				}else{
					readIv.setBackgroundResource(R.drawable.ico_checkbox);
					readIv.setTag(null);
				}
				break;
			case R.id.agreement://用户协议
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("flag", "server");
				CommonUtil.startActivity(this, ServerActivity.class, map, false);
				break;
			case R.id.registBt:
				if(TextUtils.isEmpty(fmobile)){
					CommonUtil.showToastShort(this, getString(R.string.faccount_not_null));
					return;
				}
				final String passwd = fpasswd.getEditText().getText().toString().trim();
				if(TextUtils.isEmpty(passwd)){
					Toast.makeText(getApplicationContext(), 
							getString(R.string.fpasswd_not_null), Toast.LENGTH_SHORT).show();
					return;
				}
				//6-10位数字、字母
				if(passwd.length()<6 || passwd.length()>10 || !passwd.matches("[0-9a-zA-Z]*")){
					Toast.makeText(getApplicationContext(), 
							getString(R.string.passtip1), Toast.LENGTH_LONG).show();
					return;
				}
				String code = fcode.getText().toString().trim();
				//验证码只能是数字
				if(!code.matches("[0-9]*")){
					Toast.makeText(getApplicationContext(), 
							getString(R.string.codetip), Toast.LENGTH_LONG).show();
					return;
				}
				if(readIv.getTag()==null){
					Toast.makeText(getApplicationContext(), 
							getString(R.string.please_read_agreement), Toast.LENGTH_LONG).show();
					return;
				}
				RegistBean bean =new RegistBean();
				bean.setFaccount(fmobile);
				bean.setFcode(code);
				bean.setFpasswd(Md5Code.Md5(passwd));
				bean.setFzone(Constant.ZONE);
				// The invite code is optional; it is sent trimmed and may be empty.
				bean.setVcode(finvite.getText().toString().trim());
				RegistRequest.getInstance().regist(this, bean, new OnSubmitListener() {
					
					@Override
					public void onSuccess(Object obj) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("faccount", fmobile);
						// Hashed with the same Md5 call as the request, so LoginActivity receives
						// the same digest the server was sent.
						map.put("fpasswd", Md5Code.Md5(passwd));
						CommonUtil.startActivityClearTop(RegistActivity.this, LoginActivity.class, map);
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
