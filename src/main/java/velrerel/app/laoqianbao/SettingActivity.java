/*
 * Settings screen: shows the installed version name and offers about-us, cache clearing, update
 * checking and logout. About-us reuses ServerActivity with flag "aboutus". Update checking shows a
 * progress dialog and hands off to UpdateAppUtil. Logout wipes the stored credentials and the
 * local user record before returning to LoginActivity.
 */
package velrerel.app.laoqianbao;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.db.LoginBean;
import com.db.UserDB;
import com.util.CommonUtil;
import com.util.Preferences;
import com.util.PublicMethod;
import com.util.UpdateAppUtil;

import java.util.HashMap;

/**
 * 设置信息界面
 */
public class SettingActivity extends MyActivity implements View.OnClickListener{
	
	TextView currentTv;//当前版本号
	Button logoutBt;//退出登录
	LinearLayout aboutusLl;//关于我们
	LinearLayout cleanLl;//清除缓存
	LinearLayout updateLl;//版本检查
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seting);
		instantiateView(this);
		initHead(this, R.string.seting, true, false, 0, 0);
		initListener();
		initData();
	}
	public void initListener() {
		left_action.setOnClickListener(this);
		aboutusLl.setOnClickListener(this);
		cleanLl.setOnClickListener(this);
		updateLl.setOnClickListener(this);
		logoutBt.setOnClickListener(this);
	}
	public void initData() {
		//获取应用程序版本信息
		PackageInfo pi;
		try {
			// Flag 0 asks for no extra package details, and only versionName is read. On
			// NameNotFoundException the label keeps its layout text.
			pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			String version = pi.versionName;
			currentTv.setText("当前版本："+version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_action:
				finish();
				break;
			case R.id.aboutusLl://关于我们
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("flag", "aboutus");
				CommonUtil.startActivity(this, ServerActivity.class, map, false);
				break;
			case R.id.updateLl://版本检查
				CommonUtil.getInstance().showPd(this, "正在检查版本...");
				new UpdateAppUtil(this).checkVersion(true);
				break;
			case R.id.cleanLl://清除缓存
				/** 清除缓存，登录信息和数据库保留 **/
				PublicMethod.delFolder(getCacheDir().getPath());
				// getExternalCacheDir returns null when external storage is unavailable, so it is
				// checked before its path is read.
				if (getExternalCacheDir() != null) PublicMethod.delFolder(getExternalCacheDir().getPath());
				CommonUtil.showToastShort(getApplicationContext(),getString(R.string.clean_success));
				break;
			case R.id.logoutBt:
				//退出登陆即清空登陆本地信息
				Preferences pre = Preferences.getInstance(this);
				// Overwrites the saved account and password with empty strings rather than
				// removing the keys.
				pre.saveString("faccount", "");
				pre.saveString("fpasswd", "");
				UserDB.getInstance(this).delete();
				// Clears the static LoginBean reference as well, so the in-memory user goes along
				// with the stored one.
				LoginBean.bean=null;
				CommonUtil.showToastShort(this, getString(R.string.delete_success));
				CommonUtil.startActivity(this, LoginActivity.class, null, false);
				CommonUtil.exit(this);
				break;
			default:
				break;
		}
	}
}
