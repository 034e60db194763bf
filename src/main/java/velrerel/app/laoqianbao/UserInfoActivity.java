/*
 * Shows the logged-in user's profile and lets the user change each row. Name and ID card are
 * edited in EditActivity, interests and languages in TagActivity, trade in an action sheet,
 * address in a province, city and district cascade of action sheets, and the avatar through
 * PictureWindowTool's photo and crop flow. Each change edits the shared user bean and goes to
 * setUser, which sends it through UserInfoRequest with any pending avatar bytes in fimgs. On
 * success setUser updates the row text, saves the bean to UserDB and reloads user from LoginBean;
 * on error it only reloads. The FLAG_* values link each started screen to its branch in
 * onActivityResult.
 */
package velrerel.app.laoqianbao;

import com.rentarex.RequestContants;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.db.AreaBean;
import com.db.AreaDB;
import com.db.LoginBean;
import com.db.SampleBean;
import com.db.TagDB;
import com.db.UserDB;
import com.image.select.PictureWindowTool;
import com.listener.OnLoadListener;
import com.listener.OnSubmitListener;
import com.rentarex.AreaRequest;
import com.rentarex.SampleRequest;
import com.rentarex.UserInfoRequest;
import com.util.CommonUtil;
import com.util.MyApplication;
import com.util.PersonInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import velrerel.app.laoqianbao.view.ActionSheetDialog;
import velrerel.app.laoqianbao.view.CircleImageView;

/**
 * @Description: 个人中心-->窗口
 */
public class UserInfoActivity extends MyActivity implements android.view.View.OnClickListener {
	RelativeLayout fnameRl, fsexRl, fageRl,
	               addressRl, tnameRl, fidcardRl,
	               interestRl, languageRl;
	TextView fname, fsex, fage, address,
			 tname, fidcard, iname, lname;
	CircleImageView fimg;
	
	/**
	 * Used both as request codes for the edit screens and as the key in setUser that picks which
	 * row shows the new text.
	 */
	final int FLAG_FNAME = 1, FLAG_FSEX = 2, FLAG_FAGE = 3,
			  FLAG_ADDRESS = 4, FLAG_TNAME = 5, FLAG_FIDCARD = 6,
			  FLAG_FINTEREST = 7, FLAG_FLANGUAGE = 8;
	LoginBean user ;
	
