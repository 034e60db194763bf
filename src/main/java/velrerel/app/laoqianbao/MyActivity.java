/*
 * Base for the app's screens: adds each instance to MyApplication.acts for its lifetime, removes
 * the title bar, and plays a slide-in transition except on SplashActivity. It keeps Serializable
 * values in savingData under keys 0, 1, 2 and so on, and moves them to and from the saved-state
 * Bundle under the string keys "0", "1" and so on. instantiateView fills view fields by matching
 * their names to layout ids. The initHead overloads set up the shared header and assign
 * left_action, right_action and title for subclasses.
 */
package velrerel.app.laoqianbao;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.util.MyApplication;

import java.io.Serializable;
import java.lang.reflect.Field;

public abstract class MyActivity extends Activity {

	public LinearLayout right_action;
	public LinearLayout left_action;
	TextView title;
	ImageView right_img;
	TextView right;

	/**
	 * Keys must run from 0 to n-1 without gaps: saving reads get(i) for each i below size(), and
	 * restoring stops at the first missing key.
	 */
	public SparseArray<Serializable> savingData = new SparseArray<Serializable>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (null != savedInstanceState) {
			// Restores at most 1000 entries, stopping at the first missing key.
			for (int i = 0; i < 1000; i++) {
				if (savedInstanceState.containsKey(i + "")) {
					savingData.put(i, savedInstanceState.getSerializable(i + ""));
				} else {
					break;
				}
			}
		}
		((MyApplication) getApplication()).acts.add(this);
		// Must run before super.onCreate and before any subclass calls setContentView, because the
		// window feature has to be requested before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去标题栏
		if (!(this instanceof SplashActivity)) {
			this.overridePendingTransition(R.anim.east_in, R.anim.west_out);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		((MyApplication) getApplication()).acts.remove(this);
		super.onDestroy();
	}

	// 保存数据
	protected void saveInstance(Serializable... o) {
		for (int i = 0; i < o.length; i++) {
			savingData.put(i, o[i]);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		for (int i = 0; i < savingData.size(); i++) {
			outState.putSerializable(i + "", savingData.get(i));
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * 通过反射，按成员变量名查找布局中同名id的控件并赋值给该变量
	 */
	public void instantiateView(Activity act) {
		// Only fields declared in act's own class are seen, so this base class's view fields are
		// not filled here; initHead sets those.
		Field[] fields = act.getClass().getDeclaredFields(); // 本文件内的成员变量(data
																// members)

		// 根据成员变量的名字找到资源文件中控件的id值
		Resources res = getResources();
		String packName = getPackageName();

		for (Field field : fields) {
			try {
				field.setAccessible(true);
				Class<?> c = android.view.View.class;
				Class<?> clazz = field.getType();
				// Only View-typed fields are set, and getIdentifier returns 0 when no id has that
				// name. An exception on one field is printed and the loop moves on to the next.
				if (c.isAssignableFrom(clazz)) {

					int viewId = res.getIdentifier(field.getName(), "id",
							packName);
					// findViewById here is this activity's, so the lookup uses this activity's
					// layout whichever act is passed.
					field.set(act, findViewById(viewId));

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
	
	
	/**
	 * INVISIBLE hides a side action but keeps its space in the header. The right image and text
	 * use GONE when their resource id is 0.
	 */
	public void initHead(Activity act, int centerTV, boolean leftA, boolean rightA, int rightIV, int rightTV)
	{
		left_action = (LinearLayout)act.findViewById(R.id.left_action);
		right_action = (LinearLayout)act.findViewById(R.id.right_action);
		title = (TextView)findViewById(R.id.title);
		if(leftA){				
			left_action.setVisibility(View.VISIBLE);
		}
		else{
			left_action.setVisibility(View.INVISIBLE);
		}
		if(rightA){		
			right_action.setVisibility(View.VISIBLE);
			right_img = (ImageView)findViewById(R.id.right_img);
			right = (TextView)findViewById(R.id.right);
			if(rightIV != 0){
				right_img.setVisibility(View.VISIBLE);
				right_img.setImageResource(rightIV);
			}
			else{
				right_img.setVisibility(View.GONE);
			}
			if(rightTV != 0){
				right.setVisibility(View.VISIBLE);
				right.setText(getString(rightTV));
			}
			else{
				right.setVisibility(View.GONE);
			}
		}
		else{
			right_action.setVisibility(View.INVISIBLE);
		}	
		title.setText(getString(centerTV));
	}
	
	/**
	 * Works like the other overload, and also sets leftIv's image to leftIV when leftIV is not 0.
	 */
	public void initHead(Activity act, int centerTV, boolean leftA, int leftIV, boolean rightA, int rightIV, int rightTV)
	{
		left_action = (LinearLayout)act.findViewById(R.id.left_action);
		right_action = (LinearLayout)act.findViewById(R.id.right_action);
		title = (TextView)findViewById(R.id.title);
		if(leftA){				
			left_action.setVisibility(View.VISIBLE);
			if(leftIV!=0){
				ImageView leftIv = (ImageView)findViewById(R.id.leftIv);
				leftIv.setImageResource(leftIV);
			}
		}
		else{
			left_action.setVisibility(View.INVISIBLE);
		}
		if(rightA){		
			right_action.setVisibility(View.VISIBLE);
			right_img = (ImageView)findViewById(R.id.right_img);
			right = (TextView)findViewById(R.id.right);
			if(rightIV != 0){
				right_img.setVisibility(View.VISIBLE);
				right_img.setImageResource(rightIV);
			}
			else{
				right_img.setVisibility(View.GONE);
			}
			if(rightTV != 0){
				right.setVisibility(View.VISIBLE);
				right.setText(getString(rightTV));
			}
			else{
				right.setVisibility(View.GONE);
			}
		}
		else{
			right_action.setVisibility(View.INVISIBLE);
		}	
		title.setText(getString(centerTV));
	}

}
