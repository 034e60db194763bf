package com.listener;

/**
 * Submit outcome callback: onSuccess gets the answer bean (or null), onError gets no details.
 */
public abstract class OnSubmitListener {
	public abstract void onSuccess(Object result);
	public abstract void onError();
}
