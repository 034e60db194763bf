/*
 * Timing game: the user holds the start button, and the hold length, rounded to two decimals, is
 * sent to SignRequest.dscj together with the reward multiple. On creation, initData asks
 * SignRequest.info how many tries were used and subtracts that from the starting three. It also
 * shows target seconds derived from the server time and makes the button blink. Tapping the banner
 * ad sets the multiple to 2 until the next successful result resets it to 1. Each result lowers
 * the remaining count and, through showResult, opens a dialog and updates the locally held user's
 * balances.
 */
package velrerel.app.laoqianbao;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.db.GameBean;
import com.db.LaoQianBean;
import com.db.LoginBean;
import com.db.SignBean;
import com.listener.OnAdClickListener;
import com.listener.OnSubmitListener;
import com.rentarex.SignRequest;
import com.util.BannerUtil;
import com.util.CommonUtil;
import com.util.PublicMethod;

import velrerel.app.laoqianbao.view.LaoQianResultDialog;

/**
 * 打时间界面
 */
public class SignActivity extends MyActivity implements View.OnClickListener{
	
	ImageView startIm;//开始按钮
	TextView repeat;//双倍奖励
	TextView tip;//提示
	TextView count;//次数
	ViewGroup bannerContainer;//广告
	LoginBean user;
	int weekday = 7;
	/**
	 * Press and release times from PublicMethod.getCurrentTime; their difference is divided by
	 * 1000, so they are handled as milliseconds.
	 */
	long start = 0,end = 0;
	int multiple = 1;//翻倍数
	int fcount = 3;//剩余次数
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign);
		instantiateView(this);
		initHead(this, R.string.sign, true, false, 0, 0);
		user = LoginBean.getInstance(this);
		initListener();
		initLayout();
		initData();
	}
	private void startFlick(View view) {  
        if (null == view) {  
            return;  
        }  
        Animation alphaAnimation=new AlphaAnimation(1, 0);//透明度从1-0，即淡出
        alphaAnimation.setDuration(500);
        alphaAnimation.setInterpolator(new LinearInterpolator());//匀速
        // Five repeats in reverse mode give six 500 ms passes, fading out and back in three times,
        // about three seconds in all.
        alphaAnimation.setRepeatCount(5);
        alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        view.startAnimation(alphaAnimation);  
    } 
	public void initListener() {
		left_action.setOnClickListener(this);
		startIm.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
					case MotionEvent.ACTION_DOWN://按下
						start = PublicMethod.getCurrentTime();
						startIm.setBackgroundResource(R.drawable.ico_ds_btn_click);
						break;
					case MotionEvent.ACTION_UP://抬起
						startIm.setBackgroundResource(R.drawable.ico_ds_btn);
						end = PublicMethod.getCurrentTime();
						// For a 2346 ms hold: 2.346 seconds, times 100 is 234.6, Math.round gives
						// 235, so 2.35 is sent.
						double time = convert((end - start)/1000.0);//考虑后两位小数
						SignBean bean = new SignBean();
						bean.setUserid(user.getFid());
						bean.setFtype("1");
						bean.setSec(time+"");
						bean.setMultiple(multiple+"");
						SignRequest.getInstance().dscj(SignActivity.this, bean, new OnSubmitListener() {
							
							@Override
							public void onSuccess(Object obj) {
								// Reset before showing the result, so a doubled reward applies to
								// one press only.
								multiple = 1;
								repeat.setText("奖励 X"+multiple);
								fcount--;
								count.setText("次数 X"+fcount);
								if(obj!=null){
									LaoQianBean laoq = (LaoQianBean) obj;
									// A string comparison here, while showResult parses the amount
									// as an integer; both decide win or loss from the same fmoney
									// field.
									if(!laoq.getFmoney().equals("0")){
										showResult(laoq,user,SignActivity.this,time+"秒，碉堡了！");
									}else{
										showResult(laoq,user,SignActivity.this,time+"秒，很遗憾！");
									}
								}
							}
							
							@Override
							public void onError() {
								
							}
						});
						break;
				}
				// Returning true consumes ACTION_DOWN, which Android requires for this listener to
				// receive the matching ACTION_UP.
				return true;
			}
		});
	}
	public void showResult(LaoQianBean laoq, LoginBean user,Activity act,String message) {
		LaoQianResultDialog result = new LaoQianResultDialog(act);
		String mtype = laoq.getFmtype();
		String ftype = laoq.getFtype();
		// A zero amount sets only the message and the loss background and leaves the user
		// unchanged. Otherwise, mtype "1" adds the amount to integral points and sets the win
		// background, and any other mtype adds it to money. An ftype of "1" also takes one from
		// ftcount, and the changed user is passed to CommonUtil.update.
		if (Integer.parseInt(laoq.getFmoney()) == 0) {
			result.setMessage(message);
			result.setBackground(R.drawable.ico_lqjg03);
		} else {
			result.setMessage(message);
			if (mtype.equals("1")) {
				user.setFintegral((Integer.parseInt(user.getFintegral()) + Integer
						.parseInt(laoq.getFmoney())) + "");
				result.setBackground(R.drawable.ico_lqjg02);
			} else {
				user.setFmoney((Integer.parseInt(user.getFmoney()) + Integer
						.parseInt(laoq.getFmoney())) + "");
			}
			if (ftype.equals("1")) {
				user.setFtcount((Integer.parseInt(user.getFtcount()) - 1) + "");
			}
			CommonUtil.update(act, user);
		}
		result.show();
	}
	/**
	 * 四舍五入保留两位小数
	 */
	double convert(double value){         
	    return Math.round(value*100)/100.0;
	}
	public void initLayout() {
		repeat.getBackground().setAlpha(100);
		count.getBackground().setAlpha(100);
		BannerUtil.initBanner(bannerContainer, this, new OnAdClickListener() {
			
			@Override
			public void onClose() {
				
			}
			
			@Override
			public void onClick() {
				//做打开广告时的效果，双倍奖励
				multiple = 2;
				repeat.setText("奖励 X"+multiple);
			}
		});
	}
	public void initData() {
		GameBean bean = new GameBean("1", user.getFid());
		SignRequest.getInstance().info(this, bean, new OnSubmitListener() {
			
			@Override
			public void onSuccess(Object obj) {
				if(obj!=null&&obj instanceof GameBean){
					GameBean g = (GameBean) obj;
					// If the server reports 1 used try, 3 - 1 leaves 2; fcount still holds the
					// field's starting 3 when this reply arrives.
					fcount = fcount - Integer.parseInt(g.getFcount());
					count.setText("次数 X"+fcount);
					weekday = PublicMethod.getWeekDay(g.getFtime());
					tip.setText("请按出"+weekday+"秒");
					startFlick(startIm);
				}
			}
			
			@Override
			public void onError() {
				
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_action:
				finish();
				break;
			default:
				break;
		}
	}
}
