/*
 * Hosts a WebView page for either an info item or a task, chosen by the "ftype" intent extra, and
 * runs the native share flow that the page starts. onCreate binds views and the user, then
 * initHtml builds the page URL and registers the "load" JavaScript bridge. The page calls
 * load.share, which opens a four-platform picker; selectShare then runs OnekeyShare. When a share
 * completes, it is reported to the backend, and the reply leads to a toast or to a dialog, an
 * animation and a reward request. The fields task and user, and the main-thread mHandler, are read
 * all through this chain.
 */
package velrerel.app.laoqianbao;

import com.rentarex.RequestContants;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.db.AddFindBean;
import com.db.LaoQianBean;
import com.db.LoginBean;
import com.listener.OnAdClickListener;
import com.listener.OnSubmitListener;
import com.rentarex.LaoQianRequest;
import com.rentarex.ShareRequest;
import com.tool.utils.DataUtil;
import com.util.BannerUtil;
import com.util.CommonUtil;
import com.util.ImageUtil;
import com.util.Preferences;
import com.util.WebViewTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import velrerel.app.laoqianbao.view.AnimationPopupWindow;
import velrerel.app.laoqianbao.view.FloatingActionImageButton;
import velrerel.app.laoqianbao.view.GuideView;
import velrerel.app.laoqianbao.view.LaoQianAnimation;
import velrerel.app.laoqianbao.view.LaoQianDialog;
import velrerel.app.laoqianbao.view.MyGridView;

/**
 * 
 * 加载html5页面
 *
 */
@SuppressLint("JavascriptInterface")
public class WapActivity extends MyActivity implements View.OnClickListener{
	WebView webview;
	FloatingActionImageButton shareFb;
	/**
	 * Read again when sharing: it goes into the share link, and "orders" switches the type codes
	 * sent to the backend.
	 */
	String task;//区分网页是资讯/还是任务
	LoginBean user;//用户
	
