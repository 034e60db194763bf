/*
 * Shows the logged-in user's records, fetched as MyFriendBean with ftype "3", in a pull-to-refresh
 * list, one sentence per row about how often a post was shared or forwarded. onCreate sets up the
 * header and LoginBean, then initData attaches the adapter and asks for the first page. Every pull
 * calls loadData again, which appends the next page to data and redraws. The data list is shared
 * by the adapter, its getView override and the load callback, so rows must only be added through
 * it.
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
import com.db.MyFriendBean;
import com.db.PageBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.listener.OnLoadListener;
import com.rentarex.BaseListRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendsActivity extends MyActivity implements AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener<ListView>,View.OnClickListener{
	
	PullToRefreshListView list;
	/**
	 * Backing rows for simpleAdapter; each map holds the fnum, fctime, fcount and ftype strings
	 * copied in loadData.
	 */
	List<Map<String,Object>> data;
	SimpleAdapter simpleAdapter;
	TextView fpopular;
	
	/**
	 * Page size sent with every request.
	 */
	static final int REQUEST_LIMIT = 10;
	LoginBean user;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friends);
		instantiateView(this);
		initHead(this, R.string.myfriend, true, false, 0, 0);
		user = LoginBean.getInstance(this);
		initListener();
		initData();
	}
	
	public void initListener(){
		left_action.setOnClickListener(this);
	}
	
	public void initData(){
		
		data = new ArrayList<Map<String,Object>>();
	
	    simpleAdapter = new SimpleAdapter(getApplicationContext(), data, R.layout.item_base4,
				new String[] { "ftitle", "fctime", "fcount" }, new int[] {
						R.id.title, R.id.time, R.id.count }) {
					@Override
					public View getView(int position, View convertView,
							ViewGroup parent) {
						View view = super.getView(position, convertView, parent);
						
						TextView title = (TextView) view.findViewById(R.id.title);
						// The title is built here instead of by the adapter's binding because it
						// combines ftype and fcount: ftype "1" with fcount "5" gives 发布文章被分享5次,
						// and any other ftype uses 转发.
						String fcount = (String)data.get(position).get("fcount");
						String ftype = (String)data.get(position).get("ftype");
						if(ftype.equals("1")){
							ftype = "分享";
						}else{
							ftype = "转发";
						}
						title.setText("发布文章被"+ftype+fcount+"次");
						
						TextView count = (TextView) view.findViewById(R.id.count);
						// This overrides the fcount value the adapter bound to R.id.count, so fnum
						// "3" shows as +3.
						String fnum = (String)data.get(position).get("fnum");
						count.setText("+"+fnum);
						
						return view;
					}};
	    
	    list.setOnRefreshListener(this);
    	ListView actualListView = list.getRefreshableView();
    	// layout_nodata is shown while data has no rows.
    	actualListView.setEmptyView(
    			LayoutInflater.from(getApplicationContext()).inflate(
    					R.layout.layout_nodata, null));
    	
    	list.setOnItemClickListener(this);
    	list.setAdapter(simpleAdapter);
    	// The first page is requested only after the adapter is attached, because loadData reads
    	// simpleAdapter.getCount() for the offset.
    	loadData();
    	
    	Intent intent = getIntent();
    	if(intent!=null){
    		fpopular.setText("您当前人气值："+intent.getStringExtra("fpopular"));
    	}
	}
	
	public void loadData(){
		PageBean page = new PageBean();
		// The offset is the number of rows already shown: with 20 rows loaded the request sends
		// begin "20" and page "10", and the first call sends begin "0".
		page.setBegin(simpleAdapter.getCount()+"");
		page.setPage(REQUEST_LIMIT+"");
		page.setFtype("3");
		page.setUserid(user.getFid());
		
		// Once rows exist, the first row's fctime is sent as maxid; on the first load maxid is not
		// set.
		if(simpleAdapter.getCount()>0)page.setMaxid((String)data.get(0).get("fctime"));
		
		BaseListRequest.getInstance().list(this,page,
				MyFriendBean.class,
				new OnLoadListener() {
					public void onSuccess(List<Object> objs) {
						for (Object object : objs) {
							MyFriendBean find = (MyFriendBean) object;
							Map<String,Object> map = new HashMap<String,Object>();
							map.put("fnum", find.getFnum());
							map.put("fctime", find.getFctime());
							map.put("fcount", find.getFcount());
							map.put("ftype", find.getFtype());
							// Results are appended and never replace earlier rows, so each success
							// grows the list by the number of returned objects.
							data.add(map);
						}
						simpleAdapter.notifyDataSetChanged();
						// Both outcomes end the refresh spinner so the list can be pulled again.
						list.onRefreshComplete();
					}
					public void onError() {
						list.onRefreshComplete();
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.left_action:
			finish();
			break;
		}
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
}
