/*
 * Runs the main feed screen, which shows a pull-to-refresh list of posts loaded a page at a time
 * through FindListRequest. Each response entry becomes a key/value map in data, and rows are drawn
 * from those maps by initFindData. An entry whose fistop is "1" is instead drawn once into the
 * topLl header, and only while that header is empty. isUp, set by the pull direction, decides
 * whether a page is appended as older items or prepended as newer ones. Newly arriving users get a
 * one-time dialog, and a first visit gets a one-time guide overlay.
 */
package velrerel.app.laoqianbao;

import com.rentarex.RequestContants;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.db.FindBean;
import com.db.LaoQianBean;
import com.db.LoginBean;
import com.db.PageBean;
import com.db.SampleBean;
import com.db.TagDB;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.listener.OnLoadListener;
import com.listener.OnSubmitListener;
import com.rentarex.FindListRequest;
import com.rentarex.LaoQianRequest;
import com.rentarex.SampleRequest;
import com.util.CommonUtil;
import com.util.MyApplication;
import com.util.Preferences;
import com.util.PublicMethod;
import com.util.UpdateAppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velrerel.app.laoqianbao.adapter.TagsAdapter;
import velrerel.app.laoqianbao.view.AnimationPopupWindow;
import velrerel.app.laoqianbao.view.AnimationPopupWindow.EndListener;
import velrerel.app.laoqianbao.view.FloatingActionImageButton;
import velrerel.app.laoqianbao.view.GuideView;
import velrerel.app.laoqianbao.view.LaoQianAnimation;
import velrerel.app.laoqianbao.view.LaoQianDialog;
import velrerel.app.laoqianbao.view.MyGridView;

