/*
 * Lets the user pick one of three fixed amounts from a grid, enter a numeric code and submit a
 * cash request of type "2" against their coin balance. initLayout fills the grid, and select
 * stores the chosen amount in num and restyles the tiles. onClick checks num, the balance and the
 * code before sending a CashBean through CashRequest. On success the local LoginBean balance is
 * reduced by num and saved through CommonUtil.update, and the screen closes. codeBt asks
 * CodeRequest for a code for the user's account.
 */
package velrerel.app.laoqianbao;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.db.CashBean;
import com.db.LoginBean;
import com.listener.OnAdClickListener;
import com.listener.OnSubmitListener;
import com.rentarex.CashRequest;
import com.rentarex.CodeRequest;
import com.util.BannerUtil;
import com.util.CommonUtil;
import com.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import velrerel.app.laoqianbao.view.MyGridView;

@SuppressLint("UseSparseArrays")
public class HuaFeiActivity extends MyActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	/**
	 * Grid rows whose order must match the position switch in select.
	 */
	ArrayList<TreeMap<String, Object>> tagItem = new ArrayList<TreeMap<String, Object>>();
    /**
     * Every tag TextView clicked so far, keyed by grid position, so select can reset them all
     * before highlighting the new one.
     */
    Map<Integer,TextView> tvs = new HashMap<Integer, TextView>();
    MyGridView gridview;
    
    TextView faccount;
    TextView fmoney;
    Button codeBt;
    EditText fcode;
    Button submitBt;
    LoginBean user;
    
	/**
	 * The chosen amount; 0 means nothing is picked yet and blocks submit.
	 */
	int num = 0;
    ViewGroup bannerContainer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huafei);
		instantiateView(this);
		initHead(this, R.string.huafei, true, false, 0, 0);
		user = LoginBean.getInstance(this);
		initLayout();
		initListener();
		initData();
		BannerUtil.initBanner(bannerContainer, this, new OnAdClickListener() {
			@Override
			public void onClose() {}
			@Override
			public void onClick() {}
		});
	}
	
	public void initListener(){
		left_action.setOnClickListener(this);
		codeBt.setOnClickListener(this);
		submitBt.setOnClickListener(this);
	}
	
	public void initData(){
		faccount.setText(user.getFaccount());
		fmoney.setText("有"+user.getFmoney()+"金币");
	}
	
	void initLayout(){
		TreeMap<String, Object> item1 = new TreeMap<String, Object>();
	    item1.put("fname", "30");
	    tagItem.add(item1);
	    
	    TreeMap<String, Object> item2 = new TreeMap<String, Object>();
        item2.put("fname", "50");
        tagItem.add(item2);
        
        TreeMap<String, Object> item3 = new TreeMap<String, Object>();
        item3.put("fname", "100");
        tagItem.add(item3);
	    
	    SimpleAdapter simpleAdapter = new SimpleAdapter(this,  
	    		tagItem,//数据  
                R.layout.news_tag_item,//item  
                new String[] { "fname" },//数据  
                new int[] { R.id.tag });//对应的显示控件id;用于显示tag数据  
	  
	    gridview.setAdapter(simpleAdapter);
	    
	    gridview.setOnItemClickListener(this);
	    
	    // A transparent selector leaves the backgrounds set in select as the only mark of the
	    // choice.
	    gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
	}
	
    @Override  
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {  
    	select(position,v);
    }
    
    void select(int position,View v){
    	TextView tv = (TextView) v.findViewById(R.id.tag);
    	// The clicked view is stored before the loop, so it is reset to grey too and then restyled
    	// below; only the clicked tile ends white on select_shape.
    	tvs.put(position, tv);
        
    	Set<Integer> set = tvs.keySet();
        Iterator<Integer> it = set.iterator();
        while (it.hasNext()) {
        	int poi = it.next();
        	TextView view = tvs.get(poi);
        	view.setBackgroundResource(R.drawable.grey_line_shape);
        	view.setTextColor(this.getResources().getColor(R.color.black));
        }
    	
    	// Positions 0, 1 and 2 map to 30, 50 and 100 as laid out in initLayout; any other position
    	// leaves num unchanged.
    	switch(position){
    	case 0:
    		num = 30;
    		break;
    	case 1:
    		num = 50;
    		break;
    	case 2:
    		num = 100;
    		break;
    	}
        
        tv.setBackgroundResource(R.drawable.select_shape);
        tv.setTextColor(this.getResources().getColor(R.color.white));
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.codeBt:
			CodeRequest.getInstance().getByShareSDK(this,user.getFaccount(),codeBt);
			break;
		case R.id.left_action:
			finish();
			break;
		case R.id.submitBt:
			// The checks run in order amount, balance, code, and each one shows a toast and
			// returns before any request is sent.
			if(num==0){
				Toast.makeText(getApplicationContext(), getString(R.string.select_cashmoney), Toast.LENGTH_SHORT).show();
				return;
			}
			
			// getFmoney must hold an integer string because Integer.parseInt throws otherwise; a
			// balance of "40" with num 50 is rejected.
			if(Integer.parseInt(user.getFmoney())<num){
				Toast.makeText(getApplicationContext(), getString(R.string.money_too_less), Toast.LENGTH_SHORT).show();
				return;
			}
			
			String code = fcode.getText().toString().trim();
			// The code must be non-empty and all digits; the emptiness check is needed because
			// [0-9]* also matches an empty string.
			if(TextUtils.isEmpty(code)||!code.matches("[0-9]*")){
				Toast.makeText(getApplicationContext(), getString(R.string.codetip), Toast.LENGTH_LONG).show();
				return;
			}
			
			CashBean bean = new CashBean();
			bean.setFid(user.getFid());
			bean.setFmoney(num+"");
			bean.setFcode(code);
			bean.setFzone(Constant.ZONE);
			bean.setFtype("2");
			bean.setFaccount(user.getFaccount());
			CashRequest.getInstance().cash(this,bean,new OnSubmitListener() {
				public void onSuccess(Object result) {
					// The balance is reduced only after the request succeeds: "100" with num 30
					// becomes "70", which is saved before the screen closes.
					String money = Integer.parseInt(user.getFmoney())-num+"";
					user.setFmoney(money);
					CommonUtil.update(HuaFeiActivity.this, user);
					finish();
				}
				// On failure the screen stays open with the same input.
				public void onError() {
				}
			});
			break;
		}
	}
}
