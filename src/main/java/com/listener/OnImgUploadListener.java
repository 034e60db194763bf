package com.listener;

import com.db.ResponBean;

/**
 * Image upload callback: onSuccess gets the upload answer, onError gets no details.
 */
public abstract class OnImgUploadListener {
	public abstract void onSuccess(ResponBean result);
	public abstract void onError();
}
