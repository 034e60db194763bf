/*
 * Runs the screen for composing a post with a title, body text, up to eight photos and up to three
 * tags, then uploads it and optionally shares it to WeChat Moments. Photos arrive from a picker
 * through onNewIntent or from the camera through onActivityResult. saveImage counts each one, puts
 * its path at the front of the grid list and starts an asynchronous decode whose JPEG bytes are
 * prepended to imglist for upload. Tag choices are kept as a comma-separated string of grid
 * positions and are turned into server ids only on submit. After a successful upload, each outcome
 * ends by opening BaseListActivity with the "find" flag, either directly or after the share dialog
 * reports back.
 */
package velrerel.app.laoqianbao;

import com.rentarex.RequestContants;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.db.AddFindBean;
import com.db.FindBean;
import com.db.LoginBean;
import com.db.SampleBean;
import com.db.TagDB;
import com.image.select.ImgCallBack;
import com.image.select.PopupWindowTool;
import com.image.select.Util;
import com.listener.OnLoadListener;
import com.listener.OnSubmitListener;
import com.rentarex.AddFindRequest;
import com.rentarex.SampleRequest;
import com.rentarex.ShareRequest;
import com.util.CommonUtil;
import com.util.ImageUtil;
import com.util.ImageViewPagerAdapter;
import com.util.PublicMethod;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import velrerel.app.laoqianbao.adapter.TagsAdapter;
import velrerel.app.laoqianbao.view.MyGridView;
import velrerel.app.laoqianbao.zoom.PhotoView;

