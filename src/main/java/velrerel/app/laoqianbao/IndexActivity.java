/*
 * Home screen that shows the user's two balances (fintegral and fmoney), opens the balance,
 * sign-in, invite and help screens, and launches four offer walls, each given the user's faccount
 * as user id. Two images can be dragged sideways within the left half of the screen and snap back
 * when released. A BroadcastReceiver registered in onCreate for lqb_index_action reloads LoginBean
 * and refreshes both balance texts, so another screen can trigger an update by sending that
 * action. onDestroy unregisters it and calls OffersManager.onAppExit to pair with the onAppLaunch
 * in youMi.
 */
package velrerel.app.laoqianbao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dow.android.DOW;
import cn.dow.android.listener.DLoadListener;
import cn.dow.android.listener.DataListener;

import com.bb.dd.BeiduoPlatform;
import com.db.LoginBean;
import com.ixrono.DevInit;
import com.util.CommonUtil;
import com.util.PublicMethod;

import java.util.HashMap;

import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersBrowserConfig;
import net.youmi.android.offers.OffersManager;

public class IndexActivity extends MyActivity implements View.OnClickListener{
	
	RelativeLayout beiduoRl,duomengRl,dianleRl,youmiRl;
	RelativeLayout ybRl,jbRl;
	Button qiandaoBt;
	Button tuijianBt;
	LoginBean user;
	Context mContext;
	TextView ybTv,jbTv,actionTv;
	ImageView ybIm,jbIm;
	/**
	 * The rightmost x the dragged images may reach; it is set in initListener.
	 */
	int maxRight;

	/**
	 * Touch state shared by the drag listeners: lastX is the last raw x seen, and firstLeft and
	 * firstRight are the image edges at ACTION_DOWN, used to snap back on ACTION_UP.
	 */
	int lastX;  
    int firstLeft,firstRight;
	
