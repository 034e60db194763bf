/*
 * Shows a pull-to-refresh list of items filtered by the "ftype" string from the launching intent,
 * loaded page by page through FindListRequest. onCreate sizes the image cells and wires listeners.
 * initData then builds a SimpleAdapter over the shared data list and sends the first doRequest.
 * Pulling up appends rows and pulling down inserts rows at the head, with the direction kept in
 * isUp and read again when the response arrives. Rows whose fistop is "1" stay out of data and
 * appear as a pinned view in topLl, drawn by the same initFindData that fills adapter rows.
 */
package velrerel.app.laoqianbao;

import com.rentarex.RequestContants;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.db.FindBean;
import com.db.LoginBean;
import com.db.PageBean;
import com.db.TagDB;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.listener.OnLoadListener;
import com.rentarex.FindListRequest;
import com.util.CommonUtil;
import com.util.MyApplication;
import com.util.Preferences;
import com.util.PublicMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velrerel.app.laoqianbao.view.FloatingActionImageButton;
import velrerel.app.laoqianbao.view.MyGridView;

public class FindTagActivity extends MyActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener {
	SimpleAdapter simpleAdapter;
	PullToRefreshListView find_list;
	FloatingActionImageButton addFb;
	List<Map<String, Object>> data;
	List<Object> tags;
	LoginBean user;
	int width = 100;
	int height = 100;
	/**
	 * Direction of the current request: true appends (pull up), false prepends and resets begin
	 * (pull down). It starts true, so the first load appends. The response callback reads it
	 * rather than a captured copy, so a new pull made before a reply arrives changes how that
	 * earlier reply is merged.
	 */
	boolean isUp = true;
	TagDB tdb=null;
	/**
	 * Rows asked for per request, sent as the page size string "10".
	 */
	static final int REQUEST_LIMIT = 10;
	LinearLayout topLl;
	Preferences pre;
	/**
	 * Filter sent as the page ftype; it stays null when the intent carries no "ftype" extra.
	 */
	String tag;
	GridView grid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find);
		
		instantiateView(this);
		initHead(this,R.string.tag_select,true,0,false,0,0);

		user=LoginBean.getInstance(this);
		
		// Image cells are a third of the phone width and two thirds as tall; a 1080 px wide phone
		// gives width 360 and height 240.
		width = PublicMethod.getPhoneWidth(this) / 3;
		height = (int) (width / 1.5);
		
        pre = Preferences.getInstance(this);
        
        initListener();
        initData();
	}
	
	public void initData(){
		Intent intent=getIntent();
		if(intent!=null){
			tag=intent.getStringExtra("ftype");
		}

    // data must exist before recordList, because the adapter wraps this very list; later replies
    // change it in place and notifyDataSetChanged redraws.
    data = new ArrayList<Map<String, Object>>();
    recordList();
	}
	
	public void initListener() {
		left_action.setOnClickListener(this);
		right_action.setOnClickListener(this);
		addFb.setVisibility(View.GONE);
	}
	private void recordList() {

    simpleAdapter = new SimpleAdapter(FindTagActivity.this.getApplicationContext(), data, 
        R.layout.item_find, new String[]{"ftitle", "fimg","ftime"}, 
        new int[]{R.id.title1, R.id.title2,R.id.time}) {
    	// super.getView binds the three mapped keys as plain text, then initFindData overwrites
    	// visibility, title placement, images, labels and count for this position, so a recycled
    	// view is fully reset.
    	public View getView(final int position, View convertView,ViewGroup parent){
    		final View view = super.getView(position, convertView, parent);
    		initFindData(view,position,null);
  			return view;
  		}
    	
    };
    find_list.setOnRefreshListener(this);
    find_list.setOnItemClickListener(this);
    find_list.setAdapter(simpleAdapter);
    
    // On the first request the adapter is empty and isUp is true, so begin is topLl's child count
    // and type is "2".
    doRequest();
    
    
	}
	
	/**
	 * Fills one row view from a row map; position -1 means use mMap (the pinned view from addTop),
	 * any other position reads data.get(position). Rows without images or with more than two use
	 * linear1 with title1, and one or two images use linear2 with title2 and a right-hand picture.
	 * Every branch sets both variants' visibility, so a recycled view never keeps another row's
	 * layout.
	 */
	public void initFindData(View view,int position,Map<String, Object> mMap){
		final Map<String, Object> map=position==-1?mMap:data.get(position);
		
		String fimgs = (String) map.get("fimg");

		final LinearLayout linear1 = (LinearLayout) view.findViewById(R.id.linear1);
		final RelativeLayout linear2 = (RelativeLayout) view.findViewById(R.id.linear2);
		TextView title1 = (TextView) view.findViewById(R.id.title1);
		TextView title2 = (TextView) view.findViewById(R.id.title2);
		TextView time = (TextView) view.findViewById(R.id.time);
		MyGridView gridview = (MyGridView) view.findViewById(R.id.gridview);
		ImageView img = (ImageView) view.findViewById(R.id.img);
		time.setText((String)map.get("ftime"));
		if (fimgs == null || fimgs.equals("")) {
			linear1.setVisibility(View.VISIBLE);
			linear2.setVisibility(View.GONE);
			title1.setVisibility(View.VISIBLE);
			title2.setVisibility(View.GONE);
			gridview.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			title1.setText((String) map.get("ftitle"));
		} else {
			// fimg is a "|"-separated list: "a|b|c|d" gives four entries and takes the grid
			// branch, which shows only the first three; "a|b" takes the single-image branch with
			// "a".
			String[] imgs = fimgs.split("\\|");
			if(imgs.length>2){
				linear1.setVisibility(View.VISIBLE);
				linear2.setVisibility(View.GONE);
				title1.setVisibility(View.VISIBLE);
				title2.setVisibility(View.GONE);
				title1.setText((String) map.get("ftitle"));
				gridview.setVisibility(View.VISIBLE);
				List<String> coll = new ArrayList<String>();
				coll.add(imgs[0]);
				coll.add(imgs[1]);
				coll.add(imgs[2]);
				gridview.setAdapter(new ImagesAdapter(getApplicationContext(), coll));
				gridview.setClickable(false);
				gridview.setPressed(false);
				gridview.setEnabled(false);
			}else{
				linear2.setVisibility(View.VISIBLE);
				linear1.setVisibility(View.GONE);
				title2.setVisibility(View.VISIBLE);
				title1.setVisibility(View.GONE);
				title2.setText((String) map.get("ftitle"));
				img.setVisibility(View.VISIBLE);
				img.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The single image box is width minus 25 px by height, e.g. 335 by 240 when width
				// is 360.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width-25, height);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				img.setLayoutParams(params);
				// relative image paths are completed with the matching host
				if (!imgs[0].contains("http://")) {
					if(imgs[0].contains("advert")){
						imgs[0] = RequestContants.WWWPATH + imgs[0];
					}else{
						imgs[0] = RequestContants.PATH + imgs[0];
					}
				}

				ImageLoader loader =((MyApplication) getApplication()).getImageLoader();
				ImageLoader.ImageListener listener = ImageLoader.getImageListener(img,
				    R.drawable.loading_default, R.drawable.loading_default);
				// Volley scales the decoded bitmap to fit a width x width box. A request still pending
				// for an earlier row of this recycled view is cancelled first.
				if (img.getTag() instanceof ImageLoader.ImageContainer) ((ImageLoader.ImageContainer) img.getTag()).cancelRequest();
				img.setTag(loader.get(imgs[0], listener, width, width));
			}
		}
		// ftype holds "|"-separated label texts; null yields no labels and hides typeLl.
		String ftype = (String) map.get("ftype");
		String type = (String) map.get("type");
		LinearLayout typeLl=(LinearLayout) view.findViewById(R.id.typeLl);
		String[] types=null;
		if(ftype!=null){
			types=ftype.split("\\|");
		}else{
			types=new String[0];
		}
		
		// Old labels are removed first because this view may have been bound to another row
		// before.
		typeLl.removeAllViews();
		if(ftype!=null){
			typeLl.setVisibility(View.VISIBLE);
		}else{
			typeLl.setVisibility(View.GONE);
		}
		// A type "2" row gets one blue label whose text depends on fistop ("1" gives the second
		// text, anything else, null included, the first), and its ftype pieces are not drawn.
		// Other rows get one label per piece, starting orange and alternating with green. type
		// must be non-null since equals is called on it.
		if(type.equals("2")){
			TextView typetv = new TextView(this);
			typetv.setTextColor(this.getResources().getColor(R.color.white));
			typetv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			typetv.setPadding(9, 3, 9, 3);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			param.leftMargin=20;
			typetv.setLayoutParams(param);
			typetv.setBackgroundColor(getResources().getColor(R.color.blue));
			String istop = (String) map.get("fistop");
			if(!"1".equals(istop)){
				typetv.setText("推广");
			}else{
				typetv.setText("推荐");
			}
			typeLl.addView(typetv);
		}else{
			for (int i = 0; i < types.length; i++) {
				TextView typetv = new TextView(this);
				typetv.setTextColor(this.getResources().getColor(R.color.white));
				typetv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				typetv.setPadding(9, 3, 9, 3);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				param.leftMargin=20;
				typetv.setLayoutParams(param);
				if(i%2==0){
					typetv.setBackgroundColor(getResources().getColor(R.color.orange));
				}else{
					typetv.setBackgroundColor(getResources().getColor(R.color.green));
				}

				typetv.setText(types[i]);
				typeLl.addView(typetv);
			}
		}

		String forward = (String) map.get("forward");

		String fsurplus = (String) map.get("fsurplus");
		TextView count = (TextView) view.findViewById(R.id.count);
		// For type "2", a fsurplus of zero or less appends the bracketed suffix to forward, e.g.
		// "12" becomes "12(已抢光)"; otherwise an empty forward shows as "0". Other types show
		// forward unchanged. A present fsurplus must parse as an int.
		if(type.equals("2")){
			if(fsurplus!=null && Integer.parseInt(fsurplus)<=0){
				count.setText(forward+"(已抢光)");
			}else{
				if(TextUtils.isEmpty(forward)){
					forward="0";
				}
				count.setText(forward);
			}
		}else{
			count.setText(forward);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull down asks for rows to put at the head of the list.
		isUp = false;
		doRequest();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull up asks for the page after what is already shown.
		isUp = true;
		doRequest();
	}
	public void doRequest(){
		
		final PageBean page=new PageBean();
		// begin counts adapter rows plus pinned views; 10 rows and one pinned view give "11".
		page.setBegin(simpleAdapter.getCount()+topLl.getChildCount()+"");
		page.setPage(REQUEST_LIMIT+"");
		if(simpleAdapter.getCount()>0){
			// maxid is the fctime of the head row, sent in both directions once the list is not
			// empty.
			page.setMaxid((String)data.get(0).get("fctime"));
		}
		if(isUp){
			page.setType("2");
		}else{
			// Pull down always starts at begin "0" with type "1"; type "2" marks an appending
			// page.
			page.setType("1");
			page.setBegin("0");
		}
		page.setFtype(tag);
		FindListRequest.getInstance().list(this, page,new OnLoadListener() {
			@Override
			public void onSuccess(List<Object> list) {
				if(isUp){
					for (Object object : list) {
						FindBean find=(FindBean)object;
						Map<String, Object> map=new HashMap<String, Object>();
						map.put("fid",find.getFid());
						map.put("ftitle",find.getFname());
						map.put("fimg",find.getFimg());
						map.put("fctime",find.getFctime());
						// ftime is the formatted display value; the raw fctime is kept because
						// doRequest sends it as maxid.
						map.put("ftime",PublicMethod.getMMddHHss(find.getFctime()));
						map.put("forward",find.getForward());
						map.put("ftype", find.getFtype());
						map.put("type", find.getType());
						map.put("fsurplus", find.getFsurplus());
						map.put("fistop",find.getFistop());
						
						// Pinned rows go to addTop and never into data, so they do not count as
						// adapter rows.
						if(!"1".equals(find.getFistop())){
							data.add(map);
						}else{
							addTop(map);
						}
					}
				}else{
					// Walking backwards and inserting each row at index 0 keeps server order at
					// the head: for [A, B, C], C goes in first, then B before it, then A, giving
					// A, B, C ahead of the older rows.
					for(int i=list.size()-1;i>=0;i--){
						FindBean find=(FindBean)list.get(i);
						Map<String, Object> map=new HashMap<String, Object>();
						map.put("fid",find.getFid());
						map.put("ftitle",find.getFname());
						map.put("fimg",find.getFimg());
						map.put("fctime",find.getFctime());
						map.put("ftime",PublicMethod.getMMddHHss(find.getFctime()));
						map.put("forward",find.getForward());
						map.put("ftype", find.getFtype());
						map.put("type", find.getType());
						map.put("fsurplus", find.getFsurplus());
						map.put("fistop",find.getFistop());
						
						if(!"1".equals(find.getFistop())){
							data.add(0,map);
						}else{
							addTop(map);
						}
					}
				}
				
				simpleAdapter.notifyDataSetChanged();
				// Both success and error end the refresh animation, so the list never stays stuck
				// in the loading state.
				find_list.onRefreshComplete();	
			}
			
			@Override
			public void onError() {
				find_list.onRefreshComplete();
				
			}
		});
		
	}
	
	/**
	 * Shows the row as the pinned view only when topLl is empty; while it already holds a view,
	 * later pinned rows are not shown anywhere. A click opens WapActivity with the row's fid and
	 * ftype "orders", whatever the row's type.
	 */
	public void addTop(final Map<String, Object> map){
		if(topLl.getChildCount()==0){
			View top=View.inflate(this, R.layout.item_find, null);
			initFindData(top, -1, map);
			top.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					HashMap<String, Object> mMap = new HashMap<String, Object>();
					mMap.put("fid", map.get("fid"));
					mMap.put("ftype", "orders");
					mMap.put("title", R.string.news_info);
					CommonUtil.startActivity(FindTagActivity.this,
							WapActivity.class, mMap, false);
				}
			});
			topLl.addView(top);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Positions from the list run one ahead of data indexes, so position 1 reads data.get(0).
		// Type "2" rows open with ftype "orders", all others with "news".
		map.put("fid", data.get(position-1).get("fid"));
		if(data.get(position-1).get("type").equals("2")){
			map.put("ftype", "orders");
		}else{
			map.put("ftype", "news");
		}
		map.put("title", R.string.news_info);
		CommonUtil.startActivity(FindTagActivity.this,
				WapActivity.class, map, false);
	}

	@Override
	public void onClick(View v) {
		// Only the back action responds; right_action clicks fall through to default.
		switch (v.getId()) {
			case R.id.left_action:
				finish();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Feeds the three-image grid of a row. getView inflates img_item into a new LinearLayout on
	 * every call instead of reusing convertView, and completes relative paths as the single image
	 * does. Each position reports its own view type, so getViewTypeCount equals the list size.
	 * Observers are not kept, so a changed list reaches the grid only through a new adapter, as
	 * initFindData builds one per bind.
	 */
	public class ImagesAdapter implements ListAdapter {
		private Context ctx;
		private List<String> coll;
		/**
		 * These fields hold only the values of the most recent getView call.
		 */
		LinearLayout layout;
		LayoutInflater vi;
		String entity;
		ImageView img;
		RelativeLayout layout_bj;
		
		public ImagesAdapter(Context context, List<String> coll) {
			ctx = context;
			this.coll = coll;
		}
		
		/**
		 * Replaces the list without telling any observer.
		 */
		public void refresh(List<String> coll) {
			this.coll = coll;
		}
	
		@Override
		public boolean areAllItemsEnabled() {
			return true;
		}
	
		@Override
		public boolean isEnabled(int position) {
			return true;
		}
		
		public int getCount() {
			return coll.size();
		}
	
		public Object getItem(int position) {
			return coll.get(position);
		}
	
		public long getItemId(int position) {
			return position;
		}
		
	
		@Override
		public int getItemViewType(int position) {
			return position;
		}
	
		public View getView(final int position, View convertView, ViewGroup parent) {
			entity = coll.get(position);
			layout = new LinearLayout(ctx);
			int itemLayout = R.layout.img_item;
			vi = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi.inflate(itemLayout, layout, true);
			layout_bj = (RelativeLayout) layout.findViewById(R.id.relative);
			img = (ImageView) layout.findViewById(R.id.find_img);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
			img.setLayoutParams(params);
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			if(!entity.contains("http://")){
				if(entity.contains("advert")){
					entity=RequestContants.WWWPATH+entity;
				}else{
					entity=RequestContants.PATH+entity;
				}
			}
			ImageLoader loader = ((MyApplication) getApplication()).getImageLoader();
			ImageLoader.ImageListener listener = ImageLoader.getImageListener(img, R.drawable.loading_default,R.drawable.loading_default);
			// The bitmap is decoded to fit a width by width box, like the single image, and shown
			// CENTER_CROP in a width by height cell.
			loader.get(entity, listener, width, width);
			
			return layout;
		}
	
		@Override
		public int getViewTypeCount() {
			return coll.size();
		}
	
		@Override
		public boolean hasStableIds() {
			return true;
		}
	
		@Override
		public boolean isEmpty() {
			return coll.isEmpty();
		}
	
		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
		}
	
		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
		}
	
	}
}
