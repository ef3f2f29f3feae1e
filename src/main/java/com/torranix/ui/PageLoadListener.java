/*
 * Parses a fetched page into MediaBeans, records the next page's url on the owner, and always
 * hands the list on through postMediaList, empty on failure.
 */
package com.torranix.ui;

import com.torranix.android.util.FetchCallback;
import com.torranix.ui.entity.MediaBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A category page has the feed's form, its items being videos, and may give under "next" the
 * url of the following page. A failed or unreadable page ends the load with no items.
 */
class PageLoadListener implements FetchCallback {
	final HomeScreen owner;
	final LoadListener listener;
	final PageType type;

	PageLoadListener(HomeScreen homeScreen, LoadListener loadListener, PageType pageType) {
		owner = homeScreen;
		listener = loadListener;
		type = pageType;
	}

	@Override
	public void onDataLoaded(boolean result, String data) {
		ArrayList<MediaBean> mediaList = new ArrayList<MediaBean>();
		// urlReady is cleared first and set again only when this page supplies a next url.
		owner.urlReady = false;
		if (result) {
			try {
				JSONObject rootObj = new JSONObject(data);
				int num = rootObj.getInt("num");
				// Items are keyed "1" up to num, so ids restart at 1 on every page. A missing key
				// or field throws, and then the whole page is discarded.
				for (int idx = 1; idx <= num; idx++) {
					JSONObject itemObj = rootObj.getJSONObject(String.valueOf(idx));
					MediaBean item = new MediaBean();
					item.setId("" + idx);
					item.setUrl(itemObj.getString("url"));
					item.setTitle(itemObj.getString("title"));
					mediaList.add(item);
				}
				// A page without "next" sets currentUrl to null.
				owner.currentUrl = rootObj.optString("next", null);
				owner.urlReady = owner.currentUrl != null;
			} catch (JSONException e) {
				// On a parse failure currentUrl keeps its old value, but urlReady stays false.
				mediaList.clear();
			}
		}
		owner.postMediaList(mediaList, type, listener);
	}
}
