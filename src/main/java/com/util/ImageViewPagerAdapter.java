/*
 * Pager adapter over a fixed list of views: pages are added to and removed from the container,
 * while the views themselves stay in the list.
 */
package com.util;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 大图浏览，每页一个现成的 View
 */
public class ImageViewPagerAdapter extends PagerAdapter {
	private List<View> list;

	public ImageViewPagerAdapter(List<View> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page key is the View itself, as returned by instantiateItem.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = list.get(position);
		// The view must not already have a parent when it is added.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
