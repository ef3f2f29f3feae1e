/*
 * Receives whether a fetch succeeded and the body it read.
 */
package com.torranix.android.util;

public interface FetchCallback {
	void onDataLoaded(boolean result, String data);
}
