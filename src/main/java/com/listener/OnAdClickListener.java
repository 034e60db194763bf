/*
 * Abstract AdClickListener that adds an abstract onClose callback.
 */
package com.listener;

public abstract class OnAdClickListener implements AdClickListener{
	public abstract void onClose();
}