	AreaDB adb;
	Dialog dialog;
	/**
	 * province, city and district hold the fids picked in the address cascade, with "0" meaning
	 * not picked. ftype is the level being picked ("1" province, "2" city, "3" district). areaname
	 * builds the space-separated display name.
	 */
	String province = "0", city = "0", district = "0", ftype = "1",areaname = "";
	List<Object> areas = null, samples = null;
	TagDB tdb ;
	PictureWindowTool pwt = PictureWindowTool.getinstance();
	/**
	 * Holds at most one JPEG avatar, since onActivityResult clears the list before adding. It is
	 * sent with every setUser call and cleared after each result.
	 */
	List<byte[]> fimgs = new ArrayList<byte[]>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo);

		instantiateView(this);
		initHead(this,R.string.myinfo, true, false, 0, 0);
		user = LoginBean.getInstance(this);
		initListener();
		initData();
	}
	
	public void initListener(){
		left_action.setOnClickListener(this);
		fnameRl.setOnClickListener(this);
		fsexRl.setOnClickListener(this);
		fageRl.setOnClickListener(this);
		addressRl.setOnClickListener(this);
		tnameRl.setOnClickListener(this);
		fidcardRl.setOnClickListener(this);
		interestRl.setOnClickListener(this);
		languageRl.setOnClickListener(this);
		fimg.setOnClickListener(this);
	}
	
	public void initData(){
		fname.setText(user.getFname());
		// A stored sex of "0" shows as male (男), and any other value as female (女).
		fsex.setText(user.getFsex().equals("0")?"男":"女");
		fage.setText(user.getFage());
		address.setText(user.getAddress());
		tname.setText(user.getTname());
		fidcard.setText(user.getFidcard());
		// Interest and language names are stored "|"-separated and shown space-separated.
		iname.setText(user.getIname().replace("|", " "));
		lname.setText(user.getLname().replace("|", " "));
		//设置头像
		if(!TextUtils.isEmpty(user.getFimg())){
			fimg.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader loader = ((MyApplication) getApplication()).getImageLoader();
			ImageLoader.ImageListener listener = ImageLoader.getImageListener(fimg, R.drawable.loading_default, R.drawable.loading_default);
			// Loads the avatar from RequestContants.PATH plus the stored path, at most 100x100,
			// showing loading_default while loading and on error.
			loader.get(RequestContants.PATH+user.getFimg(), listener, 100, 100);
		}
	}
	
	@Override
	public void onClick(View v) {
		HashMap<String,Object> map = new HashMap<String,Object>();
		switch (v.getId()) {
		case R.id.left_action:
			finish();
			break;
		case R.id.fimg:
			pwt.create(this);
			break;
		case R.id.fnameRl:
			map.put("flag", "fname");
			map.put("content", fname.getText().toString());
			// The edited text comes back in onActivityResult under request code FLAG_FNAME.
			CommonUtil.startActivityForResult(this,EditActivity.class,map,FLAG_FNAME);
			break;
		case R.id.fidcardRl:
			map.put("flag", "fidcard");
			map.put("content", fidcard.getText().toString());
			CommonUtil.startActivityForResult(this,EditActivity.class,map,FLAG_FIDCARD);
			break;
		case R.id.addressRl:
			// Restarts the cascade from the top level ("0") with an empty name and no city or
			// district picked yet.
			ftype = "1";
			areaname = "";
			city = "0";
			district = "0";
			getArea("0");
			break;
		case R.id.tnameRl:
			// "1" is sent as the server type only when no "trade" list is cached yet.
			getSample("1");
			break;
		case R.id.interestRl:
			map.put("flag", "interest");
			// Passes the stored "|"-separated interest ids; TagActivity turns them into commas to
			// preselect tags.
			map.put("content", user.getFinterest());
			CommonUtil.startActivityForResult(this,TagActivity.class,map,FLAG_FINTEREST);
			break;
		case R.id.languageRl:
			map.put("flag", "language");
			map.put("content", user.getFlanguage());
			CommonUtil.startActivityForResult(this,TagActivity.class,map,FLAG_FLANGUAGE);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Lists the children of tid, from the local cache or else from the server, whose result is
	 * then cached. A null server result means tid has no children, so the address is saved with
	 * the current selection and the levels below tid stay "0".
	 */
	public void getArea(final String tid) {
		if (dialog != null) {
			dialog.cancel();
		}
		// Areas are cached per parent id, so each level is fetched from the server once and read
		// locally afterwards.
		adb = new AreaDB(getApplicationContext());
		areas = adb.list(tid);
		if(areas.size() > 0){
			creageAreaDialog();
		}else{
			AreaBean area = new AreaBean(tid);
			AreaRequest.getInstance().get(this,area, new OnLoadListener(){
				@Override
				public void onSuccess(List<Object> as) {
					if(as != null){
						areas = as;
						adb.insert(as);
						creageAreaDialog();
					}else{
						LoginBean bean = user;
						bean.setFprovince(province);
						bean.setFcity(city);
						bean.setFarea(district);
						bean.setAddress(areaname);
						setUser(FLAG_ADDRESS, areaname, bean);
					}
				}
				@Override
				public void onError() {			
				}
			});
		}
	}
	
	public void getSample(String ftype) {
		if (dialog != null) {
			dialog.cancel();
		}
		tdb = new TagDB(getApplicationContext());
		// The ftype parameter shadows the address-level field; the trade list is cached under
		// "trade".
		samples = tdb.list("trade");
		if(samples.size() > 0){
			creageSampleDialog();
		}else{
			SampleBean trade = new SampleBean(ftype);
			SampleRequest.getInstance().get(this, trade, new OnLoadListener(){
				@Override
				public void onSuccess(List<Object> list) {
					if(list != null){
						samples = list;
						tdb.insert(list, "trade");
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
	 * One sheet item per area at the current level; tapping one goes down a level through
	 * selectArea.
	 */
	public void creageAreaDialog(){
		ActionSheetDialog samDialog = new ActionSheetDialog(this).builder();
		for(Object o: areas){
			final AreaBean area = (AreaBean) o;
			
			samDialog.addSheetItem(area.getFname(), ActionSheetDialog.SheetItemColor.Black, 
					new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							selectArea(area);
						}
					});
		}
		samDialog.show();
	}
	
	/**
	 * Example: at ftype "1", tapping province P sets province and moves to "2" with areaname "P",
	 * then lists P's cities. Tapping city C gives "P C" and level "3". Tapping district D gives "P
	 * C D" and saves. If a level has no children, getArea saves instead.
	 */
	public void selectArea(AreaBean area){
		if(ftype.equals("1")){
			province = area.getFid();
			ftype = "2";
			
			areaname += area.getFname();
			getArea(province);
		}else if(ftype.equals("2")){
			city = area.getFid();
			ftype = "3";
			
			areaname += " " + area.getFname();
			getArea(city);
		}else{
			district = area.getFid();
			
			areaname += " " + area.getFname();
			if (dialog != null) {
				dialog.cancel();
			}
			// bean is the same object as user, not a copy. The setters change the in-memory user
			// before the request; if it fails, setUser reads the user back as last saved.
			LoginBean bean = user;
			bean.setFprovince(province);
			bean.setFcity(city);
			bean.setFarea(district);
			bean.setAddress(areaname);
			setUser(FLAG_ADDRESS, areaname, bean);
		}
	}
	
	public void creageSampleDialog(){
		ActionSheetDialog samDialog = new ActionSheetDialog(this).builder();
		for(Object o: samples){
			final SampleBean sam = (SampleBean) o;
			
			samDialog.addSheetItem(sam.getFname(), ActionSheetDialog.SheetItemColor.Black, 
					new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							// Same object as user, so the trade id and name change in memory
							// before the request.
							LoginBean bean = user;
							bean.setFtrade(sam.getFid());
							bean.setTname(sam.getFname());
							setUser(FLAG_TNAME, sam.getFname(), bean);
						}
					});
		}
		samDialog.show();
	}
	
	//设置当前获取的值
	public void setUser(final int flag,final String result,final LoginBean bean){
		UserInfoRequest.getInstance().set(this,bean,fimgs,new OnSubmitListener(){
			@Override
			public void onSuccess(Object o) {
				switch (flag){
				case FLAG_FNAME:
					fname.setText(result);
					break;
				case FLAG_FSEX:
					fsex.setText(result);
					break;
				case FLAG_FAGE:
					fage.setText(result);
					break;
				case FLAG_ADDRESS:
					address.setText(result);
					break;
				case FLAG_TNAME:
					tname.setText(result);
					break;
				case FLAG_FIDCARD:
					fidcard.setText(result);
					fsex.setText(PersonInfo.getGenderByIdCard(result).equals("0")?"男":"女");
					fage.setText(PersonInfo.getBirthByIdCard(result));
					break;
				case FLAG_FINTEREST:
					iname.setText(result.replace(",", " "));
					break;
				case FLAG_FLANGUAGE:
					lname.setText(result.replace(",", " "));
					break;
				}
				// The avatar has been sent, so it is dropped and later updates do not upload it
				// again.
				fimgs.clear();
				UserDB.getInstance(getApplicationContext()).save(bean);
				//更新LoginBean
				LoginBean.bean = null;
				user = LoginBean.getInstance(getApplicationContext());
			}

			@Override
			public void onError() {
				// The unsaved values and avatar are dropped, so a later update does not send them.
				fimgs.clear();
				LoginBean.bean = null;
				user = LoginBean.getInstance(getApplicationContext());
			}});
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Alias of user; edits below change the shared in-memory user before setUser.
        LoginBean bean = user;
        
        // 1000 crops the file at pwt.getFilepath() once a photo was taken. 1001 resolves the returned Uri to a path and
        // crops it. 1002 carries the cropped Bitmap in the "data" extra. All crops are 100x100.
        if(requestCode == 1000 && resultCode == RESULT_OK){
        	// After the camera returns, crops the photo it wrote to pwt's file path.
        	pwt.doCropPhoto(new File(pwt.getFilepath()),100,100);
        }else if(requestCode == 1001 && data != null){
        	Uri originalUri = data.getData(); 
        	String path = pwt.getGalleryImgPath(originalUri);
        	if(!TextUtils.isEmpty(path)){
        		pwt.doCropPhoto(new File(path),100,100);
        	}
        }else if(requestCode == 1002){
        	if(data != null){
        		// Shows the cropped bitmap at once and compresses it to a full-quality JPEG for
        		// upload as the only pending avatar.
        		final Bitmap  photo =  (Bitmap) data.getParcelableExtra("data");
        		fimg.setImageBitmap(photo);
        		
        		ByteArrayOutputStream baos = new ByteArrayOutputStream();
				photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			    byte[] photoBytes = baos.toByteArray();
				
				fimgs.clear();
				fimgs.add(photoBytes);
				// Only the avatar changes, so the result text is empty and requestCode 1002
				// selects no row in setUser.
				setUser(requestCode, "", bean);
        	}
        } else{
	        // Edit results apply only when data is present and resultCode is 0. "result" is the
	        // display text. Interest and language ids come from their own extras, comma-separated
	        // with a trailing comma, and are stored "|"-separated like the names.
	        if(data != null && resultCode == 0){
	        	String result = data.getStringExtra("result");
				if(requestCode == FLAG_FNAME){
					bean.setFname(result);
				}else if(requestCode == FLAG_FIDCARD){
					bean.setFidcard(result);
					bean.setFsex(PersonInfo.getGenderByIdCard(result));
					bean.setFage(PersonInfo.getBirthByIdCard(result));
				}else if(requestCode == FLAG_FINTEREST){
					String finterest = data.getStringExtra("interest");
					// Example: ids "4,7," are stored as "4|7|", and names "A,B," become "A|B|".
					bean.setFinterest(finterest.replace(",", "|"));
					bean.setIname(result.replace(",", "|"));
				}else if(requestCode == FLAG_FLANGUAGE){
					String language = data.getStringExtra("language");
					bean.setFlanguage(language.replace(",", "|"));
					bean.setLname(result.replace(",", "|"));
				}
				// requestCode is passed as flag so setUser updates the matching row with result.
				setUser(requestCode,result,bean);
	        }  
        }
	}
}
