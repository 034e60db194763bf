/*
 * Shakes a view from side to side.
 */
package com.util;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class MyAnimUtil {

	/**
	 * 左右抖动
	 */
	public static void shake(View view) {
		TranslateAnimation anim = new TranslateAnimation(0, 10, 0, 0);
		// CycleInterpolator(5) swings the 10px shift back and forth five times within the 500 ms.
		anim.setInterpolator(new CycleInterpolator(5));
		anim.setDuration(500);
		view.startAnimation(anim);
	}
}
