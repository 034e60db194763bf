/*
 * Personal center screen: onCreate wires the header back button and eight menu rows, then asks
 * PersonerRequest for the signed-in user's counters by the user's fid. When a PersonerBean comes
 * back, its values fill the popular text, the two earnings texts and the unread count. Each menu
 * row opens another screen through CommonUtil.startActivity. The four list-style rows share
 * BaseListActivity and differ only by the "flag" extra.
 */
package velrerel.app.laoqianbao;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.db.LoginBean;
import com.db.PersonerBean;
import com.listener.OnSubmitListener;
import com.rentarex.PersonerRequest;
import com.util.CommonUtil;

import java.util.HashMap;

/**
 * 个人信息界面
 */
public class PersonerActivity extends MyActivity implements View.OnClickListener{
	
	RelativeLayout infoRl;//个人信息
	RelativeLayout moneyRl;//我的钱包
	RelativeLayout findRl;//打印记录
	RelativeLayout shareRl;//领取记录
	RelativeLayout noticeRl;//消息中心
	RelativeLayout questionRl;//使用帮助
	RelativeLayout setRl;//设置
	RelativeLayout friendRl;//邀请好友获取收益
	TextView ffcount;//打印机回本数
	TextView fscount;//总回本
	TextView fncount;//未读数
	TextView fpopular;//抽金币
	LoginBean user;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personer);
		instantiateView(this);
		initHead(this, R.string.personer, true, false, 0, 0);
		user = LoginBean.getInstance(this);
		initListener();
		// Runs after user is set above, because the request reads user.getFid().
		initData();
	}
	public void initListener() {
		left_action.setOnClickListener(this);
		infoRl.setOnClickListener(this);
		moneyRl.setOnClickListener(this);
		findRl.setOnClickListener(this);
		shareRl.setOnClickListener(this);
		noticeRl.setOnClickListener(this);
		questionRl.setOnClickListener(this);
		setRl.setOnClickListener(this);
		friendRl.setOnClickListener(this);
	}
	public void initData() {
		PersonerBean bean = new PersonerBean();
		bean.setFid(user.getFid());
		PersonerRequest.getInstance().get(this, bean, new OnSubmitListener() {
			
			@Override
			public void onSuccess(Object obj) {
				// A null result leaves the four text views at their layout defaults.
				if(obj!=null){
					PersonerBean p = (PersonerBean) obj;
					fpopular.setText(p.getFpopular());
					ffcount.setText("累计收益"+p.getFfcount());
					fscount.setText("累计收益"+p.getFscount());
					// For example, an unread count of 3 shows as "3条未读".
					fncount.setText(p.getFncount()+"条未读");
				}
			}
			
			@Override
			public void onError() {
				
			}
		});
	}
	@Override
	public void onClick(View v) {
		// Created on every click; only the friend row and the list rows put anything in it, and
		// the rest pass null.
		HashMap<String, Object> map = new HashMap<String, Object>();
		switch (v.getId()) {
			case R.id.left_action:
				finish();
				break;
			case R.id.moneyRl:
				CommonUtil.startActivity(this, MoneyActivity.class, null, false);
				break;
			case R.id.infoRl:
				CommonUtil.startActivity(this, UserInfoActivity.class, null, false);
				break;
			case R.id.friendRl:
				// Passes the text shown right now, so before initData's reply arrives this is
				// whatever the layout holds.
				map.put("fpopular", fpopular.getText().toString());
				CommonUtil.startActivity(this, FriendsActivity.class, map, false);
				break;
			case R.id.findRl:
				// The same BaseListActivity serves four rows, and only this flag value tells them
				// apart.
				map.put("flag", "find");
				CommonUtil.startActivity(this, BaseListActivity.class, map, false);
				break;
			case R.id.shareRl:
				map.put("flag", "share");
				CommonUtil.startActivity(this, BaseListActivity.class, map, false);
				break;
			case R.id.noticeRl:
				map.put("flag", "notice");
				CommonUtil.startActivity(this, BaseListActivity.class, map, false);
				break;
			case R.id.questionRl:
				map.put("flag", "question");
				CommonUtil.startActivity(this, BaseListActivity.class, map, false);
				break;
			case R.id.setRl:
				CommonUtil.startActivity(this, SettingActivity.class, null, false);
				break;
			default:
				break;
		}
	}
}
