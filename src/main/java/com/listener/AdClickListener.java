/*
 * Callback interface declaring one no-argument onClick method.
 */
package com.listener;

public interface AdClickListener {
	public void onClick();
}
