/*
 * Shows the user's detail records of ftype "2" from DetailRequest in a pull-to-refresh list, with
 * each amount signed by its direction. onCreateView keeps one inflated view across calls and
 * builds data and the adapter only the first time. Each pull calls loadData, which asks for the
 * next REQUEST_LIMIT records after those shown and appends them.
 */
package velrerel.app.laoqianbao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.db.DetailBean;
import com.db.LoginBean;
import com.db.PageBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.listener.OnLoadListener;
import com.rentarex.DetailRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentJing extends Fragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>{
	SimpleAdapter simpleAdapter;
	List<Map<String, Object>> data;
	PullToRefreshListView list;
	LoginBean user;
	static final int REQUEST_LIMIT = 10;
	/**
	 * Kept across onCreateView calls, so the list and loaded rows survive when the fragment's view
	 * is recreated.
	 */
	private View fragmentView;
	 @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		 if (fragmentView == null) {
			 fragmentView = inflater.inflate(R.layout.fragment_jing, null);
		 }
        // A View can have only one parent, so the cached view is detached from its old container
        // before being returned.
        ViewGroup parent = (ViewGroup) fragmentView.getParent();
			    if (parent != null) {
			      parent.removeView(fragmentView);
        }
			user=LoginBean.getInstance(getActivity());
			list=(PullToRefreshListView)fragmentView.findViewById(R.id.list);
			// data is null only on the first call, so the adapter setup and the first load happen
			// once per fragment instance.
			if(data==null){
				initData();
			}
		return fragmentView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	public void initData() {
		data = new ArrayList<Map<String, Object>>();
		simpleAdapter = new SimpleAdapter(getActivity(), data, R.layout.item_base4, 
			  new String[]{"ftitle","fctime","fcount"}, 
		      new int[]{R.id.title,R.id.time,R.id.count}){
			@Override
			   public View getView(int position, View convertView,ViewGroup parent) 
			   {  
				  View view=super.getView(position, convertView, parent);
				  TextView count= (TextView)view.findViewById(R.id.count);
				  // futype "1" prefixes "+" and any other value "-", e.g. fmoney "50" with futype
				  // "2" shows "-50"; futype must be non-null.
				  String fcount=(String) FragmentJing.this.data.get(position).get("fcount");
				  String futype=(String) FragmentJing.this.data.get(position).get("futype");
				  if(futype.equals("1")){
					  futype="+";
				  }else{
					  futype="-";
				  }
				  count.setText(futype+fcount);
				  return view; 
			   } 
		};
		
		list.setOnRefreshListener(this);
        ListView actualListView = list.getRefreshableView();
  	    actualListView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_nodata, null));
		list.setOnItemClickListener(this);
		list.setAdapter(simpleAdapter);
		
		loadData();
	}
	
	public void loadData(){
		final PageBean page=new PageBean();
		// begin is the number of rows shown, e.g. "20" after two full pages; maxid is the head
		// row's fctime once rows exist.
		page.setBegin(simpleAdapter.getCount()+"");
		page.setPage(REQUEST_LIMIT+"");
		page.setFtype("2");
		page.setUserid(user.getFid());
		
		if(simpleAdapter.getCount()>0){
			page.setMaxid((String)data.get(0).get("fctime"));
		}
		DetailRequest.getInstance().list(getActivity(), page, DetailBean.class ,new OnLoadListener() {
			
			@Override
			public void onSuccess(List<Object> objs) {
				// Every result is appended at the end, also on pull to refresh, so a reply is
				// merged the same way whichever pull started it.
				for (Object object : objs) {
					DetailBean find=(DetailBean)object;
					Map<String, Object> map=new HashMap<String, Object>();
					map.put("fid",find.getFid());
					map.put("ftitle",find.getFtext());
					map.put("fctime",find.getFctime());
					map.put("fcount",find.getFmoney());
					map.put("futype",find.getFutype());
					data.add(map);
				}
				simpleAdapter.notifyDataSetChanged();
			    list.onRefreshComplete();	
			}
			
			@Override
			public void onError() {
				// A failed request only stops the refresh animation and leaves data unchanged.
				list.onRefreshComplete();
				
			}
		});
		
	}
	
	/**
	 * Empty: tapping a row does nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData();
	}
}