public class AddFindActivity extends MyActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	EditText fname,ftext;
	LoginBean user;
	MyGridView img_grid,tag_grid;
	LinearLayout shareLl;
	ImageView shareIv;
	TextView server;
	/**
	 * Thumbnail size in pixels; onCreate replaces both with a quarter of the screen width, so
	 * thumbnails are square.
	 */
	int width = 50,height=50;
	/**
	 * Full-size paths for the viewer pager, newest first; each entry is prepended just before
	 * saveImage runs, so index i here matches index i in imgs.
	 */
	List<String> bits = new ArrayList<String>();
	/**
	 * JPEG bytes sent with the post, filled by bitCallBack; it holds fewer entries than imgs while
	 * decodes are pending.
	 */
	private List<byte[]> imglist = new ArrayList<byte[]>();
	private PopupWindowTool pwt = PopupWindowTool.getinstance();
	PopupWindow progressWindow;
	/**
	 * Grid items: photo paths newest first, followed by an empty string that stands for the add
	 * button while fewer than maxCount photos are held.
	 */
	List<String> imgs;
	Util util;
	/**
	 * Number of accepted photos, including those whose bytes are still being decoded; it is also
	 * the grid position of the add button.
	 */
	int count=0;
	final int maxCount = 8;
	final int tagMaxCount = 3;
	TagDB tdb = null;
	List<Object> tags;
	String splitName=",";
	/**
	 * tids lists selected tag positions, each followed by a comma, for example "5,2,"; tnames is
	 * rebuilt on submit and read later by the upload callback.
	 */
	String tids="",tnames="";
	Button addBt;
	/**
	 * Overwritten on submit from the checkbox tag, so this initial value does not decide sharing.
	 */
	boolean isShare = true;
	Bitmap shareBitmap;//分享图片
	Handler mHandler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_news);
		this.instantiateView(this);
		initHead(this, R.string.faxian, true, true, R.drawable.ico_sm, 0);
		user = LoginBean.getInstance(this);
		// For example, a 1080-pixel-wide screen gives 270 by 270 thumbnails.
		width = PublicMethod.getPhoneWidth(this)/4;
		height = width;
		util = new Util(this);
		// initListener and initData dereference the view fields, so they run after setContentView
		// and instantiateView.
		initListener();
		initData();
		// Created on the UI thread, so Runnables posted from the share callbacks run there.
		mHandler = new Handler();
		ShareSDK.initSDK(this);
	}
	public void initData(){
		// The checkbox tag starts null, so this first toggle leaves sharing selected by default.
		this.setStyle();
		imgs = new ArrayList<String>();
		// The placeholder for the add button; resetImageGrid keeps it at the end or drops it at
		// the limit.
		imgs.add("");
		tags = new ArrayList<Object>();
		getTag();
		resetImageGrid();
		img_grid.setOnItemClickListener(this);
	}
	/**
	 * 获取标签
	 */
	void getTag(){
		// Tags cached in TagDB under "tag" are shown at once. Only when the cache is empty are
		// they fetched with a SampleBean("4") request, then shown and stored. If that request
		// fails, the tag grid stays empty.
		tdb = new TagDB(this);
		tags = tdb.list("tag");
		if(tags.size()>0){
			this.resetTagGrid();
		}else{
			SampleBean tag = new SampleBean("4");
			SampleRequest.getInstance().get(this, tag, new OnLoadListener() {
				@Override
				public void onSuccess(List<Object> list) {
					tags = list;
					resetTagGrid();
					//保存标签
					tdb.insert(tags, "tag");
				}
				@Override
				public void onError() {
				}
			});
		}
		// Set whether or not the tags have loaded yet; the clicked position indexes tags and is
		// recorded by select.
		tag_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,long id) {
				select(position, v);
			}
		});
	}
	/**
	 * Each path from the "files" extra is added newest first. Once count reaches maxCount a toast
	 * is shown and the remaining paths are dropped, while paths added before the limit are kept.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle bundle = intent.getExtras();
		List<String> files = new ArrayList<String>();
		if(bundle != null && (files = bundle.getStringArrayList("files"))!= null){
			for(String file:files){
				if(count>=maxCount){
					CommonUtil.showToastShort(this.getApplicationContext(), "最多只能添加"+maxCount+"张照片！");
					return;
				}
				bits.add(0,file);
				saveImage(file);
			}
		}
	}
	public void initListener(){
		left_action.setOnClickListener(this);
		right_action.setOnClickListener(this);
		addBt.setOnClickListener(this);
		server.setOnClickListener(this);
		shareLl.setOnClickListener(this);
		// Stops the parent from intercepting this touch stream, so the whole gesture stays with
		// the body field; returning false still lets the EditText handle the event itself.
		ftext.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        v.getParent().requestDisallowInterceptTouchEvent(true);
		        return false;
		    }
		});
	}
	/**
	 * 标签选择
	 * @param i
	 */
	void select(int i,View v){
		// Toggles position i in tids and restyles the clicked cell. Because String.split drops
		// trailing empty strings, "5,2," splits into two ids. Selecting 7 prepends it to give
		// "7,5,2,". Selecting 2 again rebuilds from the other ids as "5,". With three ids already
		// present, a new one is refused with a toast and tids is unchanged. Removing the only id
		// leaves an empty string.
		TextView tv = (TextView) v.findViewById(R.id.tag);
		String str = "";
		if(!tids.equals("")){
			String[] id = tids.split(splitName);
			boolean isSelect = false;
			for(String s:id){
				if(s.equals(i+"")){
					isSelect = true;
				}
			}
			if(isSelect){
				for(String s:id){
					if(!s.equals(i+"")){
						str += s+splitName;
					}
				}
				tv.setBackgroundResource(R.drawable.grey_line_shape);
				tv.setTextColor(getResources().getColor(R.color.black));
			}else{
				if(id.length>=tagMaxCount){
					CommonUtil.showToastShort(this.getApplicationContext(), "最多只能添加"+tagMaxCount+"个标签");
					return;
				}
				str = i+splitName+tids;
				tv.setBackgroundResource(R.drawable.select_shape);
				tv.setTextColor(getResources().getColor(R.color.white));
			}
		}else{
			str += i+splitName;
			tv.setBackgroundResource(R.drawable.select_shape);
			tv.setTextColor(getResources().getColor(R.color.white));
		}
		tids = str;
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.addBt:
			String title = fname.getText().toString().trim();
			 if(TextUtils.isEmpty(title)) {
				 CommonUtil.showToastShort(this, getString(R.string.input_title));
				 return;
			 }
			String content = ftext.getText().toString().trim();
			 if(TextUtils.isEmpty(content)) {
				 CommonUtil.showToastShort(this, getString(R.string.input_content));
				 return;
			 }
			 // Checks decoded bytes, not paths, so a submit made while every decode is still
			 // pending is refused.
			 if(imglist.size() == 0){
				 CommonUtil.showToastShort(this, getString(R.string.take_photos));
				 return;
			 }
			 String cids = "";
			 tnames = "";
			 // Maps each stored position to its tag bean; with tag fid 10 at position 5 and fid 11
			 // at position 2, tids "5,2," yields cids "10,11,".
			 if(!tids.equals("")){
				 String[] id = tids.split(splitName);
				 SampleBean s = new SampleBean();
				 for(String t:id){
					 if(!"".equals(t)){
						 s = (SampleBean) tags.get(Integer.valueOf(t));
						 cids += s.getFid()+splitName;
						 tnames += s.getFname()+splitName;
					 }
				 }
			 }
			 if(TextUtils.isEmpty(cids)) {
				 CommonUtil.showToastShort(this, getString(R.string.select_tag));
				 return;
			}
			 isShare = shareIv.getTag()!=null;
			// The separators become "|", so "10,11," is sent as "10|11|"; newlines in the body
			// become HTML line breaks.
			cids = cids.replace(",", "|");
			tnames = tnames.replace(",", "|");
			content = content.replace("\n", "<br />");
			AddFindBean find = new AddFindBean();
			find.setFname(title);
			find.setFtype(cids);
			find.setFtext(content);
			find.setFimg("");
			find.setUserid(user.getFid());
			AddFindRequest.getInstance().add(this, find,
					imglist, new OnSubmitListener() {
						@Override
						public void onSuccess(Object obj) {
							FindBean back = (FindBean) obj;
							back.setType("1");
							back.setFsurplus("0");
							back.setFtype(tnames);
							// Type, surplus and tag names are set locally on the returned bean
							// before it is shared or the list is opened.
							if(isShare){
								share(WechatMoments.NAME,back);
							}else{
								CommonUtil.showToastShort(getApplicationContext(), getApplicationContext().getResources().getString(R.string.addfind_success));
								back.setForward("0");
								HashMap<String, Object> map = new HashMap<String, Object>();
								map.put("flag", "find");
								CommonUtil.startActivity(AddFindActivity.this, BaseListActivity.class, map, true);
							}
						}
						@Override
						public void onError() {
						}
					});
			break;
		case R.id.shareLl:
			this.setStyle();
			break;
		case R.id.server:
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("flag", "server");
			CommonUtil.startActivity(AddFindActivity.this, ServerActivity.class, map, false);
			break;
		case R.id.left_action:
			 finish();
			break;
		case R.id.right_action:
			HashMap<String, Object> help = new HashMap<String, Object>();
			help.put("flag", "help");
			CommonUtil.startActivity(AddFindActivity.this, ServerActivity.class, help, false);
			break;
		}
	}
	/**
	 * 分享
	 */
	public void share(String pt,final FindBean b){
		// Builds a share link from the post id and the user id and uses it as address, title link
		// and URL, with the typed title and body as the text. shareBitmap, if set, is written to
		// the cache and attached. Each outcome, whether error, completion or cancel, marks the
		// bean forwarded and opens the list.
		CommonUtil.showToastShort(this.getApplicationContext(), "提交成功，正在调用分享接口，请勿离开页面...");
		OnekeyShare oks = new OnekeyShare();
		String durl = RequestContants.SHARE_HTML+"?fid="+b.getFid()+"&ftype=news&fuserid="+user.getFid();
		oks.setAddress(durl);
		oks.setTitle(fname.getText().toString().trim());
		oks.setTitleUrl(durl);
		oks.setText(ftext.getText().toString().trim());
		if(shareBitmap!=null){
			ImageUtil.getInstance(this);
			String imagePath = ImageUtil.writeToCache(shareBitmap);
			oks.setImagePath(imagePath);
		}
		oks.setUrl(durl);
		oks.setSilent(false);
		oks.setPlatform(pt);
		// onError and onComplete post to mHandler so their work runs on the UI thread; onCancel
		// acts directly.
		oks.setCallback(new PlatformActionListener() {
			@Override
			public void onError(final Platform arg0,final int arg1, final Throwable arg2) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						CommonUtil.showToastShort(getApplicationContext(), "分享失败");
						b.setForward("1");
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("flag", "find");
						CommonUtil.startActivity(AddFindActivity.this, BaseListActivity.class, map, true);
					}
				});
			}
			@Override
			public void onComplete(Platform arg0, int arg1,HashMap<String, Object> arg2) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// A completed share is reported to the server with type "1"; the list
						// opens whether that report succeeds or fails.
						AddFindBean sb = new AddFindBean();
						sb.setFid(b.getFid());
						sb.setFtype("1");
						sb.setUserid(user.getFid());
						ShareRequest.getInstance().shareResult(AddFindActivity.this, sb,  
								new OnSubmitListener() {
									@Override
									public void onSuccess(Object obj) {
										CommonUtil.showToastShort(getApplicationContext(), "分享成功");
										b.setForward("1");
										HashMap<String, Object> map = new HashMap<String, Object>();
										map.put("flag", "find");
										CommonUtil.startActivity(AddFindActivity.this, BaseListActivity.class, map, true);
									}
									@Override
									public void onError() {
										b.setForward("1");
										HashMap<String, Object> map = new HashMap<String, Object>();
										map.put("flag", "find");
										CommonUtil.startActivity(AddFindActivity.this, BaseListActivity.class, map, true);
									}
								});
					}
				});
			}
			@Override
			public void onCancel(Platform arg0, int arg1) {
				b.setForward("1");
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("flag", "find");
				CommonUtil.startActivity(AddFindActivity.this, BaseListActivity.class, map, true);
			}
		});
		oks.show(this);
	}
	/**
	 * Toggles the share checkbox; the view's tag holds the state, "sel" meaning selected and null
	 * meaning not, and submit reads it.
	 */
	void setStyle(){
		if(shareIv.getTag()==null){
			shareIv.setBackgroundResource(R.drawable.ico_checkbox_sel);
			shareIv.setTag("sel");
		}else{
			shareIv.setBackgroundResource(R.drawable.ico_checkbox);
			shareIv.setTag(null);
		}
	}
	/**
	 * Only the add-button cell reacts: with count photos ahead of it, it sits at position count.
	 * At maxCount there is no such cell, so no picker opens. The picker popup is anchored to the
	 * screen's root layout and the keyboard is hidden.
	 */
	@Override
	public void onItemClick(AdapterView<?> adv, View v, int position, long arg3) {
		if(count == position){
			pwt.create(this, R.id.activity_add_news);
			hideSystemKeyBoard(getApplicationContext());
		}
	}
	@Override
	@SuppressLint("NewApi")
	public void onActivityResult(int requestCode, int resultCode, Intent in){
		super.onActivityResult(requestCode, resultCode, in);
		// A result with request code 0, RESULT_OK and no intent is taken as a camera shot, whose path
		// is held by pwt; a cancelled camera adds nothing.
		if(requestCode==0&&resultCode==RESULT_OK&&in==null){
			try {
				bits.add(0,pwt.getFilepath());
				saveImage(pwt.getFilepath());
			} catch (Exception e) {
			}
		}
	}
	/**
	 * Scales each grid thumbnail to width by height. Because resetImageGrid clears shareBitmap on
	 * every rebuild, the first thumbnail delivered after a rebuild becomes the share image.
	 */
	ImgCallBack imgCallBack = new ImgCallBack() {
		@Override
		public void resultImgCall(ImageView iv, Bitmap bimap) {
			Bitmap p = CommonUtil.compressBitmap(bimap, width, height);
			//设置分享图
			if(shareBitmap==null){
				shareBitmap = p;
			}
			iv.setImageBitmap(p);
		}
		@Override
		public void resultImgCall(Bitmap bitmap) {
		}
	};
	/**
	 * Shows viewer images without scaling them.
	 */
	ImgCallBack littleImgCallBack = new ImgCallBack() {
		@Override
		public void resultImgCall(ImageView iv, Bitmap bimap) {
			iv.setImageBitmap(bimap);
		}
		@Override
		public void resultImgCall(Bitmap bitmap) {
		}
	};
	private byte[] photoBytes;
	ImgCallBack bitCallBack = new ImgCallBack() {
		@Override
		public void resultImgCall(ImageView iv, Bitmap bimap) {
		}
		@Override
		public void resultImgCall(Bitmap bimap) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bimap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			photoBytes = baos.toByteArray();
			// The limit is 2 * 1012 * 1000 = 2,024,000 bytes. An image over it is taken back out
			// of bits and imgs, and count is lowered again. Decodes finish in the order they were
			// started, so it is the oldest image whose bytes are not yet in imglist.
			if(photoBytes.length>2*1012*1000){
				// For example, with count 3 and one byte array already stored, i is 1: imgs holds
				// [new2, new1, old, ""], and new1 is the older of the two pending.
				int i = count-imglist.size()-1;
				bits.remove(i);
				imgs.remove(i);
				count--;
				resetImageGrid();
				CommonUtil.showToastShort(getApplicationContext(),
						getString(R.string.img_too_large));
				return;
			}
			// Prepending keeps imglist in the same newest-first order as imgs and bits once every
			// decode has finished.
			imglist.add(0,photoBytes);
		}
	};
	/**
	 * count and the grid change at once, before the bytes exist, so the add limit counts pending
	 * photos too.
	 */
	private void saveImage(String filepath){
		count++;
		imgs.add(0,filepath);
		util.bitExcute(bitCallBack,filepath);
		resetImageGrid();
	}
	private void deleteImage(int i){
		// While a decode is pending, imglist is shorter than imgs and its indexes differ.
		if(imglist.size()<count){
			return;
		}
		// All three lists share index i because each is prepended in step.
		count--;
		imgs.remove(i);
		bits.remove(i);
		imglist.remove(i);
		resetImageGrid();
	}
	/**
	 * 设置图片
	 */
	private void resetImageGrid(){
		// Cleared so the rebuilt grid picks a fresh share image. At maxCount the placeholder is
		// removed; below it, one is appended, or left where it is if already present. A new
		// adapter replaces the old one each time.
		shareBitmap = null;
		if(count>=maxCount){
			imgs.remove("");
		}else if(!imgs.contains("")){
			imgs.add("");
		}
		img_grid.setAdapter(new ImagesAdapter(getApplicationContext(), imgs));
		img_grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
	}
	/**
	 * 设置标签
	 */
	private void resetTagGrid(){
		tag_grid.setAdapter(new TagsAdapter(getApplicationContext(), tags));
		tag_grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
	}
	/**
	 * Grid adapter over imgs. Observer registration is ignored, so changes show only when the
	 * activity sets a new adapter. Each position reports its own view type and convertView is
	 * never reused, so every call builds a fresh cell.
	 */
	public class ImagesAdapter implements ListAdapter {
		LayoutInflater vi;
		private Context ctx;
		private List<String> coll;
		String entity;
		ImageView img;
		LinearLayout layout;
		RelativeLayout layout_bj;
		Button cancleBt;
		public ImagesAdapter(Context context, List<String> coll) {
			ctx = context;
			this.coll = coll;
		}
		public void refresh(List<String> coll){
			this.coll = coll;
		}
		@Override
		public boolean areAllItemsEnabled() {
			return true;
		}
		@Override
		public boolean isEnabled(int arg0) {
			return true;
		}
		@Override
		public void registerDataSetObserver(DataSetObserver arg0) {
		}
		@Override
		public void unregisterDataSetObserver(DataSetObserver arg0) {

		}
		@Override
		public int getCount() {
			return this.coll.size();
		}

		@Override
		public Object getItem(int arg0) {
			return this.coll.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public int getItemViewType(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// These fields are overwritten on each call; the listeners capture only the final
			// position, not the fields.
			entity = this.coll.get(position);
			layout = new LinearLayout(ctx);
			int layoutId = R.layout.news_img_item;
			vi = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi.inflate(layoutId, layout, true);
			layout_bj = (RelativeLayout) layout.findViewById(R.id.imgRl);
			img = (ImageView) layout.findViewById(R.id.news_img);
			cancleBt = (Button) layout.findViewById(R.id.cancleBt);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,height);
			img.setLayoutParams(lp);
			// The empty string marks the add-button cell, which gets the add icon and no delete
			// button.
			if(entity.equals("")){
				img.setImageResource(R.drawable.ico_add2);
				cancleBt.setVisibility(View.GONE);
			}else{
				util.imgExcute(img, imgCallBack, entity);
				img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Opens a full-screen pager with one page per path in bits, labelled
							// "n / total", starting at the tapped position; that index matches
							// because bits and imgs share indexes ahead of the placeholder.
							View view = getLayoutInflater().inflate(R.layout.show_big_pic, null);
							view.getBackground().setAlpha(255);
							ViewPager vp = (ViewPager) view.findViewById(R.id.imageViewpager);
							List<View> list = new ArrayList<View>();
							for(int i=0;i<bits.size();i++){
								View inflate = getLayoutInflater().inflate(R.layout.image_viewpager, null);
								PhotoView image_item = (PhotoView) inflate.findViewById(R.id.image_item);
								TextView pageNum = (TextView) inflate.findViewById(R.id.pageNum);
								pageNum.setText((i+1)+" / "+bits.size());
								list.add(inflate);
								util.imgExcute(image_item, littleImgCallBack, bits.get(i));
							}
							vp.setAdapter(new ImageViewPagerAdapter(list));
							vp.setCurrentItem(position);
							progressWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
							//设置pop获得焦点，否则按back键无效
							progressWindow.setFocusable(true);
							progressWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
							//必须设置一个背景才能点击其它地方关闭
							progressWindow.setBackgroundDrawable(new BitmapDrawable());
							progressWindow.showAtLocation((View) findViewById(R.id.activity_add_news), Gravity.BOTTOM, 0, 0);
						} catch (Exception e) {
							// Any failure while building or showing the viewer is logged instead
							// of propagating.
							Log.e(getClass().toString(), e.getMessage(), e);
						}
					}
				});
				cancleBt.setVisibility(View.VISIBLE);
				cancleBt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteImage(position);
					}
				});
			}
			return layout;
		}
		@Override
		public int getViewTypeCount() {
			return this.coll.size();
		}
		@Override
		public boolean hasStableIds() {
			return true;
		}
		@Override
		public boolean isEmpty() {
			return coll.isEmpty();
		}
	}
	/**
	 * Hides the soft keyboard through fname's window token, after first requesting it shown on
	 * fname.
	 */
	public void hideSystemKeyBoard(Context mcontext) {
        //得到InputMethodManager的实例  
        InputMethodManager imm = (InputMethodManager) mcontext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        //强制显示软键盘  
        imm.showSoftInput(fname,
                InputMethodManager.SHOW_FORCED);
        //关闭软键盘  
        imm.hideSoftInputFromWindow(fname.getWindowToken(), 0);
    }
}
