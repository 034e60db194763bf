/*
 * Shows a grid of tags for either interests or languages, chosen by the "flag" extra, and returns
 * the ones the user picks. The tag list comes from the local TagDB, or from a server request whose
 * result is then cached. Tags whose fid appears in the "content" extra start out selected. The
 * selection is kept in tags as comma-separated grid positions, not fids. select and selectBack
 * change it, and the confirm button turns it into fid and name lists that it returns through
 * CommonUtil.setResult.
 */
package velrerel.app.laoqianbao;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.db.SampleBean;
import com.db.TagDB;
import com.listener.OnLoadListener;
import com.rentarex.SampleRequest;
import com.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import velrerel.app.laoqianbao.view.MyGridView;

/**
 * @Description: 个人中心-->窗口
 */
public class TagActivity extends MyActivity implements android.view.View.OnClickListener ,AdapterView.OnItemClickListener{
	MyGridView gridview;
	/**
	 * Only one of these is created, depending on the flag passed to initTag: tdb reads and writes
	 * the "tag" list, and ldb the "language" list.
	 */
	TagDB tdb,ldb;
	List<Object> samples = null;
	/**
	 * tags holds selected grid positions, newest first, each followed by a comma, e.g. "5,1,3,";
	 * it is "" when nothing is selected. flag keeps the intent's flag and is used as the result
	 * key for the ids.
	 */
	String tags = "",flag;
	/**
	 * One map per sample with "fid" and "fname". The list index is the grid position, which is
	 * what tags stores.
	 */
	ArrayList<TreeMap<String, Object>> tagItem = new ArrayList<TreeMap<String, Object>>();
	final String splitName = ",";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tag);

		instantiateView(this);
		init();
		initListener();
	}
	
	public void initListener(){
		left_action.setOnClickListener(this);
		right_action.setOnClickListener(this);
	}
	
	public void init() {
		Intent intent = getIntent();
		// Only the flags "interest" and "language" set up the header and grid; any other flag
		// leaves the screen empty. The "|"-separated incoming ids become comma-separated, so
		// getView can split them with splitName.
		if(intent != null){
			flag = intent.getStringExtra("flag");
			if(flag != null){
				String content = intent.getStringExtra("content");
				if(flag.equals("interest")){
					initHead(this,R.string.finterest, true, true, 0, R.string.sure);
					initTag(2,"4",content.replace("|", splitName));
				}else if(flag.equals("language")){
					initHead(this,R.string.flanguage, true, true, 0, R.string.sure);
					initTag(3,"3",content.replace("|", splitName));
				}
				
			}
		}
	}

	/**
	 * flag here is the int parameter, not the field: 2 uses the "tag" list and server type "4", 3
	 * uses "language" and type "3". When the cache is empty, the grid is built only after the
	 * request succeeds with a non-null list, and that list is cached first. On a null list or an
	 * error the grid stays empty.
	 */
	private void initTag(final int flag,String ftype, final String data) {
		if(flag == 2){
			tdb = new TagDB(getApplicationContext());
			samples = tdb.list("tag");
		}else if(flag == 3){
			ldb = new TagDB(getApplicationContext());
			samples = ldb.list("language");
		}
		if(samples.size() > 0){
			initLayout(data);
		}else{
			SampleBean trade = new SampleBean(ftype);
			SampleRequest.getInstance().get(this, trade, new OnLoadListener(){
				@Override
				public void onSuccess(List<Object> list) {
					if(list != null){
						samples = list;
						if(flag == 2){
							tdb.insert(list, "tag");
						}else if(flag == 3){
							ldb.insert(list, "language");
						}
						initLayout(data);
					}
				}

				@Override
				public void onError() {			
				}
			});
		}
		// A transparent selector hides the default press highlight; selection is shown only
		// through the backgrounds that select and selectBack set.
		gridview.setSelector(new ColorDrawable(0));
	}

	/**
	 * Appends to tagItem rather than replacing it, so it relies on being reached once per screen.
	 */
	void initLayout(final String data) {
		for(Object o : samples){
			SampleBean sample = (SampleBean) o;
			TreeMap<String, Object> map = new TreeMap<String, Object>();
			map.put("fid", sample.getFid());
			map.put("fname", sample.getFname());
			tagItem.add(map);
		}
		
		SimpleAdapter adapter = new SimpleAdapter(this, tagItem, R.layout.news_tag_item,
				  new String[]{"fname"}, new int[]{R.id.tag}) {
				  // Positions already preselected from data; add returns false for a repeat, which
				  // stops a second selectBack.
				  Set<Integer> preset = new HashSet<Integer>();
				  @Override
				  public View getView(int position, View convertView,
				  ViewGroup parent) {
					  View view = super.getView(position, convertView, parent);
					  // Items whose fid appears in the incoming data are marked and added to tags
					  // through selectBack, once each, so a later getView neither duplicates a
					  // position nor brings back one that the user deselected.
					  String[] str = data.split(splitName);
					  String fid = (String) tagItem.get(position).get("fid");
					  boolean exist = false;
					  for(String s : str){
						  if(s.equals(fid)){
							  exist = true;
						  }
					  }
					  if(exist && preset.add(position)){
						  selectBack(position+"",view);
					  }
					  return view;
				  }
		  };
		  
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_action:
			finish();
			break;
		// Maps each stored position back to tagItem. Example: tags "2,0," splits into "2" and "0",
		// giving ids "fid2,fid0," and names in the same order, each with a trailing comma. The ids
		// go under the flag key ("interest" or "language") and the names under "result".
		case R.id.right_action:
			HashMap<String,Object> map = new HashMap<String,Object>();
			String ids = "";
			String names = "";
			if(!tags.equals("")){
				String[] pois = tags.split(",");
				for(String string : pois){
					// Skips empty entries so Integer.valueOf never sees "".
					if(!"".equals(string)){
						TreeMap<String, Object> tree = tagItem.get(Integer.valueOf(string));
						ids = ids + tree.get("fid") + ",";
						names = names + tree.get("fname") + ",";
					}
				}
			}
			map.put(flag, ids);
			map.put("result", names);
			CommonUtil.setResult(this,map);
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
		select(position+"",v);
	}
	
	/**
	 * Toggles one position. Example: with tags "1,3,", tapping 3 rebuilds "1," and greys the item;
	 * tapping 5 gives "5,1,3," and marks it white on select_shape. With tags "" the position
	 * becomes the only entry.
	 */
	void select(String position,View v){
		TextView tv = (TextView) v.findViewById(R.id.tag);
		String str = "";
		if(!tags.equals("")){
			String[] ids = tags.split(",");
			boolean exist = false;
			
			for(String string : ids){
				if(string.equals(position)){
					exist = true;
				}
			}
			if(exist){
				for(String string : ids){
					if(!string.equals(position)){
						str += string + ",";
					}
				}
				tv.setBackgroundResource(R.drawable.grey_line_shape);
				tv.setTextColor(getResources().getColor(R.color.black));
			}else{
			   str = position + "," + tags;
			   tv.setBackgroundResource(R.drawable.select_shape);
			   tv.setTextColor(getResources().getColor(R.color.white));
			}
		}else{
		   str = position + ",";
		   tv.setBackgroundResource(R.drawable.select_shape);
		   tv.setTextColor(getResources().getColor(R.color.white));
		}
		tags = str;
	}
	
	//返回选中标签
	void selectBack(String position,View v){
		TextView tv = (TextView) v.findViewById(R.id.tag);
		String str ;
		if(!tags.equals("")){
			String[] ids = tags.split(",");
			boolean exist = false;
			
			for(String string : ids){
				if(string.equals(position)){
					exist = true;
				}
			}
			if(!exist){
			   str = position + "," + tags;
			}
			else{
			   str = tags;
			}
			tv.setBackgroundResource(R.drawable.select_shape);
			tv.setTextColor(getResources().getColor(R.color.white));
		}else{
		   str = position + ",";
		   tv.setBackgroundResource(R.drawable.select_shape);
		   tv.setTextColor(getResources().getColor(R.color.white));
		}
		tags = str;
	}
	
}
