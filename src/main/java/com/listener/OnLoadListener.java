/*
 * Abstract LoadListener adding nothing, leaving both callbacks to subclasses.
 */
package com.listener;

public abstract class OnLoadListener implements LoadListener {
}
