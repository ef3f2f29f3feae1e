/*
 * Runnable that adds a fetched page's items to the owner's media page, hides the spinner and only
 * then tells the optional listener.
 */
package com.torranix.ui;

import java.util.ArrayList;

class MediaListTask implements Runnable {
	final HomeScreen owner;
	final ArrayList mediaList;
	final LoadListener listener;

	MediaListTask(HomeScreen homeScreen, ArrayList list, LoadListener loadListener) {
		owner = homeScreen;
		mediaList = list;
		listener = loadListener;
	}

	@Override
	public void run() {
		owner.mediaPage.addItems(mediaList);
		owner.loadingSpinner.hide();
		if (listener != null) {
			listener.onLoadDone();
		}
	}
}
