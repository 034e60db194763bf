/*
 * Static helpers for Android screens and files. Two methods set a ListView's height to the summed
 * measured height of its rows, so that every row shows when the list sits inside a scroll
 * container. The others report a file's size in kilobytes, read the screen width, map a null
 * string to an empty one, and read an asset as a single string.
 */
package com.util;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class AppUtil {
	/**
	 * listview 初始化时自适应高度， 解决scrollview中嵌套listview导致显示问题
	 * @param listView
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) { 
		// 获取ListView对应的Adapter  
		ListAdapter listAdapter = listView.getAdapter();   
		// Without an adapter there are no rows to measure, so the list keeps its current height.
		if (listAdapter == null) {  
			return;  
		}  

		int totalHeight = 0;  
		int max=0;
		int len=listAdapter.getCount();
		for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目  
			View listItem = listAdapter.getView(i, null, listView);  
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height
			// whatever the list's width is.
			listItem.measure(0, 0); // 计算子项View 的宽高  
			int temp=listItem.getMeasuredHeight();
			if(max<temp){
				max=temp;
			}
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度  
		}  
		// Adds half of the tallest row as slack. Rows of 100, 120 and 80 px give 300 + 60 = 360
		// before dividers.
		totalHeight +=max/2;

		ViewGroup.LayoutParams params = listView.getLayoutParams();  
		// One divider height is added per row, so 3 rows with a 2 px divider add 6 px, giving 366
		// in the example above.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()));  
		// listView.getDividerHeight()获取子项间分隔符占用的高度  
		// params.height最后得到整个ListView完整显示需要的高度  
		listView.setLayoutParams(params);  
	}   

	/**
	 * listview 初始化时自适应高度， 解决scrollview中嵌套listview导致显示问题
	 * @param listView
	 */
	public static void setListViewHeightBasedOnChildren2(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		// Same steps as the method above but without the half-row slack, so the height is the
		// exact row sum plus one divider per row.
		int totalHeight = 0;
		int len=listAdapter.getCount();
		for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度  
		listView.setLayoutParams(params);
	}

	public static int computeFileSize(String filePath) {
		File file = new File(filePath);
		int fileSize = 0;
		// A missing path or a directory skips reading and returns 0. Open or read errors are
		// printed and also leave 0.
		if (file.exists() && file.isFile()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				// available() on a freshly opened stream is taken as the byte count, and integer
				// division truncates. A 1500-byte file reports 1, and any file under 1024 bytes
				// reports 0.
				fileSize = fis.available() / 1024;
				Log.e("fileSize", "" + fileSize);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			finally{
				if(fis != null){
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return fileSize;
	}
	
	/** 获取设备屏幕的宽 */
	@SuppressWarnings("deprecation")
	public static int getScreenWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	
	public static String returnNull(String msg){
		return (msg==null||msg.length()==0)?"":msg;
	}
		
	public static String getJson(String name, AssetManager am) {
		StringBuilder sb = new StringBuilder();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(am.open(name)));
			String line;
			// readLine strips line terminators and nothing puts them back, so an asset with the
			// lines "{" and "}" yields "{}".
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

}
