/*
 * MediaPage implements it to keep its fetchPending flag.
 */
package com.torranix.ui;

/**
 * Told when a page starts loading and when its items are in, or the load failed.
 */
public interface LoadListener {
	void onLoadStart();

	void onLoadDone();
}
