package com.image.select;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片解码完成的回调，在主线程调用
 */
public interface ImgCallBack {
	/** imgExcute 的结果：要显示图片的控件和解码出的图片 */
	public void resultImgCall(ImageView imageView, Bitmap bitmap);

	/** bitExcute 的结果 */
	public void resultImgCall(Bitmap bitmap);
}
