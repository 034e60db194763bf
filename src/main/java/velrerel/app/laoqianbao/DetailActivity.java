package velrerel.app.laoqianbao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.util.MyApplication;

/**
 * @Description: 收支明细，银币（FragmentYing）和金币（FragmentJing）两个标签页
 */
public class DetailActivity extends FragmentActivity implements View.OnClickListener {
	TextView yingTv, jingTv;
	Fragment ying = new FragmentYing(), jing = new FragmentJing();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The fragments are support fragments, so this is not a MyActivity; it joins the list and
		// the transition the same way.
		((MyApplication) getApplication()).acts.add(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		overridePendingTransition(R.anim.east_in, R.anim.west_out);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		((TextView) findViewById(R.id.title)).setText(R.string.action_detail);
		yingTv = (TextView) findViewById(R.id.yingTv);
		jingTv = (TextView) findViewById(R.id.jingTv);
		findViewById(R.id.left_action).setOnClickListener(this);
		yingTv.setOnClickListener(this);
		jingTv.setOnClickListener(this);
		select(ying, jing);
	}

	@Override
	protected void onDestroy() {
		((MyApplication) getApplication()).acts.remove(this);
		super.onDestroy();
	}

	/**
	 * Shows one tab and detaches the other. A detached fragment keeps its rows: FragmentYing and
	 * FragmentJing reuse their view when attached again, so each list loads only once.
	 */
	void select(Fragment show, Fragment hide) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (hide.isAdded()) {
			ft.detach(hide);
		}
		if (show.isDetached()) {
			ft.attach(show);
		} else if (!show.isAdded()) {
			ft.add(R.id.realTabContent, show);
		}
		ft.commit();
		getSupportFragmentManager().executePendingTransactions();
		boolean isYing = show == ying;
		yingTv.setBackgroundResource(isYing ? R.drawable.red_white_left_line_shape : R.drawable.white_red_left_line_shape);
		yingTv.setTextColor(getResources().getColor(isYing ? R.color.white : R.color.red));
		jingTv.setBackgroundResource(isYing ? R.drawable.white_red_right_line_shape : R.drawable.red_white_right_line_shape);
		jingTv.setTextColor(getResources().getColor(isYing ? R.color.red : R.color.white));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_action:
			finish();
			break;
		case R.id.yingTv:
			select(ying, jing);
			break;
		case R.id.jingTv:
			select(jing, ying);
			break;
		}
	}
}
