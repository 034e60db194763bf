/*
 * Shows one block of text chosen by the "flag" extra: "help", "server" and "aboutus" each set
 * their own header title and content string.
 */
package velrerel.app.laoqianbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 使用帮助和服务协议
 */
public class ServerActivity extends MyActivity implements View.OnClickListener{
	
	TextView content;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_server);
		instantiateView(this);
		initHead(this, R.string.server, true, false, 0, 0);
		// Runs after the initHead above, so a matching flag replaces the default server title.
		// With no flag, or any other value, the title stays and the content keeps its layout text.
		initData();
		initListener();
	}
	private void initListener() {
		left_action.setOnClickListener(this);
	}
	private void initData() {
		Intent intent = getIntent();
		if(intent!=null){
			String flag = intent.getStringExtra("flag");
			if("help".equals(flag)){
				initHead(this, R.string.help, true, false, 0, 0);
				content.setText(getString(R.string.wanzhuan));
			}else if("server".equals(flag)){
				initHead(this, R.string.server, true, false, 0, 0);
				content.setText(getString(R.string.server_info));
			}else if("aboutus".equals(flag)){
				initHead(this, R.string.aboutus, true, false, 0, 0);
				content.setText(getString(R.string.aboutus_info));
			}
		}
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
}