	/**
	 * Created with the activity so that onDestroy always has a receiver to unregister.
	 */
	IndexBroast indexReciver = new IndexBroast();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.west_in, R.anim.east_out);
		setContentView(R.layout.activity_index);
		instantiateView(this);
		mContext = this;
		initHead(this, R.string.taojing, true, true, R.drawable.ico_sm, 0);
		user = LoginBean.getInstance(this);
		// Registered here and unregistered in onDestroy, so broadcasts can update the balance
		// texts for the whole life of the activity.
		registerReceiver(indexReciver, myFilter());
		initListener();
		initData();
	}
	
	public void initListener(){
		jbRl.setOnClickListener(this);
		ybRl.setOnClickListener(this);
		qiandaoBt.setOnClickListener(this);
		tuijianBt.setOnClickListener(this);
		left_action.setOnClickListener(this);
		right_action.setOnClickListener(this);
		youmiRl.setOnClickListener(this);
		beiduoRl.setOnClickListener(this);
		duomengRl.setOnClickListener(this);
		dianleRl.setOnClickListener(this);

		
		// Half the phone width minus 50; a width value of 1080 gives 490, so a dragged image stays
		// between x 0 and 490.
		maxRight = PublicMethod.getPhoneWidth(this)/2-50;
		
		// Both drag listeners share lastX/firstLeft/firstRight, which works as long as only one
		// image is dragged at a time.
		ybIm.setOnTouchListener(new View.OnTouchListener() {  
			  
	        public boolean onTouch(View v, MotionEvent event) {  
	            switch (event.getAction()) {  
	   
	            case MotionEvent.ACTION_DOWN:  
	                // Raw screen x is used because the view itself moves during the drag, and
	                // coordinates relative to it would shift with it.
	                lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标  
	                // The edges are saved at press time so ACTION_UP can put the image back
	                // exactly.
	                firstLeft=ybIm.getLeft();
	                firstRight=ybIm.getRight();
	         
	                break;  
	   
	            case MotionEvent.ACTION_MOVE:  
	   
	                // dx is the movement since the previous event, not since the press, because
	                // lastX is updated after each move; moving from 200 to 215 shifts both edges
	                // by 15.
	                int dx = (int) event.getRawX() - lastX;  
	                int left = ybIm.getLeft() + dx;  
	                int right = ybIm.getRight() + dx;  
	   
	                // The image is clamped between 0 and maxRight while keeping its width. The
	                // right-edge check runs last, so it wins if both apply.
	                if (left < 0) {  
	                    left = 0;  
	                    right = left + ybIm.getWidth();  
	                }  
	                  
	                if (right > maxRight) {  
	                    right = maxRight;  
	                    left = right - ybIm.getWidth();  
	                }  
	   
	              //重新设置被触摸图片的位置  
	                ybIm.layout(left, ybIm.getTop(), right,ybIm.getBottom());  
	                // Updating lastX after the layout makes the next MOVE measure only new motion.
	                lastX = (int) event.getRawX();  
	                break;  
	                  
	            case MotionEvent.ACTION_UP:  
	                  
	                //手指抬起时恢复到按下时的位置  
	                ybIm.layout(firstLeft,ybIm.getTop(), firstRight, ybIm.getBottom());  
	   
	                break;  
	            }  
	            // Returning true consumes the gesture, so the view keeps getting the MOVE and UP
	            // events that follow DOWN.
	            return true;  
	        }  
	    }); 
		
		// The same drag and snap-back behaviour as ybIm, applied to jbIm with the same maxRight.
		jbIm.setOnTouchListener(new View.OnTouchListener() {  
			  
	        public boolean onTouch(View v, MotionEvent event) {  
	            switch (event.getAction()) {  
	   
	            case MotionEvent.ACTION_DOWN:  
	                lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标  
	                firstLeft=jbIm.getLeft();
	                firstRight=jbIm.getRight();
	         
	                break;  
	   
	            case MotionEvent.ACTION_MOVE:  
	   
	                int dx = (int) event.getRawX() - lastX;  
	                int left = jbIm.getLeft() + dx;  
	                int right = jbIm.getRight() + dx;  
	   
	                if (left < 0) {  
	                    left = 0;  
	                    right = left + jbIm.getWidth();  
	                }  
	                  
	                if (right > maxRight) {  
	                    right = maxRight;  
	                    left = right - jbIm.getWidth();  
	                }  
	   
	              //重新设置被触摸图片的位置  
	                jbIm.layout(left, jbIm.getTop(), right,jbIm.getBottom());  
	                lastX = (int) event.getRawX();  
	                break;  
	                  
	            case MotionEvent.ACTION_UP:  
	                  
	                //手指抬起时恢复到按下时的位置  
	                jbIm.layout(firstLeft,jbIm.getTop(), firstRight, jbIm.getBottom());  
	   
	                break;  
	            }  
	            return true;  
	        }  
	    }); 
	}
	
	public void initData(){
		// The texts show the values LoginBean held at creation; later they change only through
		// IndexBroast.
		ybTv.setText(user.getFintegral());
		jbTv.setText(user.getFmoney());
	}
	
	public IntentFilter myFilter() {
		IntentFilter intentFilter = new IntentFilter();
		// Only this action reaches IndexBroast, and onReceive checks the same string again.
		intentFilter.addAction("lqb_index_action");
		return intentFilter;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(indexReciver!=null)unregisterReceiver(indexReciver);
		// Pairs with onAppLaunch in youMi and runs even if that wall was never opened.
		OffersManager.getInstance(this).onAppExit();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.left_action:
			finish();
			break;
		case R.id.right_action:
			// Help is ServerActivity opened with flag "help".
			HashMap<String, Object> help = new HashMap<String, Object>();
			help.put("flag", "help");
			CommonUtil.startActivity(this,ServerActivity.class, help, false);
			break;
		// ybRl and jbRl both open MoneyActivity.
		case R.id.ybRl:
			CommonUtil.startActivity(this, MoneyActivity.class, null, false);
			break;
		case R.id.qiandaoBt:
			CommonUtil.startActivity(this, SignActivity.class, null, false);
			break;
		case R.id.jbRl:
			CommonUtil.startActivity(this, MoneyActivity.class, null, false);
			break;
		case R.id.tuijianBt:
			CommonUtil.startActivity(this, InviteActivity.class, null, false);
			break;
		case R.id.youmiRl:
			youMi();
			break;
		case R.id.beiduoRl:
			beiduo();
			break;
		case R.id.duomengRl:
			duoMeng();
			break;
		case R.id.dianleRl:
			dianLe();
			break;
		}
	}
	
	void youMi(){
		 CommonUtil.showToastShort(this, getString(R.string.is_loading));
		 OffersBrowserConfig.setBrowserTitleText("有米任务");    
		 OffersBrowserConfig.setBrowserTitleBackgroundColor(getResources().getColor(R.color.theme_color));
		 OffersBrowserConfig.setPointsLayoutVisibility(true);
		 // The SDK is set up with the key and secret from string resources on every tap, right
		 // before the wall is shown; faccount is the same user id passed to the other three walls.
		 AdManager.getInstance(this).init(getString(R.string.youmi_app_key), getString(R.string.youmi_app_secret));
		 OffersManager.setUsingServerCallBack(true);
		 OffersManager.getInstance(this).setCustomUserId(user.getFaccount());
		 OffersManager.getInstance(this).onAppLaunch();
         OffersManager.getInstance(this).showOffersWall();
	}
	
	void beiduo(){
		CommonUtil.showToastShort(this, getString(R.string.is_loading));
		// Configured again on each tap, then the wall is shown for faccount.
		BeiduoPlatform.setAppId(this, getString(R.string.beiduo_app_key), getString(R.string.beiduo_app_secret));
		BeiduoPlatform.setUserId(user.getFaccount());
		BeiduoPlatform.showOfferWall(this);
	}
	
	void duoMeng(){
		CommonUtil.showToastShort(this, getString(R.string.is_loading));
		// These listeners do nothing, so this screen's balance texts change only in initData and
		// IndexBroast.
		DOW.getInstance(this).init(user.getFaccount(), new DLoadListener() {
		    @Override
		    public void onSuccess() {
		    }

		    @Override
		    public void onStart() {
		    }

		    @Override
		    public void onLoading() {
		    }

		    @Override
		    public void onFail() {
		    }
		});
		// show is called right after init, without waiting for onSuccess.
		DOW.getInstance(this).show(this);
		DOW.getInstance(this).checkPoints(new DataListener() {
		    @Override
		    public void onResponse(Object... point) {
		    }

		    @Override
		    public void onError(String errorInfo) {
		    }
		});
	}
	
	void dianLe(){
		CommonUtil.showToastShort(this, getString(R.string.is_loading));
		// Initialised with the app key on each tap, before the user id is set and the offers are
		// shown.
		DevInit.initGoogleContext(this, getString(R.string.dianle_app_key));
	    DevInit.setCurrentUserID(this, user.getFaccount());
        DevInit.showOffers(this);
	}
	
	class IndexBroast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("lqb_index_action")) {
				// Re-fetching LoginBean replaces the user field, so later taps that read faccount
				// or balances use the reloaded instance too.
				user = LoginBean.getInstance(context);
				ybTv.setText(user.getFintegral());
				jbTv.setText(user.getFmoney());
			}
		}
	}
}
