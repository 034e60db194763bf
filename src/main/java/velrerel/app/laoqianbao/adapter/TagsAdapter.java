/*
 * Backs a list or grid where each element becomes one inflated row showing the element's name. The
 * list is kept by reference, so the caller's changes appear after notifyDataSetChanged. Elements
 * are typed as Object and cast to SampleBean only when a row is drawn, so an element of another
 * type fails with ClassCastException at that point.
 */
package velrerel.app.laoqianbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.db.SampleBean;

import java.util.List;

import velrerel.app.laoqianbao.R;

/**
 * 标签列表，每项为 news_tag_item，R.id.tag 显示 SampleBean 的名称
 */
public class TagsAdapter extends BaseAdapter {
	private Context context;
	private List<Object> list;

	public TagsAdapter(Context context, List<Object> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever elements are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as is and only its text is reset. Passing parent with false
			// takes layout params from the parent without attaching the row to it.
			convertView = LayoutInflater.from(context).inflate(R.layout.news_tag_item, parent, false);
		}
		TextView tag = (TextView) convertView.findViewById(R.id.tag);
		tag.setText(((SampleBean) list.get(position)).getFname());
		return convertView;
	}
}
