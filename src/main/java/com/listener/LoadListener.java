/*
 * Callback reporting a load result as a list of objects or as an error.
 */
package com.listener;

import java.util.List;

public interface LoadListener {
	public void onSuccess(List<Object> sourceData);
	public void onError();
}
