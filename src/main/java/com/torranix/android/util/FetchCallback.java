package com.torranix.android.util;

/**
 * Gets the body of a fetch, or false and null when it failed.
 */
public interface FetchCallback {
	void onDataLoaded(boolean result, String data);
}
