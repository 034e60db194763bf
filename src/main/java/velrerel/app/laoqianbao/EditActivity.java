/*
 * Single-line editor for the user's name or ID card number that returns the trimmed text to the
 * caller. The "flag" extra picks the title, hint and validation rule, and the "content" extra
 * pre-fills the field. The confirm button validates the text for that flag and sends it back under
 * "result".
 */
package velrerel.app.laoqianbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.util.CommonUtil;
import com.util.PersonInfo;
import com.util.PublicMethod;

import java.util.HashMap;

public class EditActivity extends MyActivity implements View.OnClickListener {

	private EditText content;

	private String flag = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editline);
		instantiateView(this);
		initData();
		initListener();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Replaces the empty default, possibly with null; onClick compares with
			// "fname".equals(flag), so a null flag does not throw.
			flag = intent.getStringExtra("flag");
			if (flag != null) {
				if (flag.equals("fname")) {
					initHead(this, R.string.fname, true, true, 0, R.string.sure);
					content.setHint("姓名由中英文、数字组成");
				} else if (flag.equals("fidcard")) {
					initHead(this, R.string.fidcard, true, true, 0,
							R.string.sure);
					content.setHint("身份证最后一位为字母时，请使用大写");
				}
			}
			// Pre-fills the field with the current value passed in by the caller.
			content.append(intent.getStringExtra("content"));
		}
	}

	private void initListener() {
		left_action.setOnClickListener(this);
		right_action.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Read before the switch, so it is computed for both buttons even though only confirm uses
		// it.
		String txt = content.getText().toString().trim();
		switch (v.getId()) {
		case R.id.left_action:
			finish();
			break;
		case R.id.right_action:
			HashMap<String, Object> map = new HashMap<String, Object>();
			// 验证用户输入的内容是否合法
			if ("fname".equals(flag)){
				if (!PublicMethod.validateStr(txt)) {
					Toast.makeText(getApplicationContext(), "姓名只能由中英文字母数字组成",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}else if ("fidcard".equals(flag)){
				if (!PersonInfo.validateCard(txt)){
					Toast.makeText(getApplicationContext(), "身份证格式不正确，若最后一位为字母，请使用大写",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}
			// A null or unrecognised flag skips both checks, and the text is returned as entered.
			map.put("result", txt);
			CommonUtil.setResult(this, map);
			break;
		}
	}
}
