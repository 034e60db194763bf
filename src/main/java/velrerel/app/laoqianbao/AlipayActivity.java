/*
 * Lets a logged-in user choose an account type, enter an account number, a secondary password and
 * a verification code, and submit them to bind an account. The screen starts with the name, number
 * and type saved in the cached LoginBean. The list of types is read from the local TagDB under
 * "bank". If that list is empty, it is fetched with SampleRequest and then stored. A successful
 * bind writes the new values into the user, saves it through UserDB and returns a display string
 * to the caller through CommonUtil.setResult.
 */
package velrerel.app.laoqianbao;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.db.AlipayBean;
import com.db.LoginBean;
import com.db.SampleBean;
import com.db.TagDB;
import com.db.UserDB;
import com.listener.OnAdClickListener;
import com.listener.OnLoadListener;
import com.listener.OnSubmitListener;
import com.rentarex.AlipayRequest;
import com.rentarex.CodeRequest;
import com.rentarex.SampleRequest;
import com.util.BannerUtil;
import com.util.CommonUtil;
import com.util.Constant;
import com.util.Md5Code;
import com.util.PublicMethod;

import java.util.HashMap;
import java.util.List;

import velrerel.app.laoqianbao.view.ActionSheetDialog;
import velrerel.app.laoqianbao.view.PasswordEditText;

public class AlipayActivity extends MyActivity implements View.OnClickListener {

	EditText fbnum,fcode;
	TextView fbank;
	PasswordEditText fpasswd2;
	RelativeLayout selectRl;
	Button bindBt,codeBt;
	LoginBean user;
	List<Object> samples = null;
	/**
	 * Id of the chosen account type, where an empty value means nothing is selected and binding is
	 * blocked. It is loaded from the saved profile in initData and replaced by the id of any entry
	 * picked in the sheet.
	 */
	String fbtype = "";
	Dialog dialog ;
	TagDB bdb;
	ViewGroup bannerContainer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alipay);
		instantiateView(this);
		initHead(this, R.string.bind_alipay, true,false,0,0);
		user = LoginBean.getInstance(this);
		initListener();
		initData();
		BannerUtil.initBanner(bannerContainer, this,new OnAdClickListener() {
			
			@Override
			public void onClose() {
			}
			
			@Override
			public void onClick() {
			}
		});
	}
	
	
	public void initListener(){
		left_action.setOnClickListener(AlipayActivity.this);
		selectRl.setOnClickListener(this);
		bindBt.setOnClickListener(this);
		codeBt.setOnClickListener(this);
	}
	
	public void initData(){
		fbank.setText(user.getBname());
		fbnum.setText(user.getFbnum());
		fbtype = user.getFbtype();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.selectRl:
			getSample("5");
			break;
		case R.id.codeBt:
			CodeRequest.getInstance().getByShareSDK(this,user.getFaccount(),codeBt);
			break;
		case R.id.bindBt:
			// The checks run in order and stop at the first failure, each with its own toast:
			// type, then account number, then password, then code.
			if(fbtype.equals("")){
				CommonUtil.showToastShort(getApplicationContext(), getString(R.string.bank_not_null));
				return;
			}
			final String num = fbnum.getText().toString().trim();
			if(TextUtils.isEmpty(num)){
				CommonUtil.showToastShort(getApplicationContext(), getString(R.string.card_not_null));
				return;
			}
			String pass = fpasswd2.getEditText().getText().toString().trim();
			if(TextUtils.isEmpty(pass)){
				CommonUtil.showToastShort(getApplicationContext(), getString(R.string.fpasswd_not_null));
				return;
			}
			// The password must be 6 to 10 letters or digits after trimming, so "abc12" fails on
			// length and "abc 123" fails the pattern.
			if(pass.length()<6||pass.length()>10||!pass.matches("[0-9a-zA-Z]*")){
				CommonUtil.showToastShort(getApplicationContext(), getString(R.string.passtip1));
				return;
			}
			String code = fcode.getText().toString().trim();
			// The emptiness test is needed because the pattern alone would also accept an empty
			// string.
			if(TextUtils.isEmpty(code)||!code.matches("[0-9]*")){
				CommonUtil.showToastShort(getApplicationContext(), getString(R.string.codetip));
				return;
			}
			final AlipayBean bean = new AlipayBean();
			bean.setFid(user.getFid());
			bean.setFbnum(num);
			bean.setFbtype(fbtype);
			// Only the MD5 hash of the password goes into the request, not the typed text.
			bean.setFpasswd2(Md5Code.Md5(pass));
			bean.setFaccount(user.getFaccount());
			bean.setFcode(code);
			bean.setFzone(Constant.ZONE);
			AlipayRequest.getInstance().bind(this, bean, new OnSubmitListener() {
				
				@Override
				public void onSuccess(Object t) {
					// The label holds either the name of the entry picked in the sheet or the
					// saved name loaded in initData.
					user.setBname(fbank.getText().toString());
					user.setFbnum(num);
					user.setFbtype(fbtype);
					UserDB.getInstance(getApplicationContext()).save(user);
					HashMap<String, Object> map = new HashMap<String, Object>();
					// The result string is the shown name, a space, and then the entered number
					// passed through PublicMethod.addSpace.
					map.put("result", fbank.getText().toString()+" "+PublicMethod.addSpace(bean.getFbnum()));
					CommonUtil.setResult(AlipayActivity.this, map);
				}
				
				@Override
				public void onError() {
				}
			});
			break;
		case R.id.left_action:
			finish();
			break;
		}
	}
	
	/**
	 * ftype is used only to build the SampleBean for the server fetch, so it matters only when the
	 * cache is empty.
	 */
	public void getSample(String ftype){
		if(dialog!=null){
			dialog.cancel();
		}
		bdb = new TagDB(getApplicationContext()) ;
		samples = bdb.list("bank");
		// A non-empty cache is used as it is, so once a list has been stored no further request is
		// made.
		if(samples.size()>0){
			creageSampleDialog();
		}else{
			SampleBean trade = new SampleBean(ftype);
			SampleRequest.getInstance().get(this, trade, new OnLoadListener() {
				
				@Override
				public void onSuccess(List<Object> t) {
					// A null result leaves samples and the cache unchanged and shows no sheet.
					if(t!=null){
						samples = t;
						bdb.insert(t, "bank");
						creageSampleDialog();
					}
				}
				
				@Override
				public void onError() {
				}
			});
		}
	}
	
	/**
	 * Adds one black sheet item for each entry in samples. Each entry is cast to SampleBean, so
	 * samples must hold only SampleBean objects.
	 */
	public void creageSampleDialog(){
		ActionSheetDialog samDialog = new ActionSheetDialog(this).builder();
		for(Object samobject:samples){
			final SampleBean sam = (SampleBean) samobject;
			samDialog.addSheetItem(sam.getFname(), ActionSheetDialog.SheetItemColor.Black,
					new ActionSheetDialog.OnSheetItemClickListener() {
				@Override
				public void onClick(int which) {
					fbank.setText(sam.getFname());
					// Storing the entry's fid here is what lets the fbtype check in onClick pass.
					fbtype = sam.getFid();
				}
			});
		}
		samDialog.show();
	}
}