	//广告背景
	ViewGroup bannerContainer;
	//网页加载时显示的加载布局
	LinearLayout loadRelative;
	TextView loadprogress;//页面加载时的进度百分比
	Preferences pre;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wap);
		// Views must be bound before initHtml, which touches shareFb, bannerContainer,
		// loadRelative and loadprogress.
		instantiateView(this);
		ShareSDK.initSDK(this);
		// user must be set before initHtml, because the page query includes user.getFid().
		user = LoginBean.getInstance(this);
		initHtml();
		initListener();
	}
	
	/**
	 * 初始化页面组件,html加载等
	 */
	@SuppressWarnings("deprecation")
	public void initHtml(){
		Intent intent = getIntent();
		// The query is only filled when both ftype and fid are present, otherwise the URL ends in
		// a bare "?"; for example ftype=news, fid=12 and user id 7 give
		// "?ftype=news&fid=12&userid=7".
		String param = "?";
		if (intent!=null) {
			task = intent.getStringExtra("ftype");
			String fid = intent.getStringExtra("fid");
			// Holds a string resource id, defaulting to the app name, that is passed to initHead.
			int title = intent.getIntExtra("title", R.string.app_name);
			if (task!=null && fid!=null) {
				param += "ftype="+task+"&fid="+fid+"&userid="+user.getFid();
			}
			
			// The share button stays visible only for "news" or "orders" pages that also carry no
			// "fstate" extra.
			if (!"news".equals(task) && !"orders".equals(task)) {
				shareFb.setVisibility(View.GONE);
			}
			// Every page type except "orders" gets a banner; its click and close callbacks do
			// nothing.
			if(!"orders".equals(task)){
				BannerUtil.initBanner(bannerContainer, WapActivity.this,new OnAdClickListener() {
					
					@Override
					public void onClose() {
					}
					
					@Override
					public void onClick() {
					}
				});
			}
			
			String state = intent.getStringExtra("fstate");
			if (state!=null) {//有状态时不显示分享按钮
				shareFb.setVisibility(View.GONE);
			}
			initHead(WapActivity.this, title, true, false, 0, 0);
		}
		// The loading layout and the percentage text view are passed in along with the WebView id
		// and the built URL.
		webview = WebViewTool.initWebview(WapActivity.this,R.id.jrtt_webview,RequestContants.INFO_HTML+param,loadRelative,loadprogress);
		// Page script reaches the bridge below under the name "load", as load.share(...).
		webview.addJavascriptInterface(new AndroidLoad(), "load");//注意要new 一个对象
		pre = Preferences.getInstance(this);
		// The flag is saved right after the guide is created, so the guide only appears on the
		// first visit.
		if(!pre.getBool("into_find_info_first")){
			//老钱币引导界面
			new GuideView(this,getWindowManager(),R.layout.guide_2) {
				
				@Override
				public void last() {
				}
			};
			
			pre.saveBool("into_find_info_first", true);
		}
	}

	/**
	 * 初始化监听器
	 */
	public void initListener() {
		left_action.setOnClickListener(this);
		right_action.setOnClickListener(this);
		shareFb.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_action:
			finish();
			break;
		case R.id.shareFb:
			// The button does not share by itself; it runs the page's appShare function, so the
			// share data comes from the page through the bridge.
			webview.loadUrl("javascript: appShare();");//调用网页上用户js
			break;
		default:
			break;
		}
	}
	
	
	
	/**
	 * 弹出分享平台窗体
	 */
	PopupWindow progressWindow;
	View personview;
	private void shareWindow(final String fid,final String ftitle,final String img,final String text,final String fwid,final String fweixin){
		// A new picker is only built when none is showing, so repeated share calls while it is
		// open do not stack windows.
		if(progressWindow == null || !progressWindow.isShowing()){
			LayoutInflater lay = getLayoutInflater();
			View view = lay.inflate(R.layout.share_popwindow, null);
			view.getBackground().setAlpha(100);
			progressWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			progressWindow.setFocusable(true);
			// A non-null background together with focus lets the popup close on back or on an
			// outside touch on older platform versions.
			progressWindow.setBackgroundDrawable(new BitmapDrawable());
			
			personview = findViewById(R.id.wap_activity);
			MyGridView gridview = (MyGridView) view.findViewById(R.id.gridview);
			// 设置item数据
			ArrayList<TreeMap<String, Object>> lstImageItem = new ArrayList<TreeMap<String, Object>>();
			// The item order must match the positions handled in onItemClick: 0 WeChat, 1 Moments,
			// 2 Weibo, 3 QQ. Change both together.
			for (int i = 1; i <= 4; i++) {
				TreeMap<String, Object> map = new TreeMap<String, Object>();
				if (i == 1) {
					map.put("MenuImage", R.drawable.ico_wx);
					map.put("MenuText", getResources().getString(R.string.invite_wx));
				} else if (i == 2) {
					map.put("MenuImage", R.drawable.ico_pyq);
					map.put("MenuText", getResources().getString(R.string.invite_pyq));
				} else if (i == 3) {
					map.put("MenuImage", R.drawable.ico_wb);
					map.put("MenuText", getResources().getString(R.string.invite_wb));
				} else if (i == 4) {
					map.put("MenuImage", R.drawable.ico_qq);
					map.put("MenuText", getResources().getString(R.string.invite_qq));
				}
				lstImageItem.add(map);
			}
			SimpleAdapter saImageItems = new SimpleAdapter(this,lstImageItem, R.layout.invite_menu_item,new String[] {"MenuImage", "MenuText" }, new int[] {R.id.MenuImage, R.id.MenuText });
			gridview.setAdapter(saImageItems);
			// 去除选择时的背景
			gridview.setSelector(new ColorDrawable(0));

			gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The picker is closed before the platform share starts, whatever item was
					// tapped.
					progressWindow.dismiss();
					switch (position) {
					case 0:
						selectShare(fid,ftitle,img,text,fwid,fweixin,Wechat.NAME);
						break;
					case 1:
						selectShare(fid,ftitle,img,text,fwid,fweixin,WechatMoments.NAME);
						break;
					case 2:
						selectShare(fid,ftitle,img,text,fwid,fweixin,SinaWeibo.NAME);
						break;
					case 3:
						selectShare(fid,ftitle,img,text,fwid,fweixin,QQ.NAME);
						break;
					default:
						break;
					}

				}
			});
			LinearLayout gridLl = (LinearLayout) view.findViewById(R.id.gridLl);
			gridLl.getBackground().setAlpha(180);
			LinearLayout cancleLl = (LinearLayout) view.findViewById(R.id.cancleLl);
			cancleLl.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					progressWindow.dismiss();
				}
			});	
			cancleLl.getBackground().setAlpha(180);
			progressWindow.showAtLocation(personview, Gravity.CENTER, 0, 0);
		}
	}
	
	
	Handler mHandler = new Handler();
	/**
	 * 分享到指定平台
	 */
	public void selectShare(final String fid,final String ftitle,final String img,final String text,final String fwid,final String fweixin,String plat){
		CommonUtil.showToastShort(getApplicationContext(), "正在调用分享接口，请稍候...");
		// The same link serves as the address, the title link and the share URL below; it carries
		// the item id, the page type and the current user's id.
		final String durl = RequestContants.SHARE_HTML+"?fid="+fid+"&ftype="+task+"&fuserid="+user.getFid();
		OnekeyShare oks = new OnekeyShare();
		oks.setAddress(durl);
		oks.setTitle(ftitle);		  //分享标题
		oks.setTitleUrl(durl); // 标题的超链接
		oks.setText(text);          //分享文本
		ImageUtil.getInstance(this);
		// The app logo is written to the cache on every share, so a local image is always
		// available.
		String imagePath = ImageUtil.writeToCacheDir(DataUtil.drawableToBitmap(getResources().getDrawable(R.drawable.logo)),"lqb_logo");
		
		// Weibo, or a missing image, uses the local logo. Other image values are used as web URLs,
		// and values without an http or https scheme are prefixed with RequestContants.PATH; for
		// example "img/a.jpg" becomes PATH + "img/a.jpg".
		if(SinaWeibo.NAME.equals(plat) || TextUtils.isEmpty(img) ){
			oks.setImagePath(imagePath);  //分享本地路径图片
		}else{
			if (!img.startsWith("http://") && !img.startsWith("https://")) {
				String fimg = RequestContants.PATH + img;
				oks.setImageUrl(fimg);//分享网络路径图片
			}else{
				oks.setImageUrl(img);//分享网络路径图片
			}
		}
		
	    oks.setUrl(durl);          //微信分享URL
	    oks.setSilent(false); 		//关闭编辑页面，false打开，true关闭，
	    oks.setPlatform(plat);   //执行分享的平台，如：Wechat.NAME
		//分享回调
		oks.setCallback(new PlatformActionListener() {
			
			// Share callbacks are posted to mHandler, which was created with the activity on the
			// main thread, so the toasts and dialogs run on the UI thread.
			public void onError(Platform arg0, int arg1, final Throwable t) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						CommonUtil.showToastShort(getApplicationContext(), t.getMessage());
					}
				});
			}
			
			public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						AddFindBean bean= new AddFindBean();
						bean.setFid(fid);
						// The report uses "2" for orders and "1" otherwise, while the reward
						// request below uses "4" for orders and "2" otherwise.
						bean.setFtype("orders".equals(task)?"2":"1");
						bean.setUserid(user.getFid());
						//访问后台，提交分享结果
						ShareRequest.getInstance().shareResult(WapActivity.this, bean, new OnSubmitListener() {
							
							@Override
							public void onSuccess(Object o) {
								// An empty fwid shows nothing. When fwid is the current user and
								// the page is not "orders", a short toast is shown. Otherwise an
								// empty fweixin opens the reward dialog, and a non-empty one gives
								// the review-pending toast.
								if (!TextUtils.isEmpty(fwid)) {
									if (fwid.equals(user.getFid()) && !"orders".equals(task)) {
										CommonUtil.showToastShort(getApplicationContext(), "分享成功");
									}else{
										
										if (TextUtils.isEmpty(fweixin)) {
											//系统提示框
											final LaoQianDialog dia = new LaoQianDialog(WapActivity.this);
											dia.setTitle("分享成功！");
											
											dia.setOnNegativeListener(new View.OnClickListener() {
												//点击后释放监听，防止重复触发
												@Override
												public void onClick(View v) {
													dia.setOnNegativeListener(null);
													// The animation dialog is created and shown before
													// the confirmation dialog is dismissed. The reward
													// request is only sent from onRequest, once the
													// animation calls back.
													Dialog anima = LaoQianAnimation.laoing(WapActivity.this,new AnimationPopupWindow.EndListener() {
														
														@Override
														public void onRequest() {
															LaoQianBean lq = new LaoQianBean();
															lq.setFid(fid);
															lq.setUserid(user.getFid());
															lq.setFtype("2");
															if ("orders".equals(task)) {
																lq.setFtype("4");
															}
															LaoQianRequest.getInstance().laoing(WapActivity.this, lq, new OnSubmitListener() {
																
																@Override
																public void onSuccess(Object o) {
																	// The instanceof check also rules out null, so any
																	// other reply type is silently ignored.
																	if (o != null && o instanceof LaoQianBean) {
																		LaoQianBean laoq = (LaoQianBean) o;
																		// An orders reward with money "0" is still under
																		// review, so only a notice is shown; any other
																		// result goes to showResult.
																		if ("4".equals(laoq.getFtype()) && "0".equals(laoq.getFmoney())) {
																			CommonUtil.showToastShort(getApplicationContext(), "商家任务质量审核后即可获得奖励");
																		}else{
																			LaoQianRequest.getInstance().showResult(laoq,user,WapActivity.this);
																		}
																	}
																}
																
																@Override
																public void onError() {
																}
															});
														}
													});
													anima.show();
													dia.dismiss();
												}
											});
											dia.show();
											
										}else{
											CommonUtil.showToastShort(getApplicationContext(), "分享成功，商家任务质量审核后即可获得奖励");
										}
									}
								}
							}
							
							@Override
							public void onError() {
							}
						});
					}
				});
			}
			
			@Override
			public void onCancel(Platform platform, int action) {
			}
		});
	    oks.show(this);
	}
	

	
	/**
	 * html内部分享或者其他交互
	 */
	public class AndroidLoad { 
        //暴露给 JS 调用的方法
        @JavascriptInterface 
        public void share(
        		final String fid,
        		final String ftitle,
        		final String img,
        		final String text,
        		final String fwid,
        		final String fweixin
        		) { 
        	// Bridge methods are not called on the UI thread, so the picker is built through
        	// mHandler on the main thread.
        	mHandler.post(new Runnable() {
				@Override
				public void run() {
					shareWindow(fid,ftitle,img,text,fwid,fweixin);		
				}
			}); 
        } 
    }
	
}
