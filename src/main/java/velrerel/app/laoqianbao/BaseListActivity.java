/*
 * Shows one of four paged lists of the user's records, chosen by the "flag" intent extra: "find",
 * "share", "notice" or "question". init sets the title and calls the matching method that builds a
 * SimpleAdapter over the shared data list, wires up pull-to-refresh and item clicks, and loads the
 * first page. Each load method asks BaseListRequest for up to REQUEST_LIMIT items, using its own
 * bean class and type code. It turns each bean into a map with the keys the adapter binds and
 * appends the maps to data. Refresh and item clicks branch on the same flag value.
 */
package velrerel.app.laoqianbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.db.LoginBean;
import com.db.MyFindBean;
import com.db.MyShareBean;
import com.db.NoticeBean;
import com.db.PageBean;
import com.db.QuestionBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.listener.OnLoadListener;
import com.rentarex.BaseListRequest;
import com.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseListActivity extends MyActivity implements AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener<ListView>,View.OnClickListener{
	
	PullToRefreshListView list;
	List<Map<String, Object>> data;
	SimpleAdapter simpleAdapter;
	String flag;
	LoginBean user;
	/**
	 * Page size, sent as the page field of every list request.
	 */
	static final int REQUEST_LIMIT = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baselist);
		instantiateView(this);
		user = LoginBean.getInstance(this);
		init();
		initListener();
	}
	
	/**
	 * A missing or unknown flag sets no title and creates no adapter, so no list is loaded.
	 */
	public void init(){
		data = new ArrayList<Map<String,Object>>();
		Intent intent = getIntent();
		if(intent!=null){
			flag = intent.getStringExtra("flag");
			if(flag!=null){
				if(flag.equals("find")){
					initHead(this, R.string.myfind, true,false,0,0);
					findData();
				}else if(flag.equals("share")){
					initHead(this, R.string.myshare, true,false,0,0);
					shareData();
				}else if(flag.equals("notice")){
					initHead(this, R.string.mynotice, true,false,0,0);
					noticeData();
				}else if(flag.equals("question")){
					initHead(this, R.string.myquestion, true,false,0,0);
					questionData();
				}
			}
		}
	}
	
	/**
	 * In this list the count column depends on the review state, so getView rewrites the tag and
	 * count views after super.getView has filled in title, time and count.
	 */
	public void findData(){
		simpleAdapter = new SimpleAdapter(getApplicationContext(), data, R.layout.item_base1, 
				new String[]{"ftitle","fctime","fcount"}, new int[]{R.id.title,R.id.time,R.id.count}){
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView tag = (TextView) view.findViewById(R.id.tag);
				TextView count = (TextView) view.findViewById(R.id.count);
				Map<String, Object> map = data.get(position);
				String fstate = (String) map.get("fstate");
				String fcount = (String) map.get("fcount");
				// State "1" shows a reward label and the count followed by a fixed unit. States
				// "0" and "2" clear the label and show a status text in place of the count.
				if("1".equals(fstate)){
					tag.setText("被转发奖励");
					count.setText(fcount+"银币");
				}else if("0".equals(fstate)){
					tag.setText("");
					count.setText("未审核");
				}else if("2".equals(fstate)){
					tag.setText("");
					count.setText("不通过");
				}
				return view;
			}
		};
		list.setOnRefreshListener(this);
		ListView actualListView = list.getRefreshableView();
		// An inflated placeholder layout serves as the list's empty view.
		actualListView.setEmptyView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_nodata,null));
		list.setOnItemClickListener(this);
		list.setAdapter(simpleAdapter);
		loadFind();
	}
	
	/**
	 * Wired the same way as findData, except that every row gets the same fixed label and the
	 * count always carries the unit suffix.
	 */
	public void shareData(){
		simpleAdapter = new SimpleAdapter(getApplicationContext(), data, R.layout.item_base1,
				new String[]{"ftitle","fctime","fcount"}, new int[]{R.id.title,R.id.time,R.id.count}){
					public View getView(int position, View convertView, ViewGroup parent) {
						View view = super.getView(position, convertView, parent);
						TextView tag = (TextView) view.findViewById(R.id.tag);
						tag.setText("分享捞到");
						TextView count = (TextView) view.findViewById(R.id.count);
						Map<String, Object> item = data.get(position);
						String fcount = (String) item.get("fcount");
						count.setText(fcount+"银币");
						return view;
					}
				};
		list.setOnRefreshListener(this);
		ListView actualListView = list.getRefreshableView();
		actualListView.setEmptyView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_nodata,null));
		list.setOnItemClickListener(this);
		list.setAdapter(simpleAdapter);
		loadShare();
	}
	
	/**
	 * Notice rows bind only title and time, with no custom getView.
	 */
	public void noticeData(){
		simpleAdapter = new SimpleAdapter(getApplicationContext(), data, R.layout.item_base3, 
				new String[]{"ftitle","fctime"}, new int[]{R.id.title,R.id.time});
		list.setOnRefreshListener(this);
		ListView actualListView = list.getRefreshableView();
		actualListView.setEmptyView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_nodata,null));
		list.setOnItemClickListener(this);
		list.setAdapter(simpleAdapter);
		loadNotice();
	}
	
	/**
	 * Question rows bind title and content (question and answer), and clicking them opens nothing
	 * (see onItemClick).
	 */
	public void questionData(){
		simpleAdapter = new SimpleAdapter(getApplicationContext(), data, R.layout.item_base2,
				new String[]{"ftitle","fcontent"}, new int[]{R.id.title,R.id.content});
		list.setOnRefreshListener(this);
		ListView actualListView = list.getRefreshableView();
		actualListView.setEmptyView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_nodata,null));
		list.setOnItemClickListener(this);
		list.setAdapter(simpleAdapter);
		loadQuestion();
	}
	
	public void initListener(){
		left_action.setOnClickListener(this);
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

	/**
	 * Opens WapActivity with the row's fid, a page type and a title resource. Rows are read at
	 * position-1, so the clicked position is taken to be one past the data index.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("fid", data.get(position-1).get("fid"));
		if(flag.equals("find")){
			// For "find", fstate is passed on only when the row is not in state "1", and the type
			// is always "news".
			if(!"1".equals(data.get(position-1).get("fstate"))){
				map.put("fstate", data.get(position-1).get("fstate"));
			}
			map.put("ftype", "news");
			map.put("title", R.string.news_info);
		}else if(flag.equals("share")){
			// For "share", a row whose ftype is "1" opens as "news", and any other value opens as
			// "orders".
			if("1".equals(data.get(position-1).get("ftype"))){
				map.put("ftype", "news");
			}else{
				map.put("ftype", "orders");
			}
			map.put("title", R.string.news_info);
		}else if(flag.equals("notice")){
			map.put("ftype", "note");
			map.put("title", R.string.note_info);
		}else if(flag.equals("question")){
			// Question rows return here, before any page is started.
			return;
		}
		CommonUtil.startActivity(this, WapActivity.class, map, false);
	}

	/**
	 * A refresh loads the next page and appends it. data is never cleared, so rows already shown
	 * stay in place.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if(flag.equals("find")){
			loadFind();
		}else if(flag.equals("share")){
			loadShare();
		}else if(flag.equals("notice")){
			loadNotice();
		}else if(flag.equals("question")){
			loadQuestion();
		}
	}
	
	public void loadFind(){
		PageBean page = new PageBean();
		// begin is the number of rows already loaded. For example, after two full pages begin is
		// "20" and the request asks for the next 10.
		page.setBegin(simpleAdapter.getCount()+"");
		page.setPage(REQUEST_LIMIT+"");
		page.setFtype("1");
		page.setUserid(user.getFid());
		// Once rows exist, maxid is the fctime of the first row. That value stays the same across
		// later pages because new rows are only appended.
		if(simpleAdapter.getCount()>0){
			page.setMaxid((String) data.get(0).get("fctime"));
		}
		BaseListRequest.getInstance().list(this, page, MyFindBean.class, new OnLoadListener() {
			
			@Override
			public void onSuccess(List<Object> objs) {
				// Each bean becomes a map whose keys match the adapter's from-array, plus fid for
				// clicks and fstate for row styling and clicks.
				for(Object object:objs){
					MyFindBean find = (MyFindBean) object;
					Map<String,Object> map = new HashMap<String, Object>();
					map.put("fid", find.getFid());
					map.put("ftitle", find.getFname());
					map.put("fctime", find.getFctime());
					map.put("fcount", find.getFintegral());
					map.put("fstate", find.getFstate());
					data.add(map);
				}
				// Both success and error end the refresh, so the pull indicator stops either way.
				simpleAdapter.notifyDataSetChanged();
				list.onRefreshComplete();
			}
			
			@Override
			public void onError() {
				list.onRefreshComplete();
			}
		});
	}
	
	public void loadShare(){
		PageBean page = new PageBean();
		page.setBegin(simpleAdapter.getCount()+"");
		page.setPage(REQUEST_LIMIT+"");
		// Differs from loadFind only in type code "2", the MyShareBean class, and keeping ftype
		// instead of fstate for the click branch.
		page.setFtype("2");
		page.setUserid(user.getFid());
		if(simpleAdapter.getCount()>0){
			page.setMaxid((String) data.get(0).get("fctime"));
		}
		BaseListRequest.getInstance().list(this, page, MyShareBean.class, new OnLoadListener() {
			
			@Override
			public void onSuccess(List<Object> objs) {
				for(Object object:objs){
					MyShareBean find = (MyShareBean) object;
					Map<String,Object> map = new HashMap<String, Object>();
					map.put("fid", find.getFid());
					map.put("ftitle", find.getFname());
					map.put("fctime", find.getFctime());
					map.put("ftype", find.getFtype());
					map.put("fcount", find.getFintegral());
					data.add(map);
				}
				simpleAdapter.notifyDataSetChanged();
				list.onRefreshComplete();
			}
			
			@Override
			public void onError() {
				list.onRefreshComplete();
			}
		});
	}
	
	public void loadNotice(){
		PageBean page = new PageBean();
		page.setBegin(simpleAdapter.getCount()+"");
		page.setPage(REQUEST_LIMIT+"");
		// Type code "4" with NoticeBean, and the map keeps only title, fid and time.
		page.setFtype("4");
		page.setUserid(user.getFid());
		if(simpleAdapter.getCount()>0){
			page.setMaxid((String) data.get(0).get("fctime"));
		}
		BaseListRequest.getInstance().list(this, page, NoticeBean.class, new OnLoadListener() {
			
			@Override
			public void onSuccess(List<Object> objs) {
				for(Object object:objs){
					NoticeBean find = (NoticeBean) object;
					Map<String,Object> map = new HashMap<String, Object>();
					map.put("ftitle", find.getFname());
					map.put("fid", find.getFid());
					map.put("fctime", find.getFctime());
					data.add(map);
				}
				simpleAdapter.notifyDataSetChanged();
				list.onRefreshComplete();
			}
			
			@Override
			public void onError() {
				list.onRefreshComplete();
			}
		});
	}
	
	public void loadQuestion(){
		PageBean page = new PageBean();
		page.setBegin(simpleAdapter.getCount()+"");
		page.setPage(REQUEST_LIMIT+"");
		// Type code "5" with QuestionBean, where the question becomes the title and the answer the
		// content.
		page.setFtype("5");
		page.setUserid(user.getFid());
		if(simpleAdapter.getCount()>0){
			page.setMaxid((String) data.get(0).get("fctime"));
		}
		BaseListRequest.getInstance().list(this, page, QuestionBean.class, new OnLoadListener() {
			
			@Override
			public void onSuccess(List<Object> objs) {
				for(Object object:objs){
					QuestionBean find = (QuestionBean) object;
					Map<String,Object> map = new HashMap<String, Object>();
					map.put("fid", find.getFid());
					map.put("ftitle", find.getFquestion());
					map.put("fcontent", find.getFanswer());
					map.put("fctime", find.getFctime());
					data.add(map);
				}
				simpleAdapter.notifyDataSetChanged();
				list.onRefreshComplete();
			}
			
			@Override
			public void onError() {
				list.onRefreshComplete();
			}
		});
	}
}