public class FindActivity extends MyActivity implements
		OnItemClickListener, OnRefreshListener2<ListView>, OnClickListener {
	
	/**
	 * Page size sent with every list request, as the page field of PageBean.
	 */
	static final int REQUEST_LIMIT = 10;
	
	/**
	 * Backing rows for simpleAdapter. The adapter keeps this list reference, so rows are added to
	 * it in place and then announced with notifyDataSetChanged.
	 */
	List<Map<String, Object>> data;
	
	SimpleAdapter simpleAdapter;
	
	PullToRefreshListView find_list;
	
	FloatingActionImageButton addFb;
	
	LoginBean user;
	
	/**
	 * Thumbnail box in pixels, replaced in onCreate by a third of the phone width and two thirds
	 * of that. For example, 1080 px gives 360 by 240.
	 */
	int width=100,height=100;
	
	/**
	 * True while the next request loads older items (type "2") and false for a pull-down refresh
	 * (type "1"). Each pull callback sets it, and the request callback reads it to choose append
	 * or prepend.
	 */
	boolean isUp = true;
	
	GridView grid;
	
	Preferences pre;
	
	TagDB tdb = null;
	
	/**
	 * Tag entries read by getTag. Once loaded, index 0 is the synthetic "全部" entry with id "0", so
	 * grid positions map straight onto this list.
	 */
	List<Object> tags;

	/**
	 * Header container for the pinned post. addTop keeps it to at most one child, and doRequest
	 * counts that child into the paging offset.
	 */
	LinearLayout topLl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find);
		instantiateView(this);
		initHead(this, R.string.app_name, true , R.drawable.ico_tj , true , R.drawable.ico_user ,0);
		user = LoginBean.getInstance(this);
		// Thumbnail sizes are computed before initData, because rows drawn by the first request
		// read width and height.
		width = PublicMethod.getPhoneWidth(this) / 3;
		height = (int) (width / 1.5);
		pre = Preferences.getInstance(this);
		// initListener and initData touch addFb, find_list and topLl, so they run after the layout
		// is set and the views are bound.
		initListener();
		initData();
	}
	
	/**
	 * 数据初始化
	 */
	@SuppressWarnings("serial")
	public void initData(){
		
		//检测版本升级
		new UpdateAppUtil(this).checkVersion(false);
		
		//判断是否来自注册页
		isRegist();
		
		// The guide is shown only while the "into_find_first" flag is unset, and the flag is saved
		// right after. Later launches therefore skip it.
		if(!pre.getBool("into_find_first"))
		{
			//首次进入时显示新手引导
			new GuideView(this,this.getWindowManager(),R.layout.guide_1) {
				@Override
				public void last() {
				}
			};
			pre.saveBool("into_find_first", true);
		}
		
		// data must exist before recordList, which hands it to the adapter and then starts the
		// first request.
		data = new ArrayList<Map<String,Object>>();
		recordList();
	}
	
	/**
	 * Shows the dialog only when the starting intent carries from="regist". The negative button
	 * plays an animation, and when the animation asks for its request, a LaoQianBean with the
	 * user's fid and ftype "3" is sent. A successful LaoQianBean result is shown through
	 * showResult, and errors are ignored.
	 */
	public void isRegist() {
		//判断是否来自注册页 如果是则弹窗显示老签
		Intent intent = this.getIntent();
		if(intent!=null)
		{
			String from = intent.getStringExtra("from");
			if(from!=null&&from.equals("regist"))
			{
				final LaoQianDialog dia = new LaoQianDialog(this);
				dia.setOnNegativeListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The listener is cleared on first use, so a second tap cannot start
						// another animation and request.
						dia.setOnNegativeListener(null);
						Dialog anima = LaoQianAnimation.laoing(FindActivity.this, new EndListener() {
							public void onRequest() {
								LaoQianBean lq = new LaoQianBean();
								lq.setUserid(user.getFid());
								lq.setFtype("3");
								LaoQianRequest.getInstance().laoing(FindActivity.this, lq, new OnSubmitListener() {
									public void onSuccess(Object o) {
										if(o!=null&&o instanceof LaoQianBean)
										{
											LaoQianBean laoq = (LaoQianBean)o;
											LaoQianRequest.getInstance().showResult(laoq, user, FindActivity.this);
										}
									}
									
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
			}
		}
	}

	/**
	 * 获取标签数据
	 * 
	 */
	void getTag()
	{
		// Cached tags come from the "tag" table. Only an empty cache triggers a network load with
		// SampleBean("4").
		tdb = new TagDB(this);
		tags = tdb.list("tag");
		
		if (tags.size() > 0) {
			// The "全部" entry is added only to the in-memory list and never written to the cache.
			tags.add(0, new SampleBean("0", "全部"));
			setGridView();
		}else {
			SampleBean tag = new SampleBean("4");
			SampleRequest.getInstance().get(this, tag, new OnLoadListener() {
				
				@Override
				public void onSuccess(List<Object> list) {
					tags = list;
					// The fetched list is stored before "全部" is prepended, so the cached copy
					// holds only real tags.
					tdb.insert(tags, "tag");
					tags.add(0, new SampleBean("0", "全部"));
					setGridView();
				}
				
				@Override
				public void onError() {
					
				}
			});
		}
		
		grid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// position indexes tags directly, so position 0 reports the "全部" entry.
				CommonUtil.showToastShort(getApplicationContext(), ((SampleBean)tags.get(position)).getFname());
			}

		});
	}
	
	/**
	 * Lays all tags in one horizontal row, one column per tag, each 50 dp wide plus 4 dp of room.
	 * For example, 5 tags at density 2 give a 540 px wide grid with 100 px columns.
	 */
	private void setGridView() {

		int size = tags.size();
		int length = 50;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		int gridviewWidth = (int)(size * (length + 4) * density);
		int itemWidth = (int)(length * density);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.FILL_PARENT);
		grid.setLayoutParams(params);
		grid.setColumnWidth(itemWidth);
		grid.setHorizontalSpacing(1);
		grid.setStretchMode(GridView.NO_STRETCH);
		grid.setNumColumns(size);
		grid.setAdapter(new TagsAdapter(getApplicationContext(), tags));
		grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
	}

	
	/**
	 * 点击事件初始化
	 */
	public void initListener(){
		left_action.setOnClickListener(this);
		right_action.setOnClickListener(this);
		addFb.setOnClickListener(this);
	}
	
	private void recordList() {

		// The three keys bind the title and time views, but getView then hands every row to
		// initFindData, which sets those views and all the others itself.
		simpleAdapter=new SimpleAdapter(getApplicationContext(), data, R.layout.item_find, new String[]{"ftitle","fimg","ftime"}, new int[]{R.id.title1,R.id.title2,R.id.time}){
			public View getView(int position, View convertView, ViewGroup parent) {
				View view=super.getView(position, convertView, parent);
				
				initFindData(view, position, null);
				
				return view;
			}
		};
		
		
		find_list.setOnRefreshListener(this);
		find_list.setOnItemClickListener(this);
		find_list.setAdapter(simpleAdapter);
		// The first page loads with isUp still true, so an empty list asks for type "2" starting
		// at offset 0.
		doRequest();
	}
	
	@SuppressWarnings("deprecation")
	public void initFindData(View view,int position,Map<String, Object> mMap){
		Map<String, Object> map = null;
		if(position==-1)
		{
			map = mMap;
		}else
		{
			map = data.get(position);
		}
		
		
		String fimgs = (String) map.get("fimg");
		LinearLayout linear1 = (LinearLayout) view.findViewById(R.id.linear1);
		RelativeLayout linear2 = (RelativeLayout) view.findViewById(R.id.linear2);
		TextView title1 = (TextView) view.findViewById(R.id.title1);
		TextView title2 = (TextView) view.findViewById(R.id.title2);
		TextView time = (TextView) view.findViewById(R.id.time);
		MyGridView gridview = (MyGridView) view.findViewById(R.id.gridview);
		ImageView img = (ImageView) view.findViewById(R.id.img);
		//时间赋值
		time.setText((String)map.get("ftime"));
		if(fimgs!=null&&!fimgs.equals(""))
		{
			// For example, "a.jpg|b.jpg|c.jpg|d.jpg" splits into 4 parts, which takes the grid
			// branch and shows a, b and c.
			String []imgs = fimgs.split("\\|");
			if(imgs.length>2)
			{
				linear1.setVisibility(View.VISIBLE);
				linear2.setVisibility(View.GONE);
				title1.setVisibility(View.VISIBLE);
				title2.setVisibility(View.GONE);
				title1.setText((String)map.get("ftitle"));
				gridview.setVisibility(View.VISIBLE);
				List<String> coll = new ArrayList<String>();
				coll.add(imgs[0]);
				coll.add(imgs[1]);
				coll.add(imgs[2]);
				gridview.setAdapter(new ImagesAdapter(getApplicationContext(),coll));
				gridview.setClickable(false);
				gridview.setPressed(false);
				// The image grid is disabled, so a tap on it falls through to the row's own click.
				gridview.setEnabled(false);
				
			}else
			{
				linear2.setVisibility(View.VISIBLE);
				linear1.setVisibility(View.GONE);
				title2.setVisibility(View.VISIBLE);
				title1.setVisibility(View.GONE);
				title2.setText((String)map.get("ftitle"));
				img.setVisibility(View.VISIBLE);
				img.setScaleType(ScaleType.CENTER_CROP);
				// Shrinks the view 25 px narrower than the thumbnail box and pins it to the right
				// edge.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width-25,height);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				img.setLayoutParams(params);
				if(!imgs[0].contains("http://")){
					if (imgs[0].contains("advert")) {
						imgs[0] = RequestContants.WWWPATH + imgs[0];
					}else{
						imgs[0] = RequestContants.PATH + imgs[0];
					}
				}
				ImageLoader loader = ((MyApplication)getApplication()).getImageLoader();
				
				ImageListener listener = ImageLoader.getImageListener(img,
						R.drawable.loading_default, R.drawable.loading_default);
				// The decode is requested as a width by width square, while the view itself is
				// (width - 25) by height. A request still pending for an earlier row of this
				// recycled view is cancelled first.
				if (img.getTag() instanceof ImageLoader.ImageContainer) ((ImageLoader.ImageContainer) img.getTag()).cancelRequest();
				img.setTag(loader.get(imgs[0], listener, width, width));
			}
		}else
		{
			linear1.setVisibility(View.VISIBLE);
			linear2.setVisibility(View.GONE);
			title1.setVisibility(View.VISIBLE);
			title2.setVisibility(View.GONE);
			gridview.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
			title1.setText((String)map.get("ftitle"));
		}
		
		String ftype = (String)map.get("ftype");
		String type = (String)map.get("type");
		LinearLayout typeLl = (LinearLayout) view.findViewById(R.id.typeLl);
		
		String []types;
		if(ftype!=null)
		{
			types = ftype.split("\\|");
		}else
		{
			types = new String[]{};
		}
		//类型
		typeLl.removeAllViews();
		if(ftype!=null)
		{
			typeLl.setVisibility(View.VISIBLE);
		}else
		{
			typeLl.setVisibility(View.GONE);
		}
		
		// A type "2" row gets one blue tag whose text follows fistop: "推荐" when fistop is "1",
		// "推广" otherwise. Tapping it opens FindTagActivity filtered by "推广" either way. Other rows
		// get one tag per ftype part, alternating orange and green by index.
		if(type.equals("2"))
		{
			TextView typetv = new TextView(this);
			typetv.setTextColor(getResources().getColor(R.color.white));
			typetv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			typetv.setPadding(9, 3, 9, 3);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			param.leftMargin = 20;
			typetv.setLayoutParams(param);
			typetv.setBackgroundColor(getResources().getColor(R.color.blue));
			String istop = (String)map.get("fistop");
			if(!"1".equals(istop))
			{
				typetv.setText("推广");
			}else
			{
				typetv.setText("推荐");
			}
			typetv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("ftype", "推广");
					CommonUtil.startActivity(FindActivity.this, FindTagActivity.class, map, false);
				}
			});
			typeLl.addView(typetv);
		}else
		{
			for(int i=0;i<types.length;i++)
			{
				TextView typetv = new TextView(this);
				typetv.setTextColor(getResources().getColor(R.color.white));
				typetv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				typetv.setPadding(9, 3, 9, 3);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				param.leftMargin = 20;
				typetv.setLayoutParams(param);
				if(i%2==0)
				{
					typetv.setBackgroundColor(getResources().getColor(R.color.orange));
				}else
				{
					typetv.setBackgroundColor(getResources().getColor(R.color.green));
				}
				typetv.setText(types[i]);
				final String name = types[i];
				typetv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("ftype", name);
						CommonUtil.startActivity(FindActivity.this, FindTagActivity.class, map, false);
					}
				});
				typeLl.addView(typetv);
			}
		}
		
		
		String forward = (String)map.get("forward");
		String fsurplus = (String)map.get("fsurplus");
		TextView count = (TextView) view.findViewById(R.id.count);
		// For type "2", a numeric fsurplus of 0 or less appends the sold-out suffix to forward.
		// Otherwise an empty forward is shown as "0". Other types show forward as it is, null
		// included.
		if(type.equals("2"))
		{
			if(fsurplus!=null&&Integer.parseInt(fsurplus)<=0)
			{
				count.setText(forward+"(已抢光)");
			}else
			{
				if(TextUtils.isEmpty(forward))
				{
					forward = "0";
				}
				count.setText(forward);
			}
		}else
		{
			count.setText(forward);
		}
		
	}
	
	/**
	 * Feeds the three-image grid of a row. Each getView inflates a fresh item into a new
	 * LinearLayout, so convertView is not reused.
	 */
	public class ImagesAdapter implements ListAdapter {
		private Context ctx;
		private List<String> coll;
		String entity;
		LinearLayout layout;
		LayoutInflater vi;
		ImageView img;
		RelativeLayout layout_bj;
		
		public ImagesAdapter(Context context, List<String> coll) {
			this.ctx = context;
			this.coll = coll;
		}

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

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {

		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {

		}

		@Override
		public int getCount() {
			return coll.size();
		}

		@Override
		public Object getItem(int position) {
			return coll.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public int getItemViewType(int position) {
			// Each position is its own view type, matching getViewTypeCount of coll.size().
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			entity = coll.get(position);
			layout = new LinearLayout(ctx);
			int itemLayout = R.layout.img_item;
			vi = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi.inflate(itemLayout, layout, true);
			layout_bj = (RelativeLayout) layout
					.findViewById(R.id.relative);
			img = (ImageView) layout.findViewById(R.id.find_img);
			// Each cell gets the full width by height box and a square decode, unlike the narrower
			// single-image view in initFindData.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
			img.setLayoutParams(params);
			img.setScaleType(ScaleType.CENTER_CROP);
			if(!entity.contains("http://")){
				if (entity.contains("advert")) {
					entity = RequestContants.WWWPATH + entity;
				}else{
					entity = RequestContants.PATH + entity;
				}
			}
			ImageLoader loader = ((MyApplication)getApplication()).getImageLoader();
			
			ImageListener listener = ImageLoader.getImageListener(img,
					R.drawable.loading_default, R.drawable.loading_default);
			loader.get(entity, listener, width, width);
			
			return layout;
		}

		@Override
		public int getViewTypeCount() {
			return coll.size();
		}

		@Override
		public boolean isEmpty() {
			return coll.isEmpty();
		}

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		isUp = false;
		doRequest();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		isUp = true;
		doRequest();
	}
	
	/**
	 * Builds the page request. begin counts loaded rows plus the pinned header, and maxid is the
	 * fctime of the first row. For example, 10 rows and one pinned post give begin "11". A
	 * pull-down sends type "1" and overrides begin to "0", so the server is paged from the newest
	 * end.
	 */
	public void doRequest(){
		PageBean page = new PageBean();
		page.setBegin(simpleAdapter.getCount()+topLl.getChildCount()+"");
		page.setPage(REQUEST_LIMIT+"");
		if(simpleAdapter.getCount()>0)
		{
			page.setMaxid((String)data.get(0).get("fctime"));
		}
		if(isUp)
		{
			page.setType("2");
		}else {
			page.setType("1");
			page.setBegin("0");
		}

		FindListRequest.getInstance().list(this, page, new OnLoadListener() {
			
			@Override
			public void onSuccess(List<Object> list) {
				if(isUp)
				{
					for(Object o:list)
					{
						FindBean find = (FindBean)o;
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("fid", find.getFid());
						map.put("ftitle", find.getFname());
						map.put("fimg", find.getFimg());
						map.put("fctime",find.getFctime());
						map.put("ftime",PublicMethod.getMMddHHss(find.getFctime()));
						map.put("forward", find.getForward());
						map.put("ftype",find.getFtype());
						map.put("type", find.getType());
						map.put("fsurplus", find.getFsurplus());
						map.put("fistop", find.getFistop());
						// Only a non-pinned item goes into data. A pinned one goes to addTop,
						// which drops it if a header is already shown.
						if(!"1".equals(find.getFistop()))
						{
							data.add(map);
						}else {
							addTop(map);
						}
					}
				}else
				{
					// Walking the newer items backwards while inserting each at index 0 keeps
					// their order. For example, [A,B,C] is inserted as C, then B, then A, leaving
					// A,B,C on top.
					for(int i=list.size()-1;i>=0;i--)
					{
						FindBean find = (FindBean)list.get(i);
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("fid", find.getFid());
						map.put("ftitle", find.getFname());
						map.put("fimg", find.getFimg());
						map.put("fctime",find.getFctime());
						map.put("ftime",PublicMethod.getMMddHHss(find.getFctime()));
						map.put("forward", find.getForward());
						map.put("ftype",find.getFtype());
						map.put("type", find.getType());
						map.put("fsurplus", find.getFsurplus());
						map.put("fistop", find.getFistop());
						if(!"1".equals(find.getFistop()))
						{
							data.add(0,map);
						}else {
							addTop(map);
						}
					}
				}
				simpleAdapter.notifyDataSetChanged();
				// Both outcomes end the refresh indicator. On error the list is left unchanged.
				find_list.onRefreshComplete();
			}
			
			@Override
			public void onError() {
				find_list.onRefreshComplete();
			}
		});
	}
	
	/**
	 * Draws the pinned post only while topLl is empty, so a second pinned item is discarded.
	 * Tapping it opens WapActivity with ftype "orders" and that post's fid.
	 */
	public void addTop(final Map<String, Object> map){
		
		if(topLl.getChildCount() == 0){
			View top = View.inflate(FindActivity.this, R.layout.item_find, null);
				initFindData(top, -1, map);
				top.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						HashMap<String, Object> mMap = new HashMap<String, Object>();
						mMap.put("fid", map.get("fid"));
						mMap.put("ftype", "orders");
						mMap.put("title",R.string.news_info);
						CommonUtil.startActivity(FindActivity.this, WapActivity.class, mMap, false);
					}
				});
			topLl.addView(top);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// List positions run one ahead of data, so entry position-1 is read. A type "2" item opens
		// as "orders" and any other as "news".
		map.put("fid", data.get(position-1).get("fid"));
		if(data.get(position-1).get("type").equals("2"))
		{
			map.put("ftype", "orders");
		}else {
			map.put("ftype", "news");
		}
		map.put("title",R.string.news_info);
		CommonUtil.startActivity(this, WapActivity.class, map, false);
	}
	
	/**
	 * 具体事件点击
	 * 
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_action:
			CommonUtil.startActivity(this, IndexActivity.class, null, false);
			break;
		case R.id.addFb:
			CommonUtil.startActivity(this, AddFindActivity.class, null, false);
			break;
		case R.id.right_action:
			CommonUtil.startActivity(this, PersonerActivity.class, null, false);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// 已被 exit 关闭时（如退出登录）不再关闭其后打开的登录界面
		boolean open = ((MyApplication) getApplication()).acts.contains(this);
		super.onDestroy();
		// 停止动画
		AnimationPopupWindow.stop();
		if (open) CommonUtil.exit(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if(intent!=null)
		{
			// A returned post is put at the top of the list as a non-pinned row. Its map carries
			// the same keys as in doRequest, except fistop.
			FindBean find = (FindBean)intent.getSerializableExtra("find");
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("fid", find.getFid());
			map.put("ftitle", find.getFname());
			map.put("fimg", find.getFimg());
			map.put("fctime",find.getFctime());
			map.put("ftime",PublicMethod.getMMddHHss(find.getFctime()));
			map.put("forward", find.getForward());
			map.put("ftype",find.getFtype());
			map.put("type", find.getType());
			map.put("fsurplus", find.getFsurplus());
			data.add(0,map);
			simpleAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// A back press more than 2000 ms after the last one only shows a toast and restarts
			// the window, and a second press inside it exits. Since exitTime starts at 0, the
			// first press always toasts. For example, presses at 0 and 1500 ms exit, but a second
			// press at 2500 ms toasts again.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出捞钱宝",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				CommonUtil.exit(this);
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	long exitTime = 0;
}
