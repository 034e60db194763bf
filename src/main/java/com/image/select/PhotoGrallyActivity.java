/*
 * Lets the user pick several gallery images and sends them back to the publishing screen. onCreate
 * loads every image path from MediaStore, newest first, into paths; a grid adapter then shows each
 * image with a checkbox. A tap toggles that path in selected, and the done button passes selected
 * as "files". The activity and its adapter share both lists, so paths must be loaded before the
 * adapter is set.
 */
package com.image.select;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import velrerel.app.laoqianbao.AddFindActivity;
import velrerel.app.laoqianbao.MyActivity;
import velrerel.app.laoqianbao.R;

/**
 * 相册多选：列出 MediaStore 中的图片，点选打勾，完成后把所选路径以 "files" 交回 AddFindActivity
 * （CLEAR_TOP|SINGLE_TOP，由其 onNewIntent 接收）。
 */
public class PhotoGrallyActivity extends MyActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
	GridView gridView1;
	Button button3;
	/**
	 * Decodes thumbnails on a background thread and delivers them on the main thread.
	 */
	Util util;
	/** 相册中的图片，最新的在前 */
	List<String> paths = new ArrayList<String>();
	/** 已选图片，按点选顺序 */
	ArrayList<String> selected = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photogrally);
		instantiateView(this);
		// util must exist before the adapter is set, because getView calls it for each visible
		// cell.
		util = new Util(this);
		loadImages();
		gridView1.setAdapter(new PhotoAdapter());
		gridView1.setOnItemClickListener(this);
		button3.setOnClickListener(this);
	}

	void loadImages() {
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " desc");
		// query gives null when no media provider answers.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				paths.add(cursor.getString(0));
			}
			cursor.close();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes paths directly, because the adapter lists items in the same order as
		// paths.
		String path = paths.get(position);
		// Tapping a selected image unselects it, and the list keeps tap order: tapping B, A, B
		// leaves [A].
		if (selected.contains(path)) {
			selected.remove(path);
		} else {
			selected.add(path);
		}
		((CheckBox) view.findViewById(R.id.checkBox1)).setChecked(selected.contains(path));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, AddFindActivity.class);
		// An empty list is still sent when nothing was picked.
		intent.putStringArrayListExtra("files", selected);
		// CLEAR_TOP with SINGLE_TOP returns to the existing AddFindActivity instead of stacking a
		// new one, and closes the screens above it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	class PhotoAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return paths.size();
		}

		@Override
		public Object getItem(int position) {
			return paths.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids change whenever paths is reloaded.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A recycled cell is reused; a new one is inflated only when none is offered.
				convertView = getLayoutInflater().inflate(R.layout.imgsitem, parent, false);
			}
			final String path = paths.get(position);
			ImageView imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
			CheckBox checkBox1 = (CheckBox) convertView.findViewById(R.id.checkBox1);
			// The tick comes from selected, because a recycled cell still shows the tick of its
			// previous path.
			checkBox1.setChecked(selected.contains(path));
			// A recycled cell may finish decoding its old picture later; the tag keeps it from
			// showing there.
			imageView1.setTag(path);
			// Clearing first stops the old picture from showing while the new one decodes.
			imageView1.setImageDrawable(null);
			util.imgExcute(imageView1, new ImgCallBack() {
				@Override
				public void resultImgCall(ImageView imageView, Bitmap bitmap) {
					// The bitmap is drawn only if the cell still belongs to this path; otherwise
					// it is dropped.
					if (path.equals(imageView.getTag())) {
						imageView.setImageBitmap(bitmap);
					}
				}

				@Override
				public void resultImgCall(Bitmap bitmap) {
				}
			}, path);
			return convertView;
		}
	}
}
