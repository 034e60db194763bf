/*
 * Launch screen: it creates a SplashAD in the container with itself as listener. Whether the ad is
 * dismissed or none is available, toActivity decides the next screen. If a user was loaded from
 * LoginBean.getInstance, it logs in again through LoginRequest, stores the returned user in UserDB
 * and opens FindActivity with from=login. Without a user, or when login fails, it opens
 * LoginActivity.
 */
package velrerel.app.laoqianbao;

import android.os.Bundle;
import android.view.ViewGroup;

import com.db.LoginBean;
import com.db.UserDB;
import com.listener.OnSubmitListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.rentarex.LoginRequest;
import com.util.CommonUtil;

import java.util.HashMap;

public class SplashActivity extends MyActivity implements SplashADListener {                 

    ViewGroup container;

    SplashAD splashAD;
	LoginBean user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        container = (ViewGroup) this.findViewById(R.id.splash_container);
        /** 
         * 拉取开屏广告
         */
        splashAD = new SplashAD(this, container, "YOUR_APP_ID", "YOUR_SPLASH_POS_ID", this);
		// Loaded here but read only inside toActivity, which the ad listener callbacks invoke.
		user = LoginBean.getInstance(this);
    }

    /** 广告展示完毕后跳转 **/
    @Override
    public void onADDismissed() {
    	toActivity();
    }

    @Override
    public void onNoAD(int arg0) {
    	toActivity();
    }

    @Override
    public void onADPresent() {
    }
    
    /**
     * 跳转到主页面，自动登录或跳转到登录界面
     */
    private void toActivity(){
    	//先查询本地登陆信息，查看用户是否登陆
    	if(user == null){//用户未登陆
    		//跳转到登陆页面
    		CommonUtil.startActivity(this, LoginActivity.class, null, true);
    	}else{
    		LoginRequest.getInstance().login(this, user, new OnSubmitListener() {
					
				@Override
				public void onSuccess(Object obj) {
					// Only a non-null result moves on; a null one starts no new screen.
					if(obj!=null){
						//1.本地保存登陆信息
						LoginBean user = (LoginBean) obj;
						// The static LoginBean.bean is dropped, and the copy just returned by the
						// server is what gets written to UserDB.
						LoginBean.bean=null;
		        		UserDB.getInstance(getApplicationContext()).save(user);
						//2.跳转到找钱界面
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("from", "login");
		        		CommonUtil.startActivity(SplashActivity.this, FindActivity.class, 
		        				map, true);
					}
				}
				
				@Override
				public void onError() {
					//自动登录失败，跳转到登陆界面
					CommonUtil.startActivity(SplashActivity.this, LoginActivity.class, null, true);
				}
			});
    	}
    }
}
